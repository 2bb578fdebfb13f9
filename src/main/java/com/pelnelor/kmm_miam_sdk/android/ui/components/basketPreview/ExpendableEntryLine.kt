/*
 * Draws a group of basket entries as a collapsible section on the given background. Tapping the
 * title row flips a remembered flag that shows or hides the entries. The flag belongs to this
 * composable instance and is lost when it leaves the composition. Each shown entry's add button
 * passes that same entry back through btnAddClicked.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.pelnelor.kmmMiamCore.miam_core.model.BasketEntry
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable

/**
 * A collapsible group of entries under its title; it starts collapsed. Each entry shows its name
 * and, when btnAddClicked is given, an "Ajouter" button handing it the entry.
 */
@Composable
internal fun ExpendableEntryLine(
    entries: List<BasketEntry>,
    title: String,
    backgroundColor: Color,
    titleColor: Color,
    btnAddClicked: ((BasketEntry) -> Unit)? = null
) {
    // Remembered per instance, so recompositions keep the flag, while a section newly entering the
    // composition starts collapsed again.
    var expanded by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
    ) {
        // The whole header row is the click target, not just the arrow, and one tap flips between
        // collapsed and expanded.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { expanded = !expanded }
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = title, color = titleColor, style = Typography.bodyBold)
            // The arrow turns 180 degrees while expanded; it has no content description, since the
            // title already names the section.
            Icon(
                imageVector = Icons.Default.ArrowDropDown,
                contentDescription = null,
                modifier = Modifier.rotate(if (expanded) 180f else 0f),
                tint = titleColor
            )
        }
        // Collapsed sections compose no entry rows at all. An expanded section with an empty list
        // still shows only its header.
        if (expanded) {
            entries.forEach { entry ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A missing entry name shows as an empty text that still takes the row's free
                    // width.
                    Text(
                        text = entry.attributes?.name ?: "",
                        modifier = Modifier.weight(1F),
                        color = titleColor,
                        style = Typography.body
                    )
                    // A null btnAddClicked draws no button. Otherwise each row's click calls it
                    // with the entry captured from this iteration, not the last one.
                    btnAddClicked?.let { add ->
                        Clickable(
                            onClick = { add(entry) },
                            content = ExpendableEntryLineAddButton.label
                        )
                    }
                }
            }
        }
    }
}
