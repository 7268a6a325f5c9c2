/*
 * Builds a vertically scrolling column for auth screens that puts a fixed spacer above the
 * caller's content, plus an overload that adds a title and subtitle first. The titled overload
 * calls the base one with the default modifier and a newly remembered scroll state, so its callers
 * control neither.
 */
package com.selnetor.feature_onboarding.ui.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.textfields.ShowTitleWithSubtitleText
import com.selnetor.core_utils.compose.utils.dp_12
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_175
import com.selnetor.core_utils.compose.utils.dp_40

/**
 * Pass a hoisted scroll state to read or drive the scroll position from outside.
 */
@Composable
fun AuthColumnContainer(
    modifier: Modifier = Modifier,
    scrollState: ScrollState = rememberScrollState(),
    columnContent: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier
            .verticalScroll(scrollState)
            .fillMaxWidth()
    ) {
        // The spacer sits inside the scrolling column, so it scrolls away together with the
        // content.
        Spacer(modifier = Modifier.height(dp_175))
        columnContent()
    }
}

@Composable
fun AuthColumnContainer(
    title: String,
    subtitle: String,
    columnContent: @Composable ColumnScope.() -> Unit
) {
    AuthColumnContainer {
        // The title and subtitle are spaced by dp_12, and the caller's content follows in the same
        // column scope.
        ShowTitleWithSubtitleText(title, subtitle, dp_12)
        columnContent()
    }
}

@PreviewDefault
@Composable
private fun AuthColumnContainerPreview() {
    // The lambda is empty, so only the spacer, title and subtitle render inside the padded box.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = dp_16,
                end = dp_16,
                bottom = dp_40
            )
    ) {
        AuthColumnContainer(
            title = stringResource(R.string.onboarding_log_in_title),
            subtitle = stringResource(R.string.onboarding_log_in_text)
        ) {
        }
    }
}
