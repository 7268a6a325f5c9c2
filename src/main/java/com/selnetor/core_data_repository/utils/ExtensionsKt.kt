/*
 * Formats diagnostic details as plain text for an email body, pairing each localized row title
 * with the matching DiagnosticInfo value.
 */
@file:JvmName("ExtensionsKt")

package com.selnetor.core_data_repository.utils

import com.selnetor.core_data_repository.data.DiagnosticInfo
import com.selnetor.core_localization.R
import com.selnetor.core_utils.utils.StringsProvider

/**
 * Builds nine "Title: value" lines in a fixed order, from platform first to step source last, and
 * joins them with newlines and no trailing one. For example, a platform title of Platform with the
 * value Android gives "Platform: Android". Values are interpolated as they are, so a null value
 * prints as the text null.
 */
fun DiagnosticInfo.mapToDiagnosticBodyEmail(
    stringsProvider: StringsProvider
): String = listOf(
    stringsProvider.getString(R.string.settings_diagnostics_row_title_platform) + ": $platform",
    stringsProvider.getString(R.string.settings_diagnostics_row_title_model) + ": $model",
    stringsProvider.getString(R.string.settings_diagnostics_row_title_app_version) + ": $appVersion",
    stringsProvider.getString(R.string.settings_diagnostics_row_title_user_id) + ": $userMeId",
    stringsProvider.getString(R.string.settings_diagnostics_row_title_locale) + ": $locale",
    stringsProvider.getString(R.string.settings_diagnostics_row_title_time_zone) + ": $timeZone",
    stringsProvider.getString(R.string.settings_diagnostics_row_title_connectivity) + ": $connectivity",
    stringsProvider.getString(R.string.settings_diagnostics_row_title_connected_socials) + ": $connectedSocials",
    stringsProvider.getString(R.string.settings_diagnostics_row_title_connected_step_source) + ": $connectedStepSource",
).joinToString("\n")
