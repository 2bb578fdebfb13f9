/*
 * Fills the default option grid with one OptionGridCell per entry in the current item list. It
 * reads the state when invoked and treats a null list as empty, so the grid then has no cells.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.itemsSelector

import androidx.compose.foundation.lazy.LazyGridScope
import androidx.compose.runtime.State

import com.pelnelor.kmmMiamCore.component.itemSelector.ItemSelectorContract

internal class OptionGridContent(
  private val state: State<ItemSelectorContract.State>,
  private val selector: ItemsSelector
) : (LazyGridScope) -> Unit {

  override fun invoke(grid: LazyGridScope) {
    val itemsList = state.value.itemList ?: emptyList()
    grid.items(
      count = itemsList.size,
      itemContent = { OptionGridCell(selector, itemsList)(this, it) }
    )
  }

}
