/*
 * Holds the like button's background and icon tint, both reassignable.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.likeButton

import com.pelnelor.kmm_miam_sdk.android.theme.Colors

object LikeButtonColor {
    var buttonBackgroundColor = Colors.white
    var iconColor = Colors.primary
}
