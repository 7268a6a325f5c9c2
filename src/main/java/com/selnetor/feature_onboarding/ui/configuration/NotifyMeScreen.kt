/*
 * Shows the onboarding step that asks the user to turn on notifications, leaving every decision to
 * the caller through three callbacks. onScreenStarted fires when the lifecycle starts, and the two
 * buttons forward their clicks unchanged. The layout is a column: an upper block holding the
 * illustration and the title with subtitle, then the two buttons stacked below it. The preview
 * draws ConfigurationStepsScreen rather than this composable.
 */
package com.selnetor.feature_onboarding.ui.configuration

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.selnetor.core_utils.compose.other.OnLifecycleStartEvent
import com.selnetor.core_utils.compose.preview_utils.PreviewWithSelnetorLocales
import com.selnetor.core_utils.compose.textfields.ShowTitleWithSubtitleText
import com.selnetor.core_utils.compose.utils.dp_12
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_42
import com.selnetor.core_utils.compose.utils.dp_56
import com.selnetor.feature_onboarding.R
import com.selnetor.feature_onboarding.data.ConfigurationSteps
import com.selnetor.feature_onboarding.data.getEmptyConfigViewModel
import com.selnetor.feature_onboarding.ui.components.PleaseNotifyMeButton
import com.selnetor.feature_onboarding.ui.components.RemindMeLaterButton

@Composable
fun NotifyMeScreen(
    onScreenStarted: () -> Unit,
    onNotifyMeClick: () -> Unit,
    onRemindMeLaterClick: () -> Unit,
) {
    // Wrapped in OnLifecycleStartEvent rather than called in the composable body, where it would
    // run again on every recomposition.
    OnLifecycleStartEvent {
        onScreenStarted()
    }

    Column {
        // weight(1f, fill = true) gives this block all the height the spacers and buttons leave
        // over, which pushes the buttons to the bottom of the screen.
        Column(
            modifier = Modifier
                .weight(1f, true)
                .fillMaxWidth()
        ) {
            Spacer(Modifier.height(dp_56))
            // weight(1f) lets the image take only the height left after the spacers and text, so
            // it shrinks on short screens. The null contentDescription marks it as decorative for
            // accessibility services.
            Image(
                painter = painterResource(id = R.drawable.ic_stay_one_step),
                contentDescription = null,
                modifier = Modifier
                    .weight(1f)
                    .align(alignment = Alignment.CenterHorizontally)
            )
            Spacer(Modifier.height(dp_40))
            ShowTitleWithSubtitleText(
                title = stringResource(com.selnetor.core_localization.R.string.notifications_title),
                subtitle = stringResource(com.selnetor.core_localization.R.string.onboarding_notifications_text),
                spacerBetween = dp_12
            )
        }

        Spacer(Modifier.height(dp_42))
        PleaseNotifyMeButton(
            modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
            onClick = { onNotifyMeClick() }
        )
        Spacer(Modifier.height(dp_16))
        RemindMeLaterButton(
            modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
            onClick = { onRemindMeLaterClick() }
        )
    }
}

@PreviewWithSelnetorLocales
@Composable
private fun NotifyMeScreenPreview() {
    // Uses a NavController built from the preview context and an empty view model set to the
    // NEVER_MISS_A_DEAL step.
    ConfigurationStepsScreen(
        navController = NavController(LocalContext.current),
        vm = getEmptyConfigViewModel(ConfigurationSteps.NEVER_MISS_A_DEAL)
    )
}
