/*
 * Turns push-notification payloads into in-app reward and leaderboard popups, plus analytics
 * events. When a notification is opened, a payload with a "url" key is opened as a URI. Any other
 * payload is parsed with Gson into NotificationData and dispatched on its type. When a
 * notification is received, only survey and play-to-earn types are handled. Each reward handler
 * parses the type's transaction string into NotificationTransaction, builds localized reward text
 * around the amount with StringsProvider, and shows a popup through PopUpManager. Analytics events
 * are logged asynchronously on a coroutine scope that the instance owns.
 */
package com.selnetor.domain.notifications

import android.content.Context
import androidx.compose.ui.platform.AndroidUriHandler
import com.google.gson.Gson
import com.selnetor.core_analytics_repository.data.BaseAnalyticsEvent
import com.selnetor.core_analytics_repository.data.PartnerRewardCongratsDismissed
import com.selnetor.core_analytics_repository.data.PartnerRewardCongratsViewed
import com.selnetor.core_analytics_repository.data.PlayToEarnBonusClaimed
import com.selnetor.core_analytics_repository.data.PlayToEarnCongratsDismissed
import com.selnetor.core_analytics_repository.data.PlayToEarnCongratsViewed
import com.selnetor.core_analytics_repository.domain.AnalyticsInteractor
import com.selnetor.core_localization.R as I18n
import com.selnetor.core_navigation.domain.PopUpManager
import com.selnetor.core_utils.compose.bottom_sheet.types.PopupType
import com.selnetor.core_utils.crashlytics.CrashlyticsReporter
import com.selnetor.core_utils.utils.StringsProvider
import com.selnetor.domain.notifications.data.NotificationData
import com.selnetor.domain.notifications.data.NotificationTransaction
import com.selnetor.domain.notifications.data.NotificationType
import com.selnetor.feature_rewards.data.iconParntersApp
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

class NotificationsHandler(
    private val context: Context,
    private val popUpManager: PopUpManager,
    private val analyticsInteractor: AnalyticsInteractor
) {
    /**
     * Parent job of every analytics coroutine started by logAnalyticsEvent; together with
     * Dispatchers.Default it keeps logging off the caller's thread.
     */
    private var job: CompletableJob = Job()
    private var coroutineScope: CoroutineScope = CoroutineScope(job + Dispatchers.Default)

    private val gson = Gson()

    /**
     * Handles a tapped notification: a "url" entry takes precedence over the type, so such
     * payloads never reach the type dispatch below.
     */
    fun handleOpen(notificationDataJson: JSONObject?) {
        if (notificationDataJson?.opt("url") != null) {
            handleAndroidUri(notificationDataJson)
        } else {
            val notificationData = parseNotificationData(notificationDataJson)

            // A null JSON, a failed parse or a null type all fall to the else branch, so nothing
            // is shown; each branch also needs a non-null transaction.
            when (notificationData?.type) {
                NotificationType.InvitationReward -> {
                    notificationData.transaction?.let { handleInvitedFriend(it) }
                }

                NotificationType.InvitationRewardAndCampaign -> {
                    notificationData.transaction?.let { handleInvitedFriendsCampaign(it) }
                }

                NotificationType.PartnerAppReward -> {
                    notificationData.transaction?.let { handlePartnersAppCampaignRewardNotification(it) }
                }

                // Completed and disqualified surveys share one handler and the same "you received"
                // popup, differing only in the amount carried.
                NotificationType.SurveyCompleted,
                NotificationType.SurveyDisqualified -> {
                    notificationData.transaction?.let { handleSurveyCompletedNotification(it) }
                }

                // The leaderboard popup needs both name and id; if either is missing the
                // notification is silently ignored.
                NotificationType.LeaderboardIsCompleted -> {
                    val leaderboardName = notificationData.leaderboardName
                    val leaderboardId = notificationData.leaderboardId
                    if (leaderboardName != null && leaderboardId != null) {
                        handleLeaderboardNotification(leaderboardName, leaderboardId)
                    }
                }

                NotificationType.PlayToEarnBonus -> {
                    notificationData.transaction?.let { handlePlayToEarn(it) }
                }

                else -> {
                   //no default statement
                }
            }
        }
    }

    /**
     * Unlike handleOpen, this ignores "url" and reacts only to survey and play-to-earn types;
     * invitation, partner and leaderboard types do nothing here.
     */
    fun handleReceived(notificationDataJson: JSONObject?) {
        val notificationData = parseNotificationData(notificationDataJson)

        when (notificationData?.type) {
            NotificationType.SurveyCompleted,
            NotificationType.SurveyDisqualified -> {
                notificationData.transaction?.let { handleSurveyCompletedNotification(it) }
            }

            NotificationType.PlayToEarnBonus -> {
                notificationData.transaction?.let { handlePlayToEarn(it) }
            }

            else -> {
                //no default statement
            }
        }
    }

    /**
     * A null argument serializes to the text "null", which Gson turns into a null result, so
     * callers get null either way.
     */
    private fun parseNotificationData(notificationDataJson: JSONObject?): NotificationData? {
        return try {
            // Unescape doubly escaped quotes of nested JSON before parsing
            gson.fromJson(
                notificationDataJson.toString().replace("\\\\\"", "\""),
                NotificationData::class.java
            )
        } catch (e: Exception) {
            // Parse errors are reported rather than rethrown, so a malformed payload yields null
            // and no popup instead of crashing the caller.
            CrashlyticsReporter.report(e, e.message)
            null
        }
    }

    /**
     * Parses the nested transaction JSON; a missing amount shows no popup and logs no claim event.
     */
    private fun handlePlayToEarn(transactionJson: String) {
        gson.fromJson(transactionJson, NotificationTransaction::class.java)
            ?.run {
                amount?.toInt()?.let { bonus ->
                    logAnalyticsEvent(PlayToEarnBonusClaimed(bonus))

                    // The reward text is assembled from a leading resource, the integer bonus and
                    // a trailing resource; StringsProvider is created per call from the stored
                    // context.
                    val rewardText = StringsProvider(context)
                        .getRewardString(
                            I18n.string.modals_reward_part_1_you_received,
                            bonus,
                            I18n.string.modals_milestone_completed_6_android
                        )

                    // The two callbacks log the viewed and dismissed events with the same bonus
                    // value, so all three play-to-earn events carry the same amount.
                    popUpManager.popUp(
                        PopupType.Reward.PlayToEarn(
                            rewardText,
                            { logAnalyticsEvent(PlayToEarnCongratsViewed(bonus)) },
                            { logAnalyticsEvent(PlayToEarnCongratsDismissed(bonus)) }
                        )
                    )
                }
            }
    }

    private fun handleLeaderboardNotification(
        leaderboardName: String,
        leaderboardId: String
    ) {
        // No transaction parsing here; name and id are passed straight to the popup, so their
        // values come from NotificationData unchanged.
        popUpManager.popUp(PopupType.Leaderboard.WellDone(leaderboardName, leaderboardId))
    }

    /**
     * Plain invitation reward: passes bottomPartRes = null explicitly, whereas the campaign
     * variant below leaves it at its default and uses a different second resource.
     */
    private fun handleInvitedFriend(transactionJson: String) {
        gson.fromJson(transactionJson, NotificationTransaction::class.java)?.run {
            amount?.let {
                val rewardText = StringsProvider(context)
                    .getRewardString(
                        I18n.string.modals_reward_part_1_friend_accepted_link,
                        it.toInt(),
                        I18n.string.modals_reward_part_2_bonus_points,
                        bottomPartRes = null
                    )
                popUpManager.popUp(
                    PopupType.Reward.Invite(rewardText)
                )
            }
        }
    }

    /**
     * Same flow as handleInvitedFriend and the same Invite popup type; only the text resources
     * differ, so both look alike apart from the wording.
     */
    private fun handleInvitedFriendsCampaign(transactionJson: String) {
        gson.fromJson(transactionJson, NotificationTransaction::class.java)?.run {
            amount?.let {
                val rewardText = StringsProvider(context)
                    .getRewardString(
                        I18n.string.modals_reward_part_1_friend_accepted_link,
                        it.toInt(),
                        I18n.string.modals_reward_part_2_friend_accepted_campaign_link
                    )
                popUpManager.popUp(
                    PopupType.Reward.Invite(rewardText)
                )
            }
        }
    }

    /**
     * Partner-app reward: the only handler that fills all three text parts, and the only one whose
     * popup gets a fixed icon alongside viewed and dismissed callbacks.
     */
    private fun handlePartnersAppCampaignRewardNotification(transactionJson: String) {
        gson.fromJson(transactionJson, NotificationTransaction::class.java)
            ?.run {

                amount?.toInt()?.let { bonus ->

                    val rewardText = StringsProvider(context)
                        .getRewardString(
                            I18n.string.modals_reward_part_1_you_received,
                            bonus,
                            I18n.string.modals_reward_part_2_points_for,
                            bottomPartRes = I18n.string.modals_reward_part_3_partner_app_reward
                        )

                    popUpManager.popUp(
                        PopupType.Reward.PartnersAppCampaign(
                            iconParntersApp,
                            rewardText,
                            { logAnalyticsEvent(PartnerRewardCongratsViewed) },
                            { logAnalyticsEvent(PartnerRewardCongratsDismissed) }
                        )
                    )
                }
            }
    }

    /**
     * Used for both completed and disqualified surveys from both entry points; no analytics are
     * logged for this popup.
     */
    private fun handleSurveyCompletedNotification(
        transactionJson: String
    ) {
        gson.fromJson(transactionJson, NotificationTransaction::class.java)
            ?.run {

                amount?.toInt()?.let { bonus ->

                    val rewardText = StringsProvider(context)
                        .getRewardString(
                            I18n.string.modals_reward_part_1_you_received,
                            bonus,
                            I18n.string.survey_congratulations_popup_body_part_2
                        )

                    popUpManager.popUp(
                        PopupType.Reward.Survey(rewardText)
                    )
                }
            }
    }

    /**
     * get("url") is only reached after handleOpen has found the key via opt, and toString covers
     * non-string values.
     */
    private fun handleAndroidUri(notificationDataJson: JSONObject) {
        AndroidUriHandler(context).openUri(
            notificationDataJson.get("url").toString()
        )
    }

    /**
     * Fire-and-forget: returns before the event is logged, and because Dispatchers.Default is
     * multi-threaded, events launched close together can be logged in any order.
     */
    fun logAnalyticsEvent(event: BaseAnalyticsEvent) {
        coroutineScope.launch {
            analyticsInteractor.log(event)
        }
    }
}
