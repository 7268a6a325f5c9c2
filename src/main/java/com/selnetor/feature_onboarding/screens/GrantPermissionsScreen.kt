/*
 * Shows the permissions step of onboarding: a title and subtitle, a small gap, then a centred
 * continue button. These sit inside the column container shared with the phone-auth screens, and
 * the button click goes straight back to the caller.
 */
package com.selnetor.feature_onboarding.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.utils.dp_12
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.feature_onboarding.R
import com.selnetor.feature_onboarding.components.ContinueButton
import com.selnetor.feature_onboarding.components.ShowTitleWithSubtitleText
import com.selnetor.feature_onboarding.data.ConfigurationSteps
import com.selnetor.feature_onboarding.data.getEmptyConfigViewModel
import com.selnetor.feature_onboarding.screens.registration_screens.PhoneAuthColumnContainer

@Composable
fun GrantPermissionsScreen(onContinueClick: () -> Unit) {
    PhoneAuthColumnContainer {

        ShowTitleWithSubtitleText(
            title = stringResource(R.string.onboarding_permissions_title),
            subtitle = stringResource(R.string.onboarding_permissions_text),
            titleToSubTitleScale = dp_24
        )

        Spacer(Modifier.height(dp_12))

        // Modifier.align with a horizontal alignment comes from ColumnScope, so this relies on
        // PhoneAuthColumnContainer laying out its content as a column.
        ContinueButton(modifier = Modifier.align(Alignment.CenterHorizontally),
            onContinueClick = onContinueClick
        )
    }
}


@PreviewDefault
@Composable
private fun GrantPermissionsScreenPreview() {
    // The preview renders ConfigurationStepsScreen at its A_GOOD_EXPERIENCE step. It uses a
    // NavController built on the preview's context and a view model from getEmptyConfigViewModel.
    ConfigurationStepsScreen(
        navController = NavController(LocalContext.current),
        vm = getEmptyConfigViewModel(ConfigurationSteps.A_GOOD_EXPERIENCE)
    )
}
