/*
 * Supplies each ConfigurationSteps value, in declaration order, as a Compose preview parameter.
 */
package com.selnetor.feature_onboarding.data

import com.selnetor.core_utils.compose.preview_utils.CollectionPreviewParameterProvider

class ConfigurationStepsPreviewDataProvider :
    CollectionPreviewParameterProvider<ConfigurationSteps>(
        ConfigurationSteps.values().asList()
    )
