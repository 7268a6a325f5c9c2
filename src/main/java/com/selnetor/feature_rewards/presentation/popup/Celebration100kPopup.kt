/*
 * Shows a full-screen popup celebrating 100k steps, with an image, a title, a reward line built
 * from two localized parts and the coin amount in the popup type, and a full-width button. The
 * system back gesture and the button both call onMainBtnClick, so the caller handles both ways out
 * in one place. A preview renders it with sample values.
 */
package com.selnetor.feature_rewards.presentation.popup

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.selnetor.core_localization.R as LocalizationR
import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.bottom_sheet.types.PopupType
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.text3
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_215
import com.selnetor.core_utils.compose.utils.dp_217
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.utils.StringsProvider

@Composable
fun Celebration100kPopup(
    popupType: PopupType.OneHundredKCongratulations,
    onMainBtnClick: () -> Unit
) {
    // While this popup is composed, back presses are caught and sent to the button callback, so
    // leaving by back acts like tapping the button.
    BackHandler {
        onMainBtnClick()
    }

    val context = LocalContext.current
    // remember has no keys, so the provider is built once for this composition and keeps the first
    // context it received.
    val provider = remember { StringsProvider(context) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dp_16),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // fillMaxHeight(0.05f) takes 5% of the height offered to the outer column, for example 40
        // dp of 800 dp, as a top gap.
        Spacer(Modifier.fillMaxHeight(0.05f))
        // weight(1f) gives this scrollable column the height left after the spacers and the
        // button, so the button stays at the bottom below the content.
        ColumnWithNoOverscroll(
            modifier = Modifier
                .fillMaxSize()
                .weight(weight = 1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.fillMaxHeight(0.05f))
            Image(
                painter = painterResource(id = R.drawable.ic_one_hundred_claim_reward),
                contentDescription = null,
                modifier = Modifier
                    .size(
                        width = dp_217,
                        height = dp_215
                    ),
            )
            Spacer(modifier = Modifier.height(dp_40))
            Text(
                text = stringResource(id = LocalizationR.string.modals_100k_steps_title),
                style = MaterialTheme.typography.h5.excludeFontPadding(),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(dp_8))
            // The pair is rebuilt on every recomposition because it is not remembered.
            val (formattedStr, annotatedMap) = provider.getRewardString(
                topPartRes = LocalizationR.string.modals_reward_100k_part_1,
                rewardAmount = popupType.coins,
                middlePartRes = LocalizationR.string.modals_reward_100k_part_2,
            )
            // inlineContent gets the map returned with formattedStr, because Compose looks up the
            // text's inline placeholders by id in this map.
            Text(
                text = formattedStr,
                color = text3,
                textAlign = TextAlign.Center,
                inlineContent = annotatedMap,
                style = MaterialTheme.typography.body1
                    .excludeFontPadding()
                    .copy(
                        fontWeight = FontWeight.Normal
                    ),
            )
            Spacer(modifier = Modifier.height(dp_16))
        }
        Spacer(modifier = Modifier.height(dp_16))
        // The label is the localized thanks string, upper-cased at runtime with locale-invariant
        // rules.
        GradientButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = LocalizationR.string.general_button_thanks).uppercase(),
            gradient = gradientHorizontalPurpleToPurple,
            onClick = onMainBtnClick,
        )
    }
}

@PreviewDefault
@Composable
fun Celebration100kPopupPreview() {
    // The preview passes 100000 as the first constructor argument plus two no-op lambdas, and its
    // button callback does nothing.
    Celebration100kPopup(
        popupType = PopupType.OneHundredKCongratulations(100000, {}, {}),
        onMainBtnClick = {}
    )
}
