/*
 * Builds two centred text blocks that share the private Content layout and differ only in their
 * localization string ids. Each block is a plain title line with a tappable, underlined purple
 * line below it, and the caller's onClick fires only from that lower line. The strings come from
 * the core_localization resources, so the wording changes with the device language.
 */
package com.selnetor.feature_onboarding.ui.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.res.stringResource
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.theme.purple
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.title1Medium
import com.selnetor.core_utils.compose.theme.title1SemiBold
import com.selnetor.core_utils.compose.theme.typography

/**
 * Pairs the create_account_question string as the title with the create_account_link_button string
 * as the link.
 */
@Composable
fun AlreadyUsingApp(
    onClick: () -> Unit,
) = Content(
    titleId = R.string.create_account_question,
    subTitleId = R.string.create_account_link_button,
    onClick = onClick
)

/**
 * Pairs the Log_in_text string as the title with the create_account_title string as the link.
 */
@Composable
fun NewToSelnetor(
    onClick: () -> Unit
) = Content(
    titleId = R.string.Log_in_text,
    subTitleId = R.string.create_account_title,
    onClick = onClick
)

/**
 * Both ids must be string resources, since stringResource resolves them at composition time.
 */
@Composable
private fun Content(
    @StringRes titleId: Int,
    @StringRes subTitleId: Int,
    onClick: () -> Unit,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(id = titleId),
            style = typography.title1Medium.excludeFontPadding(),
            textAlign = TextAlign.Center,
        )
        // An empty PaddingValues() removes the button's default content padding, so the link text
        // sits directly under the title.
        TextButton(onClick = onClick, contentPadding = PaddingValues()) {
            // The colour is set with copy on the shared title1SemiBold style before
            // excludeFontPadding is applied, which leaves the shared style itself unchanged.
            Text(
                text = stringResource(id = subTitleId),
                style = typography.title1SemiBold.copy(color = purple).excludeFontPadding(),
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.Center
            )
        }
    }
}
