/*
 * Destinations and state of the router outlet, which shows one recipe's detail, a basket preview
 * or the product selector over the page.
 */
package com.pelnelor.kmmMiamCore.component.router

import com.pelnelor.kmmMiamCore.component.recipe.RecipeViewModel

enum class RouterContent { RECIPE_DETAIL, BASKET_PREVIEW, ITEMS_SELECTOR }

object RouterOutletContract {
    sealed class Event {
        data class GoToDetail(val vm: RecipeViewModel, val showFooter: Boolean = true) : Event()
        data class GoToPreview(val recipeId: String, val vm: RecipeViewModel) : Event()
        object GoToItemSelector : Event()
        object CloseDialog : Event()
    }

    /** content is null while nothing is shown. */
    data class State(
        val content: RouterContent? = null,
        val recipeId: String? = null,
        val rvm: RecipeViewModel? = null,
        val showFooter: Boolean = true
    )

    sealed class Effect
}
