/*
 * Shows a full-screen reward celebration: an icon, a title, a description with inline content and
 * one confirm button, all taken from a Reward popup type. The caller's onMainBtnClick is the only
 * way out. It is wired to both the button and the system back press, so every dismissal reaches
 * the same callback. The content column sits between top spacers and the bottom button, and the
 * preview builds an Instagram reward whose description comes from StringsProvider.
 */
package com.selnetor.feature_rewards.presentation.popup

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import coil.compose.rememberAsyncImagePainter
import com.selnetor.core_utils.compose.bottom_sheet.streak_bonus.ImageStreakBonus
import com.selnetor.core_utils.compose.bottom_sheet.types.PopupType.Reward
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.SelnetorThemeDim
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.text3
import com.selnetor.core_utils.compose.utils.dp_140
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.utils.StringsProvider

@Composable
fun CelebrationPopup(
    popupType: Reward,
    onMainBtnClick: () -> Unit,
) {

    // Without this, back would close the screen without the caller's handling, which runs on the
    // button.
    BackHandler(onBack = onMainBtnClick)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dp_16),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {

        // Leaves a top gap of 5% of the height still available in the outer column.
        Spacer(modifier = Modifier.fillMaxHeight(0.05f))

        // With weight(1f, fill = false) this column gets at most the space left after the spacers
        // and button, and only as much as its content needs. Because the outer column is
        // bottom-arranged, the content then sits just above the button.
        ColumnWithNoOverscroll(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f, fill = false),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Spacer(modifier = Modifier.fillMaxHeight(0.05f))


            // A StreakBonus always draws the streak image with the constant 7. Every other type
            // shows a 140dp image.
            when (popupType) {
                is Reward.StreakBonus -> ImageStreakBonus(currentStreak = 7)
                else -> Image(
                    modifier = Modifier.size(dp_140),
                    painter = popupType.iconPartnersApp?.let {
                        // A non-null iconPartnersApp is loaded through Coil's async painter. When
                        // it is null, the local drawable popupType.icon is used instead.
                        rememberAsyncImagePainter(it)
                    } ?: painterResource(popupType.icon),
                    contentDescription = null,
                )
            }

            Spacer(modifier = Modifier.height(SelnetorThemeDim.dim.largePadding))

            // Types without a title fall back to the generic congrats string.
            Text(
                text = stringResource(popupType.title ?: com.selnetor.core_localization.R.string.modals_title_congrats),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h5.excludeFontPadding(),
            )

            Spacer(modifier = Modifier.height(SelnetorThemeDim.dim.smallPadding))

            // The description is a pair. The first item is the text and the second is the inline
            // content map that fills its placeholders, so both must come from the same source.
            Text(
                text = popupType.description.first,
                color = text3,
                textAlign = TextAlign.Center,
                inlineContent = popupType.description.second,
                style = MaterialTheme.typography.body1.excludeFontPadding()
                    .copy(
                        fontWeight = FontWeight.Normal
                    )
            )


            Spacer(modifier = Modifier.height(dp_16))
        }

        Spacer(modifier = Modifier.height(dp_16))

        GradientButton(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(com.selnetor.core_localization.R.string.general_button_thanks).uppercase(),
            gradient = gradientHorizontalPurpleToPurple,
            onClick = onMainBtnClick,
        )
    }
}


@PreviewDefault
@Composable
fun CelebrationPopupPreview() {
    val context = LocalContext.current
    // StringsProvider needs a Context to resolve string resources, so the preview takes it from
    // the composition.
    val stringsProvider = StringsProvider(context)

    // The sample reward puts 10 between the first and middle string parts. The two empty lambdas
    // fill the remaining Reward.Instagram arguments.
    CelebrationPopup(
        popupType = Reward.Instagram(
            rewardDescription = stringsProvider.getRewardString(
                topPartRes = com.selnetor.core_localization.R.string.modals_reward_part_1_you_received,
                10,
                middlePartRes = com.selnetor.core_localization.R.string.modals_reward_part_2_points_for,
                bottomPartRes = com.selnetor.core_localization.R.string.modals_reward_part_3_follow_instagram
            ),
            {},
            {}
        ), onMainBtnClick = {})
}
