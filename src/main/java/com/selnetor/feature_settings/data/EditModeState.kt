/*
 * Holds the profile editing state: the saved profile, the unsaved edits in progress, whether edit
 * mode is on and whether a save has happened, plus the account creation time, the region, and the
 * loading and error fields.
 */
package com.selnetor.feature_settings.data

import com.selnetor.core_languages.regions.Region
import com.selnetor.core_utils.compose.state.UserProfileState
import com.selnetor.core_utils.utils.ErrorFlowState
import com.selnetor.core_utils.utils.LoadableState

data class EditModeState(
    val savedInfo: UserProfileState,
    val currentInfoChanges: UserProfileState,
    val isEditMode:Boolean,
    val hasBeenSaved:Boolean,
    val currentUserCreatedAt:Long?,
    val userRegion:Region?,
    override val isLoading: Boolean,
    override val errorMessage: String?
):LoadableState, ErrorFlowState{
    companion object{
        /**
         * The starting state has two empty profiles, editing off, nothing saved, and a null
         * creation time and region.
         */
        fun default() =  EditModeState(
            savedInfo = UserProfileState(),
            currentInfoChanges = UserProfileState(),
            isEditMode = false,
            hasBeenSaved = false,
            currentUserCreatedAt = null,
            userRegion =  null,
            isLoading = false,
            errorMessage = null
        )
    }
}
