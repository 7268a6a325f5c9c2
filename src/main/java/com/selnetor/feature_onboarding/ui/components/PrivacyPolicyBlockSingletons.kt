package com.selnetor.feature_onboarding.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.theme.typography

/**
 * Each lambda is built once and shared, and both draw underlined SemiBold subtitle2 text.
 */
object PrivacyPolicyBlockSingletons {

    /**
     * Privacy policy label, read from the localized string resources.
     */
    val lambda1: @Composable() (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.settings_information_privacy_policy),
            style = typography.subtitle2.copy(fontWeight = FontWeight.SemiBold),
            textDecoration = TextDecoration.Underline
        )
    }

    /**
     * Styled the same as lambda1, so change both together to keep the two labels matching.
     */
    val lambda2: @Composable() (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.settings_information_terms_conditions),
            style = typography.subtitle2.copy(fontWeight = FontWeight.SemiBold),
            textDecoration = TextDecoration.Underline
        )
    }
}
