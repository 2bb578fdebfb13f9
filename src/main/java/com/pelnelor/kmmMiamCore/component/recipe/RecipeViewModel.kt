/*
 * Loads a recipe with its ingredients and steps, then keeps its like status and its place in the
 * groceries list in the state. The recipe used by the other actions is read back from a Success
 * state, so adding and liking do nothing until a fetch has succeeded. A collector started at
 * construction follows every change of the groceries list. The like record fetched with the recipe
 * is kept privately and replaced by whatever each toggle returns.
 */
package com.pelnelor.kmmMiamCore.component.recipe

import com.pelnelor.kmmMiamCore.base.mvi.BaseViewModel
import com.pelnelor.kmmMiamCore.base.mvi.BasicUiState
import com.pelnelor.kmmMiamCore.base.mvi.GroceriesListStore
import com.pelnelor.kmmMiamCore.base.mvi.UserStore
import com.pelnelor.kmmMiamCore.component.recipe.RecipeContract.Effect
import com.pelnelor.kmmMiamCore.component.recipe.RecipeContract.Event
import com.pelnelor.kmmMiamCore.component.recipe.RecipeContract.State
import com.pelnelor.kmmMiamCore.component.router.RouterOutletContract
import com.pelnelor.kmmMiamCore.component.router.RouterOutletViewModel
import com.pelnelor.kmmMiamCore.miam_core.data.datasource.RecipeDataSource
import com.pelnelor.kmmMiamCore.miam_core.model.Recipe
import com.pelnelor.kmmMiamCore.miam_core.model.RecipeLike
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** One recipe: its content, whether it is in the groceries list and whether the user likes it. */
class RecipeViewModel(private val router: RouterOutletViewModel) : BaseViewModel<Event, State, Effect>(), KoinComponent {
    private val recipeDataSource: RecipeDataSource by inject()
    private val groceriesListStore: GroceriesListStore by inject()
    private val userStore: UserStore by inject()
    private var recipeLike: RecipeLike? = null

    init {
        // In the list or not, and for how many, whoever changes the list.
        launch {
            groceriesListStore.groceriesList.collect {
                // Changes that come before the recipe has loaded are skipped, because there is no
                // id to look up.
                val guests = groceriesListStore.guests(recipe?.id ?: return@collect)
                // Null guests means the recipe is not in the list, and the current guest count is
                // then kept.
                setState { copy(isInCart = guests != null, guest = guests ?: guest) }
            }
        }
    }

    override fun createInitialState() = State()

    private val recipe: Recipe? get() = (currentState.recipeState as? BasicUiState.Success)?.data

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.OnFetchRecipe -> fetchRecipe(event.recipeId)
            is Event.OnAddRecipe -> recipe?.let {
                // The cart flag is set here at once rather than waiting for the collector to see
                // the new list.
                groceriesListStore.setRecipeGuests(it.id, currentState.guest)
                setState { copy(isInCart = true) }
            }
            is Event.OnToggleLike -> recipe?.let { toggleLike(it.id) }
            is Event.SetActiveStep -> setState { copy(activeStep = event.step) }
        }
    }

    /**
     * Hands this same view model to the router, so the detail view shares this recipe's state.
     */
    fun goToDetail() = router.setEvent(RouterOutletContract.Event.GoToDetail(this))

    private fun fetchRecipe(recipeId: String) {
        setState { copy(recipeState = BasicUiState.Loading) }
        launch {
            val recipe = recipeDataSource.getRecipeById(recipeId, listOf("ingredients", "recipe-steps"))
            if (recipe == null) {
                setState { copy(recipeState = BasicUiState.Empty) }
                return@launch
            }
            // Likes are read only when a user id is known, and likeIsEnable follows the same
            // check.
            val canLike = userStore.userId != null
            recipeLike = if (canLike) recipeDataSource.getRecipeLikes(recipeId).firstOrNull() else null
            val guests = groceriesListStore.guests(recipeId)
            setState {
                copy(
                    recipeState = BasicUiState.Success(recipe),
                    likeIsEnable = canLike,
                    isLiked = recipeLike?.attributes?.like == true,
                    isInCart = guests != null,
                    guest = guests ?: recipe.attributes?.numberOfGuests ?: guest
                )
            }
        }
    }

    private fun toggleLike(recipeId: String) = launch {
        val like = recipeLike
        // With no like record yet, one is created already liked; otherwise the existing record is
        // sent with its flag flipped.
        recipeLike = if (like == null) {
            val default = RecipeLike.createDefault(recipeId)
            recipeDataSource.createRecipeLike(default.copy(attributes = default.attributes!!.copy(like = true)))
        } else {
            recipeDataSource.updateRecipeLike(like.copy(attributes = like.attributes!!.copy(like = !like.attributes.like)))
        } ?: like
        setState { copy(isLiked = recipeLike?.attributes?.like == true) }
    }
}
