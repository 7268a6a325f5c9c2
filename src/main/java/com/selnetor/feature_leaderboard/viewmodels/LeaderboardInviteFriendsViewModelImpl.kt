/*
 * Runs the invite-friends screen: on construction it cleans the leaderboard details into the UI
 * state and asks Firebase Dynamic Links for a short invite link, which later fills the deeplink
 * field. Share and copy actions read that deeplink from the state and add the https scheme back,
 * so until the async call succeeds they use whatever deeplink the initial state holds. Copy
 * feedback goes through the shared copy-message helpers, which write copyMessage into the same
 * state, and the pending copy job is cancelled when the view model is cleared.
 */
package com.selnetor.feature_leaderboard.viewmodels

import android.content.Context
import android.net.Uri
import com.google.firebase.Firebase
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.dynamiclinks.dynamicLinks
import com.google.firebase.dynamiclinks.shortLinkAsync
import com.selnetor.core_analytics_repository.data.LeaderboardInviteLinkCopied
import com.selnetor.core_analytics_repository.data.LeaderboardInviteScreenViewed
import com.selnetor.core_analytics_repository.data.LeaderboardInviteScreenViewed.EntryPointInviteScreen
import com.selnetor.core_analytics_repository.data.LeaderboardInviteShareButtonTapped
import com.selnetor.core_localization.R as LocalizationR
import com.selnetor.core_navigation.NavigationManager
import com.selnetor.core_utils.R
import com.selnetor.core_utils.utils.CopyFlowVMForImpl
import com.selnetor.core_utils.utils.copyToClipboardWithVibration
import com.selnetor.core_utils.utils.defaultShowCopyMessage
import com.selnetor.core_utils.utils.appStoreId
import com.selnetor.core_utils.utils.googlePlayLink
import com.selnetor.core_utils.utils.iosAppBundleId
import com.selnetor.core_utils.utils.shareLink
import com.selnetor.feature_leaderboard.data.state.LeaderboardInviteFriendsUiState
import com.selnetor.feature_leaderboard.utils.LeaderboardConfigManager
import com.selnetor.feature_leaderboard.utils.getLeaderboardInviteDeeplink
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * leaderboardId is nullable; when it is null no invite link is requested and the deeplink stays at
 * its initial value.
 */
internal class LeaderboardInviteFriendsViewModelImpl(
    private val navigationManager: NavigationManager,
    private val leaderboardId: String?,
    leaderboardName: String,
    startDate: String?,
    endDate: String?,
    maxParticipants: Int,
    lengthInDays: Int,
) : LeaderboardInviteFriendsViewModel(), CopyFlowVMForImpl {
    /**
     * Holds the job behind the copy message; onCleared cancels it.
     */
    override var showCopyJob: Job? = null

    /**
     * Declared above the init block so it is already set when init updates it; moving it below
     * init would make init use a null field.
     */
    override val state = MutableStateFlow(
        LeaderboardInviteFriendsUiState.initialState
    )

    /**
     * Null falls back to UNKNOWN; a non-null value must match an EntryPointInviteScreen name
     * exactly, since valueOf throws for any other string.
     */
    override fun onScreenStarted(entryPoint: String?) {
        val screen = entryPoint
            ?.let {
                EntryPointInviteScreen.valueOf(it)
            }
            ?: EntryPointInviteScreen.UNKNOWN
        logAnalyticsEvent(LeaderboardInviteScreenViewed(screen))
    }

    override fun onBackButtonClicked() {
        navigationManager.navigateUp()
    }

    override fun onShareButtonClicked(activityContext: Context) {
        logAnalyticsEvent(LeaderboardInviteShareButtonTapped)
        // The day count in the share text comes from LeaderboardConfigManager, not from the
        // lengthInDays passed to this class.
        val inviteLinkText = activityContext.getString(
            LocalizationR.string.leaderboard_invite_link_text,
            LeaderboardConfigManager.lengthInDays
        )
        shareLink(
            activityContext,
            "$inviteLinkText\nhttps://${state.value.deeplink}"
        )
    }

    /**
     * Copies the same https link as share, then shows the localized feedback message and logs the
     * copy event.
     */
    override fun onCopyInviteLinkClicked(activityContext: Context) {
        activityContext.copyToClipboardWithVibration("https://${state.value.deeplink}")
        val message = activityContext.getString(LocalizationR.string.error_feedback_14)
        showCopyMessage(message)
        logAnalyticsEvent(LeaderboardInviteLinkCopied)
    }

    override fun onDoneButtonClicked() {
        navigationManager.navigateUp()
    }

    override fun showCopyMessage(message: String) {
        defaultShowCopyMessage(message)
    }

    /**
     * Writes the message into state; a null message clears it from the UI.
     */
    override fun updateCopyMessage(message: String?) {
        state.update { currentState ->
            currentState.copy(copyMessage = message)
        }
    }

    /**
     * Cancels the pending copy-message job before the base cleanup runs, so it does not keep
     * running after the view model is gone.
     */
    override fun onCleared() {
        showCopyJob?.cancel()
        super.onCleared()
    }

    //==========================
    //DYNAMIC LINK
    private fun initDeepLink() {
        // Only runs with a non-null id; the callback stores the short link in state when Firebase
        // returns it.
        leaderboardId?.let { id ->
            generateLeaderboardDeeplink(id) {
                state.update { currentState ->
                    currentState.copy(deeplink = it)
                }
            }
        }
    }

    /**
     * Builds the long invite deeplink for the id, then asks Firebase for a short-suffix link under
     * the DEEP_LINK_PREFIX domain.
     */
    private fun generateLeaderboardDeeplink(id: String, onSuccess: (String) -> Unit) {
        val deeplink = getLeaderboardInviteDeeplink(id)
        Firebase.dynamicLinks.shortLinkAsync(ShortDynamicLink.Suffix.SHORT) {
            link = Uri.parse(deeplink)
            domainUriPrefix = context.getString(R.string.DEEP_LINK_PREFIX)
            // Android installs without the app fall back to the Google Play link; iOS uses the
            // bundle id and App Store id from the context helpers.
            setAndroidParameters(
                DynamicLink.AndroidParameters.Builder(context.packageName)
                    .setFallbackUrl(Uri.parse(context.googlePlayLink))
                    .build()
            )
            setIosParameters(
                DynamicLink.IosParameters.Builder(context.iosAppBundleId)
                    .setAppStoreId(context.appStoreId)
                    .build()
            )
        }.addOnSuccessListener { link ->
            val shortLink = link.shortLink.toString().removePrefix("https://")
            onSuccess(shortLink)
        }
    }

    //INIT
    init {
        // A leaderboardName equal to the text "null" becomes empty; dates become empty when null,
        // blank or "null", so a startDate of "null" is stored as "".
        state.update { currentState ->
            currentState.copy(
                leaderboardName = if (leaderboardName != "null") leaderboardName else "",
                startDate = if (startDate.isNullOrBlank()
                    || startDate == "null"
                ) "" else startDate,
                endDate = if (endDate.isNullOrBlank()
                    || endDate =="null"
                ) "" else endDate,
                lengthInDays = lengthInDays,
                maxParticipants = maxParticipants,
            )
        }

        // Runs after the state is filled, so the async link result only changes the deeplink
        // field.
        initDeepLink()
    }
}
