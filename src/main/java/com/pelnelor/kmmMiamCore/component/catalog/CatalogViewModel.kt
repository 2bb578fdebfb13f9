/*
 * Drives the catalog from two states. Its own state holds the categories, the content mode and the
 * recipes shown. The second is the state of a CatalogFilterViewModel that it creates and keeps
 * inside its own state. Categories are fetched once, at construction. Each navigation event goes
 * through show, which adjusts the filter first, then the content, then rebuilds the recipes. A
 * filter change made elsewhere reaches updateRecipes through the collector started in init.
 */
package com.pelnelor.kmmMiamCore.component.catalog

import com.pelnelor.kmmMiamCore.base.mvi.BaseViewModel
import com.pelnelor.kmmMiamCore.base.mvi.BasicUiState
import com.pelnelor.kmmMiamCore.base.mvi.PointOfSaleStore
import com.pelnelor.kmmMiamCore.component.catalog.CatalogContract.Effect
import com.pelnelor.kmmMiamCore.component.catalog.CatalogContract.Event
import com.pelnelor.kmmMiamCore.component.catalog.CatalogContract.State
import com.pelnelor.kmmMiamCore.miam_core.data.datasource.PackageDataSource
import com.pelnelor.kmmMiamCore.miam_core.data.datasource.RecipeDataSource
import com.pelnelor.kmmMiamCore.miam_core.model.Package
import com.pelnelor.kmmMiamCore.miam_core.model.Recipe
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The supplier's active packages, and the recipes of a category, of the user's favourites, of a
 * search or of the filter, each narrowed by the filter view model's query.
 */
class CatalogViewModel : BaseViewModel<Event, State, Effect>(), KoinComponent {
    private val packageDataSource: PackageDataSource by inject()
    private val recipeDataSource: RecipeDataSource by inject()
    private val pointOfSaleStore: PointOfSaleStore by inject()
    /**
     * This holds the favourites load while it runs. It is the only recipe load that goes through a
     * request.
     */
    private var recipesJob: Job? = null

    /**
     * This is read through the state, so the initial state must already hold it;
     * createInitialState builds it there.
     */
    private val catalogFilterVM: CatalogFilterViewModel get() = currentState.catalogFilterVM

    init {
        fetchCategories()
        // A filter change that show() has already applied is skipped; one from the filter panel or
        // the search field updates the recipes.
        launch { catalogFilterVM.uiState.collect { if (it != currentState.filter) updateRecipes() } }
    }

    override fun createInitialState() = State(catalogFilterVM = CatalogFilterViewModel())

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.ToggleFilter -> setState { copy(isFilterOpen = !isFilterOpen) }
            is Event.ToggleSearch ->
                show(if (currentState.content == CatalogContent.SEARCH) CatalogContent.DEFAULT else CatalogContent.SEARCH)
            is Event.GoToFavorite -> show(CatalogContent.FAVORITE)
            is Event.GoToDefault -> show(CatalogContent.DEFAULT)
            is Event.GoToCategory -> show(CatalogContent.CATEGORY, event.category)
        }
    }

    private fun fetchCategories() {
        setState { copy(categories = BasicUiState.Loading) }
        launch {
            // With no supplier id, no request is made and packages stays null. That shows as
            // Error, just as a null answer does.
            val packages = pointOfSaleStore.supplierId?.let { packageDataSource.getActivePackagesFromSupplierID(it.toString()) }
            setState {
                copy(
                    categories = when {
                        packages == null -> BasicUiState.Error()
                        packages.isEmpty() -> BasicUiState.Empty
                        else -> BasicUiState.Success(packages)
                    }
                )
            }
        }
    }

    /** Favourites are shown only in FAVORITE, the searched text only in SEARCH; the categories clear the filter. */
    private fun show(content: CatalogContent, category: Package? = null) {
        // Example: GoToFavorite sets the flag true, clears the search text and keeps the chosen
        // difficulties. GoToDefault clears all three.
        catalogFilterVM.setEvent(CatalogFilterContract.Event.SetFavorite(content == CatalogContent.FAVORITE))
        if (content != CatalogContent.SEARCH) catalogFilterVM.setEvent(CatalogFilterContract.Event.SetSearchString(""))
        if (content == CatalogContent.DEFAULT) catalogFilterVM.setEvent(CatalogFilterContract.Event.ClearFilter)
        // The state is set before updateRecipes is called, because updateRecipes reads the new
        // content and category from it.
        setState { copy(content = content, category = category) }
        updateRecipes()
    }

    /** A chosen difficulty turns the categories into the filter's results, and clearing it turns them back. */
    private fun updateRecipes() {
        val filter = catalogFilterVM.currentState
        // Example: in DEFAULT with difficulty 2 chosen, the content becomes FILTER. In FILTER,
        // removing the last difficulty returns it to DEFAULT. CATEGORY, FAVORITE and SEARCH keep
        // their mode whatever is chosen.
        val content = when {
            currentState.content == CatalogContent.DEFAULT && filter.difficulties.isNotEmpty() -> CatalogContent.FILTER
            currentState.content == CatalogContent.FILTER && filter.difficulties.isEmpty() -> CatalogContent.DEFAULT
            else -> currentState.content
        }
        // The filter stored here is what the init collector compares against.
        setState { copy(content = content, filter = filter) }
        // Cancelling on every rebuild keeps a late favourites result from replacing the recipes of
        // a mode shown since.
        recipesJob?.cancel()
        // Each recipe of the loaded categories appears once, by id. The list is empty until
        // categories are Success, so search and filter show Empty until then.
        val supplierRecipes = (currentState.categories as? BasicUiState.Success)?.data.orEmpty()
            .flatMap { it.relationships?.recipes?.data.orEmpty() }
            .distinctBy { it.id }
        when (content) {
            CatalogContent.DEFAULT -> setState { copy(recipes = BasicUiState.Idle) }
            // A category shows its own recipes, not all of the supplier's.
            CatalogContent.CATEGORY -> showRecipes(currentState.category?.relationships?.recipes?.data.orEmpty())
            CatalogContent.FAVORITE -> {
                setState { copy(recipes = BasicUiState.Loading) }
                // Likes need a request, so only this branch shows Loading first.
                recipesJob = launch { showRecipes(likedRecipes(supplierRecipes)) }
            }
            CatalogContent.SEARCH, CatalogContent.FILTER -> showRecipes(supplierRecipes)
        }
    }

    /** The recipes that the user likes, taken from the supplier's recipes when they are among them. */
    private suspend fun likedRecipes(supplierRecipes: List<Recipe>): List<Recipe> =
        recipeDataSource.getRecipeLikes()
            .mapNotNull { like -> like.attributes?.takeIf { it.like }?.recipeId?.toString() }
            .distinct()
            .mapNotNull { id -> supplierRecipes.find { it.id == id } ?: recipeDataSource.getRecipeById(id) }

    private fun showRecipes(recipes: List<Recipe>) {
        // Every mode's recipes pass through the filter, so a category and the favourites are
        // narrowed by the chosen difficulties too.
        val shown = catalogFilterVM.filter(recipes)
        setState { copy(recipes = if (shown.isEmpty()) BasicUiState.Empty else BasicUiState.Success(shown)) }
    }
}
