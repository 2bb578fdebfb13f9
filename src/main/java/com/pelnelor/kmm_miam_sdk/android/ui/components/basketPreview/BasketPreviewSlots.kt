/*
 * Holds two shared slot lambdas for the basket preview: an image labelled "Previous" taken from
 * the customizable image resources, and a wrapper that shows BasketPreviewLoader.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview.customization.BasketPreviewImage

/** Composable lambdas of the basket preview, each created once and shared. **/
object BasketPreviewSlots{

    /**
     * The resource id is read from BasketPreviewImage each time the slot is composed.
     */
    internal val previousIcon : @Composable()()-> Unit   = {
        Image(painterResource(
            id = BasketPreviewImage.previous
        ), contentDescription = "Previous")
    }

    /**
     * Wraps the loader so it can be passed wherever a composable lambda is expected.
     */
    internal val loader : @Composable()()-> Unit = {
        BasketPreviewLoader()
    }

}
