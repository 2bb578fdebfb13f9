package com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview.customization.BasketPreviewText

/** ComposableSingletons class for mutable lambda expressions. **/
object ComposableSingletonsBasketPreviewRecipeLineKt {

    /**
     * A single shared "more detail" link label, drawn in the theme's primary color and link style.
     */
    internal val lambda1 : @Composable()()-> Unit = {
        Text(text = BasketPreviewText.moreDetail, color = Colors.primary, style = Typography.link)
    }

}
