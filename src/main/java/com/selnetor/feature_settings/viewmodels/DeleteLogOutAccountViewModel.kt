/*
 * Declares what a delete/log-out view model must offer: a StateFlow of DeleteLogOutAccountState,
 * plus log-out and delete-and-log-out actions that each take a Context and an endAction callback.
 */
package com.selnetor.feature_settings.viewmodels

import android.content.Context

import androidx.lifecycle.ViewModel

import com.selnetor.feature_settings.data.DeleteLogOutAccountState

import kotlinx.coroutines.flow.StateFlow

internal abstract class DeleteLogOutAccountViewModel : ViewModel() {
    abstract val state: StateFlow<DeleteLogOutAccountState>

    abstract fun logOutAccount(context: Context, endAction: () -> Unit)
    abstract fun deleteAndLogOutAccount(context: Context, endAction: () -> Unit)
}
