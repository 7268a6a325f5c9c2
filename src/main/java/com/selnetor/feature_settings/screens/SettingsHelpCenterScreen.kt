/*
 * Shows the help center page in a web view screen titled with the localized help center string.
 * The URL is taken from processIfInPreview applied to helpCenterUrl, or else from the view model's
 * UI state. The preview composable supplies an empty view model and a preview URL.
 */
package com.selnetor.feature_settings.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.selnetor.core_languages.urls.GeneralUrlsManager
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.preview_utils.processIfInPreview
import com.selnetor.feature_settings.components.InfoScreenWebView
import com.selnetor.feature_settings.data.getEmptySettingsHelpCenterViewModel
import com.selnetor.feature_settings.viewmodels.SettingsHelpCenterViewModel
import org.koin.androidx.compose.getViewModel

@Composable
fun SettingsHelpCenterScreen(
    navController: NavController,
    viewModel: SettingsHelpCenterViewModel = getViewModel(),
    helpCenterUrl: String? = null,
) {
    // When processIfInPreview yields null, as it must when helpCenterUrl is left at its default
    // null, the view model's current state value is used.
    val url = processIfInPreview { helpCenterUrl } ?: viewModel.getUiState().value

    InfoScreenWebView(
        navController = navController,
        title = stringResource(R.string.settings_support_helpcenter),
        webViewUrl = url,
    )
}

@Composable
@PreviewDefault
private fun SettingsHelpCenterScreenPreview() {
    val context = LocalContext.current
    // The URL is passed explicitly so the preview does not rely on the empty view model's state.
    SettingsHelpCenterScreen(
        navController = NavController(context),
        viewModel = getEmptySettingsHelpCenterViewModel(),
        helpCenterUrl = GeneralUrlsManager.previewUrls.helpCenterUrl,
    )
}
