/*
 * Draws a price as an integer part with a trailing comma, then the decimal part with a currency
 * suffix, plus a shimmering placeholder and an empty spacer. PriceView and shimmerPriceItem share
 * one layout: a column with a top row and, unless isTotalPrice is set, a subtitle line below.
 * PriceShimmer runs an endless animation whose value moves the end of a gradient brush, then
 * passes that brush to shimmerPriceItem.
 */
package com.pelnelor.kmm_miam_sdk.android.ui.components.price

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.tooling.preview.Preview
import com.pelnelor.kmm_miam_sdk.android.theme.Typography

@Composable
fun EmptyState()= Spacer(modifier = PriceStyle.priceEmptyState)

@Composable
fun PriceView(integerPart: String, decimalPart: String, isTotalPrice: Boolean){
    Column(
        modifier = PriceStyle.mainContainer,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = PriceStyle.priceContainer,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The comma is added here, so callers pass bare digits: "10" and "05" render as "10,"
            // followed by "05" and the currency text.
            Text(
                text = integerPart + ",",
                color = if(isTotalPrice) PriceColor.priceIntegerTotalPriceColor else PriceColor.priceIntegerColor,
                style = Typography.subtitleBold
            )
            Text(
                text= decimalPart + PriceText.currency,
                color = if(isTotalPrice) PriceColor.priceDecimalTotalPriceColor else PriceColor.priceDecimalColor,
                style = Typography.subtitleBold
            )
        }

        // Only non-total prices get the subtitle; a total price also switches both parts to the
        // total-price colours.
        if(!isTotalPrice){
            Text(
                text = PriceText.preGuests,
                color = PriceColor.subtitleColor,
                style = Typography.bodySmall
            )
        }
    }
}

@Composable
fun PriceShimmer(isTotalPrice: Boolean){

    val transition = rememberInfiniteTransition()
    // Goes from 0 to 1000 over 1000 ms and then starts again at 0, the default restart mode of
    // infiniteRepeatable.
    val translateAnimation = transition.animateFloat(
        initialValue = 0F,
        targetValue = 1000F,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
                easing = FastOutLinearInEasing
            )
        )
    )

    // The outer stops share alpha 0.6 and the middle stop drops to 0.2, giving a fainter band that
    // sweeps across the placeholder.
    val shimmerColors =  listOf(
        PriceColor.loaderColor.copy(alpha = 0.6F),
        PriceColor.loaderColor.copy(alpha = 0.2F),
        PriceColor.loaderColor.copy(alpha = 0.6f)
    )

    // Reading translateAnimation.value here redraws this composable on every frame. With a value
    // of 500 the gradient runs diagonally from (0,0) to (500,500), with the faint middle stop at
    // (250,250).
    val brush = Brush.linearGradient(
        colors = shimmerColors,
        start =  Offset.Zero,
        end = Offset(translateAnimation.value, translateAnimation.value)
    )

    shimmerPriceItem(brush, isTotalPrice)
}

@Composable
fun shimmerPriceItem(
    brush: Brush,
    isTotalPrice: Boolean
){

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A single block sized by PriceStyle.loaderInteger stands in for both price parts.
            Spacer(modifier = PriceStyle.loaderInteger.background(brush))
        }

        // Follows the same subtitle rule as PriceView.
        if(!isTotalPrice) {
            Text(
                text = PriceText.preGuests,
                color = PriceColor.subtitleColor,
                style = Typography.bodySmall
            )
        }
    }
}

@Preview
@Composable
fun PricePreview(){

    PriceView(
        integerPart = "10",
        decimalPart = "05",
        isTotalPrice = false
    )
}

@Preview
@Composable
fun TotalPricePreview(){
    PriceView(
        integerPart = "10",
        decimalPart = "05",
        isTotalPrice = true
    )
}

@Preview
@Composable
fun PriceLoadingPreview(){
    // Previews only the non-total loading state.
    PriceShimmer(isTotalPrice = false)
}
