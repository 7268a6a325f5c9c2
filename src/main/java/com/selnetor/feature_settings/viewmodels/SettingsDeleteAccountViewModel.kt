/*
 * Declares the contract for a view model that deletes the account and logs out, exposing its
 * progress as observable state.
 */
package com.selnetor.feature_settings.viewmodels

import android.content.Context

import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.core_utils.utils.ErrorFlowVM
import com.selnetor.feature_settings.data.DeleteLogOutAccountState

import kotlinx.coroutines.flow.StateFlow

abstract class SettingsDeleteAccountViewModel : BaseViewModel(), ErrorFlowVM {

    /**
     * Narrows the inherited state to a StateFlow of DeleteLogOutAccountState, so observers get a
     * typed flow.
     */
    abstract override val state: StateFlow<DeleteLogOutAccountState>

    abstract fun deleteAndLogOutAccount(
        context: Context,
        endAction: () -> Unit,
    )
}
