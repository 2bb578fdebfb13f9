/*
 * Shows, as an Android view, the recipes linked to a retailer product and lets the user open one.
 * The host calls bind with a product id, which goes to the view model as an event. Content
 * collects the view model's UI state and passes the recipe list to RecipesTag once it succeeds.
 * Navigation goes through the tag view model, which is built on the router outlet's view model;
 * that outlet is drawn above the tag. A custom tag template, when set, replaces the default link,
 * count and dialog.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketTag

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.pelnelor.kmmMiamCore.component.basketTag.BasketTagContract
import com.pelnelor.kmmMiamCore.component.basketTag.BasketTagViewModel
import com.pelnelor.kmmMiamCore.miam_core.model.Recipe
import com.pelnelor.kmm_miam_sdk.android.R
import com.pelnelor.kmm_miam_sdk.android.theme.Template
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable
import com.pelnelor.kmm_miam_sdk.android.ui.components.routerOutlet.RouterOutlet
import com.pelnelor.kmm_miam_sdk.android.ui.components.states.ManagementResourceState

class BasketTag @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Assigned in init because it needs fullscreen's view model. Property initializers and init
     * blocks run in declaration order, so fullscreen is already built here.
     */
    private val vmTag : BasketTagViewModel
    private val fullscreen = RouterOutlet()
    init {
        vmTag = BasketTagViewModel(fullscreen.viewModel)
    }

    /**
     * Navigate to the detail of the provided recipe
     * @param recipe The recipe to navigate to
     */
    internal fun goToDetail(recipe: Recipe) {
        vmTag.goToDetail(recipe)
    }

    /**
     * Sends the product id to the view model as an event. Content draws whatever recipe list the
     * view model's state then holds.
     */
    fun bind(retailerProductId: String) {
        vmTag.setEvent(BasketTagContract.Event.SetRetailerProductId(retailerProductId))
    }

    @Composable
    override fun Content() {
        val state by vmTag.uiState.collectAsState()
        Column {
            // The router outlet is composed first, above the tag, in the same column.
            fullscreen.Content()
            // Only the success case draws anything; the four empty lambdas leave every other
            // resource state blank. requireNotNull throws if success arrives with a null list.
            ManagementResourceState(
                state.recipeList,
                successView = { recipes ->
                    RecipesTag(requireNotNull(recipes)) { goToDetail(it) }
                },
                {},
                {},
                {},
                {}
            )
        }
    }

    @Composable
    private fun RecipesTag(recipes: List<Recipe>, goToDetails: (Recipe) -> Unit) {
        // A template set on Template takes over completely. It receives the list and the
        // navigation callback, and the default layout below is skipped.
        if (Template.tagTemplate != null) {
            Template.tagTemplate?.let { it(recipes, goToDetails) }
        } else {
            // Dialog visibility is kept across recompositions. It starts hidden, the info button
            // sets it true, and dismissing or choosing a recipe sets it false.
            val openRecipeLinkDialog = remember { mutableStateOf(false) }
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (openRecipeLinkDialog.value) {
                    AllRecipeLinkDialog(openRecipeLinkDialog, recipes, goToDetails)
                }

                // Tapping the link always opens the first recipe, so recipes.first() throws if the
                // list is empty.
                Clickable(
                    onClick = { goToDetails(recipes.first()) },
                    content = {
                        RecipeLink {
                            // Remembered with the size as key, so a new list size shows.
                            val count = remember(recipes.size) { mutableStateOf(recipes.size) }
                            CountText(count.value.toString())
                        } 
                    })

                Spacer(Modifier.padding(horizontal = 4.dp))

                // The chooser button appears only when there is more than one recipe. With 3
                // recipes the tag shows count 3 plus the info button. With 1 recipe it shows count
                // 1 alone, and the link is the only way in.
                if (recipes.size > 1) {
                    Clickable(
                        onClick = remember(openRecipeLinkDialog) { { openRecipeLinkDialog.value = true } },
                        content = { RecipeLinkInfo() }
                    )
                }
            }
        }
    }

    /**
     * Shows a dialog to let the user choose which recipe to open
     */
    @Composable
    private fun AllRecipeLinkDialog(
        openRecipeLinkDialog: MutableState<Boolean>,
        recipes: List<Recipe>,
        goToDetails: (Recipe) -> Unit
    ) {
        // Dismissing clears the shared flag. RecipesTag composes this dialog only while the flag
        // is true, so the next recomposition removes it.
        Dialog(
            onDismissRequest = remember(openRecipeLinkDialog) { { openRecipeLinkDialog.value = false } },
            content = {
                Column(
                    modifier = Modifier
                        .background(color = Color.White, shape = RoundedCornerShape(8.dp))
                        .padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        modifier = Modifier.size(16.dp),
                        painter = painterResource(id = R.drawable.ic_info),
                        contentDescription = "Miam search icon",
                    )
                    Text(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        text = stringResource(R.string.available_recipes),
                        style = MaterialTheme.typography.h6,
                        textAlign = TextAlign.Center
                    )

                    Column(
                        modifier = Modifier.padding(8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Each recipe gets one button that navigates to it and then closes the
                        // dialog. attributes!! throws if a recipe has no attributes.
                        recipes.forEach { recipe ->
                            Button(
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                content = {
                                    Text(
                                        text = recipe.attributes!!.title,
                                        style = MaterialTheme.typography.body2  
                                    )
                                },
                                onClick = {
                                    goToDetails(recipe)
                                    openRecipeLinkDialog.value = false
                                })
                        }
                    }
                }
            }
        )
    }
}
