package com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview.customization.BasketPreviewImage

/** ComposableSingletons class for mutable lambda expressions. **/
object ComposableSingletonsBasketPreviewKt{

    /**
     * Held once on the object, so every caller passing this slot gets the same lambda instance.
     */
    internal val lambda1 : @Composable()()-> Unit   = {
        Image(painterResource(
            id = BasketPreviewImage.previous
        ), contentDescription = "Previous")
    }

    /**
     * Lets BasketPreviewLoader be passed wherever a composable slot lambda is expected.
     */
    internal val lambda2 : @Composable()()-> Unit = {
        BasketPreviewLoader()
    }

}
