/*
 * Shows a full-screen streak popup: a flame or lost-streak image with the streak count, a title, a
 * description, and two stacked buttons. StreakBonusPopup gets a view model from Koin and hands
 * OnLifecycleStartEvent a callback that forwards the popup value to model.onScreenStarted. It
 * sends the system back press to hidePopup and reads all its text from resource ids carried by the
 * PopupType.StreakBonusPopup value. ImageStreakBonus overlays the count on the image. For a
 * LostStreak it shrinks the number until it fits, and otherwise it adds a pluralized day label.
 */
package com.selnetor.core_utils.compose.bottom_sheet.streak_bonus

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material.LocalTextStyle
import org.koin.androidx.compose.koinViewModel
import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.bottom_sheet.types.PopupType
import com.selnetor.core_utils.compose.buttons.FramedButton
import com.selnetor.core_utils.compose.buttons.GradientButtonWithContent
import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.other.OnLifecycleStartEvent
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.purple
import com.selnetor.core_utils.compose.theme.text3
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.SelnetorThemeDim
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.theme.caption1
import com.selnetor.core_utils.compose.theme.caption2
import com.selnetor.core_utils.compose.theme.title1SemiBold
import com.selnetor.core_utils.compose.utils.dp_124
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_164
import com.selnetor.core_utils.compose.utils.dp_26
import com.selnetor.core_utils.compose.utils.dp_30
import com.selnetor.core_utils.compose.utils.dp_36
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.em_0_04
import com.selnetor.core_utils.compose.utils.sp_14
import com.selnetor.core_utils.compose.utils.sp_20
import com.selnetor.core_utils.compose.utils.sp_35
import com.selnetor.core_utils.compose.utils.sp_50
import com.selnetor.core_utils.compose.utils.sp_53
import com.selnetor.core_utils.compose.utils.sp_96

@Composable
fun StreakBonusPopup(
    streakBonus: PopupType.StreakBonusPopup,
    onClickPositive: () -> Unit,
    onClickNegative: () -> Unit,
    hidePopup: () -> Unit
) {
    // No arguments are passed when the view model is resolved, so the popup value reaches it only
    // through onScreenStarted.
    val model: StreakBonusPopupViewModel = koinViewModel()
    // Raw Resources are needed for the lost-streak title, which takes both a quantity and a format
    // argument.
    val res = LocalContext.current.resources
    // Keying remember on model and streakBonus keeps the same callback instance across
    // recompositions and builds a new one only when either key changes.
    val onStart: () -> Unit = remember(model, streakBonus) { { model.onScreenStarted(streakBonus) } }
    OnLifecycleStartEvent(onStart)

    // Back is always intercepted while the popup is composed, and it calls hidePopup rather than
    // onClickNegative.
    BackHandler(true, hidePopup)
    // Bottom arrangement keeps the buttons at the bottom, while the weighted inner column takes
    // the height left over.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = dp_16
            ),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // This top gap is 5% of the height available at this point.
        Spacer(modifier = Modifier.fillMaxHeight(0.05f))
        // weight(1f) gives the content column whatever height the spacers and buttons leave, and
        // its content is centred vertically inside it.
        ColumnWithNoOverscroll(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.fillMaxHeight(0.05f))
            // The count and the variant are passed separately, because the variant picks the image
            // and text styles.
            ImageStreakBonus(streakBonus.streaks, streakBonus)

            Spacer(modifier = Modifier.height(SelnetorThemeDim.dim.largePadding))

            // LostStreak uses the streak count both to select the plural form and as the format
            // argument, so streaks = 3 selects the form for 3 and inserts 3. Other variants use a
            // plain optional string. A null from either branch becomes an empty title.
            val title = if (streakBonus is PopupType.StreakBonusPopup.LostStreak) {
                streakBonus.titlePluralsRes?.let { res.getQuantityString(it, streakBonus.streaks, streakBonus.streaks) }
            } else {
                streakBonus.title?.let { stringResource(it) }
            } ?: ""
            Text(
                text = title,
                style = MaterialTheme.typography.h5.excludeFontPadding(),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(SelnetorThemeDim.dim.smallPadding))
            // Unlike the title, the description id is required and goes straight to
            // stringResource.
            val description = stringResource(id = streakBonus.description)
            Text(
                text = description,
                color = text3,
                style = MaterialTheme.typography.body1.excludeFontPadding()
                    .copy(fontWeight = FontWeight.Normal),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(dp_16))
        }

        Spacer(modifier = Modifier.height(dp_16))
        // Neither button calls hidePopup here, so any dismissal after a click is left to the
        // caller's callbacks.
        GradientButtonWithContent(
            modifier = Modifier.fillMaxWidth(),
            gradient = gradientHorizontalPurpleToPurple,
            onClick = onClickPositive
        ) {
            // Kotlin's uppercase() is locale-invariant, so labels are not uppercased with
            // language-specific rules.
            val buttonText = stringResource(id = streakBonus.textPositiveButton).uppercase()
            Text(
                text = buttonText,
                style = typography.title1SemiBold.copy(color = Color.White)
            )
        }

        Spacer(modifier = Modifier.height(dp_16))
        FramedButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = streakBonus.textNegativeButton).uppercase(),
            onClick = onClickNegative
        )
    }
}

/**
 * Shows the image with the count overlaid. A null streakBonus is treated like any non-lost
 * variant, so callers can pass only a count to get the flame version.
 */
@Composable
fun ImageStreakBonus(
    currentStreak: Int,
    streakBonus: PopupType.StreakBonusPopup? = null,
    modifier: Modifier = Modifier,
) {
    val res = LocalContext.current.resources
    // The size starts at sp_50 and only ever shrinks. It is remembered without keys, so a changed
    // currentStreak keeps the reduced size.
    var lostTextSize by remember { mutableStateOf(sp_50) }
    // The is-check is false for null, so a missing streakBonus selects the flame styling.
    val lostStreak = streakBonus is PopupType.StreakBonusPopup.LostStreak
    val currentStreakTextStyle: TextStyle
    val dayTextStyle: TextStyle?
    if (lostStreak) {
        // The lost number is purple, and its font size comes from the shrinking state instead of a
        // fixed value.
        currentStreakTextStyle = typography.caption1.copy(
            color = purple,
            fontSize = lostTextSize,
            letterSpacing = em_0_04,
            lineHeight = sp_96
        ).excludeFontPadding()
        // The lost variant shows no day label, so no style is needed for one.
        dayTextStyle = null
    } else {
        // The flame variant uses fixed white styles for both the number and the day label.
        currentStreakTextStyle = typography.caption1.copy(
            color = Color.White,
            fontSize = sp_35,
            letterSpacing = em_0_04,
            lineHeight = sp_53
        ).excludeFontPadding()
        dayTextStyle = typography.caption2.copy(
            color = Color.White,
            fontSize = sp_14,
            letterSpacing = em_0_04,
            lineHeight = sp_20
        ).excludeFontPadding()
    }
    // The cast holds because lostStreak is true only when streakBonus is a LostStreak.
    val image = if (lostStreak) {
        (streakBonus as PopupType.StreakBonusPopup.LostStreak).imageId
    } else {
        R.drawable.ic_streak_flame
    }
    // The Box stacks the text column on top of the image, and the column is then aligned to the
    // box's bottom centre.
    Box(
        modifier = modifier.wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painterResource(image),
            contentDescription = null,
            modifier = Modifier
                .width(dp_124)
                .height(dp_164)
        )
        // In the lost variant the column matches the image's 124dp width minus 8dp on each side,
        // which gives the number 108dp to fit in.
        Column(
            modifier = if (lostStreak) {
                Modifier
                    .width(dp_124)
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = dp_8)
                    .padding(bottom = dp_30)
            } else {
                // The flame variant uses wrapped width with unequal start and end padding to shift
                // the count horizontally over the artwork.
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = dp_36, end = dp_26, bottom = dp_30)
            },
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            if(lostStreak) {
                Text(
                    text = currentStreak.toString(),
                    style = currentStreakTextStyle,
                    maxLines = 1,
                    onTextLayout = { textLayoutResult ->
                        // Shrink the number until it fits on one line
                        if (textLayoutResult.hasVisualOverflow) {
                            // Each overflowing layout cuts the size by 10%, which triggers another
                            // layout. A run goes 50sp, 45, 40.5, 36.45 and so on until the number
                            // fits.
                            lostTextSize = lostTextSize * 0.9f
                        }
                    }
                )
            } else {
                Text(
                    text = currentStreak.toString(),
                    style = currentStreakTextStyle,
                )
            }
            if (!lostStreak) {
                // Only the quantity is passed, so the count picks the plural form, such as the
                // singular form for 1, and no argument is substituted.
                Text(
                    text = res.getQuantityString(
                        com.selnetor.core_localization.R.plurals.profile_streaks_day2,
                        currentStreak
                    ),
                    style = dayTextStyle ?: LocalTextStyle.current,
                )
            }
        }
    }
}

/**
 * The preview composes the full popup with a one-day streak whose callback does nothing.
 */
@PreviewDefault
@Composable
private fun StreakBonusPopupPreview() {
    StreakBonusPopup(
        streakBonus = PopupType.StreakBonusPopup.OneDayStreak { },
        {}, {}, {}
    )
}
