/*
 * Draws the parts of a basket tag: a bordered pill that puts caller content between two
 * recipe-count texts, a bordered count bubble, and a small tinted info icon. All colours and texts
 * are read from BasketTagColor and BasketTagText each time these composables run. A reassignment
 * therefore shows up on the next composition. RecipeLink takes the count as a slot, which is how a
 * CountText can sit inside it.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketTag

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.pelnelor.kmm_miam_sdk.android.R
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.basketTag.customization.BasketTagColor
import com.pelnelor.kmm_miam_sdk.android.ui.components.basketTag.customization.BasketTagText

/**
 * The tag's chip, bordered like the recipe-title chip: the recipe-count texts around its content.
 */
@Composable
internal fun RecipeLink(content: @Composable () -> Unit) {
    // The border comes before the padding, so the 16dp-rounded outline encloses 8dp of padding on
    // each side and 2dp above and below.
    Row(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = BasketTagColor.tagChipsBorderColor,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(horizontal = 8.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = BasketTagText.tagPreRecipeCountText, color = BasketTagColor.tagChipsTextColor)
        // The slot sits between the two texts, 4dp from each; with a count of 3 the row reads as
        // the pre text, then 3, then the post text.
        content()
        Text(text = BasketTagText.tagPostRecipeCountText, color = BasketTagColor.tagChipsTextColor)
    }
}

/**
 * A count in a round bubble, drawn like the extra-count bubble.
 */
@Composable
internal fun CountText(text: String) {
    // CircleShape rounds each corner by half the shortest side, so a box wider than tall gets a
    // pill outline and only a square box gets a true circle.
    Box(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = BasketTagColor.tagExtraCountBubbleBorder,
                shape = CircleShape
            )
            .padding(horizontal = 4.dp, vertical = 2.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = BasketTagColor.tagExtraCountBubbleText,
            style = Typography.overLine
        )
    }
}

/**
 * The info button that opens the list of the recipes using the product.
 */
@Composable
internal fun RecipeLinkInfo() {
    Icon(
        painter = painterResource(id = R.drawable.ic_info),
        contentDescription = "recipes info",
        modifier = Modifier.size(16.dp),
        tint = BasketTagColor.tagChipsTextColor
    )
}
