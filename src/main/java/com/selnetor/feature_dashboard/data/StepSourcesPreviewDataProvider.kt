/*
 * Supplies every StepSourceEnum constant, in declaration order, as a Compose preview parameter
 * collection.
 */
package com.selnetor.feature_dashboard.data

import com.selnetor.core_step_sources.data.StepSourceEnum
import com.selnetor.core_utils.compose.preview_utils.CollectionPreviewParameterProvider

class StepSourcesPreviewDataProvider : CollectionPreviewParameterProvider<StepSourceEnum>(
    StepSourceEnum.values().asList()
)
