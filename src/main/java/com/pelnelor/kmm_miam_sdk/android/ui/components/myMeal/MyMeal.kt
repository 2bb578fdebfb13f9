/*
 * Shows the recipes currently in the basket inside a classic Android view that renders Compose
 * content. Content collects the MyMealViewModel state and passes its lines to
 * ManagementResourceState with a content lambda and a loading lambda; the last three lambdas are
 * empty. Each line gets its own remembered recipe and basket-preview view models. Opening a line's
 * detail or replacing an item goes through the shared RouterOutlet, while removing a recipe is
 * sent to MyMealViewModel as an event.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.myMeal

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import com.pelnelor.kmmMiamCore.component.basketPreview.BasketPreviewViewModel
import com.pelnelor.kmmMiamCore.component.myMeal.MyMealContract
import com.pelnelor.kmmMiamCore.component.myMeal.MyMealViewModel
import com.pelnelor.kmmMiamCore.component.recipe.RecipeContract
import com.pelnelor.kmmMiamCore.component.recipe.RecipeViewModel
import com.pelnelor.kmmMiamCore.miam_core.model.BasketPreviewLine
import com.pelnelor.kmm_miam_sdk.android.theme.Template
import com.pelnelor.kmm_miam_sdk.android.ui.components.routerOutlet.RouterOutlet
import com.pelnelor.kmm_miam_sdk.android.ui.components.states.ManagementResourceState

class MyMeal @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
	private val myMealVm = MyMealViewModel()
	/**
	 * Shared by every line: its viewModel seeds each RecipeViewModel, and its routes show the
	 * detail and replace-item views.
	 */
	internal val modal = RouterOutlet()

	@Composable
	override fun Content() {
		val state by myMealVm.uiState.collectAsState()
		ManagementResourceState(state.lines,  {
			Column {
				modal.Content()
				// The content lambda requires non-null lines, and a null value throws
				// IllegalArgumentException here.
				CurrentRecipeInBasket(requireNotNull(it), myMealVm, { vmRecipe ->
					modal.goToDetail(vmRecipe, false)
				}) {
					modal.goToReplaceItem()
				}
			}
		},{
			// The loading slot uses recipeLoaderTemplate first, then MyMealLoading, which checks
			// myMealLoaderTemplate before falling back to a centred spinner.
			if(Template.recipeLoaderTemplate != null){
				Template.recipeLoaderTemplate?.invoke()
			} else {
				MyMealLoading()
			}
		},
			{},
			{},
			{}
		)
	}

	@Composable
	private fun MyMealLoading() {
		if(Template.myMealLoaderTemplate != null) {
			Template.myMealLoaderTemplate?.invoke()
		} else {
			Column(
				modifier = Modifier.fillMaxSize(),
				verticalArrangement = Arrangement.Center,
				horizontalAlignment = Alignment.CenterHorizontally
			) {
				CircularProgressIndicator()
			}
		}
	}

	@Composable
	internal fun CurrentRecipeInBasket(
		previewLines: List<BasketPreviewLine>,
		myMealVm: MyMealViewModel,
		goToDetail: (RecipeViewModel) -> Unit,
		goToReplaceItem: () -> Unit
	) {
		Column(
			modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()), horizontalAlignment = Alignment.CenterHorizontally
		) {
			// Keying by line id keeps each line's remembered view models attached to that line
			// when lines are removed or reordered.
			previewLines.forEach { key(it.id) {
				val recipeVM = remember { RecipeViewModel(modal.viewModel) }
				// A null id becomes an empty string here and in the fetch event below.
				val vmBasketPreview = remember { BasketPreviewViewModel(it.id ?: "") }
				// Keyed on recipeVM, so the fetch runs once per remembered view model, not on
				// every recomposition.
				LaunchedEffect(recipeVM) { recipeVM.setEvent(RecipeContract.Event.OnFetchRecipe(it.id ?: "")) }
				ExpendableBasketPreviewLine(
					it,
					recipeVM,
					vmBasketPreview,
					{
						goToDetail(recipeVM)
					},
					{ goToReplaceItem() },
					{
						// Removal goes to the screen-level MyMealViewModel rather than to this
						// line's view models.
						myMealVm.setEvent(MyMealContract.Event.RemoveRecipe(it.id.toString()))
					}
				)
				Spacer(modifier = Modifier.padding(vertical = 8.dp))
			} }
		}
	}
}
