/*
 * Returns a composable lambda that draws a pill-shaped button whose look switches on the recipe
 * view model's isInCart flag. Each styling choice reads currentState when the lambda composes, so
 * the button has one of two looks. In the cart, it shows a white background with primary text,
 * icon and border. Otherwise it shows a primary background with white text and icon and a
 * transparent border. It attaches no click handling itself.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeCard

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.pelnelor.kmmMiamCore.component.recipe.RecipeViewModel
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography

internal fun addOrDetailButton(
    vmRecipe: RecipeViewModel
): @Composable () -> Unit {
    return (@Composable fun () {
                // Outer padding comes before the clip and border, so the outline is inset from the
                // slot. The clip uses an 80-pixel corner radius, while the border uses a
                // 50-percent shape.
                val customModifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 10.dp)
                    .clip(RoundedCornerShape(80f))
                    .border(BorderStroke(1.dp, if(vmRecipe.currentState.isInCart) Colors.primary else Color.Transparent), RoundedCornerShape(50))

                Surface(
                    modifier = customModifier,
                    elevation = 8.dp
                ) {
                    // The Row repeats the same padding inside the Surface, so the label and icon
                    // sit 16 by 10 dp in from the coloured background.
                    Row(
                        modifier = Modifier
                            .background(if(vmRecipe.currentState.isInCart) Colors.white else Colors.primary)
                            .padding(horizontal = 16.dp, vertical = 10.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ){
                        Text(
                            text = if(vmRecipe.currentState.isInCart) "Voir le détail" else "Ajouter les ingrédients",
                            color = if(vmRecipe.currentState.isInCart) Colors.primary else Colors.white,
                            style = Typography.subtitle,
                        )
                        // The icon and its tint flip with isInCart to match the text colour, so
                        // both stay readable against the chosen background.
                        val painter = painterResource(if(vmRecipe.currentState.isInCart) RecipeCardImage.check else RecipeCardImage.cart)
                        val colorFilter = ColorFilter.tint(if(vmRecipe.currentState.isInCart) Colors.primary else Colors.white)
                        Image(
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .size(20.dp),
                            painter = painter,
                            contentDescription = null,
                            colorFilter = colorFilter,
                        )
                    }
                }
            })
}
