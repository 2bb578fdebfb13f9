/*
 * Shows one recipe line of the basket preview: picture, title, first description entry, price per
 * guest, total price and a guest counter. The price per guest comes from line.price divided by
 * line.count. The shown guest count lives in remembered state that starts again from line.count
 * whenever that value changes. The increase and decrease lambdas update that state and pass each
 * step on to guestIncrease or guestDecrease. The same values and callbacks go either to a custom
 * template, if one is set, or to the built-in column layout.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.basketPreview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.annotation.ExperimentalCoilApi
import coil.compose.rememberImagePainter

import com.pelnelor.kmmMiamCore.miam_core.model.BasketPreviewLine
import com.pelnelor.kmm_miam_sdk.android.theme.Colors
import com.pelnelor.kmm_miam_sdk.android.theme.Template
import com.pelnelor.kmm_miam_sdk.android.theme.Typography
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.Clickable
import com.pelnelor.kmm_miam_sdk.android.ui.components.counter.Counter
import com.pelnelor.kmm_miam_sdk.android.ui.components.price.Price

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.round

@ExperimentalCoilApi
@Composable
internal fun BasketPreviewRecipeLine(
    line: BasketPreviewLine,
    guestIncrease: () -> Unit,
    guestDecrease: () -> Unit,
    goToDetail: () -> Unit
) {
    // Built once per composition and drawn by price.content() in the bottom row.
    val price = Price(price = line.price.toDouble(), isTotalPrice = true)
    val recipeName = line.title
    // Takes only the first entry, so bplDescription must hold at least one element or indexing
    // throws.
    val recipeDescription = line.bplDescription[0]
    // Price is scaled to cents via toString so BigDecimal takes the printed decimal rather than
    // the binary double expansion. The quotient keeps the dividend's scale with HALF_EVEN ties.
    // Example: 12.5 for 4 guests gives "1250.0" / 4 = 312.5. The counter below keeps the count at
    // one or more.
    val priceCalc = BigDecimal((line.price.toDouble()*100).toString()).divide(
        line.count.toBigDecimal(),
        RoundingMode.HALF_EVEN
    )
    // Rounds the cent amount to a whole number, with ties to even, then divides by 100 to get
    // euros. Example: 312.5 cents rounds to 312, giving "3.12€ /personne".
    val pricePerGuest = "${round(priceCalc.toDouble())/100}€ /personne"
    // Set from line.count, and again whenever line.count changes. In between only onIncrease and
    // onDecrease change it.
    var guestNumber by remember(line.count) { mutableStateOf(line.count) }

    // The ceiling of 100 is checked against line.count, not guestNumber. Below it, the local count
    // moves up at once for display and the caller is told through guestIncrease.
    val onIncrease: () -> Unit = {
        if(line.count != 100) {
            guestNumber += 1
            guestIncrease()
        }
    }

    // Stops at 1, again checked against line.count, so the counter never asks for less than one
    // guest.
    val onDecrease: () -> Unit = {
        if(line.count > 1) {
            guestNumber -= 1
            guestDecrease()
        }
    }

    // When a template is set, it replaces the whole default layout and gets the same derived
    // values and callbacks.
    Template.basketPreviewRecipeLineTemplate?.let { template ->
        val onSelect = {
            goToDetail()
        }

        // Arguments are positional: name, description, price per guest, guest count, then the
        // select, increase and decrease callbacks.
        template(
            recipeName,
            recipeDescription,
            pricePerGuest,
            guestNumber,
            onSelect,
            onIncrease,
            onDecrease
        )
    } ?: Column(
        modifier = Modifier.background(Colors.ternary.copy(alpha = 0.1F))
    ) {
        // Dividers above and below enclose the line and separate it from its neighbours.
        Divider(modifier = Modifier.fillMaxWidth())
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
                // A 120dp square, cropped to fill and rounded at the corners; tapping it opens the
                // detail view.
                Clickable(
                    content = {
                        Image(
                            modifier = Modifier
                                .height(120.dp)
                                .width(120.dp)
                                .clip(RoundedCornerShape(16.dp)),
                            painter = rememberImagePainter(data = line.picture),
                            contentScale = ContentScale.Crop,
                            contentDescription = null
                        )
                    },
                    onClick = {
                        goToDetail()
                    }
                )
            Spacer(modifier = Modifier.padding(horizontal = 4.dp))
            // The title and the nutriscore badge open the detail view. The description and
            // price-per-guest texts are not clickable.
            Column(verticalArrangement = Arrangement.Top) {
                Clickable(
                    content = {
                        Text(
                            text = recipeName,
                            color = Colors.black,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = Typography.bodyBold
                        )
                    },
                    onClick = {
                        goToDetail()
                    }
                )

                Spacer(modifier = Modifier.padding(vertical = 4.dp))
                Text(
                    text = recipeDescription,
                    color = Colors.grey,
                    style = Typography.body
                )
                Text(
                    text = pricePerGuest,
                    color = Colors.grey,
                    style = Typography.body
                )
                Spacer(modifier = Modifier.padding(vertical = 4.dp))
                Clickable(
                    content = {
                        NutriscorePicture()
                    },
                    onClick = {
                        goToDetail()
                    }
                )
            }
        }
        // SpaceBetween puts the total price at the left edge and the counter at the right edge.
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            price.content()
            // The counter shows guestNumber and is driven by the same guarded lambdas the template
            // receives.
            Counter(
                guestNumber,
                false,
                onIncrease,
                onDecrease,
                false
            )
        }
        Divider(modifier = Modifier.fillMaxWidth())
    }
}
