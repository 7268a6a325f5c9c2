/*
 * Renders a profile card that shows the current streak day number on a flame image, a title and
 * body text with an info button, and a seven-step weekly progress bar underneath. The day number
 * is fitted to the flame across several layout passes. Each layout that overflows scales both font
 * sizes by 0.9, and a spinner covers the invisible number until a layout fits. ProgressStreakBonus
 * receives weekStreak separately, copies it into local state inside an effect, and animates the
 * bar's filled fraction toward that count out of seven.
 */
package com.selnetor.feature_profile.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize

import com.selnetor.core_localization.R as LocalizationR
import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.black
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.caption2
import com.selnetor.core_utils.compose.theme.lightGrey
import com.selnetor.core_utils.compose.theme.purple
import com.selnetor.core_utils.compose.theme.purpleLight
import com.selnetor.core_utils.compose.theme.title1Purple
import com.selnetor.core_utils.compose.theme.title1SemiBold
import com.selnetor.core_utils.compose.theme.title3
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.theme.white
import com.selnetor.core_utils.compose.utils.dp_12
import com.selnetor.core_utils.compose.utils.dp_13
import com.selnetor.core_utils.compose.utils.dp_15
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_17
import com.selnetor.core_utils.compose.utils.dp_2
import com.selnetor.core_utils.compose.utils.dp_20
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_33
import com.selnetor.core_utils.compose.utils.dp_4
import com.selnetor.core_utils.compose.utils.dp_43
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.dp_11
import com.selnetor.core_utils.compose.utils.sp_15
import com.selnetor.core_utils.compose.utils.sp_16
import com.selnetor.core_utils.compose.utils.sp_8
import com.selnetor.core_utils.utils.toDp

/**
 * When currentStreakDay is null, the number column is never composed, so onTextLayout never runs
 * and the spinner stays visible for as long as the value is null.
 */
@Composable
fun StreakBonusCard(
    currentStreakDay: Int?,
    weekStreak: Int?,
    modifier: Modifier = Modifier,
    onStreakInfoClick: () -> Unit
) {
    val resources = LocalContext.current.resources
    // The text sizes are keyed on currentStreakDay so a new value starts again from full size; the
    // spinner state is remembered without a key, so a new currentStreakDay keeps it hidden.
    var isProgressIndicatorVisible by remember { mutableStateOf(true) }
    // Holds the flame image's measured pixel size, which stays zero until the first onSizeChanged
    // callback. It sets the number column's width and blocks shrinking before that measurement
    // exists.
    var sizeStreakDay by remember { mutableStateOf(IntSize.Zero) }
    // Each overflow multiplies this by 0.9, so after two overflowing passes both text sizes are
    // 0.81 of their starting values.
    var textSizeStreak by remember(currentStreakDay) { mutableStateOf(sp_16) }
    var textSizeDay by remember(currentStreakDay) { mutableStateOf(sp_8) }
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(dp_8),
        backgroundColor = lightGrey,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dp_16, vertical = dp_24)
        ) {
            Row(modifier = Modifier.fillMaxWidth()) {
                Box {
                    // Writing the measured size into state recomposes the card with the real flame
                    // width. Until that happens, the number column below is given a width of zero.
                    Image(
                        painter = painterResource(id = R.drawable.ic_streak_flame),
                        contentDescription = null,
                        modifier = Modifier.onSizeChanged { sizeStreakDay = it }
                    )
                    // Sits over the flame while the day number is still being fitted, hiding the
                    // intermediate font sizes.
                    if (isProgressIndicatorVisible) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(start = dp_12, end = dp_8, bottom = dp_16)
                                .size(dp_20),
                            color = white,
                            strokeWidth = dp_2
                        )
                    }

                    if (currentStreakDay != null) {
                        // The column is as wide as the flame and then padded inward, so the number
                        // overflows only when it is too wide for the flame's inner area. It uses
                        // alpha rather than leaving the column out, so the text is still laid out
                        // and reports overflow while hidden.
                        Column(
                            modifier = Modifier
                                .width(sizeStreakDay.width.toDp())
                                .align(Alignment.BottomCenter)
                                .padding(start = dp_15, end = dp_12, bottom = dp_13)
                                .alpha(if (isProgressIndicatorVisible) 0f else 1f),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = currentStreakDay.toString(),
                                style = typography.title1Purple.copy(
                                    color = Color.White, fontSize = textSizeStreak
                                ).excludeFontPadding(),
                                maxLines = 1,
                                // Shrink both texts until the day number fits, then reveal them
                                onTextLayout = {
                                    if (sizeStreakDay.width == 0) {
                                        // The flame has not reported its size yet
                                    } else if (it.hasVisualOverflow) {
                                        // These state writes trigger a recomposition and a new
                                        // text layout, which calls this callback again. The loop
                                        // repeats until a layout reports no visual overflow.
                                        textSizeStreak *= 0.9f
                                        textSizeDay *= 0.9f
                                    } else {
                                        // Besides removing the spinner, this makes the number
                                        // column opaque, because the column's alpha reads the same
                                        // flag.
                                        isProgressIndicatorVisible = false
                                    }
                                },
                            )

                            // The plural form is chosen using currentStreakDay as the quantity. No
                            // format arguments are passed, so the text is the selected form's
                            // string as stored.
                            val quantityString = resources.getQuantityString(
                                LocalizationR.plurals.profile_streaks_day2,
                                currentStreakDay
                            )
                            Text(
                                text = quantityString,
                                style = typography.caption2.copy(
                                    color = Color.White,
                                    fontSize = textSizeDay,
                                    lineHeight = sp_15
                                ).excludeFontPadding()
                            )
                        }
                    }
                }
                // The weight gives the title and body all the row width left between the flame and
                // the info button.
                Column(
                    modifier = Modifier
                        .padding(horizontal = dp_16)
                        .weight(weight = 1f)
                ) {
                    Text(
                        text = stringResource(id = LocalizationR.string.profile_streak_title),
                        style = typography.title1SemiBold.excludeFontPadding(),
                    )
                    Spacer(modifier = Modifier.height(height = dp_8))
                    Text(
                        text = stringResource(id = LocalizationR.string.profile_streak_body),
                        style = typography.title3.excludeFontPadding()
                    )
                }

                IconButton(
                    onClick = onStreakInfoClick,
                    modifier = Modifier.size(dp_17),
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_info),
                        contentDescription = null,
                        tint = black
                    )
                }
            }

            Spacer(modifier = Modifier.height(height = dp_16))
            // weekStreak is passed through unchanged; a null value is turned into zero inside
            // ProgressStreakBonus.
            ProgressStreakBonus(weekStreak, Modifier.fillMaxWidth())
        }
    }
}

@Composable
private fun ProgressStreakBonus(weekStreak: Int?, modifier: Modifier = Modifier) {
    // Starts at 0 and is only updated from the effect below, so on first display the animated
    // target moves from 0 to the real count and the bar animates from empty instead of appearing
    // already filled.
    var streakWeek by remember { mutableStateOf(0) }
    // The target is the fraction of a seven-day week. For example, streakWeek 3 gives 3 / 7 ≈ 0.43
    // of the track's width.
    val progress by animateFloatAsState(
        targetValue = streakWeek.toFloat() / 7,
        animationSpec = tween(
            easing = LinearOutSlowInEasing
        )
    )
    // Runs on first composition and again each time weekStreak changes. A null value resets the
    // bar to zero.
    LaunchedEffect(key1 = weekStreak) {
        streakWeek = weekStreak ?: 0
    }

    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // This is the translucent track. Clipping with a 50 percent corner gives it pill-shaped
        // ends. IntrinsicSize.Min sizes it to the row of labels, so the fill box inside can use
        // fillMaxHeight.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = dp_2)
                .height(IntrinsicSize.Min)
                .clip(RoundedCornerShape(50))
                .background(purpleLight.copy(alpha = 0.5f))
        ) {
            // The filled part of the bar, whose width follows the animated progress fraction from
            // the start edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth(progress)
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(50))
                    .background(purple)
            )

            // SpaceAround spreads the seven labels evenly along the track. Days up to streakWeek
            // are drawn fully opaque and later days at half opacity.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dp_4),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The last day is kept as an invisible placeholder; it is drawn over the flame below
                for (i in 1..7) {
                    Text(
                        text = i.toString(),
                        style = typography.title1SemiBold.copy(
                            color = Color.White.copy(alpha = if (i <= streakWeek) 1.0f else 0.5f)
                        ).excludeFontPadding(),
                        modifier = Modifier.alpha(if (i == 7) 0f else 1f)
                    )
                }
            }
        }
        // Pinned to the bottom-end corner of the outer box, so the flame overlaps the end of the
        // track where the hidden seventh label keeps its place.
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
        ) {
            // The filled flame appears only when streakWeek is exactly 7; any other value shows
            // the outline flame.
            Image(
                painter = painterResource(
                    id = if (streakWeek == 7) R.drawable.ic_streak_flame else R.drawable.ic_streak_progress_flame_outline
                ),
                contentDescription = null,
                modifier = Modifier
                    .width(dp_33)
                    .height(dp_43),
                contentScale = ContentScale.FillBounds
            )

            // This label stands in for the hidden seventh day in the row and is placed on the
            // flame. It is fully opaque only when the week reaches 7.
            Text(
                text = "7",
                style = typography.title1SemiBold.copy(
                    color = Color.White.copy(alpha = if (7 == streakWeek) 1.0f else 0.5f)
                ).excludeFontPadding(),
                modifier = Modifier
                    .padding(vertical = dp_4).padding(start = dp_12, end = dp_11)
                    .align(Alignment.BottomCenter)
            )
        }

    }
}

/**
 * Previews the card on day 2 of a streak with one day of the week completed and an empty info
 * handler.
 */
@PreviewDefault
@Composable
private fun StreakBonusCardPreview() {
    StreakBonusCard(
        currentStreakDay = 2,
        weekStreak = 1,
        onStreakInfoClick = { }
    )
}
