/*
 * Renders a left-aligned column of diagnostic rows, one for each shown field of a DiagnosticInfo,
 * pairing a localized title resource with that field's value. The column carries
 * DIAGNOSTICS_INFO_BLOCK_TAG for UI tests, and the preview feeds it the empty diagnostics
 * instance.
 */
package com.selnetor.feature_settings.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.selnetor.core_data_repository.data.DiagnosticInfo
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_40

/**
 * The Column's testTag and any test that looks the block up share this constant, so the string is
 * written only once.
 */
internal const val DIAGNOSTICS_INFO_BLOCK_TAG = "DIAGNOSTICS_INFO_BLOCK_TAG"

@Composable
internal fun DiagnosticsInfoBlock(diagnosticsInfo: DiagnosticInfo) {
    // spacedBy puts 16-unit gaps only between rows, while the vertical padding adds space above
    // the first row and below the last.
    Column(
        modifier = Modifier
            .padding(vertical = dp_40)
            .testTag(DIAGNOSTICS_INFO_BLOCK_TAG),
        verticalArrangement = Arrangement.spacedBy(dp_16),
        horizontalAlignment = Alignment.Start,
    ) {
        // Rows render in call order, so moving a call moves its row on screen; nine rows in all.
        DiagnosticsItem(
            stringResId = R.string.settings_diagnostics_row_title_platform,
            value = diagnosticsInfo.platform,
        )

        DiagnosticsItem(
            stringResId = R.string.settings_diagnostics_row_title_model,
            value = diagnosticsInfo.model,
        )

        DiagnosticsItem(
            stringResId = R.string.settings_diagnostics_row_title_app_version,
            value = diagnosticsInfo.appVersion,
        )

        // This row reads userMeId, whose name differs from its resource key user_id, so check both
        // when renaming.
        DiagnosticsItem(
            stringResId = R.string.settings_diagnostics_row_title_user_id,
            value = diagnosticsInfo.userMeId,
        )

        DiagnosticsItem(
            stringResId = R.string.settings_diagnostics_row_title_locale,
            value = diagnosticsInfo.locale,
        )

        DiagnosticsItem(
            stringResId = R.string.settings_diagnostics_row_title_time_zone,
            value = diagnosticsInfo.timeZone,
        )

        DiagnosticsItem(
            stringResId = R.string.settings_diagnostics_row_title_connectivity,
            value = diagnosticsInfo.connectivity,
        )

        DiagnosticsItem(
            stringResId = R.string.settings_diagnostics_row_title_connected_socials,
            value = diagnosticsInfo.connectedSocials,
        )

        DiagnosticsItem(
            stringResId = R.string.settings_diagnostics_row_title_connected_step_source,
            value = diagnosticsInfo.connectedStepSource,
        )
    }
}

/**
 * Being private, this preview function cannot be called from other files.
 */
@PreviewDefault
@Composable
private fun DiagnosticsInfoBlockPreview() {
    // The preview renders with DiagnosticInfo.getEmpty(), so it needs no real diagnostics.
    DiagnosticsInfoBlock(
        diagnosticsInfo = DiagnosticInfo.getEmpty()
    )
}
