/*
 * Supplies every OnboardingSteps value, in declaration order, as a Compose preview parameter.
 */
package com.selnetor.feature_onboarding.data

import com.selnetor.core_utils.compose.preview_utils.CollectionPreviewParameterProvider

class OnboardingScreensPreviewDataProvider :
    CollectionPreviewParameterProvider<OnboardingSteps>(
        OnboardingSteps.values().asList()
    )
