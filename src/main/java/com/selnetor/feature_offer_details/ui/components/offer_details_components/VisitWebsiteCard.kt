package com.selnetor.feature_offer_details.ui.components.offer_details_components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.selnetor.core_localization.R as LocalizationR
import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.theme.purpleLight
import com.selnetor.core_utils.compose.utils.dp_12
import com.selnetor.core_utils.compose.utils.sp_16

/**
 * The RowScope receiver lets this lambda be passed as the content slot of a Row-based component.
 */
val textWhatsApp: @Composable (RowScope.() -> Unit)
    @Composable
    get() {
        return {
            // Kotlin's uppercase() uses invariant-locale rules, so the casing of the localized
            // label does not follow the device language.
            Text(
                text = stringResource(id = LocalizationR.string.general_button_visit_website)
                    .uppercase(),
                modifier = Modifier.padding(
                    horizontal = dp_12
                ),
                color = purpleLight, fontSize = sp_16,
                fontFamily = FontFamily(
                    Font(R.font.poppins_semi_bold)
                )
            )
        }
    }
