/*
 * Declares the abstract base for sign-in view models, where subclasses supply feature flags,
 * general data and auth progress storage and implement email, Facebook and Google sign-in.
 */
package com.selnetor.feature_onboarding.viewmodels

import android.app.Activity
import android.content.Context
import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.core_utils.storage.AuthProgressStorage
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.utils.ErrorFlowVM
import com.selnetor.core_utils.utils.FeatureFlagManager

abstract class AuthViewModel : BaseViewModel(), ErrorFlowVM {
    protected abstract val featureFlagManager: FeatureFlagManager
    protected abstract val generalData: GeneralDataStorage
    protected abstract val authProgress: AuthProgressStorage

    abstract fun authWithEmail()
    abstract fun authWithFacebook(activity: Activity, onSuccess: (isUserCreated: Boolean, userId: String) -> Unit)
    /**
     * Google sign-in takes an already obtained ID token and account id, and its success callback
     * reports only whether a user was created, while Facebook's also passes the user id.
     */
    abstract fun authWithGoogle(context: Context, idToken: String, accountId: String, onSuccess: (isUserCreated: Boolean) -> Unit)
}
