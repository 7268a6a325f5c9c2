/*
 * Renders a user profile as read-only labelled fields in a left-aligned column three quarters of
 * the screen width wide. The profile is first passed through mixWithEmpty, and each value then
 * goes through a private row helper that resolves its label resource and hands the label and value
 * to TitledBlockWithText. Postal code and city share one horizontal row, and the last line shows
 * the country. A preview renders the block with a sample profile and region.
 */
package com.selnetor.feature_settings.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.selnetor.core_localization.R
import com.selnetor.core_languages.regions.Region
import com.selnetor.core_languages.regions.Regions
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.state.UserProfileState
import com.selnetor.core_utils.compose.state.mixWithEmpty
import com.selnetor.core_utils.compose.utils.dp_24

@Composable
fun PersonalInfoReadOnlyBlock(
    personalInfo: UserProfileState,
    region: Region?
) {
    // The displayed fields come from this mixed state, but the country fallback below reads
    // countryCode from the unmixed personalInfo.
    val state = personalInfo.mixWithEmpty()

    Column(
        modifier = Modifier.fillMaxWidth(.75f),
        verticalArrangement = Arrangement.spacedBy(dp_24),
        horizontalAlignment = Alignment.Start
    ) {
        PersonalInfoReadOnlyRow(R.string.settings_personal_information_label1, state.firstName)
        PersonalInfoReadOnlyRow(R.string.settings_personal_information_label2, state.lastName)
        PersonalInfoReadOnlyRow(R.string.settings_personal_information_label3, state.email)
        PersonalInfoReadOnlyRow(R.string.settings_personal_information_label7, state.streetAddress)

        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both cells get weight 1f, so postal code and city each take half the row width.
            PersonalInfoReadOnlyRow(R.string.settings_personal_information_label5, state.postalCode, Modifier.weight(1f))
            PersonalInfoReadOnlyRow(R.string.settings_personal_information_label6, state.city, Modifier.weight(1f))
        }

        // Falls back to the raw country code when no region is known
        val regionName = region?.regionName ?: personalInfo.countryCode
        PersonalInfoReadOnlyRow(R.string.settings_personal_information_label8, regionName)
    }
}

/**
 * Passes the modifier through so callers inside the Row can apply a weight; without it both cells
 * would size to their content.
 */
@Composable
private fun PersonalInfoReadOnlyRow(
    @StringRes titleResId: Int,
    infoText: String,
    modifier: Modifier = Modifier,
) {
    TitledBlockWithText(
        modifier = modifier,
        title = stringResource(titleResId),
        text = infoText
    )
}

/**
 * Overload that places composable content under the label via TitledBlockWithRow and takes no
 * modifier.
 */
@Composable
private fun PersonalInfoReadOnlyRow(
    @StringRes titleResId: Int,
    content: @Composable () -> Unit,
) {
    TitledBlockWithRow(
        title = stringResource(titleResId),
        content = content
    )
}

@PreviewDefault
@Composable
private fun PersonalInfoReadOnlyBlockPreview() {
    // The preview passes a non-null region, so the last line shows the region name rather than
    // "SE".
    PersonalInfoReadOnlyBlock(
        UserProfileState(
            firstName = "Jane",
            lastName = "Doe",
            email = "name@mail.example",
            streetAddress = "Street 21",
            postalCode = "123 45",
            city = "Karlstad",
            countryCode = "SE",
        ),
        Regions.sweden
    )
}
