/*
 * Returns a composable lambda that loads the recipe's media URL through Coil and draws it cropped
 * to fill the shared card image modifier.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeCard

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberImagePainter
import com.pelnelor.kmmMiamCore.miam_core.model.Recipe

internal fun recipeImageContent(
    recipe: Recipe
): @Composable () -> Unit {
    return (@Composable fun () {
            // This requires the recipe's attributes to be non-null, because composing with null
            // attributes throws.
            val painter = rememberImagePainter(
                data = recipe.attributes!!.mediaUrl
            )
            Image(
                painter = painter,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = RecipeCardStyle.image
            )
        })
}
