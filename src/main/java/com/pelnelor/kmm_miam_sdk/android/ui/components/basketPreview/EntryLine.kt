/*
 * Draws one found basket entry as a row: picture, then title and description, then total price,
 * then a delete button. The delete button and the swap row act only by sending events to the
 * basket preview view model. Opening the item selector also calls goToItemSelector after the event
 * is sent. The swap row appears only when the entry has more than one item.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.rememberImagePainter

import com.pelnelor.kmmMiamCore.component.basketPreview.BasketPreviewContract
import com.pelnelor.kmmMiamCore.component.basketPreview.BasketPreviewViewModel
import com.pelnelor.kmmMiamCore.miam_core.model.BasketEntry
import com.pelnelor.kmmMiamCore.miam_core.model.BasketPreviewLine
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable
import com.pelnelor.kmm_miam_sdk.android.ui.components.price.Price

/**
 * One found entry of a recipe line: its selected product's picture, name and price, a delete
 * button, and, when the entry offers other products, the swap row that opens the selector.
 */
@Composable
internal fun EntryLine(
    line: BasketPreviewLine,
    vmBasketPreview: BasketPreviewViewModel,
    goToItemSelector: () -> Unit
) {
    // The caller must pass a line whose record is a BasketEntry; any other record makes this cast
    // throw.
    val entry = line.record as BasketEntry
    // A missing relationships, items or data counts as zero items, so the swap row is then hidden.
    val itemCount = entry.relationships?.items?.data?.size ?: 0

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The picture is loaded from line.picture, cropped to fill a 64dp square and clipped
            // to rounded corners.
            Image(
                painter = rememberImagePainter(data = line.picture),
                contentDescription = null,
                modifier = Modifier
                    .size(64.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop
            )
            // weight(1F) gives the text column the width left by the picture, price and delete
            // icon, so a long title wraps and is cut with an ellipsis after two lines.
            Column(modifier = Modifier.weight(1F)) {
                Text(
                    text = line.title,
                    color = Colors.black,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = Typography.bodyBold
                )
                // The description parts are joined with " - ", so ["500 g", "bio"] shows as "500 g
                // - bio".
                Text(
                    text = line.bplDescription.joinToString(" - "),
                    color = Colors.grey,
                    style = Typography.bodySmall
                )
            }
            // The price is converted to a Double and marked as a total price, and its content is
            // drawn in place.
            Price(price = line.price.toDouble(), isTotalPrice = true).content()
            // Delete only sends RemoveEntry with this entry; the line disappears when the view
            // model's state changes.
            Clickable(
                onClick = { vmBasketPreview.setEvent(BasketPreviewContract.Event.RemoveEntry(entry)) },
                content = EntryLineSlots.deleteIcon
            )
        }
        // A single item leaves no other product to switch to, so the selector is offered only from
        // two items upward.
        if (itemCount > 1) {
            // The event goes first, so the view model knows which line the selector is for before
            // goToItemSelector navigates to it.
            Clickable(
                onClick = {
                    vmBasketPreview.setEvent(BasketPreviewContract.Event.OpenItemSelector(line))
                    goToItemSelector()
                },
                content = EntryLineSlots.swapRow
            )
        } else {
            // The shared empty slot draws nothing, so an entry without alternatives ends right
            // after its row.
            EntryLineSlots.empty()
        }
    }
}
