/*
 * Keeps the user's sign-in and onboarding progress as one AuthProgressState record in a DataStore,
 * giving the inherited Storage base a Moshi adapter, a string preference key and a default
 * instance. Readers call getProgress and treat a missing record as not done. Writers go through
 * suspendTransformProgress with a lambda whose receiver is the current state, returning a changed
 * copy. Notification readiness is computed from the skip flag, the OS version, the runtime
 * permission and one stored flag, not from a stored answer. Logout and a new user ID reset
 * everything except the onboarding and sign-up passed flags.
 */
package com.selnetor.core_utils.storage

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.selnetor.core_utils.storage.auth_progress.AuthProgress
import com.selnetor.core_utils.storage.auth_progress.AuthProgressState
import timber.log.Timber

/**
 * The context is held only for the notification permission check. The DataStore and key are passed
 * in, so which preference holds the record is decided by the caller.
 */
class AuthProgressStorage(
    private val context: Context,
    override val dataStore: DataStore<Preferences>,
    override val preferencesStateKey: Preferences.Key<String>,
) : Storage<AuthProgressState>(), AuthProgress {

    /**
     * KotlinJsonAdapterFactory lets Moshi build AuthProgressState through its Kotlin constructor,
     * so its default values are available when the adapter creates an instance.
     */
    override val stateAdapter: JsonAdapter<AuthProgressState> =
        Moshi
            .Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(AuthProgressState::class.java)

    init {
        // Property initializers run in declaration order before this block, so stateAdapter is
        // already set when callOnInit runs. Moving this block above the adapter would run
        // callOnInit while the adapter is still null.
        callOnInit()
    }

    override fun getDefaultNewInstance() = AuthProgressState()

    /**
     * Checks run in order and the first one that passes returns true: the skip flag, then API 32
     * or lower, then a granted POST_NOTIFICATIONS permission, and last the stored flag. For
     * example, on API 33 with the permission denied and shouldShowNotificationsInOnboarding stored
     * as false, the result is true.
     */
    private suspend fun checkNotificationPermission(context: Context, forceSkipPermissions: Boolean): Boolean {
        Timber.tag("SelnetorFeatureFlag").d("forceSkipPermissions: %s", forceSkipPermissions)
        if(forceSkipPermissions) {
            Timber.tag("SelnetorFeatureFlag").d("Forcing Skip Permissions")
            return true
        }

        // Up to API 32 there is no runtime notification permission to check
        if (Build.VERSION.SDK_INT <= 32) {
            Timber.tag("SelnetorFeatureFlag").d("Returning True as last fallback")
            return true
        }

        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            Timber.tag("SelnetorFeatureFlag").d("Legacy Check, Skipping Permissions")
            return true
        }

        Timber.tag("SelnetorFeatureFlag").d("Legacy Check, checking should show notifications in onboarding")
        Timber.tag("SelnetorFeatureFlag").d("getProgress()?.shouldShowNotificationsInOnboarding: ${getProgress()?.shouldShowNotificationsInOnboarding}")
        Timber.tag("SelnetorFeatureFlag").d("getProgress()?.shouldShowNotificationsInOnboarding == false: ${getProgress()?.shouldShowNotificationsInOnboarding == false}")

        // Only an explicit stored false counts. A missing record gives null, and null == false is
        // false, so the result is false.
        return getProgress()?.shouldShowNotificationsInOnboarding == false
    }

    override suspend fun isRegionConfirmed(): Boolean {
        return getProgress()?.isRegionConfirmed == true
    }

    override suspend fun isUseNotificationsConfirmed(forceSkipPermissions: Boolean): Boolean {
        Timber.tag("SelnetorFeatureFlag").d("isUseNotificationsConfirmed()  forceSkipPermissions: $forceSkipPermissions")
        // The logging line calls the check as well, so the stored state is read more than once per
        // call.
        Timber.tag("SelnetorFeatureFlag").d("checkNotificationPermission(): ${checkNotificationPermission(context, forceSkipPermissions)}")
        return checkNotificationPermission(context, forceSkipPermissions)
    }

    override suspend fun isUserCompletedAuthFlow(forceSkipPermissions: Boolean): Boolean {
        // With no stored record, the result is false and the permission check is never reached.
        val authProgressState = getProgress() ?: return false
        Timber.tag("SelnetorFeatureFlag").d("isUserCompletedAuthFlow()  it.isRegionConfirmed: ${authProgressState.isRegionConfirmed}")
        Timber.tag("SelnetorFeatureFlag").d("isUserCompletedAuthFlow()  it.isStepSourceChoiceConfirmed: ${authProgressState.isStepSourceChoiceConfirmed}")
        Timber.tag("SelnetorFeatureFlag").d("isUserCompletedAuthFlow()  forceSkipPermissions: $forceSkipPermissions")
        Timber.tag("SelnetorFeatureFlag").d("checkNotificationPermission(): ${checkNotificationPermission(context, forceSkipPermissions)}")

        // The && chain short-circuits, so the permission check runs only when both stored flags
        // are true. Region true and step source false gives false whatever the permission state.
        return authProgressState.isRegionConfirmed &&
            authProgressState.isStepSourceChoiceConfirmed &&
            checkNotificationPermission(context, forceSkipPermissions)
    }

    override suspend fun isStepSourceChoiceConfirmed(): Boolean {
        return getProgress()?.isStepSourceChoiceConfirmed == true
    }

    override suspend fun getUseNotifications(forceSkipPermissions: Boolean): Boolean {
        Timber.tag("SelnetorFeatureFlag").d("getUseNotifications() forceSkipPermissions: $forceSkipPermissions")
        Timber.tag("SelnetorFeatureFlag").d("checkNotificationPermission(): ${checkNotificationPermission(context, forceSkipPermissions)}")
        return checkNotificationPermission(context, forceSkipPermissions)

    }

    override suspend fun isSignUpFlow(): Boolean {
        // A missing record counts as not a sign-up flow.
        return getProgress()?.isSignUpFlow ?: false
    }

    override suspend fun setRegionIsConfirmed() {
        suspendTransformProgress {
            copy(isRegionConfirmed = true)
        }
    }

    override suspend fun setStepSourceChoiceConfirmed(isStepSourceChoiceConfirmed: Boolean) {
        suspendTransformProgress {
            copy(isStepSourceChoiceConfirmed = isStepSourceChoiceConfirmed)
        }
    }

    override suspend fun setUserRequiresToAuthViaAccounts(userRequiresToAuthViaAccounts: Boolean) {
        suspendTransformProgress {
            copy(userRequiredToAuthViaAccounts = userRequiresToAuthViaAccounts)
        }
    }

    override suspend fun setShouldShowNotificationsInOnboarding() {
        suspendTransformProgress {
            Timber.tag("SelnetorFeatureFlag").d("AuthProgressStorage setShouldShowNotificationsInOnboarding()")
            // Storing false makes checkNotificationPermission return true later, even while the
            // runtime permission is still denied.
            copy(shouldShowNotificationsInOnboarding = false)
        }
    }

    // Onboarding
    override suspend fun isOnboardingPassed(): Boolean {
        return getProgress()?.isOnboardingPassed == true
    }

    override suspend fun isSignUpPassed(): Boolean {
        return getProgress()?.isSignUpPassed == true
    }

    override suspend fun setIsOnboardingPassed() {
        suspendTransformProgress {
            copy(isOnboardingPassed = true)
        }
    }

    override suspend fun setIsSignUpPassed() {
        suspendTransformProgress {
            copy(isSignUpPassed = true)
        }
    }

    override suspend fun setIsSignUpFlow(isSignUpFlow: Boolean) {
        suspendTransformProgress {
            copy(isSignUpFlow = isSignUpFlow)
        }
    }

    override suspend fun clearIsOnboardingPassed() {
        suspendTransformProgress {
            copy(isOnboardingPassed = false)
        }
    }

    override suspend fun clearDataOnNewUserID() {
        suspendTransformProgress {
            // The copy arguments resolve against the lambda receiver, the current state, so the
            // new default record carries over the old onboarding and sign-up passed values.
            getDefaultNewInstance()
                .copy(
                    isOnboardingPassed = isOnboardingPassed,
                    isSignUpPassed = isSignUpPassed,
                )
        }
    }

    override suspend fun invalidateAfterLogout() {
        suspendTransformProgress {
            // This is the same reset as clearDataOnNewUserID: every field returns to its default
            // except the two passed flags.
            getDefaultNewInstance()
                .copy(
                    isOnboardingPassed = isOnboardingPassed,
                    isSignUpPassed = isSignUpPassed,
                )
        }
    }

    /**
     * Unlike logout, this also clears the onboarding and sign-up passed flags.
     */
    override fun invalidateAfterDeleteAccount() {
        invalidateAllData()
    }

    override fun invalidateAllData() {
        // This is not a suspend call. It writes a fresh default record through setProgress rather
        // than transforming the current one.
        setProgress(getDefaultNewInstance())
    }
}
