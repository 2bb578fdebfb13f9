/*
 * Shows the empty favourites state: a tinted icon, a centred bold message and an action button.
 * CatalogResultPage uses it in the favourites mode when the result is neither loading nor
 * successful, passing a callback that sends GoToDefault.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.favoritePage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.catalog.customization.CatalogImage
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.CustomActionButton

/**
 * The favourites page when the user likes no recipe yet, with a button back to the catalog.
 */
@Composable
fun FavoritePageEmpty(goToCatalog: () -> Unit) {
    // spacedBy(lPadding) puts the same gap between the icon, the text and the button as the
    // padding around the column.
    Column(
        modifier = Modifier.fillMaxWidth().padding(Dimension.lPadding),
        verticalArrangement = Arrangement.spacedBy(Dimension.lPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(id = FavoritePageImage.favorite),
            contentDescription = null,
            tint = FavoritePageColor.favoriteIconColor
        )
        Text(
            text = FavoritePageText.noFavoriteYet,
            color = Colors.black,
            style = Typography.bodyBold,
            textAlign = TextAlign.Center
        )
        // The button's icon is CatalogImage.recipeId, its label is FavoritePageText.goToCatalog,
        // and a tap runs goToCatalog as given.
        CustomActionButton(goToCatalog, CatalogImage.recipeId, FavoritePageText.goToCatalog, true)
    }
}
