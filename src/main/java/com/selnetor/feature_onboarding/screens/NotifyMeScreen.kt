/*
 * Shows the onboarding notifications step inside the shared phone-auth column container. It stacks
 * a title and subtitle with a 12 dp value passed to the text component, a 24 dp gap, and a
 * horizontally centered notify button. Tapping the button calls the caller's onNotifyMeClick.
 */
package com.selnetor.feature_onboarding.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.selnetor.core_utils.compose.preview_utils.PreviewWithSelnetorLocales
import com.selnetor.core_utils.compose.utils.dp_12
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.feature_onboarding.R
import com.selnetor.feature_onboarding.components.PleaseNotifyMeButton
import com.selnetor.feature_onboarding.components.ShowTitleWithSubtitleText
import com.selnetor.feature_onboarding.data.ConfigurationSteps
import com.selnetor.feature_onboarding.data.getEmptyConfigViewModel
import com.selnetor.feature_onboarding.screens.registration_screens.PhoneAuthColumnContainer

@Composable
fun NotifyMeScreen(
    onNotifyMeClick: () -> Unit,
    onRemindMeLaterClick: () -> Unit
) {
    PhoneAuthColumnContainer {
        ShowTitleWithSubtitleText(
            stringResource(R.string.onboarding_notifications_title),
            stringResource(R.string.onboarding_notifications_text),
            dp_12
        )

        Spacer(modifier = Modifier.height(dp_24))

        PleaseNotifyMeButton(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            onClick = remember(onNotifyMeClick) { { onNotifyMeClick() } }
        )
    }
}

@PreviewWithSelnetorLocales
@Composable
private fun NotifyMeScreenPreview() {
    val context = LocalContext.current
    // The preview goes through ConfigurationStepsScreen, not this composable. It builds a
    // NavController from the preview context and an empty config view model set to the
    // NEVER_MISS_A_DEAL step.
    ConfigurationStepsScreen(NavController(context), getEmptyConfigViewModel(ConfigurationSteps.NEVER_MISS_A_DEAL))
}
