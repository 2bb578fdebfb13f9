package com.pelnelor.kmm_miam_sdk.android.ui.components.routerOutlet

import android.content.res.Resources
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp

@Composable
fun FullScreen(
    content: @Composable () -> Unit
) {
    val view = LocalView.current
    val resources = view.context.resources
    val statusBarHeight = getActualStatusBarHeight(resources)
    val bottomBarHeight = getActualNavigationBarHeight(resources)

    // Lets the separately hosted content compose as a child of this composition.
    val parentComposition = rememberCompositionContext()
    // The layout is built only once, so it reads the newest content lambda through this state, not
    // the one captured first.
    val currentContent by rememberUpdatedState(content)
    // No keys: the insets computed above are captured once and never re-read.
    val fullScreenLayout = remember {
        FullScreenLayout(view).apply {
            setContent(parentComposition) {
                Box(
                    modifier = Modifier.padding(
                        top = statusBarHeight.dp,
                        bottom = bottomBarHeight.dp
                    ),
                    contentAlignment = Alignment.TopStart
                ) {
                    currentContent()
                }
            }
        }
    }

    // Shows on entering composition and dismisses on leaving it.
    DisposableEffect(fullScreenLayout) {
        fullScreenLayout.show()
        onDispose {
            fullScreenLayout.dismiss()
        }
    }
}

/**
 * Converts pixels to dp, truncating: 63 px at density 2.625 gives 24. Returns 0 when the platform
 * has no such dimension.
 */
private fun getActualStatusBarHeight(resources: Resources): Int {
    val statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android")
    val statusBarHeight = if (statusBarHeightId > 0) {
        val heightInPx = resources.getDimensionPixelSize(statusBarHeightId)
        val density = resources.displayMetrics.density
        (heightInPx / density).toInt()
    } else {
        0
    }
    return statusBarHeight
}

private fun getActualNavigationBarHeight(resources: Resources): Int {
    val bottomBarHeightId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    val bottomBarHeight = if (bottomBarHeightId > 0) {
        val heightInPx = resources.getDimensionPixelSize(bottomBarHeightId)
        val density = resources.displayMetrics.density
        (heightInPx / density).toInt()
    } else {
        0
    }
    return bottomBarHeight
}
