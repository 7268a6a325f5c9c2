/*
 * Defines the set of popups as one interface, where each variant carries only the data its popup
 * needs: icons, text, coin counts, names or click callbacks. Reward subclasses fix an icon per
 * kind and pass their description on to the shared base. The other variants implement PopupType
 * directly.
 */
package com.selnetor.core_utils.compose.bottom_sheet.rewards

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.text.AnnotatedString
import com.selnetor.core_utils.R

interface PopupType {

    /**
     * The description pair holds styled text plus a map of InlineTextContent keyed by the
     * placeholder ids used inside that AnnotatedString, as Compose inline text expects.
     */
    sealed class Reward(
        @DrawableRes val icon: Int,
        @StringRes val title: Int? = null,
        val description: Pair<AnnotatedString, Map<String, InlineTextContent>>,
    ) : PopupType {

        /**
         * No subclass passes a title, so title stays null for every reward. Data class equality
         * covers only the constructor property, not the fixed icon.
         */
        data class MilestoneCongratulations(val milestoneDescription: Pair<AnnotatedString, Map<String, InlineTextContent>>)
            : Reward(R.drawable.ic_milestone_achieved_cursor, description = milestoneDescription)

        data class Instagram(val rewardDescription: Pair<AnnotatedString, Map<String, InlineTextContent>>)
            : Reward(R.drawable.ic_reward_instagram, description = rewardDescription)

        data class Facebook(val rewardDescription: Pair<AnnotatedString, Map<String, InlineTextContent>>)
            : Reward(R.drawable.ic_reward_facebook, description = rewardDescription)

        data class TikTok(val rewardDescription: Pair<AnnotatedString, Map<String, InlineTextContent>>)
            : Reward(R.drawable.ic_reward_tiktok, description = rewardDescription)

        data class Daily(val rewardDescription: Pair<AnnotatedString, Map<String, InlineTextContent>>)
            : Reward(R.drawable.ic_reward_daily, description = rewardDescription)

        data class Invite(val rewardDescription: Pair<AnnotatedString, Map<String, InlineTextContent>>)
            : Reward(R.drawable.ic_reward_invite, description = rewardDescription)

        data class Google(val rewardDescription: Pair<AnnotatedString, Map<String, InlineTextContent>>)
            : Reward(R.drawable.ic_reward_google_big, description = rewardDescription)

        data class TwoAndHalfKSteps(val rewardDescription: Pair<AnnotatedString, Map<String, InlineTextContent>>)
            : Reward(R.drawable.ic_rocket, description = rewardDescription)
    }

    object WhyICantSeeMySteps : PopupType

    data class Notification(@StringRes val messageResId: Int) : PopupType

    /**
     * Equality includes the two lambdas, which compare by reference, so two instances built with
     * freshly created callbacks are never equal.
     */
    data class StepSourceNotAuthenticated(
        val stepSourceItemName: String,
        val onGrantAccessClick: () -> Unit,
        val onNotNowClick: () -> Unit,
    ) : PopupType {

        /**
         * Because the flag lives on the companion, creating new instances never resets it.
         */
        companion object {
            // Shared flag so the popup is only shown once per process
            var isAlreadyShown = false
        }
    }

    /**
     * Holds only a coin count and no callback.
     */
    data class OneHundredKCongratulations(val coins: Int) : PopupType

    data class MilestoneAchieved(
        val rewardName: String,
        val rewardCoins: Int,
        val onClickGetPoints: () -> Unit,
    ) : PopupType

    data class TwoAndHalfKStepsRewardInfo(val rewardCoins: Int) : PopupType
}
