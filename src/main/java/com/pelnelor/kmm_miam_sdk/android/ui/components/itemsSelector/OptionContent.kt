/*
 * Builds the body of one replacement option as a deferred composable lambda: the grid cell passes
 * the whole list and an index, and the lambda reads itemsList[index] only when it composes, then
 * stacks the product picture, title and price in a padded, centred column. The index must be
 * within the list, because the list lookup throws for any index outside it.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.itemsSelector

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter

import com.pelnelor.kmmMiamCore.miam_core.model.BasketPreviewLine
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.price.Price

/**
 * One option of the replacement grid: the product at this index, with its picture, name and price.
 */
internal fun optionContent(itemsList: List<BasketPreviewLine>, index: Int): @Composable () -> Unit = {
    val item = itemsList[index]
    Column(
        modifier = Modifier.padding(Dimension.sPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The picture fills the cell width at a fixed 120dp height. Crop scales it to cover that
        // box and cuts off the overflow, so pictures with different ratios still line up across
        // cells.
        Image(
            painter = rememberImagePainter(data = item.picture),
            contentDescription = "product image",
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp),
            contentScale = ContentScale.Crop
        )
        // Titles are capped at two lines and end in an ellipsis, so no cell's text grows past two
        // lines.
        Text(
            text = item.title,
            modifier = Modifier.padding(vertical = Dimension.sPadding),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = Typography.bodySmallBold
        )
        Price(price = item.price.toDouble(), isTotalPrice = true).content()
    }
}
