/*
 * Lays out phone authentication screens as a scrollable, full-width column whose caller content
 * starts below a fixed top spacer. The title-and-subtitle overload wraps the base container and
 * places a heading block above the caller's content; the preview renders it with string resources
 * and empty content.
 */
package com.selnetor.feature_onboarding.screens.registration_screens

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.utils.dp_12
import com.selnetor.core_utils.compose.utils.dp_175
import com.selnetor.feature_onboarding.R
import com.selnetor.feature_onboarding.components.ShowTitleWithSubtitleText

@Composable
fun PhoneAuthColumnContainer(
    modifier: Modifier = Modifier,
    scrollState: ScrollState = rememberScrollState(),
    columnContent: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier
            .verticalScroll(scrollState)
            .fillMaxWidth(),
    ) {
        // The spacer sits inside the scrolling column, so it scrolls away with the content.
        Spacer(Modifier.height(dp_175))
        columnContent()
    }
}

@Composable
fun PhoneAuthColumnContainer(
    title: String,
    subtitle: String,
    columnContent: @Composable ColumnScope.() -> Unit,
) {
    // Takes the base container's default modifier and scroll state, which callers of this overload
    // cannot change.
    PhoneAuthColumnContainer {
        ShowTitleWithSubtitleText(title, subtitle, dp_12)
        columnContent()
    }
}


@PreviewDefault
@Composable
private fun PhoneAuthTemplatePreview() {
    Box(mainContainerModifier){
        PhoneAuthColumnContainer(
            title = stringResource(id = R.string.onboarding_log_in_sms_title_1),
            subtitle = stringResource(id = R.string.onboarding_log_in_text),
            columnContent = {}
        )
    }
}
