/*
 * Declares the diagnostics screen contract: a read-only StateFlow of SettingsDiagnosticsState that
 * overrides CopyFlowVM's state, plus a long-press hook that takes an activity Context.
 */
package com.selnetor.feature_settings.viewmodels

import android.content.Context

import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.core_utils.utils.CopyFlowVM
import com.selnetor.feature_settings.data.SettingsDiagnosticsState

import kotlinx.coroutines.flow.StateFlow

abstract class SettingsDiagnosticsViewModel: BaseViewModel(), CopyFlowVM{
    abstract override val state: StateFlow<SettingsDiagnosticsState>
    abstract fun onLongPressed(activityContext: Context)
}
