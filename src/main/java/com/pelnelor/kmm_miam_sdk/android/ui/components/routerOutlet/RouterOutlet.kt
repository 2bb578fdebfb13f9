/*
 * Routes the SDK's full-screen dialogs. RouterOutlet turns its go-to calls into events on its
 * RouterOutletViewModel. Content collects that view model's state and, while a route is set, draws
 * the matching screen inside FullScreen. FullScreen hosts its content in a FullScreenLayout built
 * once on the current view, padded by the system bar heights in dp, shown on entering composition
 * and dismissed on leaving it. The basket preview calls back into the same RouterOutlet to reach
 * the details or the item selector, and every close sends CloseDialog.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.routerOutlet

import android.content.res.Resources
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import com.pelnelor.kmmMiamCore.component.basketPreview.BasketPreviewViewModel
import com.pelnelor.kmmMiamCore.component.myMeal.MyMealContract
import com.pelnelor.kmmMiamCore.component.myMeal.MyMealViewModel
import com.pelnelor.kmmMiamCore.component.recipe.RecipeViewModel
import com.pelnelor.kmmMiamCore.component.router.RouterContent
import com.pelnelor.kmmMiamCore.component.router.RouterOutletContract
import com.pelnelor.kmmMiamCore.component.router.RouterOutletViewModel
import com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview.BasketPreviewLoader
import com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview.BasketPreviewSlots
import com.pelnelor.kmm_miam_sdk.android.ui.components.itemsSelector.ItemsSelector
import com.pelnelor.kmm_miam_sdk.android.ui.components.myMeal.ExpendableBasketPreviewLine
import com.pelnelor.kmm_miam_sdk.android.ui.components.recipeDetails.recipdeDetails
import com.pelnelor.kmm_miam_sdk.android.ui.components.states.ManagementResourceState
import kotlinx.coroutines.cancel

@Composable
fun FullScreen(
    content: @Composable () -> Unit
) {
    val view = LocalView.current
    val resources = view.context.resources
    // Both heights are read once per composition, but the layout below is remembered, so only the
    // values from its first composition reach the padding.
    val statusBarHeight = getActualStatusBarHeight(resources)
    val bottomBarHeight = getActualNavigationBarHeight(resources)

    // Links the layout's separate composition to this one, so composition locals and
    // recompositions pass through to the hosted content.
    val parentComposition = rememberCompositionContext()
    // The remembered lambda below would otherwise keep the first content forever; reading through
    // this state lets later content show in the same layout.
    val currentContent by rememberUpdatedState(content)
    val fullScreenLayout = remember {
        FullScreenLayout(view).apply {
            setContent(parentComposition) {
                Box(
                    modifier = Modifier.padding(
                        top = statusBarHeight.dp,
                        bottom = bottomBarHeight.dp
                    ),
                    contentAlignment = Alignment.TopStart
                ) {
                    currentContent()
                }
            }
        }
    }

    // Keyed on the remembered layout, so show runs once per layout, and dismiss runs when
    // FullScreen leaves composition.
    DisposableEffect(fullScreenLayout) {
        fullScreenLayout.show()
        onDispose {
            fullScreenLayout.dismiss()
        }
    }
}

private fun getActualStatusBarHeight(resources: Resources): Int {
    // getIdentifier returns 0 when the platform has no such dimension, which gives no padding.
    val statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (statusBarHeightId > 0) {
        val heightInPx = resources.getDimensionPixelSize(statusBarHeightId)
        val density = resources.displayMetrics.density
        (heightInPx / density).toInt()
    } else {
        0
    }
}

private fun getActualNavigationBarHeight(resources: Resources): Int {
    // Same lookup and conversion as the status bar, for the navigation bar.
    val bottomBarHeightId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (bottomBarHeightId > 0) {
        val heightInPx = resources.getDimensionPixelSize(bottomBarHeightId)
        val density = resources.displayMetrics.density
        (heightInPx / density).toInt()
    } else {
        0
    }
}

/**
 * Shows, over the host view, what its view model routes to: a recipe's details, a recipe's basket
 * preview or the product selector.
 */
class RouterOutlet {
    /**
     * Each RouterOutlet owns its own view model, so routes sent to one instance show only in that
     * instance's Content.
     */
    val viewModel = RouterOutletViewModel()

    @Composable
    fun Content() {
        val state by viewModel.uiState.collectAsState()
        // Passed to each screen, so closing from any of them goes through the view model rather
        // than hiding the dialog directly.
        val close = { viewModel.setEvent(RouterOutletContract.Event.CloseDialog) }
        // Read here, not in the dialog's content, so the dialog never sees a route without the values
        // it was opened with.
        val content = state.content
        val recipeId = state.recipeId
        val rvm = state.rvm
        if (content != null) {
            // One dialog per screen: going to another screen dismisses this one and shows a new one.
            key(content) {
                FullScreen {
                    Box(modifier = RouterOutletStyle.dialogContainer) {
                        when (content) {
                            // requireNotNull throws IllegalArgumentException if the state reaches
                            // this route without its recipe view model.
                            RouterContent.RECIPE_DETAIL -> recipdeDetails(requireNotNull(rvm), viewModel, close)
                            // Passes this outlet so the preview can route onward to the details or
                            // the selector within the same dialog host.
                            RouterContent.BASKET_PREVIEW -> RecipeBasketPreview(
                                requireNotNull(recipeId),
                                requireNotNull(rvm),
                                this@RouterOutlet,
                                close
                            )
                            RouterContent.ITEMS_SELECTOR -> ItemsSelector().Content()
                        }
                    }
                }
            }
        }
    }

    fun goToDetail(vm: RecipeViewModel, showFooter: Boolean = true) {
        viewModel.setEvent(RouterOutletContract.Event.GoToDetail(vm, showFooter))
    }

    fun goToPreview(recipeId: String, vm: RecipeViewModel) {
        viewModel.setEvent(RouterOutletContract.Event.GoToPreview(recipeId, vm))
    }

    fun goToReplaceItem() {
        viewModel.setEvent(RouterOutletContract.Event.GoToItemSelector)
    }
}

/**
 * The basket preview of one recipe: its line of the basket, with its entries. The line is taken
 * from the basket's lines, which a view model of this composition keeps up to date; until the
 * recipe's line is in the basket (just after adding it), the loader shows.
 */
@Composable
private fun RecipeBasketPreview(
    recipeId: String,
    vmRecipe: RecipeViewModel,
    router: RouterOutlet,
    close: () -> Unit
) {
    // Remembered without a key, so it lives as long as this preview stays in composition.
    val myMealVm = remember { MyMealViewModel() }
    // Keyed on recipeId, so a different recipe gets a new view model, and the effect below cancels
    // the old one.
    val vmBasketPreview = remember(recipeId) { BasketPreviewViewModel(recipeId) }
    DisposableEffect(myMealVm) {
        // Cancels the view model's coroutine scope when the preview leaves composition, so its
        // work stops with the dialog.
        onDispose { myMealVm.cancel() }
    }
    DisposableEffect(vmBasketPreview) {
        onDispose { vmBasketPreview.cancel() }
    }
    val state by myMealVm.uiState.collectAsState()
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        IconButton(onClick = close) {
            BasketPreviewSlots.previousIcon()
        }
        ManagementResourceState(
            resourceState = state.lines,
            successView = { lines ->
                val line = lines.find { it.id == recipeId }
                if (line == null) {
                    BasketPreviewLoader()
                } else {
                    ExpendableBasketPreviewLine(
                        line,
                        vmRecipe,
                        vmBasketPreview,
                        { router.goToDetail(vmRecipe) },
                        { router.goToReplaceItem() },
                        {
                            // Asks for the recipe's removal, then closes without waiting, so the
                            // dialog is gone before the basket changes.
                            myMealVm.setEvent(MyMealContract.Event.RemoveRecipe(recipeId))
                            close()
                        }
                    )
                }
            },
            loadingView = { BasketPreviewLoader() },
            onTryAgain = {},
            onCheckAgain = {}
        )
    }
}
