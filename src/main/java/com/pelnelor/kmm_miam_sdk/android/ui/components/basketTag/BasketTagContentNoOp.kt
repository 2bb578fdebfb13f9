package com.pelnelor.kmm_miam_sdk.android.ui.components.basketTag

/**
 * Action vide : ne fait rien.
 */
private object BasketTagContentNoOp: () -> Unit {
    /**
     * Empty body: calling it has no effect, so it fills a required callback.
     */
    override fun invoke() {
    }
}
