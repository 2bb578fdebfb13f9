/*
 * Holds the mutable label text, which defaults to French wording.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.itemsSelector.customization

object ItemsSelectorText {
    var replaceBy = "Remplacer par"
}
