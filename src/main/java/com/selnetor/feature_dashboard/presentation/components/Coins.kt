/*
 * Renders a dashboard coin counter: a coin-icon tile followed by one tile per digit of the total,
 * with today's amount and a localized label on a line beneath. One Animatable runs from 0 to 1
 * over a second when Coins enters composition. Each frame multiplies both amounts by its value, so
 * the tiles and the today line count up together. The icon and digit tiles share the same
 * rectangle drawable and size, so they line up as one row. The preview supplies fixed sample
 * amounts.
 */
package com.selnetor.feature_dashboard.presentation.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.selnetor.core_localization.R as LocalizationR
import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.headline2
import com.selnetor.core_utils.compose.theme.title1PurpleLight
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_23
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_30
import com.selnetor.core_utils.compose.utils.dp_3_8
import com.selnetor.core_utils.compose.utils.dp_4_75
import com.selnetor.core_utils.compose.utils.dp_6
import com.selnetor.core_utils.compose.utils.sp_20
import com.selnetor.feature_dashboard.domain.CoinsState

@Composable
fun Coins(
    modifier: Modifier,
    coinsState: CoinsState,
) {
    // Counts the displayed amounts up from zero to their actual values
    val coinsAnimationProgress = remember { Animatable(0f) }
    // Keyed on the remembered Animatable, which never changes, so the animation runs once per
    // entry into composition. A later coinsState change doesn't restart it; the new amounts appear
    // at once, scaled by the finished progress of 1.
    LaunchedEffect(coinsAnimationProgress) {
        coinsAnimationProgress.animateTo(
            targetValue = 1f,
            animationSpec = tween(1000, easing = LinearEasing)
        )
    }
    // Reading .value here recomposes Coins on every animation frame. toInt truncates toward zero,
    // so 151 at progress 0.5 gives 75.5 and shows 75.
    val coinsAmountProgress = (coinsState.coinsAmount * coinsAnimationProgress.value).toInt()
    val coinsTodayAmountProgress =
        (coinsState.coinsTodayAmount * coinsAnimationProgress.value).toInt()

    Column(
        modifier = modifier
            .padding(bottom = dp_24)
            .wrapContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            CoinImage()
            // Zero or negative progress falls back to a single "0" tile, so the row never holds
            // only the coin icon while the count starts at zero.
            if (coinsAmountProgress > 0) {
                // Each character of the decimal string becomes its own tile, so 151 yields tiles
                // "1", "5", "1" and the row widens with the digit count.
                coinsAmountProgress.toString().forEach {
                    CoinsDigitPlaceHolder(it.toString())
                }
            } else {
                CoinsDigitPlaceHolder("0")
            }
        }
        // Today's amount gets no digit tiles and no zero fallback; it is shown as plain text, so
        // zero reads "0".
        TodayNewCoins(coinsTodayAmountProgress.toString())
    }
}

@Composable
fun TodayNewCoins(coinsStr: String) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = coinsStr,
            style = typography.title1PurpleLight.copy(textAlign = TextAlign.Center)
        )
        Spacer(modifier = Modifier.width(dp_6))
        // lowercase() uses the invariant locale, not the device locale, whatever language the
        // resource is in.
        Text(
            text = stringResource(id = LocalizationR.string.dashboard_speedometer_points_today)
                .lowercase(),
            style = typography.title1PurpleLight.copy(textAlign = TextAlign.Center)
        )

    }
}

/**
 * The background image and the character are stacked in a Box at the same fixed size, so the
 * centered text sits over the tile. The end padding spaces neighbouring tiles.
 */
@Composable
private fun CoinsDigitPlaceHolder(value: String) {
    Box(
        modifier = Modifier
            .wrapContentSize(Alignment.Center)
            .padding(end = dp_3_8),
    ) {
        Image(
            painter = painterResource(R.drawable.rectangle),
            contentDescription = null,
            modifier = Modifier
                .height(dp_30)
                .width(dp_23),
            contentScale = ContentScale.FillBounds
        )
        Text(
            text = value,
            modifier = Modifier
                .height(dp_30)
                .width(dp_23),
            fontSize = sp_20,
            style = typography.headline2.copy(textAlign = TextAlign.Center)
        )
    }
}

/**
 * Uses the same tile as the digits so it matches their height, with a smaller coin icon centered
 * on top and its own end padding before the first digit.
 */
@Composable
private fun CoinImage() {
    Box(
        modifier = Modifier
            .wrapContentSize(Alignment.Center)
            .padding(end = dp_4_75),
    ) {
        Image(
            painter = painterResource(R.drawable.rectangle),
            contentDescription = null,
            modifier = Modifier
                .height(dp_30)
                .width(dp_23),
            contentScale = ContentScale.FillBounds
        )
        Image(
            painter = painterResource(R.drawable.ic_coin),
            contentDescription = null,
            modifier = Modifier
                .size(dp_16)
                .align(Alignment.Center)
        )
    }
}

@PreviewDefault
@Composable
fun CoinsPreview() {
    // The sample amounts give a three-digit total and a two-digit today count.
    Coins(
        modifier = Modifier,
        coinsState = CoinsState(
            coinsAmount = 151,
            coinsTodayAmount = 15,
        )
    )
}
