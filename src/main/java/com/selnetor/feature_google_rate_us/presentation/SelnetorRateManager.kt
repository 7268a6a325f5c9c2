package com.selnetor.feature_google_rate_us.presentation

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.selnetor.feature_google_rate_us.domain.ShowRateUsUseCase

/**
 * Manages the rate us flow for Google Play Store.
 *
 * @property showRateUsUseCase The use case that determines whether to show the rate us prompt.
 */
class SelnetorRateManager(context: Context, val showRateUsUseCase: ShowRateUsUseCase) {

    /**
     * Created once per manager, so every prompt from this instance shares the same ReviewManager.
     */
    private var reviewManager: ReviewManager = ReviewManagerFactory.create(context)

    /**
     * Prompts the user to rate the app.
     *
     * @param activity The current activity.
     * @param force If true, the rate us prompt is shown regardless of the use case's determination.
     */
    fun propRateUs(activity: Activity, force: Boolean = false) {
        // force skips only the once-a-day check. A forced prompt still records its timestamp,
        // which delays the next unforced prompt.
        if (force)
            showRateUs(activity)
        else if (showRateUsUseCase.shouldShowRateUs())
            showRateUs(activity)
    }

    /**
     * Shows the rate us prompt.
     *
     * @param activity The current activity.
     */
    private fun showRateUs(activity: Activity) {
        // Runs asynchronously. When the request fails, nothing is recorded, so the next unforced
        // call may try again the same day.
        reviewManager.requestReviewFlow().addOnCompleteListener {
            if (it.isSuccessful) {
                // Recorded before launching, and whatever launchReviewFlow returns is not checked.
                showRateUsUseCase.recordShowRateUs()
                reviewManager.launchReviewFlow(activity, it.result)
            }
        }
    }
}
