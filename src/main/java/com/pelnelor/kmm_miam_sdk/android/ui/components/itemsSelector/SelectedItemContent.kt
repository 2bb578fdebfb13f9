/*
 * Shows the item currently selected in an item selector as a row, with a cropped product image
 * beside a column holding the item's first description line above its price. Every value is read
 * from state.value inside invoke, so a composable calling it reads the current selector state each
 * time it recomposes.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.itemsSelector

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.pelnelor.kmmMiamCore.component.itemSelector.ItemSelectorContract
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.itemsSelector.customization.ItemsSelectorStyle
import com.pelnelor.kmm_miam_sdk.android.ui.components.price.Price

internal class SelectedItemContent(private val state: State<ItemSelectorContract.State>) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = ItemsSelectorStyle.selectedItemContainer,
            horizontalArrangement = ItemsSelectorStyle.selectedItemContainerArrangement,
            verticalAlignment = ItemsSelectorStyle.selectedItemContainerAlignment
        ) {
            // The image is requested through Coil with the current Android context, using the
            // selected item's picture, which is null when nothing is selected.
            Image(
                painter = rememberImagePainter(ImageRequest.Builder(
                    LocalContext.current).data(state.value.selectedItem?.picture).build()),
                contentDescription = "product image",
                modifier = ItemsSelectorStyle.selectedItemImage,
                contentScale = ContentScale.Crop,
            )

            Column(
                modifier = ItemsSelectorStyle.selectedItemInfosContainer,
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start) {
                // getOrNull(0) also covers an empty description list, so a missing item, a missing
                // list or an empty list all fall back to a single space and a text line is still
                // laid out.
                Text(
                    text = state.value.selectedItem?.bplDescription?.getOrNull(0) ?: " ",
                    textAlign = TextAlign.Center,
                    style = Typography.bodySmallBold
                )

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = ItemsSelectorStyle.pricePosition,
                    verticalAlignment = Alignment.Top) {
                    // A missing item or price shows as 0.0; the price is passed as a total price
                    // and drawn by calling content() on the Price.
                    Price(price = state.value.selectedItem?.price?.toDouble() ?: 0.0 ,
                        isTotalPrice = true).content()
                }
            }
        }
    }
}
