/*
 * Shows one diagnostics entry: a heading looked up from a string resource id, stacked above
 * caller-supplied value text in a full-width column; the preview fills it with the app-version
 * heading and a placeholder value.
 */
package com.selnetor.feature_settings.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.title1SemiBold
import com.selnetor.core_utils.compose.theme.title3
import com.selnetor.core_utils.compose.theme.typography

@Composable
fun DiagnosticsItem(
    @StringRes stringResId: Int,
    value: String
) {
    // Width fills the parent while height wraps just the two texts, so the entry never stretches
    // vertically.
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight()
    ) {

        Text(
            text = stringResource(stringResId),
            style = typography.title1SemiBold
        )

        // The value is shown as given rather than looked up as a resource, so callers pass text
        // already formatted.
        Text(
            text = value,
            style = typography.title3
        )
    }
}

@PreviewDefault
@Composable
fun DiagnosticsRowPreview() {
    DiagnosticsItem(
        stringResId = R.string.settings_diagnostics_row_title_app_version,
        value = "x.x.x.",
    )
}
