/*
 * Backs the invite-friends screen with one MutableStateFlow that holds the loading flag, the
 * approved invitation count, the shortened invite link and the copy message. onScreenCreated loads
 * invite stats in viewModelScope and logs the screen-viewed event once loading ends. loadShortLink
 * fills shortedUrl either from the shared cached link or by requesting a Firebase dynamic short
 * link. The share and copy handlers read shortedUrl from state, so they use whatever link has
 * arrived by then. Each handler logs an analytics event with the current invitation count.
 */
package com.selnetor.feature_invite_friends.presentation.viewmodels

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.google.firebase.Firebase
import com.google.firebase.dynamiclinks.androidParameters
import com.google.firebase.dynamiclinks.dynamicLinks
import com.google.firebase.dynamiclinks.iosParameters
import com.google.firebase.dynamiclinks.shortLinkAsync
import com.selnetor.core_analytics_repository.data.InviteFriendLinkCopied
import com.selnetor.core_analytics_repository.data.InviteFriendScreenViewed
import com.selnetor.core_analytics_repository.data.InviteFriendShareButtonTapped
import com.selnetor.core_data_repository.repository.UserProfileDataRepository
import com.selnetor.core_localization.R
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.utils.CopyFlowVMForImpl
import com.selnetor.core_utils.utils.Result
import com.selnetor.core_utils.utils.baseLoadableBlock
import com.selnetor.core_utils.utils.copyToClipboardWithVibration
import com.selnetor.core_utils.utils.defaultShowCopyMessage
import com.selnetor.core_utils.utils.appStoreId
import com.selnetor.core_utils.utils.googlePlayLink
import com.selnetor.core_utils.utils.iosAppBundleId
import com.selnetor.feature_invite_friends.utils.formatToCampaignInviteUrl
import com.selnetor.feature_invite_friends.utils.inviteLink
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class InviteFriendsViewModelImpl(
    private val userProfileDataRepository: UserProfileDataRepository,
    private val generalData: GeneralDataStorage,
) : InviteFriendsViewModel(), CopyFlowVMForImpl {

    /**
     * Holds the job used by the copy-message flow and is cancelled in onCleared.
     */
    override var showCopyJob: Job? = null
    override val state: MutableStateFlow<InviteFriendsState> =
        MutableStateFlow(InviteFriendsState())

    /**
     * Runs onLoaded after the stats call on both success and failure, so the caller's follow-up
     * always happens even when the count keeps its previous value.
     */
    private fun loadData(
        onLoaded: () -> Unit,
    ) {
        viewModelScope.launch {
            // updateIsLoading is passed in as the receiver for loading changes and writes them to
            // state.loading.
            baseLoadableBlock(
                isLoadingReceiver = ::updateIsLoading,
            ) {
                val inviteStats = userProfileDataRepository.getMyUserInviteStats()

                when (inviteStats) {
                    is Result.Success -> {
                        // A null value falls back to 0, so a success with no value gives
                        // approvedInvitations = 0.
                        state.update { state ->
                            state.copy(
                                approvedInvitations = inviteStats.value?.toInt() ?: 0,
                            )
                        }
                        onLoaded()
                    }

                    else -> {
                        onLoaded()
                    }
                }
            }
        }
    }

    private fun updateIsLoading(isLoading: Boolean) {
        state.update { state ->
            state.copy(loading = isLoading)
        }
    }

    private fun shareLink(activityContext: Context, acceptPointValue: Int) {
        val shareText = activityContext.getString(R.string.invite_friend_sms, acceptPointValue)
        // The localized text and the short URL are joined with a single space into the message
        // that is shared.
        val message = "${shareText} ${state.value.shortedUrl}"
        com.selnetor.core_utils.utils.shareLink(activityContext, message)
    }

    private fun copyLinkToClipboard(activityContext: Context) {
        // A missing link copies an empty string rather than skipping the copy.
        val link = state.value.shortedUrl ?: ""
        val copiedMessage = activityContext.getString(R.string.error_feedback_14)
        activityContext.copyToClipboardWithVibration(link)
        showCopyMessage(copiedMessage)
    }

    override suspend fun loadShortLink(context: Context) {
        // Reuse the already shortened link if there is one
        inviteLink?.let { link ->
            state.update { state ->
                state.copy(shortedUrl = link)
            }
            // Returning here skips building the URL and the network request entirely.
            return
        }
        // A missing region code becomes an empty string before the campaign URL is formatted.
        val region = generalData.getUserRegionCode().orEmpty()
        val userId = generalData.getUserID().toString()
        val inviteUrl = formatToCampaignInviteUrl(
            region,
            userId,
            "null",
        )
        // This call only starts the request, so loadShortLink returns before the short link
        // exists, and shortedUrl is updated later from the success listener. No failure listener
        // is attached, so a failed request leaves shortedUrl at its prior value.
        Firebase.dynamicLinks.shortLinkAsync {
            link = Uri.parse(inviteUrl)
            domainUriPrefix = context.getString(com.selnetor.core_utils.R.string.DEEP_LINK_PREFIX)

            // Android users without the app go to the Play Store fallback, and the iOS parameters
            // carry the bundle id and App Store id.
            androidParameters(context.packageName) {
                fallbackUrl = Uri.parse(context.googlePlayLink)
            }
            iosParameters(context.iosAppBundleId) {
                this.appStoreId = context.appStoreId
            }
        }.addOnSuccessListener { shortLink ->
            val link = shortLink.shortLink.toString()
            state.update { state ->
                state.copy(shortedUrl = link)
            }
            // Caching the link makes later loadShortLink calls, in this instance or another, take
            // the early return.
            inviteLink = link
        }
    }

    override fun onScreenCreated() {
        // The event is logged inside onLoaded so it reports the count after loading finishes.
        loadData {
            logAnalyticsEvent(
                InviteFriendScreenViewed(state.value.approvedInvitations)
            )
        }
    }

    override fun onShareButtonClicked(
        activityContext: Context,
        acceptPointValue: Int,
    ) {
        shareLink(activityContext, acceptPointValue)
        logAnalyticsEvent(
            InviteFriendShareButtonTapped(state.value.approvedInvitations)
        )
    }

    override fun onCopiedButtonClicked(activityContext: Context) {
        copyLinkToClipboard(activityContext)
        logAnalyticsEvent(
            InviteFriendLinkCopied(state.value.approvedInvitations)
        )
    }

    override fun showCopyMessage(message: String) {
        defaultShowCopyMessage(message)
    }

    /**
     * Writes the copy message into state, and null clears it.
     */
    override fun updateCopyMessage(message: String?) = state.update { state ->
        state.copy(copyMessage = message)
    }

    override fun onCleared() {
        // Cancels the copy-message job, if one is held, before the view model is torn down.
        showCopyJob?.cancel()
        super.onCleared()
    }
}
