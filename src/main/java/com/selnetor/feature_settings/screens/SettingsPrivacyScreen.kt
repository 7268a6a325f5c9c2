/*
 * Shows the privacy policy inside the shared InfoScreenWebView, with a localized title and a URL
 * read from the view model's UI state. The preview composable supplies its own NavController, an
 * empty view model and a preview URL, so the screen can render in tooling.
 */
package com.selnetor.feature_settings.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import org.koin.androidx.compose.koinViewModel
import com.selnetor.core_languages.urls.GeneralUrlsManager
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.preview_utils.processIfInPreview
import com.selnetor.feature_settings.components.InfoScreenWebView
import com.selnetor.feature_settings.data.getEmptySettingsPrivacyViewModel
import com.selnetor.feature_settings.viewmodels.SettingsPrivacyViewModel

@Composable
fun SettingsPrivacyScreen(
    navController: NavController,
    viewModel: SettingsPrivacyViewModel = koinViewModel(),
    privacyPolicyUrl: String? = null
) {

    val uiState = viewModel.uiState.value

    // The elvis order makes any non-null result from processIfInPreview override
    // uiState.privacyPolicyUrl; only a null result falls back to the view model's URL.
    val url = processIfInPreview { privacyPolicyUrl } ?: uiState.privacyPolicyUrl
    InfoScreenWebView(
        navController = navController,
        title = stringResource(R.string.settings_information_privacy_policy),
        webViewUrl = url
    )
}


@Composable
@PreviewDefault
private fun SettingsPrivacyScreenPreview() {
    // Because the view model is passed in explicitly, the koinViewModel default is never evaluated
    // here, so no Koin lookup happens for the preview.
    SettingsPrivacyScreen(
        navController = NavController(LocalContext.current),
        viewModel = getEmptySettingsPrivacyViewModel(),
        privacyPolicyUrl = GeneralUrlsManager.previewUrls.privacyPolicyUrl
    )
}
