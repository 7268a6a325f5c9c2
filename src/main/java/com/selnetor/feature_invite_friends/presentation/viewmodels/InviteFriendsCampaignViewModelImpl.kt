/*
 * Loads the active invite campaign for the user's region, builds a shortened invite link through
 * Firebase Dynamic Links, and handles sharing and copying that link. Both the campaign loader and
 * the link loader write into one InviteFriendsState flow. Share and copy read shortedUrl from that
 * state, so they should run after loadShortLink has stored a link. Short links are cached per
 * campaign id in campaignInviteLinks and reused for later requests.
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
import com.selnetor.core_analytics_repository.data.InviteFriendShareButtonTapped
import com.selnetor.core_apollo.data.InviteCampaigns
import com.selnetor.core_apollo.domain.InviteFriendsInteractor
import com.selnetor.core_localization.R
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.utils.CopyFlowVMForImpl
import com.selnetor.core_utils.utils.Result
import com.selnetor.core_utils.utils.copyToClipboardWithVibration
import com.selnetor.core_utils.utils.defaultShowCopyMessage
import com.selnetor.core_utils.utils.appStoreId
import com.selnetor.core_utils.utils.googlePlayLink
import com.selnetor.core_utils.utils.iosAppBundleId
import com.selnetor.core_utils.utils.shareLink
import com.selnetor.feature_invite_friends.utils.formatToCampaignInviteUrl
import com.selnetor.feature_invite_friends.utils.campaignInviteLinks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class InviteFriendsCampaignViewModelImpl(
    private val inviteFriendsInteractor: InviteFriendsInteractor,
    private val generalData: GeneralDataStorage
) : InviteFriendsCampaignViewModel(), CopyFlowVMForImpl {

    /**
     * Pending copy-message job; onCleared cancels it so it cannot outlive the view model.
     */
    override var showCopyJob: Job? = null

    override val state = MutableStateFlow(InviteFriendsState())
    override val _inviteCampaignsStateFlow = MutableStateFlow<InviteCampaigns?>(null)

    /**
     * Runs on the IO dispatcher and passes the string form of the region code as the campaign
     * lookup key.
     */
    private fun loadData(logAnalyticsEvent: ((verifiedInvites: Int) -> Unit)?) {
        viewModelScope.launch(Dispatchers.IO) {
            val campaignId = generalData.getUserRegionCode().toString()
            val result = inviteFriendsInteractor.getActiveInviteCampaigns(campaignId)

            // Only a successful result replaces the campaigns, so a failure leaves the previous
            // value, which is null on first load.
            if (result is Result.Success) {
                _inviteCampaignsStateFlow.update { result.value }
            }

            // Loading is cleared on success and failure alike, so the screen never stays stuck in
            // its loading state.
            state.update {
                it.copy(
                    loading = false
                )
            }

            // Called on the IO coroutine; reports 0 when no campaigns are loaded, e.g. after a
            // failed first request.
            logAnalyticsEvent?.invoke(inviteCampaignsStateFlow.value?.verifiedInvitesCount ?: 0)
        }
    }

    override fun onScreenCreated(logAnalyticsEvent: ((verifiedInvites: Int) -> Unit)?) {
        loadData(logAnalyticsEvent)
    }

    /**
     * A cache hit returns at once; otherwise a long campaign URL is built and shortened, and only
     * a successful shortening updates the state and the cache.
     */
    override fun loadShortLink(context: Context, campaignId: String?) {
        viewModelScope.launch {
            // reuse the short link already created in this process for this campaign
            val cachedLink = campaignInviteLinks[campaignId]
            if (cachedLink != null) {
                state.update {
                    it.copy(
                        shortedUrl = cachedLink
                    )
                }
                // The cached link is reused only for the campaignId it was created for.
                return@launch
            }

            // A missing region becomes an empty string here, unlike loadData, which uses toString.
            val countryId = generalData.getUserRegionCode().orEmpty()
            val userId = generalData.getUserID()

            val url = formatToCampaignInviteUrl(
                countryId,
                userId.toString(),
                campaignId.toString()
            )

            // Long link plus domain prefix from resources, an Android fallback to the Play link,
            // and iOS bundle and App Store ids.
            Firebase.dynamicLinks.shortLinkAsync {
                link = Uri.parse(url)
                domainUriPrefix = context.getString(com.selnetor.core_utils.R.string.DEEP_LINK_PREFIX)
                androidParameters(context.packageName) {
                    fallbackUrl = Uri.parse(context.googlePlayLink)
                }

                iosParameters(context.iosAppBundleId) {
                    appStoreId = context.appStoreId
                }
            }.addOnSuccessListener {
                val shortedUrl = it.shortLink.toString()
                state.update {
                    it.copy(
                        shortedUrl = shortedUrl
                    )
                }

                // Cached after the state update, so later calls for the same campaignId in this
                // process skip the network request.
                campaignInviteLinks[campaignId] = shortedUrl
            }
        }
    }

    /**
     * Shares first, then logs the verified invite count, which is 0 if the campaigns are not
     * loaded.
     */
    override fun onShareButtonClicked(activityContext: Context, acceptPointValue: Int) {
        shareLink(activityContext, acceptPointValue)
        logAnalyticsEvent(InviteFriendShareButtonTapped(inviteCampaignsStateFlow.value?.verifiedInvitesCount ?: 0))
    }

    override fun onCopiedButtonClicked(activityContext: Context) {
        copyLinkToClipboard(activityContext)
        logAnalyticsEvent(InviteFriendLinkCopied(inviteCampaignsStateFlow.value?.verifiedInvitesCount ?: 0))
    }

    /**
     * The localized message is formatted with the point value, and the short URL is appended after
     * a single space.
     */
    private fun shareLink(activityContext: Context, acceptPointValue: Int) {
        val message =
            activityContext.getString(R.string.invite_friend_sms, acceptPointValue)
        shareLink(activityContext, "$message ${state.value.shortedUrl}")
    }

    private fun copyLinkToClipboard(activityContext: Context) {
        val copyInviteLinkMessage: String = activityContext.getString(R.string.error_feedback_14)
        // An empty string is copied if no short link has been loaded yet.
        activityContext.copyToClipboardWithVibration(state.value.shortedUrl.orEmpty())
        showCopyMessage(copyInviteLinkMessage)
    }

    /**
     * Delegates to the shared copy-flow helper, which reports the message back through
     * updateCopyMessage.
     */
    override fun showCopyMessage(message: String) = defaultShowCopyMessage(message)

    /**
     * A null message clears the copy confirmation from the state.
     */
    override fun updateCopyMessage(message: String?) {
        state.update { it.copy(copyMessage = message) }
    }

    override fun onCleared() {
        // Cancelled before super.onCleared so no copy-message update runs after teardown.
        showCopyJob?.cancel()
        super.onCleared()
    }
}
