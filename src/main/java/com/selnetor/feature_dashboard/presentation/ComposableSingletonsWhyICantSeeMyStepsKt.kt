/*
 * Supplies two pieces of composable content for a column, each explaining why steps might not
 * appear. Each one reads its texts from string resources while it composes and passes them, one by
 * one, to PartedTextDefault with a style. Both begin with the same title in h1. The body text uses
 * title1 and the list items use title1Medium, so the Fitbit variant alternates the two styles
 * across five parts after the title.
 */
package com.selnetor.feature_dashboard.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.title1Medium
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.feature_dashboard.R

/**
 * The lambdas are internal vars, so code in the same module can swap either one. Both run in
 * ColumnScope, so their parts stack in the caller's column.
 */
object `ComposableSingletons$WhyICantSeeMyStepsKt` {
  // Fitbit variant of the "no steps" explanation
  internal var lambda_1: @Composable ColumnScope.() -> Unit = {
    PartedTextDefault(stringResource(R.string.modals_no_steps_title), typography.h1)
    PartedTextDefault(stringResource(R.string.modals_no_steps_text_fitbit), typography.title1)
    PartedTextDefault(stringResource(R.string.modals_no_steps_list1_fitbit), typography.title1Medium)
    PartedTextDefault(stringResource(R.string.modals_no_steps_text1_fitbit), typography.title1)
    PartedTextDefault(stringResource(R.string.modals_no_steps_list2_fitbit), typography.title1Medium)
    PartedTextDefault(stringResource(R.string.modals_no_steps_text2_fitbit), typography.title1)
  }

  // Android variant of the "no steps" explanation
  internal var lambda_2: @Composable ColumnScope.() -> Unit = {
    PartedTextDefault(stringResource(R.string.modals_no_steps_title), typography.h1)
    PartedTextDefault(stringResource(R.string.modals_no_steps_text_android), typography.title1)
    PartedTextDefault(stringResource(R.string.modals_no_steps_list_android), typography.title1Medium)
  }
}
