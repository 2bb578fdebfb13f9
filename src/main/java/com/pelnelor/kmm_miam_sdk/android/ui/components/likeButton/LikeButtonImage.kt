/*
 * Holds the outline and filled favorite icons the like button stacks, both reassignable.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.likeButton

import com.pelnelor.kmm_miam_sdk.android.ressource.Image

object LikeButtonImage {
    var favoriteFilled = Image.favoriteFilled
    var favorite = Image.favorite
}
