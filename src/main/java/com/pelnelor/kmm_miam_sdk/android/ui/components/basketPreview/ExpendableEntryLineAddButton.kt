/*
 * Supplies the content of an expendable entry line's add button: an add icon shown at 14dp, then
 * the literal label "Ajouter". The icon tint and the text color both come from
 * BasketPreviewColor.eEAddButtonTextColor, so the icon and the text stay the same color.
 * ColorFilter.tint replaces the drawable's own colors.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview.customization.BasketPreviewColor
import com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview.customization.BasketPreviewImage

/** The "Ajouter" button label of an expendable entry line, created once and shared. **/
object ExpendableEntryLineAddButton{

    /**
     * The row centers its children vertically and packs them at the start. Spacer padding(8.dp)
     * applies to all four sides, so the Spacer measures 16dp by 16dp: it leaves a 16dp gap after
     * the 14dp icon and makes the row at least 16dp tall. The icon has a null contentDescription,
     * so accessibility services treat it as decorative and only the text is announced.
     */
    internal val label : @Composable()()-> Unit = {
        Row(Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            content = {
                Image(
                    painter = painterResource( id =  BasketPreviewImage.add,),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    colorFilter = ColorFilter.tint(BasketPreviewColor.eEAddButtonTextColor)
                )
                Spacer(modifier = Modifier.padding(8.dp))
                Text(text = "Ajouter", color =BasketPreviewColor.eEAddButtonTextColor , style = Typography.bodyBold)
            }

        )
    }

}
