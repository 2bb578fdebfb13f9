/*
 * Builds the catalog filter panel from the loaded packages. It collects the distinct difficulties
 * found among their recipes and shows one checkbox row for each. Toggle and clear events go to the
 * filter view model held in the state. The close button sends ToggleFilter to the catalog view
 * model instead. A checkbox is checked only once state.filter.difficulties contains its
 * difficulty, so a row changes when the new state arrives, not on tap.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.catalog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelnelor.kmmMiamCore.component.catalog.CatalogContract
import com.pelnelor.kmmMiamCore.component.catalog.CatalogFilterContract
import com.pelnelor.kmmMiamCore.component.catalog.CatalogViewModel
import com.pelnelor.kmmMiamCore.miam_core.model.Package
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable

/**
 * The filter panel: one option per difficulty of the supplier's recipes, labelled as the cards
 * label it.
 */
@Composable
fun CatalogFilter(categories: List<Package>, state: CatalogContract.State, vm: CatalogViewModel) {
    // Recipes without relationships or difficulty are skipped. Pairs are deduplicated on
    // difficulty and label together, then sorted by difficulty; difficulties 2, 1, 2 give rows for
    // 1 then 2.
    val difficulties = categories
        .flatMap { it.relationships?.recipes?.data.orEmpty() }
        .mapNotNull { recipe -> recipe.attributes?.difficulty?.let { it to recipe.difficultyLabel } }
        .distinct()
        .sortedBy { it.first }

    // The row click and the checkbox both call this, so either one sends the same ToggleDifficulty
    // event.
    fun toggle(difficulty: Int) {
        state.catalogFilterVM.setEvent(CatalogFilterContract.Event.ToggleDifficulty(difficulty))
    }

    Column(modifier = Modifier.fillMaxWidth().background(Colors.white).padding(Dimension.lPadding)) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            Clickable({ vm.setEvent(CatalogContract.Event.ToggleFilter) }, CatalogFilterButtons.closeIcon)
        }
        difficulties.forEach { (difficulty, label) ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { toggle(difficulty) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Checkbox(checked = difficulty in state.filter.difficulties, onCheckedChange = { toggle(difficulty) })
                Text(text = label, color = Colors.black, style = Typography.body)
            }
        }
        Row(modifier = Modifier.fillMaxWidth().padding(top = Dimension.mPadding), horizontalArrangement = Arrangement.Center) {
            Clickable({ state.catalogFilterVM.setEvent(CatalogFilterContract.Event.ClearFilter) }, CatalogFilterButtons.clearFiltersButton)
        }
    }
}
