/*
 * Draws one cell of the option grid, showing the option at the given index of itemsList inside
 * Clickable. Its onClick is built by ChooseGridOption from the selector and that same index.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.itemsSelector

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.pelnelor.kmmMiamCore.miam_core.model.BasketPreviewLine
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable

internal class OptionGridCell(
  private val selector: ItemsSelector,
  private val itemsList: List<BasketPreviewLine>
) : @Composable (LazyItemScope, Int) -> Unit {

  @Composable
  override fun invoke(grid: LazyItemScope, index: Int) {
    Clickable(
      onClick = ChooseGridOption(selector, index),
      content = optionContent(itemsList, index)
    )
  }

}
