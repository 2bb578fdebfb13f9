/*
 * Renders a recipe's steps as a titled list in which the view model's active step decides which
 * rows show as checked. RecipeSteps reads activeStep from the view model's uiState and passes each
 * step its number, description and checked flag. Tapping a row or its checkbox sends SetActiveStep
 * back to the view model. The new active step then returns through uiState to redraw the list.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pelnelor.kmmMiamCore.component.recipe.RecipeContract
import com.pelnelor.kmmMiamCore.component.recipe.RecipeViewModel
import com.pelnelor.kmmMiamCore.miam_core.model.RecipeStep
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails.RecipeDetailsStyle
import com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails.RecipeDetailsText

@Composable
fun RecipeSteps(
    steps: List<RecipeStep>,
    vmRecipe: RecipeViewModel
) {

    // Collecting uiState as Compose state makes the list recompose whenever the view model
    // publishes a new active step.
    val state by vmRecipe.uiState.collectAsState()
    val activeStep = state.activeStep
    // The active step is never changed locally; this only sends an event, and the new value
    // arrives through uiState.
    val onActivestep: (Int) -> Unit = { currentStep ->
        vmRecipe.setEvent(
            RecipeContract.Event.SetActiveStep(
                currentStep
            )
        )
    }
    Column(
        modifier = RecipeDetailsStyle.stepsMainContainer
    ) {
        Text(
            text = RecipeDetailsText.steps,
            color = Colors.primary,
            style = Typography.subtitleBold
        )
        Divider(modifier = Modifier.padding(8.dp))

        // A step is checked when its number is at most activeStep, so with activeStep 2 steps 0, 1
        // and 2 are checked and step 3 is not. A step with null attributes or a null description
        // throws here.
        steps.forEach { step ->
            val stepNumber = step.attributes!!.stepNumber
            Step(
                stepNumber,
                step.attributes!!.stepDescription!!,
                activeStep >= step.attributes!!.stepNumber
            ) { onActivestep(stepNumber) }
        }
    }
}

/**
 * Step keeps no state of its own: isActive decides the checkbox, and both the row and the checkbox
 * call back with this step's number.
 */
@Composable
fun Step(stepNumber: Int, description: String, isActive: Boolean, onActivestep: (Int) -> Unit) {
        Surface(modifier = Modifier.clip(RoundedCornerShape(16.dp))) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp)
                    .clickable { onActivestep(stepNumber)},

                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The badge shows stepNumber plus one, so step 0 is labelled "1".
                CircleChips((stepNumber + 1).toString())
                Text(
                    text = description,
                    modifier = Modifier
                        .weight(1F)
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    fontSize = 16.sp
                )
                // The new checked value is ignored, so tapping a checked box makes this step
                // active instead of unchecking it.
                Checkbox(
                    checked = isActive,
                    onCheckedChange = { onActivestep(stepNumber) },
                    colors = CheckboxDefaults.colors(
                        checkedColor = Colors.primary
                    )
                )
            }
        }
    }
