/*
 * Renders the body of a bottom sheet about changing the app language. It shows a title and two
 * text blocks stacked at the top, with a continue button pinned to the bottom that opens the
 * device's system settings. A private helper draws each text block full-width and start-aligned
 * from a string resource. A preview function marked with PreviewDefault shows the sheet.
 */
package com.selnetor.feature_settings.components.bottomsheets

import android.content.Intent
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleLightMelrose
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.title1Medium
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_10
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_4
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.feature_settings.R

@Composable
fun ChangeLanguageBottomSheet() {
    // The context is read here, during composition, because the onClick lambda is not composable
    // and cannot read LocalContext itself.
    val context = LocalContext.current

    // The Box fills the sheet with zero bottom padding, so the button can sit on the bottom edge
    // while the text column hangs from the top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = dp_16, top = dp_40, end = dp_16, bottom = 0.dp),
        contentAlignment = Alignment.TopStart
    ) {
        ColumnWithNoOverscroll(
            modifier = Modifier.align(Alignment.TopCenter),
            verticalArrangement = Arrangement.spacedBy(dp_10)
        ) {
            PartedTextDefault(
                R.string.modals_change_app_language_title,
                typography.h1
            )
            PartedTextDefault(
                R.string.modals_change_app_language_text_android,
                typography.title1
            )
            // Arrangement.spacedBy still applies around this Spacer, so the gap before the last
            // text is dp_10 + dp_4 + dp_10 instead of dp_10.
            Spacer(modifier = Modifier.height(dp_4))
            PartedTextDefault(
                R.string.modals_change_app_language_text2,
                typography.title1Medium
            )
        }

        // The button is aligned to the Box's BottomCenter independently of the column. Because the
        // Intent carries no flags, starting it depends on LocalContext giving a context that can
        // start activities directly.
        GradientButton(
            modifier = Modifier.align(Alignment.BottomCenter),
            text = stringResource(R.string.general_button_continue),
            gradient = gradientHorizontalPurpleLightMelrose,
            onClick = { context.startActivity(Intent(Settings.ACTION_SETTINGS)) }
        )
    }
}

/**
 * This is an extension on ColumnScope because align(Alignment.Start) exists only inside a column's
 * scope. fillMaxWidth with TextAlign.Start keeps every line starting at the layout-direction start
 * edge.
 */
@Composable
private fun ColumnScope.PartedTextDefault(
    @StringRes stringResId: Int,
    style: TextStyle,
) {
    Text(
        text = stringResource(stringResId),
        modifier = Modifier.fillMaxWidth().align(Alignment.Start),
        textAlign = TextAlign.Start,
        style = style
    )
}

@PreviewDefault
@Composable
fun ChangeLanguageBottomSheetPreview() {
    ChangeLanguageBottomSheet()
}
