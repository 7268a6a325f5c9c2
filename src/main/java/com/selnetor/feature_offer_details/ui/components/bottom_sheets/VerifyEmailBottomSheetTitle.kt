/*
 * Composable title for the email verification bottom sheet: a localized string shown in upper
 * case, in the semibold title style recolored white.
 */
package com.selnetor.feature_offer_details.ui.components.bottom_sheets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.theme.title1SemiBold
import com.selnetor.core_utils.compose.theme.typography

internal object VerifyEmailBottomSheetTitle {
    @Composable
    fun RowScope.Content(){
        Text(
            text = stringResource(id = R.string.settings_verify_email_address_title).uppercase(),
            style = typography.title1SemiBold.copy(
                color = Color.White
            )
        )
    }
}
