/*
 * Lists a recipe's ingredients under a header that shows the guest count from the view model's
 * state. Because the state is collected, a change of guests recomposes the list. Each numeric
 * quantity then passes through scaledQuantity, which converts it from the recipe's own guest count
 * to the current one.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.pelnelor.kmmMiamCore.component.recipe.RecipeViewModel
import com.pelnelor.kmmMiamCore.miam_core.model.Recipe
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails.RecipeDetailsStyle

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The recipe's ingredients, each with its quantity and unit. A numeric quantity, given for the
 * recipe's own number of guests, is scaled to the guest count of the view model.
 */
@Composable
fun RecipeIngredients(
    recipe: Recipe,
    vmRecipe: RecipeViewModel
) {
    // Collected as Compose state, so a new guest count redraws the header and rescales every
    // quantity.
    val state by vmRecipe.uiState.collectAsState()
    // A recipe without relationships or ingredients gives an empty list, which leaves only the
    // header and the divider.
    val ingredients = recipe.relationships?.ingredients?.data.orEmpty()
    // May be null, and scaledQuantity then keeps each quantity as it is.
    val recipeGuests = recipe.attributes?.numberOfGuests

    Column(
        modifier = RecipeDetailsStyle.stepsMainContainer
    ) {
        Text(
            text = "Ingrédients (${state.guest} pers.)",
            color = Colors.primary,
            style = Typography.subtitleBold
        )
        // The padding is on the divider's modifier, so the line is inset by 8dp on every side.
        Divider(modifier = Modifier.padding(8.dp))

        // Only an ingredient that has a quantity is scaled. Without one, quantity stays null and
        // the right column shows just the unit.
        ingredients.forEach { ingredient ->
            val quantity = ingredient.attributes?.quantity?.let { scaledQuantity(it, recipeGuests, state.guest) }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1F) gives the name all the width left beside the quantity, and a missing
                // name shows as an empty text.
                Text(
                    text = ingredient.attributes?.name ?: "",
                    modifier = Modifier.weight(1F),
                    style = Typography.body
                )
                // listOfNotNull drops a missing quantity or unit, so "300" and "g" give "300 g", a
                // lone unit gives "g", and neither gives "".
                Text(
                    text = listOfNotNull(quantity, ingredient.attributes?.unit).joinToString(" "),
                    color = Colors.grey,
                    style = Typography.bodyBold
                )
            }
        }
    }
}

/**
 * "200" for 4 guests gives "300" for 6; a quantity that is not a number, or a recipe without its
 * number of guests, is kept as it is.
 */
private fun scaledQuantity(quantity: String, recipeGuests: Int?, guests: Int): String {
    // A quantity such as "1/2" or "a pinch" has no BigDecimal form and comes back null here.
    val value = quantity.toBigDecimalOrNull()
    // A guest count of zero or less returns the quantity unchanged, so the divide below never runs
    // with zero.
    if (value == null || recipeGuests == null || recipeGuests <= 0) return quantity
    // Multiplying before dividing keeps precision. For example, "1" for 3 guests from 2 gives 3 /
    // 2 = 1.50, and the result is 2 decimals rounded HALF_UP. stripTrailingZeros turns that into
    // "1.5". toPlainString keeps 300 from showing as "3E+2" once its zeros are stripped.
    return value.multiply(BigDecimal(guests))
        .divide(BigDecimal(recipeGuests), 2, RoundingMode.HALF_UP)
        .stripTrailingZeros()
        .toPlainString()
}
