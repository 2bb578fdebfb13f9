/*
 * Renders the item selector's body as a column, with the selected item on top and the replacement
 * options below it. Each half is drawn by a template set on Template when there is one, and
 * otherwise by a built-in layout. Both halves read the shared ItemSelectorContract.State. The
 * option handlers are built from the ItemsSelector, through ChooseOption for a list template or
 * through OptionGridContent for the default grid.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.itemsSelector

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.GridCells
import androidx.compose.foundation.lazy.LazyVerticalGrid
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.pelnelor.kmmMiamCore.component.itemSelector.ItemSelectorContract
import com.pelnelor.kmm_miam_sdk.android.theme.Dimension
import com.pelnelor.kmm_miam_sdk.android.theme.Template
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.itemsSelector.customization.ItemsSelectorStyle
import com.pelnelor.kmm_miam_sdk.android.ui.components.itemsSelector.customization.ItemsSelectorText

internal class ItemsSelectorBody(
  private val state: State<ItemSelectorContract.State>,
  private val selector: ItemsSelector
) : @Composable (PaddingValues) -> Unit {

  @Composable
  override fun invoke(innerPadding: PaddingValues) {
    Column(
      modifier = ItemsSelectorStyle.mainContainer,
      verticalArrangement = ItemsSelectorStyle.mainContainerArrangement,
      horizontalAlignment = ItemsSelectorStyle.mainContainerAlignment,
    ) {
      if (Template.currentProductTemplate != null) {
        // Requires state.value.selectedItem to be non-null whenever a product template is set.
        Template.currentProductTemplate?.invoke(state.value.selectedItem!!)
      } else {
        Surface(
          modifier = ItemsSelectorStyle.selectedItemContainerBorder,
          content = { SelectedItemContent(state)() }
        )
      }

      Spacer(modifier = Modifier.padding(vertical = Dimension.sSpacerHeight))

      if (Template.productOptionListTemplate != null) {
        Template.productOptionListTemplate?.invoke(
          state.value.itemList ?: emptyList(),
          ChooseOption(selector)
        )
      } else {
        // This heading belongs to the default layout only, so a list template replaces both the
        // heading and the grid.
        Text(
          text = ItemsSelectorText.replaceBy,
          modifier = Modifier.fillMaxWidth(),
          textAlign = TextAlign.Start,
          style = Typography.bodyBold,
        )

        Spacer(modifier = Modifier.padding(vertical = Dimension.sSpacerHeight))

        // As many columns are laid out as fit at itemsWidth dp or wider. For example, 300 dp of
        // usable width with an itemsWidth of 100 gives three columns of 100 dp each.
        LazyVerticalGrid(
          cells = GridCells.Adaptive(minSize = ItemsSelectorStyle.itemsWidth.dp),
          contentPadding = PaddingValues(
            start = Dimension.mPadding,
            top = Dimension.lPadding,
            end = Dimension.mPadding,
            bottom = 0.dp
          ),
          content = OptionGridContent(state, selector),
        )
      }
    }
  }

}
