/*
 * Shows the terms and conditions in the shared InfoScreenWebView, following the same pattern as
 * the privacy screen with a different title string and URL field. The view model's termsOfUseUrl
 * is used unless the preview helper produces a non-null URL, and the preview function feeds in
 * stub dependencies.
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
import com.selnetor.feature_settings.data.getEmptySettingsTermsConditionsViewModel
import com.selnetor.feature_settings.viewmodels.SettingsTermsConditionsViewModel

@Composable
fun SettingsTermsConditionsScreen(
    navController: NavController,
    viewModel: SettingsTermsConditionsViewModel = koinViewModel(),
    termsUrl: String? = null
) {
    val uiState = viewModel.uiState.value

    // If processIfInPreview returns null, the URL comes from uiState.termsOfUseUrl; any non-null
    // value it returns takes precedence instead.
    val url = processIfInPreview { termsUrl } ?: uiState.termsOfUseUrl

    InfoScreenWebView(
        navController = navController,
        title = stringResource(R.string.settings_information_terms_conditions),
        webViewUrl = url
    )
}

@Composable
@PreviewDefault
private fun SettingsTermsConditionsScreenPreview() {
    // The empty view model from getEmptySettingsTermsConditionsViewModel replaces the
    // koinViewModel default, so the preview needs no dependency injection setup.
    SettingsTermsConditionsScreen(
        navController = NavController(LocalContext.current),
        viewModel = getEmptySettingsTermsConditionsViewModel(),
        termsUrl = GeneralUrlsManager.previewUrls.termsOfUseUrl
    )
}
