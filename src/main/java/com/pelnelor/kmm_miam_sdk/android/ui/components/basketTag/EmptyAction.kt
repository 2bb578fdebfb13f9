/*
 * Holds a no-argument lambda that does nothing, visible only in this file.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketTag

@Suppress("ObjectPropertyNaming")
private val EmptyAction = {}
