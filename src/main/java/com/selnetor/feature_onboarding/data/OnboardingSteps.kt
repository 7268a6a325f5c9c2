/*
 * Lists the three onboarding pages in display order, each pairing an illustration drawable with a
 * title string from the localization module.
 */
package com.selnetor.feature_onboarding.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selnetor.feature_onboarding.R

enum class OnboardingSteps(
    @DrawableRes val drawableResId: Int,
    @StringRes val title: Int
) {
    EARN_POINTS(
        drawableResId = R.drawable.ic_earn_points,
        title = com.selnetor.core_localization.R.string.Onboarding_title_1
    ),
    EXCHANGE_YOUR_POINTS(
        drawableResId = R.drawable.ic_exchange_your_points,
        title = com.selnetor.core_localization.R.string.Onboarding_title_2
    ),
    COMPLETE_WITH_FRIENDS(
        drawableResId = R.drawable.ic_complete_with_friends,
        title = com.selnetor.core_localization.R.string.Onboarding_title_3
    );

    /**
     * first() and last() follow declaration order, so reordering the constants changes which page
     * opens and which closes onboarding.
     */
    companion object {
        fun first(): OnboardingSteps = values().first()

        fun last(): OnboardingSteps = values().last()
    }
}
