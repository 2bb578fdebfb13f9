/*
 * Draws a guest-count stepper as one row: a guests icon, a minus button, the count and a plus
 * button. It holds no state of its own. The caller passes the count and the increase and decrease
 * callbacks, and the count on screen changes only when the caller supplies a new value. isDisable
 * turns off both buttons together and swaps their background colors. lightMode changes the icon's
 * style and drops the " pers." suffix from the count.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.counter

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

/**
 * The two previews differ only in lightMode, showing both icon styles and both text forms at a
 * width of 100dp.
 */
@Preview(showBackground = true, widthDp = 100)
@Composable
fun CounterPreview() {
    Counter(12, false, {}, {}, false)
}

@Preview(showBackground = true, widthDp = 100)
@Composable
fun lightCounterPreview() {
    Counter(12, false, {}, {}, true)
}

/**
 * count is shown as given, with no bounds check, so any limit such as a minimum must be enforced
 * by the caller in increase and decrease.
 */
@Composable
fun Counter(
    count: Int,
    isDisable: Boolean,
    increase: () -> Unit,
    decrease: () -> Unit,
    lightMode: Boolean = false,
) {
    Row(
        modifier = CounterStyle.mainRowContainer,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(painter = painterResource(CounterImage.guests),
            contentDescription = "guests icon",
            modifier = if (lightMode) CounterStyle.guestIconLight else CounterStyle.guestIcon,
            )
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // enabled stops the clicks, but the background is set apart from it, so the disabled
            // color has to be chosen here as well.
            IconButton(
                onClick = { decrease() },
                modifier = CounterStyle.lessButton.background(
                    if (isDisable) CounterColor.lessButtonBackgroundDisableColor else CounterColor.lessButtonBackgroundColor,
                ),
                enabled = !isDisable,

                ) {
                Image(
                    painter = painterResource(CounterImage.less),
                    contentDescription = "less icon"
                )
            }

            Row(
                modifier = CounterStyle.countBorder,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center

            ) {
                Text(
                    text = "$count" + (if (lightMode) "" else " pers."),
                    modifier = CounterStyle.countText,
                    color = CounterColor.countTextColor,
                )
            }

            IconButton(
                onClick = { increase() },
                modifier = CounterStyle.plusButton.background(
                    if (isDisable) CounterColor.plusButtonBackgroundDisableColor else CounterColor.plusButtonBackgroundColor,
                ),
                enabled = !isDisable,
            ) {
                Image(
                    painter = painterResource(CounterImage.plus),
                    contentDescription = "plus icon"
                )
            }

        }
    }
}
