/*
 * Composable callable that shows the title of a recipe as underlined link-styled text, with 16dp
 * of space below it.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketTag

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.pelnelor.kmmMiamCore.miam_core.model.Recipe
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.basketTag.customization.BasketTagColor

internal class RecipeLinkTitle(private val recipe: Recipe) {
	@Composable
	operator fun invoke() {
		// The !! throws NullPointerException when attributes is null, so the recipe must already
		// have its attributes loaded.
		val title = recipe.attributes!!.title
		// Copies the shared link style and adds only underlining.
		val linkStyle =
			Typography.link.copy(textDecoration = TextDecoration.Underline)
		Text(
			text = title,
			modifier = Modifier.padding(bottom = 16.dp),
			color = BasketTagColor.tagDialogRecipeLink,
			style = linkStyle
		)
	}
}
