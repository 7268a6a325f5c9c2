/*
 * Abstract contract for the main activity's view model, exposing state as a StateFlow of
 * MainActivityState and errors through ErrorFlowVM, with entry points for subscriptions, region
 * and profile data, sign-in and link handling.
 */
package com.selnetor

import android.app.Activity
import com.selnetor.core_navigation.domain.RedirectInviteLinkInfo
import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.core_utils.utils.ErrorFlowVM
import com.selnetor.data.MainActivityState
import kotlinx.coroutines.flow.StateFlow

abstract class MainViewModel : BaseViewModel(), ErrorFlowVM {

    abstract override val state: StateFlow<MainActivityState>

    abstract fun fetchRegionsV2Data()

    abstract fun initSubscriptions()

    abstract fun stopSubscriptions()

    abstract suspend fun getUserRegion(): String

    abstract fun onGoogleSignedIn(activity: Activity)

    abstract fun dismissSignInGoogleFit()

    abstract fun initPrivonor()

    abstract fun updateUserProfile()

    /**
     * The activity passes its own actions in: one that takes a String for offer navigation, and
     * showToast, which yields a nullable String.
     */
    abstract fun handleOfferDetailsLinkIfNeeded(
        redirectToOfferDetails: (String) -> Unit,
        showToast: () -> String?,
    )

    abstract fun sendOneSignalTag(tag: String)

    abstract fun resendRequest()

    /**
     * MainActivity.onRecognized calls this on Dispatchers.IO.
     */
    abstract suspend fun getInfoToRedirectInviteLink(): RedirectInviteLinkInfo
}
