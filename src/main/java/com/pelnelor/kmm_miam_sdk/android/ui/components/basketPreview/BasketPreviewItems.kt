/*
 * Shows the entries of one basket preview line, or a loader while the view model's UI state
 * reports a reload. Found entries become one EntryLine each. Up to three expandable sections
 * follow for not-found, often-deleted and removed entries, each shown only when its list is
 * non-empty. The often-deleted and removed sections send their add button back to the view model
 * as an AddEntry event.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.pelnelor.kmmMiamCore.component.basketPreview.BasketPreviewContract
import com.pelnelor.kmmMiamCore.component.basketPreview.BasketPreviewViewModel
import com.pelnelor.kmmMiamCore.miam_core.model.BasketPreviewLine
import com.pelnelor.kmm_miam_sdk.android.theme.Colors

@Composable
fun BasketPreviewItem(
	line: BasketPreviewLine,
	vmBasketPreview: BasketPreviewViewModel,
	goToItemSelector: () -> Unit
) {
	// Collecting uiState recomposes this item whenever the view model's state changes, so the
	// loader appears and disappears without the caller doing anything.
	val state by vmBasketPreview.uiState.collectAsState()
	if (state.isReloading) {
		BasketPreviewLoader()
	} else {
		Column(
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			// Comparing to true treats null entries as absent, so the section is skipped instead
			// of throwing.
			if (line.entries?.found?.isNotEmpty() == true) {
				Column(
					modifier = Modifier
						.fillMaxWidth()
						.padding(horizontal = 16.dp),
					verticalArrangement = Arrangement.Top,
					horizontalAlignment = Alignment.Start
				) {
					// The !! only runs after the check above found entries non-null. Each found
					// entry is wrapped in its own BasketPreviewLine so that EntryLine can render
					// it.
					line.entries!!.found.map {
						BasketPreviewLine.fromBasketEntry(it)
					}.forEach {
						EntryLine(
							line = it,
							vmBasketPreview = vmBasketPreview,
							goToItemSelector = goToItemSelector
						)
					}
				}
			}
			if (line.entries?.notFound?.isNotEmpty() == true) {
				Spacer(Modifier.padding(vertical = 8.dp))
				// Unlike the two sections below, no add callback is passed here.
				ExpendableEntryLine(
					entries = line.entries!!.notFound,
					title = "Article(s) indisponible(s) (${line.entries!!.notFound.size})",
					backgroundColor = Color(0xFFEDEDED),
					titleColor = Color(0xFF252525)
				)
			}
			if (line.entries?.oftenDeleted?.isNotEmpty() == true) {
				Spacer(Modifier.padding(vertical = 8.dp))
				// The title embeds the list size, so three entries give "(3)".
				ExpendableEntryLine(
					entries = line.entries!!.oftenDeleted,
					title = "Déjà dans vos placards ? (${line.entries!!.oftenDeleted.size})",
					backgroundColor = Color(0xFFD9EFF2),
					titleColor = Colors.primary,
					btnAddClicked = {
						vmBasketPreview.setEvent(BasketPreviewContract.Event.AddEntry(it))
					}
				)
			}

			if (line.entries?.removed?.isNotEmpty() == true) {
				Spacer(Modifier.padding(vertical = 8.dp))
				ExpendableEntryLine(
					entries = line.entries!!.removed,
					title = "Article(s) retiré(s) du panier (${line.entries!!.removed.size})",
					backgroundColor = Color(0xFFBBBBBB),
					titleColor = Color(0xFF252525),
					btnAddClicked = {
						vmBasketPreview.setEvent(BasketPreviewContract.Event.AddEntry(it))
					}
				)
			}
		}
	}
}
