/*
 * Draws the catalog's top bar, either by handing five callbacks to a host-supplied header template
 * or by building a default layout. The default layout has two modes. When the catalog shows its
 * default content, it draws a full header with a logo, a title and a favorites pill. For any other
 * content, it draws a compact bar with a back arrow and an icon-only favorites button. Every
 * control only posts an event to the catalog view model. The header keeps no state of its own and
 * reads the favorite flag and the active filter count from the filter view model's current state.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.catalog

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.pelnelor.kmmMiamCore.component.catalog.CatalogContent
import com.pelnelor.kmmMiamCore.component.catalog.CatalogContract
import com.pelnelor.kmmMiamCore.component.catalog.CatalogViewModel
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Template
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.catalog.customization.CatalogColor
import com.pelnelor.kmm_miam_sdk.android.ui.components.catalog.customization.CatalogImage
import com.pelnelor.kmm_miam_sdk.android.ui.components.catalog.customization.CatalogText
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable

@Composable
fun CatalogHeader(state: CatalogContract.State, catalogVm: CatalogViewModel) {

    // True only for CatalogContent.DEFAULT. Every other content value gets the compact bar, which
    // has the back arrow, SpaceBetween spacing and the icon-only favorites button.
    val showFullHeader = state.content == CatalogContent.DEFAULT
    // Read from the nested filter view model's current state, not from the state parameter. When
    // it is true, the favorites control is left out in both layouts.
    val isFavorite = catalogVm.currentState.catalogFilterVM.currentState.isFavorite

    // The actions are local functions rather than lambdas so they can be passed as function
    // references to the template. Each one sends exactly one event and does nothing else.
    fun openFilter() {
        catalogVm.setEvent(CatalogContract.Event.ToggleFilter)
    }

    fun openSearch() {
        catalogVm.setEvent(CatalogContract.Event.ToggleSearch)
    }

    fun goToFavorite() {
        catalogVm.setEvent(CatalogContract.Event.GoToFavorite)
    }

    // Sends GoToDefault, so the only way out of a non-default content view from this header is
    // through this back action.
    fun goToBack() {
        catalogVm.setEvent(CatalogContract.Event.GoToDefault)
    }

    // Wrapped in a function so the template can ask for the count whenever it needs it. The
    // default layout calls it twice, once for the badge test and once for the badge text.
    fun getActiveFilterCount(): Int {
        return catalogVm.currentState.catalogFilterVM.activeFilterCount
    }

    // The null check picks the branch, and the safe call then invokes the template. Arguments go
    // in a fixed order: filter, search, favorite, back, count. A template's parameters must follow
    // that same order or the callbacks end up on the wrong controls.
    if (Template.catalogHeader != null) {
        // A host-provided header template replaces the default layout
        Template.catalogHeader?.let {
            it(::openFilter, ::openSearch, ::goToFavorite, ::goToBack, ::getActiveFilterCount)
        }
    } else {
        // One primary-colored column holds the optional title block above the action row, so both
        // modes share the same background.
        Column(modifier = Modifier.background(Colors.primary), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            if (showFullHeader) {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                    Row(
                        modifier = Modifier.padding(16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Image(
                            painter = painterResource(id = CatalogImage.recipeId),
                            contentDescription = null,
                            modifier = Modifier.padding(end = 8.dp),
                            colorFilter = ColorFilter.tint(CatalogColor.headerTextColor)
                        )

                        // The Box stacks the title and the decorative trait image. The trait is
                        // aligned bottom-end and pushed down 4dp, so it sits just below the end of
                        // the title instead of covering it.
                        Box(contentAlignment = Alignment.TopStart) {
                            Text(
                                text = CatalogText.headerTitle,
                                modifier = Modifier.align(Alignment.Center),
                                color = CatalogColor.headerTextColor,
                                style = Typography.subtitleBold
                            )

                            Image(
                                painter = painterResource(id = CatalogImage.trait),
                                contentDescription = null,
                                modifier = Modifier
                                    .align(Alignment.BottomEnd)
                                    .offset(y = 4.dp)
                            )
                        }
                    }
                }
            }

            // In full mode the actions start at the left edge. In compact mode SpaceBetween pushes
            // the back arrow to the left and the action group to the right.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                horizontalArrangement = if (showFullHeader) Arrangement.Start else Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (!showFullHeader) {
                    Clickable({ goToBack() }) {
                        Icon(
                            painter = painterResource(id = CatalogImage.back),
                            contentDescription = null,
                            tint = CatalogColor.headerTextColor,
                            modifier = Modifier.size(32.dp),
                        )
                    }
                }

                Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                    // The search icon is tinted with Colors.white instead of
                    // CatalogColor.headerTextColor, so changing the header text color leaves this
                    // icon unchanged.
                    Clickable({ openSearch() }) {
                        Icon(
                            painter = painterResource(id = CatalogImage.search),
                            contentDescription = null,
                            tint = Colors.white,
                        )
                    }

                    Clickable({ openFilter() }) {
                        // The Box lets the count badge overlap the elevated circular filter
                        // button; the badge is aligned to the Box's top-end corner.
                        Box {
                            Surface(
                                modifier = Modifier.padding(horizontal = 10.dp),
                                shape = CircleShape,
                                elevation = 8.dp,
                                content = {
                                    Icon(
                                        painter = painterResource(id = CatalogImage.filter),
                                        contentDescription = null,
                                        modifier = Modifier.padding(8.dp),
                                        tint = CatalogColor.headerTextColor
                                    )
                                }
                            )

                            // The badge appears only for a non-zero count. For example, a count of
                            // 3 draws a 20dp red circle with "3" centered, over the top-right of
                            // the filter button. A count of 0 shows no badge.
                            if (getActiveFilterCount() != 0) {
                                Box(
                                    modifier = Modifier
                                        .size(20.dp)
                                        .clip(CircleShape)
                                        .background(Color.Red)
                                        .align(Alignment.TopEnd),
                                    contentAlignment = Alignment.TopStart
                                ) {
                                    Text(
                                        text = getActiveFilterCount().toString(),
                                        modifier = Modifier.align(Alignment.Center),
                                        color = Colors.white
                                    )
                                }
                            }
                        }
                    }

                    // The favorites control is shown only while the favorite flag is false. Its
                    // shape then depends on the header mode.
                    if (!isFavorite) {
                        if (showFullHeader) {
                            // RoundedCornerShape(50) rounds each corner by 50 percent, which gives
                            // a pill outline with a 1dp white border. This control uses
                            // Modifier.clickable directly instead of the shared Clickable wrapper
                            // used by the other buttons.
                            Box(
                                modifier = Modifier
                                    .padding(horizontal = 10.dp)
                                    .border(
                                        BorderStroke(1.dp, Colors.white),
                                        shape = RoundedCornerShape(50)
                                    )
                                    .clickable { goToFavorite() },
                                contentAlignment = Alignment.TopStart
                            ) {
                                // The inner padding sets the pill's size. The primary background
                                // is applied after the padding, so it fills only the content area,
                                // which matches the column behind it.
                                Row(
                                    modifier = Modifier
                                        .padding(horizontal = 16.dp, vertical = 8.dp)
                                        .background(
                                            Colors.primary
                                        ),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Image(
                                        painter = painterResource(id = CatalogImage.favorite),
                                        contentDescription = null,
                                        modifier = Modifier.padding(end = 8.dp),
                                        colorFilter = ColorFilter.tint(Colors.white)
                                    )

                                    Text(
                                        text = CatalogText.favoriteButtonText,
                                        color = Colors.white
                                    )
                                }
                            }
                        } else {
                            // The compact favorites button passes no tint, so the icon uses Icon's
                            // default content-color tint rather than the white or header text
                            // color used elsewhere.
                            Clickable({ goToFavorite() }) {
                                Icon(
                                    painter = painterResource(id = CatalogImage.favorite),
                                    contentDescription = null,
                                    modifier = Modifier.padding(8.dp)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
