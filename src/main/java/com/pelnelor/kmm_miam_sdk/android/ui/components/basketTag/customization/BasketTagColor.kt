/*
 * Mutable colours for the basket tag chips, the tag dialog link and the extra-count bubble, each
 * starting as the primary colour.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketTag.customization

import com.pelnelor.kmm_miam_sdk.android.theme.Colors

object BasketTagColor {
    var tagChipsBorderColor = Colors.primary
    var tagChipsTextColor = Colors.primary
    var tagDialogRecipeLink = Colors.primary
    var tagExtraCountBubbleBorder = Colors.primary
    var tagExtraCountBubbleText = Colors.primary
}
