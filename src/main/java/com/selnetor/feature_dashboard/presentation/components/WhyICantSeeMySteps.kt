package com.selnetor.feature_dashboard.presentation.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.theme.getTitle1
import com.selnetor.core_utils.compose.theme.getTitle1Medium
import com.selnetor.core_utils.compose.theme.getTypography

/**
 * Kept as a ColumnScope lambda, not a function, so it can be passed as content and must run inside
 * a Column. After the shared h1 title, blocks alternate: Title1 for explanatory text, Title1Medium
 * for each list.
 */
val WhyICantSeeMySteps: @Composable ColumnScope.() -> Unit = {
    PartedTextDefault(
        text = stringResource(R.string.modals_no_steps_title),
        textStyle = getTypography().h1
    )

    PartedTextDefault(
        text = stringResource(R.string.modals_no_steps_text_fitbit),
        textStyle = getTypography().getTitle1()
    )

    PartedTextDefault(
        text = stringResource(R.string.modals_no_steps_list1_fitbit),
        textStyle = getTypography().getTitle1Medium()
    )

    PartedTextDefault(
        text = stringResource(R.string.modals_no_steps_text1_fitbit),
        textStyle = getTypography().getTitle1()
    )

    PartedTextDefault(
        text = stringResource(R.string.modals_no_steps_list2_fitbit),
        textStyle = getTypography().getTitle1Medium()
    )

    PartedTextDefault(
        text = stringResource(R.string.modals_no_steps_text2_fitbit),
        textStyle = getTypography().getTitle1()
    )
}

/**
 * Uses the same title resource as the other variants. Only the body and list strings differ, with
 * one text block and one list.
 */
val WhyICantSeeMyStepsAndroid: @Composable ColumnScope.() -> Unit = {
    PartedTextDefault(
        text = stringResource(R.string.modals_no_steps_title),
        textStyle = getTypography().h1
    )

    PartedTextDefault(
        text = stringResource(R.string.modals_no_steps_text_android),
        textStyle = getTypography().getTitle1()
    )

    PartedTextDefault(
        text = stringResource(R.string.modals_no_steps_list_android),
        textStyle = getTypography().getTitle1Medium()
    )
}

/**
 * Shares the title, but its body and how-to text come from the health_connect_popup strings.
 */
val WhyICantSeeMyStepsHealthConnect: @Composable ColumnScope.() -> Unit = {
    PartedTextDefault(
        text = stringResource(R.string.modals_no_steps_title),
        textStyle = getTypography().h1
    )

    PartedTextDefault(
        text = stringResource(R.string.health_connect_popup_body),
        textStyle = getTypography().getTitle1()
    )

    PartedTextDefault(
        text = stringResource(R.string.health_connect_popup_how_to),
        textStyle = getTypography().getTitle1Medium()
    )
}
