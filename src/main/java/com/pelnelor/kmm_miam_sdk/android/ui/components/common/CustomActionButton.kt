/*
 * Draws a rounded extended floating action button whose icon and label swap colours with the
 * active flag: inactive shows primary-coloured content on white, and active shows white content on
 * primary. Clicking calls the given action.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pelnelor.kmm_miam_sdk.android.theme.Colors

@Composable
fun CustomActionButton(action: () -> Unit, icon: Int, text: String, isActive: Boolean) {
    // These defaults give the inactive look, and the active branch overwrites both, so text and
    // background are always each other's inverse.
    var colorFont = Colors.primary
    var backgroundColor = Color.White
    if (isActive) {
        colorFont = Color.White
        backgroundColor = Colors.primary
    }
    val shape = RoundedCornerShape(16.dp)
    ExtendedFloatingActionButton(
        text = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {
                // The tint recolours the drawable so the icon matches the text colour. Padding is
                // applied after the 30dp size, so the image is drawn about 22dp wide.
                Image(
                    painter = painterResource(id = icon),
                    colorFilter = ColorFilter.tint(color = colorFont),
                    contentDescription = null,
                    modifier = Modifier
                        .size(30.dp)
                        .padding(horizontal = 4.dp)
                )
                Text(
                    text = text,
                    fontSize = 16.sp,
                    color = colorFont,
                )
            }
        },
        onClick = action,
        shape = shape,
        backgroundColor = backgroundColor
    )
}
