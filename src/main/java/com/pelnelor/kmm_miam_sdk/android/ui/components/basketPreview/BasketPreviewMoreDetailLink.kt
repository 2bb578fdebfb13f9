/*
 * Supplies a ready-made composable that draws the basket preview's "more detail" link text in the
 * theme's primary color and link typography.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview.customization.BasketPreviewText

/** The recipe line's "more detail" link label, created once and shared. **/
object BasketPreviewMoreDetailLink {

    /**
     * The label text is read each time the lambda runs, so a new BasketPreviewText.moreDetail
     * value is used at the next composition.
     */
    internal val label : @Composable()()-> Unit = {
        Text(text = BasketPreviewText.moreDetail, color = Colors.primary, style = Typography.link)
    }

}
