/*
 * Renders one centered, localized prompt paragraph in the title3 style that DiagnosticsItem uses
 * for its values; it takes no parameters, so its wording changes only through the string resource.
 */
package com.selnetor.feature_settings.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.theme.title3
import com.selnetor.core_utils.compose.theme.typography

@Composable
fun DiagnosticsPromptBlock() {
    Text(
        text = stringResource(R.string.settings_support_diagnostics_page2),
        textAlign = TextAlign.Center,
        style = typography.title3,
    )
}
