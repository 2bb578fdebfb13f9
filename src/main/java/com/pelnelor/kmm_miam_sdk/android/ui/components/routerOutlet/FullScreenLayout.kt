package com.pelnelor.kmm_miam_sdk.android.ui.components.routerOutlet

import android.app.Dialog
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.savedstate.ViewTreeSavedStateRegistryOwner

/**
 * A full-screen dialog window holding a ComposeView. The window gets the lifecycle, saved-state and
 * view-model owners of the host view, so Compose runs in it as in the host.
 */
internal class FullScreenLayout(view: View) {
    private val composeView = ComposeView(view.context)

    // Not cancelable: the content's own close or previous button closes it, through the router,
    // so the router's state always tells whether the dialog shows.
    private val dialog = Dialog(view.context, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen).apply {
        setCancelable(false)
        setContentView(composeView)
        window?.decorView?.let { decorView ->
            ViewTreeLifecycleOwner.set(decorView, ViewTreeLifecycleOwner.get(view))
            ViewTreeSavedStateRegistryOwner.set(decorView, ViewTreeSavedStateRegistryOwner.get(view))
            ViewTreeViewModelStoreOwner.set(decorView, ViewTreeViewModelStoreOwner.get(view))
        }
    }

    fun setContent(parent: CompositionContext, content: @Composable () -> Unit) {
        composeView.setParentCompositionContext(parent)
        composeView.setContent(content)
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
