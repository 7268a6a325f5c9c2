/*
 * Extends the sign-in base for the account sign-in screen, adding a typed screen state, start and
 * post-auth hooks, analytics events, logout and a notification-confirmation flag.
 */
package com.selnetor.feature_onboarding.viewmodels

import android.content.Context
import com.selnetor.core_apollo.data.AttachAccounts
import com.selnetor.feature_onboarding.data.AccountsAuthState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

abstract class AuthWithAccountsViewModel : AuthViewModel(), AttachAccounts {
    abstract override val state: StateFlow<AccountsAuthState>

    protected abstract val _isUseNotificationsConfirmedStateFlow: MutableStateFlow<Boolean>
    /**
     * Only subclasses can write the confirmation value, since outside callers see the mutable flow
     * as a read-only StateFlow.
     */
    val isUseNotificationsConfirmedStateFlow: StateFlow<Boolean> get() = _isUseNotificationsConfirmedStateFlow

    abstract fun onScreenStarted()
    abstract fun invalidateAfterAuthPassed()
    abstract fun logCreateAccTappedAnalyticsEvent()
    abstract fun logAlreadyExistsTappedAnalyticsEvent()

    abstract fun onLogoutButtonClicked(context: Context, onLoggedOutSucceed: () -> Unit)
}
