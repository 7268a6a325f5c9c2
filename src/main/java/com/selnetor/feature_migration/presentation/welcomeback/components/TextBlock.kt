/*
 * Renders the welcome-back heading block: a full-width column with horizontal padding, holding a
 * centred title above a centred body text. Both texts come from string resources through one
 * private helper, which fixes the width and alignment so that only the resource and the style
 * change between them.
 */
package com.selnetor.feature_migration.presentation.welcomeback.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_12
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.em_0_02

@Composable
fun TextBlock() {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dp_16),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        PartedText(R.string.welcome_screen_existing_users_title, typography.h1)
        Spacer(Modifier.height(dp_12))
        // The body starts from the theme's title1 style and overrides only the letter spacing
        // through copy, so the rest of that style stays as the theme defines it.
        PartedText(
            R.string.welcome_screen_existing_users_text,
            typography.title1.copy(letterSpacing = em_0_02)
        )
    }
}

/**
 * Filling the width and also centring the text puts every wrapped line in the middle, not just the
 * text box that the column's alignment would centre.
 */
@Composable
private fun PartedText(stringResId: Int, style: TextStyle) = Text(
    text = stringResource(stringResId),
    modifier = Modifier.fillMaxWidth(),
    textAlign = TextAlign.Center,
    style = style
)
