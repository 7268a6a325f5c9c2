/*
 * Abstract contract for a personal-info screen that switches between read and edit modes. It
 * exposes EditModeState as a read-only StateFlow and adds personal-info updates and error-flow
 * handling through its interfaces.
 */
package com.selnetor.feature_settings.viewmodels

import com.selnetor.core_utils.analytics_utils.viewmodel.BaseViewModel
import com.selnetor.core_utils.utils.ErrorFlowVM
import com.selnetor.feature_settings.data.EditModeState
import kotlinx.coroutines.flow.StateFlow

abstract class EditModeViewModel : BaseViewModel(), UpdatePersonalInfo, ErrorFlowVM {

    abstract override val state: StateFlow<EditModeState>
    abstract fun onEditButtonClicked()
    abstract fun setUpReadMode()
    abstract fun setUpEditMode()
    abstract fun cancelEditing()
    abstract fun hasInfoChanges(): Boolean
    abstract fun loadSavedPersonalInfo()
}
