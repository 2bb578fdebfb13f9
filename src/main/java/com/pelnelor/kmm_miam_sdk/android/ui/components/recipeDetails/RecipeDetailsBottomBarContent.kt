/*
 * Draws the footer of the recipe details screen, either through a custom footer from Template or
 * through a built-in row with a price and one action button. Both paths call the same two
 * functions, recipeDetailContentSeeProductMatching and recipeDetailContentBuy, so a custom footer
 * triggers the same actions as the built-in buttons. Which button shows, and the guest count
 * passed to the price, come from vmRecipeCard.currentState on each composition.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.pelnelor.kmmMiamCore.component.recipe.RecipeViewModel
import com.pelnelor.kmmMiamCore.component.router.RouterOutletViewModel
import com.pelnelor.kmmMiamCore.miam_core.model.Recipe
import com.pelnelor.kmm_miam_sdk.android.ressource.Image
import com.pelnelor.kmm_miam_sdk.android.theme.Template
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.price.Price

/**
 * Implements the composable function type taking the RowScope; the caller hands its scope in as
 * the invoke parameter, from inside its own RowScope content lambda.
 */
internal class RecipeDetailsBottomBarContent(
    private val recipe: Recipe,
    private val vmRecipeCard: RecipeViewModel,
    private val vmRouter: RouterOutletViewModel
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(rowScope: RowScope) {
        // When a custom footer is set, it takes over the whole footer and none of the built-in
        // layout below is drawn.
        if (Template.recipeDetailFooterTemplate != null) {
            // The callbacks go in a fixed order: the first opens product matching and the second
            // buys the recipe. A custom template depends on that order.
            Template.recipeDetailFooterTemplate!!.invoke(
                recipe,
                vmRecipeCard,
                { recipeDetailContentSeeProductMatching(vmRouter, recipe, vmRecipeCard) },
                { recipeDetailContentBuy(vmRecipeCard, vmRouter, recipe) }
            )
        } else {
            // Arrangement.End packs the children to the right. The two weighted children below
            // fill the full width, so this only matters if the weights change.
            Row(
                modifier = RecipeDetailsStyle.footerMainContainer,
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // With weights 1f and 2f, the price takes one third of the row and the button two
                // thirds. For example, 300 units of free width split into 100 and 200.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The price is built from the recipe id and the current guest count, so the
                    // shown amount follows changes to the guest count.
                    Price(recipe.id, vmRecipeCard.currentState.guest).content()
                }
                // A recipe already in the cart offers a basket check instead of a second purchase.
                if (vmRecipeCard.currentState.isInCart) {
                    Row(
                        modifier = RecipeDetailsStyle.checkProductButton.weight(2f)
                            .clickable {
                                // The tap area is the whole weighted button, not just its text.
                                recipeDetailContentSeeProductMatching(vmRouter, recipe, vmRecipeCard)
                            },
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = RecipeDetailsText.checkBasketPreview,
                            color = RecipeDetailsColor.goToPreviewTextColor,
                            style = Typography.button
                        )
                    }
                } else {
                    Row(
                        modifier = RecipeDetailsStyle.buyRecipeButton.weight(2f)
                            .clickable {
                                recipeDetailContentBuy(vmRecipeCard, vmRouter, recipe)
                            },
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = RecipeDetailsText.addRecipe,
                            color = RecipeDetailsColor.buyButtonTextColor,
                            style = Typography.button
                        )
                        // The null contentDescription marks the cart icon as decorative. The text
                        // beside it carries the meaning for accessibility.
                        Image(
                            painter = painterResource(Image.cart),
                            contentDescription = null,
                            modifier = RecipeDetailsStyle.buyRecipeButtonIcon
                        )
                    }
                }
            }
        }
    }
}
