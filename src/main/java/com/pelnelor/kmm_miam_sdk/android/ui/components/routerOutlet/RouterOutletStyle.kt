/*
 * Holds the modifier that RouterOutlet applies around each dialog's content.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.routerOutlet

import androidx.compose.ui.Modifier

internal object RouterOutletStyle {
    var dialogContainer = Modifier
}
