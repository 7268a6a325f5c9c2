package com.selnetor.core_utils.compose.bottom_sheet.types

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.text.AnnotatedString
import com.selnetor.core_analytics_repository.data.StepRewardAnalyticsType
import com.selnetor.core_utils.R

/**
 * Sealed class that encapsulates all popup types.
 *
 * This class defines the common structure and shared properties for all popup types used in the app.
 * Each popup is either non-actionable (informative) or actionable (interactive).
 *
 * @property onPopupPresented Lambda executed when the popup is shown. Default has no-op.
 * @property onPopupDismissed Lambda executed when the popup is closed. Default has no-op.
 * @property hidePopup Lambda to hide the popup.
 */
sealed class PopupType(
    val onPopupPresented: () -> Unit = {},
    val onPopupDismissed: () -> Unit = {},
    open val hidePopup: () -> Unit = {}
) {
    /**
     * Popup indicating a missing consent.
     *
     * @property onContinue Lambda executed when the user continues. Default has no-op.
     */
    data class MissingConsent(
        val onContinue: () -> Unit = {}
    ) : PopupType()

    /**
     * Non-actionable (informative) Step Reward popups:
     * [TwoAndHalfKSteps], [StreakBonus], [PlayToEarn], [Survey], [Facebook], [FacebookLike],
     * [Instagram], [TikTok], [Google], [Invite], [Daily], [MilestoneCongratulations], [PartnersAppCampaign].
     *
     * Each reward type defines its own icon and description, and optional lambdas
     * for presentation and dismissal.
     *
     * @property icon Resource ID for the reward-specific icon.
     * @property title Resource ID for the reward-specific title. May be null.
     * @property iconPartnersApp Optional URL for a partner campaign icon.
     * @property description Pair containing AnnotatedString and inline text content map.
     * @property onRewardPopupPresented Lambda executed when the reward popup is shown.
     * @property onRewardPopupDismissed Lambda executed when the reward popup is closed.
     */
    sealed class Reward private constructor(
        val icon: Int,
        val title: Int? = null,
        val iconPartnersApp: String? = null,
        val description: Pair<AnnotatedString, Map<String, InlineTextContent>>,
        val onRewardPopupPresented: () -> Unit = {},
        val onRewardPopupDismissed: () -> Unit = {},
    ) : PopupType(onRewardPopupPresented, onRewardPopupDismissed) {

        // Reward forwards only onRewardPopupPresented and onRewardPopupDismissed to PopupType.
        // This subclass passes neither, so both hooks stay no-ops. No Reward subclass sets title,
        // so it is always null, and hidePopup keeps the no-op default. Equality depends only on
        // rewardDescription.
        data class StreakBonus(
            val rewardDescription: Pair<AnnotatedString, Map<String, InlineTextContent>>,
        ) : Reward(
            icon = R.drawable.ic_streak_flame,
            description = rewardDescription
        )

        // onPresented and onDismissed become the PopupType presentation and dismissal hooks
        // through Reward. Data-class equality compares lambdas by reference, so two instances
        // built with fresh lambdas are never equal even with the same description.
        data class TwoAndHalfKSteps(
            val rewardDescription: Pair<AnnotatedString, Map<String, InlineTextContent>>,
            val onPresented: () -> Unit,
            val onDismissed: () -> Unit,
        ) : Reward(
            icon = R.drawable.ic_rocket,
            description = rewardDescription,
            onRewardPopupPresented = onPresented,
            onRewardPopupDismissed = onDismissed
        )

        // Callbacks are forwarded as the PopupType hooks. Equality includes both lambdas by
        // reference.
        data class PlayToEarn(
            val rewardDescription: Pair<AnnotatedString, Map<String, InlineTextContent>>,
            val onPresented: () -> Unit,
            val onDismissed: () -> Unit,
        ) : Reward(
            icon = R.drawable.ic_reward_play_to_earn,
            description = rewardDescription,
            onRewardPopupPresented = onPresented,
            onRewardPopupDismissed = onDismissed
        )

        // No callbacks, so presentation and dismissal hooks are no-ops. Two instances with equal
        // descriptions are equal.
        data class Survey(
            val rewardDescription: Pair<AnnotatedString, Map<String, InlineTextContent>>,
        ) : Reward(
            icon = R.drawable.ic_reward_survey,
            description = rewardDescription
        )

        // Callbacks are forwarded as the PopupType hooks. Equality includes both lambdas by
        // reference.
        data class Facebook(
            val rewardDescription: Pair<AnnotatedString, Map<String, InlineTextContent>>,
            val onPresented: () -> Unit,
            val onDismissed: () -> Unit,
        ) : Reward(
            icon = R.drawable.ic_reward_facebook,
            description = rewardDescription,
            onRewardPopupPresented = onPresented,
            onRewardPopupDismissed = onDismissed
        )

        // Differs from Facebook only in its icon. The callbacks are forwarded the same way.
        data class FacebookLike(
            val rewardDescription: Pair<AnnotatedString, Map<String, InlineTextContent>>,
            val onPresented: () -> Unit,
            val onDismissed: () -> Unit,
        ) : Reward(
            icon = R.drawable.ic_reward_like_facebook,
            description = rewardDescription,
            onRewardPopupPresented = onPresented,
            onRewardPopupDismissed = onDismissed
        )

        // Callbacks are forwarded as the PopupType hooks. Equality includes both lambdas by
        // reference.
        data class Instagram(
            val rewardDescription: Pair<AnnotatedString, Map<String, InlineTextContent>>,
            val onPresented: () -> Unit,
            val onDismissed: () -> Unit,
        ) : Reward(
            icon = R.drawable.ic_reward_instagram,
            description = rewardDescription,
            onRewardPopupPresented = onPresented,
            onRewardPopupDismissed = onDismissed
        )

        // Callbacks are forwarded as the PopupType hooks. Equality includes both lambdas by
        // reference.
        data class TikTok(
            val rewardDescription: Pair<AnnotatedString, Map<String, InlineTextContent>>,
            val onPresented: () -> Unit,
            val onDismissed: () -> Unit,
        ) : Reward(
            icon = R.drawable.ic_reward_tiktok,
            description = rewardDescription,
            onRewardPopupPresented = onPresented,
            onRewardPopupDismissed = onDismissed
        )

        // Callbacks are forwarded as the PopupType hooks. Equality includes both lambdas by
        // reference.
        data class Google(
            val rewardDescription: Pair<AnnotatedString, Map<String, InlineTextContent>>,
            val onPresented: () -> Unit,
            val onDismissed: () -> Unit,
        ) : Reward(
            icon = R.drawable.ic_reward_google,
            description = rewardDescription,
            onRewardPopupPresented = onPresented,
            onRewardPopupDismissed = onDismissed
        )

        // No callbacks, so presentation and dismissal hooks are no-ops. Equality depends only on
        // rewardDescription.
        data class Invite(
            val rewardDescription: Pair<AnnotatedString, Map<String, InlineTextContent>>,
        ) : Reward(
            icon = R.drawable.ic_invite_friend,
            description = rewardDescription
        )

        // Callbacks are forwarded as the PopupType hooks. Equality includes both lambdas by
        // reference.
        data class Daily(
            val rewardDescription: Pair<AnnotatedString, Map<String, InlineTextContent>>,
            val onPresented: () -> Unit,
            val onDismissed: () -> Unit,
        ) : Reward(
            icon = R.drawable.ic_daily_reward_badge,
            description = rewardDescription,
            onRewardPopupPresented = onPresented,
            onRewardPopupDismissed = onDismissed
        )

        // The property is named milestoneDescription, not rewardDescription, so component1 and
        // copy use that name. It still fills Reward.description like the other subclasses.
        data class MilestoneCongratulations(
            val milestoneDescription: Pair<AnnotatedString, Map<String, InlineTextContent>>,
            val onPresented: () -> Unit,
            val onDismissed: () -> Unit,
        ) : Reward(
            icon = R.drawable.ic_claim_reward,
            description = milestoneDescription,
            onRewardPopupPresented = onPresented,
            onRewardPopupDismissed = onDismissed
        )

        // icon stays ic_rocket regardless of iconPartnersAppCampaign, so a resource icon is still
        // set when the campaign icon is null. The nullable value is stored unchanged in
        // iconPartnersApp.
        data class PartnersAppCampaign(
            val iconPartnersAppCampaign: String?,
            val rewardDescription: Pair<AnnotatedString, Map<String, InlineTextContent>>,
            val onPresented: () -> Unit,
            val onDismissed: () -> Unit,
        ) : Reward(
            icon = R.drawable.ic_rocket,
            iconPartnersApp = iconPartnersAppCampaign,
            description = rewardDescription,
            onRewardPopupPresented = onPresented,
            onRewardPopupDismissed = onDismissed
        )
    }

    /**
     * Non-actionable popup stating that the user has reached 100k coins.
     *
     * @property coins Number of coins achieved by the user.
     * @property onPresented Lambda executed when the popup is shown.
     * @property onDismissed Lambda executed when the popup is closed.
     */
    data class OneHundredKCongratulations(
        val coins: Int,
        val onPresented: () -> Unit,
        val onDismissed: () -> Unit,
    ) : PopupType(
        onPopupPresented = onPresented,
        onPopupDismissed = onDismissed
    )


    /**
     * Actionable popup informing the user that they need to grant access to a step source
     * to see their steps.
     *
     * @property onGrantAccessClick Action executed when the user taps the "grant access" button.
     * @property stepSourceItemName Name of the step source that is not authenticated.
     * @property onNotNowClick Action executed when the user taps the "not now" button.
     */
    data class StepSourceNotAuthenticated(
        val stepSourceItemName: String,
        val onGrantAccessClick: () -> Unit,
        val onNotNowClick: () -> Unit
    ) : PopupType() {

        companion object {
            /**
             * Shared by every StepSourceNotAuthenticated instance for the whole process, not per
             * popup. It sits outside the primary constructor, so equals, hashCode and copy ignore
             * it. Only code that assigns it changes it, and nothing here ever resets it to false.
             */
            var isAlreadyShown = false
        }
    }

    /**
     * Actionable popup that informs the user about the milestone they have reached.
     * Encourages the user to claim a reward for the milestone they have achieved.
     *
     * @property rewardName Name of the milestone reward.
     * @property rewardCoins Number of coins the reward represents.
     * @property onClickGetPoints Action executed when the user taps the "Claim now" button.
     * @property onDismissed Lambda executed when the popup is closed.
     */
    data class MilestoneAchieved(
        val stepRewardType: StepRewardAnalyticsType?,
        val rewardName: String,
        val rewardCoins: Int,
        val onClickGetPoints: () -> Unit,
        val onDismissed: () -> Unit
    ) : PopupType(
        onPopupDismissed = onDismissed
    )

    /**
     * Sealed class that groups actionable popups
     * related to the Streak Bonus feature.
     * Each subclass has specific behaviour depending on the streak state.
     *
     * @property imageId Resource ID of the image shown in the popup.
     * @property title Optional resource ID for the title. Defaults to null.
     * @property titlePluralsRes Optional resource ID for plurals used in the title. Defaults to null.
     * @property description Resource ID for the popup description.
     * @property textPositiveButton Resource ID for the positive button text.
     * @property textNegativeButton Resource ID for the negative button text.
     * @property streaks Number of streaks to display.
     * @property onClickPositive Lambda executed when the positive button is clicked. Defaults to empty lambda.
     * @property onClickNegative Lambda executed when the negative button is clicked. Defaults to empty lambda.
     */
    sealed class StreakBonusPopup(
        val imageId: Int,
        val title: Int? = null,
        val titlePluralsRes: Int? = null,
        val description: Int,
        val textPositiveButton: Int,
        val textNegativeButton: Int,
        val streaks : Int,
        val onClickPositive: () -> Unit = {},
        val onClickNegative: () -> Unit = {}
    ) : PopupType() {

        /**
         * Data class representing a popup shown when the user has a one-day streak.
         *
         * @property onStreakInfoClick Action executed when the user taps the info button.
         */
        data class OneDayStreak(
            val onStreakInfoClick: () -> Unit
        ) : StreakBonusPopup(
            imageId = R.drawable.ic_streak_flame,
            title = com.selnetor.core_localization.R.string.modals_1day_streak_title,
            description = com.selnetor.core_localization.R.string.modals_1day_streak_body,
            textPositiveButton = com.selnetor.core_localization.R.string.modals_1day_streak_button_text1,
            textNegativeButton = com.selnetor.core_localization.R.string.info_streak_title,
            onClickNegative = onStreakInfoClick,
            streaks = 1
        )

        /**
         * Data class representing a popup shown when the user has lost a streak.
         *
         * @property streaksLost Number of streaks lost.
         * @property onStreakInfoClick Action executed when the user taps the info button.
         */
        data class LostStreak(
            val streaksLost: Int,
            val onStreakInfoClick: () -> Unit
        ) : StreakBonusPopup(
            imageId = R.drawable.ic_streak_flame_outline,
            titlePluralsRes = com.selnetor.core_localization.R.plurals.modals_streak_lost_title,
            description = com.selnetor.core_localization.R.string.modals_streak_lost_body,
            textPositiveButton = com.selnetor.core_localization.R.string.modals_1day_streak_button_text1,
            textNegativeButton = com.selnetor.core_localization.R.string.info_streak_title,
            onClickNegative = onStreakInfoClick,
            streaks = streaksLost
        )

        /**
         * Data class representing a popup shown when the user reaches a seven-day streak.
         *
         * @property onClaimBonusClick Action executed when the user taps the claim bonus button.
         * @property onStreakInfoClick Action executed when the user taps the info button.
         * @property hidePopup Lambda to hide the popup.
         */
        data class SevenDaysStreak(
            val onClaimBonusClick: () -> Unit,
            val onStreakInfoClick: () -> Unit,
            override val hidePopup: () -> Unit
        ) : StreakBonusPopup(
            imageId = R.drawable.ic_streak_flame,
            title = com.selnetor.core_localization.R.string.modals_7day_streak_title,
            description = com.selnetor.core_localization.R.string.modals_7day_streak_body,
            textPositiveButton = com.selnetor.core_localization.R.string.modals_7day_streak_button_1,
            textNegativeButton = com.selnetor.core_localization.R.string.general_button_not_now,
            onClickPositive = onClaimBonusClick,
            onClickNegative = hidePopup,
            streaks = 7
        )
    }

    /**
     * Non-actionable popup triggered when the user has earned enough coins to access the shop.
     *
     * @property points Number of coins in the user's wallet.
     * @property onGoToShop Callback executed when the user taps the "Go to the shop" button.
     */
    data class PointsLink(
        val points: Int,
        val onGoToShop: () -> Unit
    ) : PopupType()

    /**
     * Popup showing a single message.
     *
     * @property messageResId Resource ID of the message text.
     */
    data class Notification(
        val messageResId: Int,
    ) : PopupType()


    /**
     * Step Source related popups: [ConnectionStepSourceFailed], [StepSourceChangingAlert],
     * [TryingToDisconnectLastLoginMethod], [AskConfirmationToDisconnect].
     */
    sealed class SettingsIntegrationPopup : PopupType() {

        /**
         * A plain class, so equality is by reference and two instances with the same
         * stepSourceName are never equal. onReconnectClick is handed a () -> Unit by whoever
         * invokes it, and the handler decides whether and when to call it.
         */
        class ConnectionStepSourceFailed(
            val stepSourceName: String,
            val onReconnectClick: (() -> Unit) -> Unit
        ) : SettingsIntegrationPopup()

        class StepSourceChangingAlert(
            val onConfirmClick: () -> Unit
        ) : SettingsIntegrationPopup()

        /**
         * Carries no state but is a class, not an object, so each instance is distinct under
         * equals and must be matched by type, not by value.
         */
        class TryingToDisconnectLastLoginMethod : SettingsIntegrationPopup()

        /**
         * Same shape as ConnectionStepSourceFailed. onYesClick receives a () -> Unit from the
         * caller instead of returning one, and equality is by reference because this is not a data
         * class.
         */
        class AskConfirmationToDisconnect(
            val serviceName: String,
            val onYesClick: (() -> Unit) -> Unit
        ) : SettingsIntegrationPopup()
    }

    /**
     * Non-actionable popup explaining where to find step campaign information.
     *
     * @property rewardCoins Number of coins that will be awarded with completing task.
     */
    data class StepCampaignInfo(
        val rewardCoins: Int
    ) : PopupType()

    /**
     * Actionable popup for informing the user that their email has not been verified.
     *
     * @property onVerifyEmailClick Action executed when the user taps the "verify email" button.
     */
    data class VerifyEmail(
        val onVerifyEmailClick: () -> Unit
    ) : PopupType()

    /**
     * Non-actionable popup shown when the app fails to retrieve steps from the synced source.
     *
     * @property stepSourceName Name of the step source that failed to provide steps. May be null.
     */
    data class WhyICantSeeMySteps(
        val stepSourceName: String?
    ) : PopupType()

    /**
     * Popup asking the user to install Health Connect.
     *
     * @property onContinue Lambda executed when the user continues. Default has no-op.
     */
    data class InstallHealthConnect(
        val onContinue: () -> Unit = {}
    ) : PopupType()


    /**
     * Non-actionable popups related to leaderboard results.
     */
    sealed class Leaderboard : PopupType() {
        // Holds no callbacks, so every PopupType hook is a no-op and equality is purely by value.
        // Two popups for the same leaderboardName and leaderboardId compare equal.
        data class WellDone(
            val leaderboardName: String,
            val leaderboardId: String
        ) : Leaderboard()

        // Value-only equality. The same leaderboardName with a different points value is a
        // different popup.
        data class ClaimedCongrats(
            val leaderboardName: String,
            val points: Int
        ) : Leaderboard()
    }

    /**
     * Non-actionable popup informing user about offer status.
     */
    sealed class OrderDetails : PopupType() {
        /**
         * Holds no callbacks, so every PopupType hook is a no-op. Equality covers all four fields,
         * including isFavorited.
         */
        data class BonusCongratulations (
            val offerId: String,
            val offerName: String,
            val offerPrice: Int,
            val isFavorited: Boolean
        ) : OrderDetails()

        /**
         * imageUrl may be null. Equality covers every field, so a change to isFavorited alone
         * yields a different popup.
         */
        data class ThankYou(
            val imageUrl: String?,
            val offerId: String,
            val offerName: String,
            val offerPrice: Int,
            val isFavorited: Boolean
        ) : OrderDetails()

        /**
         * Extends the ThankYou fields with code and websiteLink, which are both non-null. Equality
         * is by value across all seven fields.
         */
        data class ThankYouCode(
            val code: String,
            val websiteLink: String,
            val imageUrl: String?,
            val offerId: String,
            val offerName: String,
            val offerPrice: Int,
            val isFavorited: Boolean
        ) : OrderDetails()
    }
}
