/*
 * Provides fixed slot lambdas for a basket entry line: a delete image, a row pairing a swap image
 * with the swap label, and a lambda that draws nothing. Image ids and label text come from the
 * customization objects and are read each time a lambda runs.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview.customization.BasketPreviewImage
import com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview.customization.BasketPreviewText

/** Composable lambdas of the entry line, each created once and shared. **/
object EntryLineSlots{

    internal val deleteIcon : @Composable()()-> Unit = {
        Image(painterResource(
            id = BasketPreviewImage.delete
        ), contentDescription = "delete")
    }

    internal val swapRow : @Composable()()-> Unit = {
        Row() {
            Image(painterResource(
                id = BasketPreviewImage.swap
            ), contentDescription = "swap")
            // Horizontal padding of 8dp adds 8dp on each side, so this empty Spacer is 16dp wide
            // and sets the gap between the icon and the text.
            Spacer(modifier = Modifier.padding(horizontal = 8.dp))
            // The color is a fixed ARGB literal rather than a BasketPreviewColor entry, so
            // changing the customization colors leaves this text unchanged.
            Text(text = BasketPreviewText.swap, color = Color(0xFF037E92), style = Typography.bodyBold)
        }
    }

    /**
     * Draws nothing, for slots that must be filled but should show no content.
     */
    internal val empty : @Composable()()-> Unit = {}

}
