package com.pelnelor.kmm_miam_sdk.android.ui.components.recipeCard

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.platform.AbstractComposeView
import com.pelnelor.kmmMiamCore.component.recipe.RecipeContract
import com.pelnelor.kmmMiamCore.component.recipe.RecipeViewModel
import com.pelnelor.kmm_miam_sdk.android.ui.components.routerOutlet.RouterOutlet
import com.pelnelor.kmm_miam_sdk.android.ui.components.states.Loading
import com.pelnelor.kmm_miam_sdk.android.ui.components.states.ManagementResourceState

/**
 * The card of one recipe; its details and basket preview open in its own router outlet.
 */
class RecipeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    val modal = RouterOutlet()
    private val vmRecipe = RecipeViewModel(modal.viewModel)

    /** Whether the card shows the "Idée repas" flag. */
    var isInshelve = true
        private set

    fun bind(recipeId: String) {
        vmRecipe.setEvent(RecipeContract.Event.OnFetchRecipe(recipeId))
    }

    fun isNotInShelf() {
        isInshelve = false
    }

    @Composable
    override fun Content() {
        RecipeViewContent(vmRecipe, this)
    }
}

/**
 * Kept out of the view so that the state read here recomposes only this function, not a caller
 * that composes the view's Content() inside its own composition.
 */
@Composable
private fun RecipeViewContent(vmRecipe: RecipeViewModel, view: RecipeView) {
    val state by vmRecipe.uiState.collectAsState()
    Column {
        view.modal.Content()
        ManagementResourceState(
            resourceState = state.recipeState,
            successView = { recipe ->
                // The card reads isInCart through currentState, which is not observed: keying on it
                // redraws the card when the recipe enters or leaves the basket.
                key(state.isInCart) {
                    RecipeCardContent(vmRecipe, view, requireNotNull(recipe))()
                }
            },
            loadingView = { Loading() },
            onTryAgain = ignoreTryAgain(),
            onCheckAgain = ignoreCheckAgain()
        )
    }
}
