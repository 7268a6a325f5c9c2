/*
 * Runs the personal-info edit screen by keeping all screen data in one state flow, with the last
 * stored profile in savedInfo and the user's edits in currentInfoChanges. On creation it fills the
 * region and both profile copies from storage and logs a screen view. Field updaters change only
 * currentInfoChanges, and cancel copies savedInfo back over it. A save sends the edits to the
 * repository, makes them the new savedInfo on success, and reports a SaveResult to the caller's
 * callback on the main dispatcher.
 */
package com.selnetor.feature_settings.viewmodels

import androidx.lifecycle.viewModelScope
import com.selnetor.core_analytics_repository.data.PersonalInfoCancelButtonTapped
import com.selnetor.core_analytics_repository.data.PersonalInfoEditButtonTapped
import com.selnetor.core_analytics_repository.data.PersonalInfoSaveButtonTapped
import com.selnetor.core_analytics_repository.data.PersonalInfoScreenViewed
import com.selnetor.core_data_repository.repository.UserProfileDataRepository
import com.selnetor.core_languages.regions.RegionsV2
import com.selnetor.core_utils.compose.state.UserProfileState
import com.selnetor.core_utils.compose.state.mapToState
import com.selnetor.core_utils.exceptions.BackendException
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.storage.general_data.GeneralDataEditable
import com.selnetor.core_utils.utils.ErrorFlowVMForImpl
import com.selnetor.core_utils.utils.LoadableVMForImpl
import com.selnetor.core_utils.utils.Result
import com.selnetor.feature_settings.data.EditModeState
import com.selnetor.feature_settings.data.mapper.mapToDomain
import com.selnetor.feature_settings.utils.equalsWith
import com.selnetor.feature_settings.utils.hasChanges
import com.selnetor.core_utils.utils.defaultShowErrorMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class EditModeViewModelImpl(
    private val generalData: GeneralDataStorage,
    internal val userProfileDataRepository: UserProfileDataRepository,
) : EditModeViewModel(), LoadableVMForImpl, ErrorFlowVMForImpl {

    /**
     * Starts from EditModeState.default(), and the coroutines launched in init then replace the
     * region and profile fields.
     */
    override val state = MutableStateFlow(EditModeState.default())

    override var showErrorJob: Job? = null

    /**
     * initState and loadSavedPersonalInfo each launch their own coroutine, so either may finish
     * first; each copies only its own fields from the current value, so neither overwrites the
     * other's result.
     */
    init {
        initState()
        loadSavedPersonalInfo()
        logAnalyticsEvent(PersonalInfoScreenViewed)
    }

    private fun initState() {
        viewModelScope.launch {
            state.updateState {
                copy(
                    userRegion = RegionsV2.generateByRegionCode(generalData.getUserRegionCode())
                )
            }
        }
    }

    override fun setUpEditMode() {
        state.updateState {
            copy(isEditMode = true)
        }
    }

    override fun setUpReadMode() {
        state.updateState {
            copy(isEditMode = false)
        }
    }

    /**
     * Throws away unsaved edits by making the edit copy equal to the stored copy again, and leaves
     * edit mode.
     */
    override fun cancelEditing() {
        state.updateState {
            copy(currentInfoChanges = savedInfo, isEditMode = false)
        }
        logAnalyticsEvent(PersonalInfoCancelButtonTapped)
    }

    override fun savePersonalInfo(
        endAction: (SaveResult) -> Unit,
    ) {
        // Ignores a second save while one is still loading, so one tap cannot send two requests.
        if (state.value.isLoading) return
        val info = state.value.currentInfoChanges
        // When the edits match the stored copy, the caller gets NoChanges at once, with no request
        // and no analytics event.
        if (info.equalsWith(state.value.savedInfo)) {
            endAction(SaveResult.NoChanges)
            return
        }
        viewModelScope.launch {
            // loadableBlock gives back a Result of Success, Failure or Nothing, and the when below
            // handles each of the three.
            val result = loadableBlock {
                info.mapToDomain().let {
                    userProfileDataRepository.updateUserProfile(it)
                }
            }
            when (result) {
                is Result.Success -> {
                    state.updateState {
                        // Stores info, the snapshot taken before the request, rather than the
                        // current edits, so edits typed while the request ran remain unsaved
                        // changes.
                        copy(savedInfo = info, hasBeenSaved = true)
                    }
                    // Switches to Main so that endAction can safely update the UI from this
                    // coroutine.
                    withContext(Dispatchers.Main) {
                        endAction(SaveResult.Success)
                    }
                }
                is Result.Failure -> {
                    // Field errors win over the message: a BackendException with errors in
                    // errorFields gives Custom(collected errors), otherwise a non-null
                    // errorMessage gives Custom(message). Any other exception leaves both values
                    // null and gives Unspecified.
                    val errorFields = (result.error as? BackendException)?.errorFields
                    val errorMessage = (result.error as? BackendException)?.errorMessage
                    val saveResult = when {
                        errorFields != null && errorFields.hasErrors() -> {
                            SaveResult.Failure.Custom(
                                errorFields.collectErrors()
                            )
                        }
                        errorMessage != null ->
                            SaveResult.Failure.Custom(
                                errorMessage
                            )
                        else -> SaveResult.Failure.Unspecified
                    }
                    withContext(Dispatchers.Main) {
                        endAction(saveResult)
                    }
                }
                is Result.Nothing -> {
                    withContext(Dispatchers.Main) {
                        endAction(
                            SaveResult.Failure.Unspecified
                        )
                    }
                }
            }
            // Logged after every sent request, whether it succeeded or failed.
            logAnalyticsEvent(PersonalInfoSaveButtonTapped)
        }
    }

    override fun showErrorMessage(message: String?) {
        defaultShowErrorMessage(message)
    }

    override fun updateErrorMessage(message: String?) {
        state.updateState {
            copy(errorMessage = message)
        }
    }

    override fun loadSavedPersonalInfo() {
        viewModelScope.launch {
            val profile = generalData.getUserProfile()
            // With no stored profile the state keeps its default profile values.
            if (profile != null) {
                state.updateState {
                    // Both copies come from the same profile, so hasInfoChanges is false until the
                    // user edits a field.
                    copy(
                        savedInfo = profile.mapToState(),
                        currentInfoChanges = profile.mapToState(),
                    )
                }

            }
        }
    }

    override fun onEditButtonClicked() {
        setUpEditMode()
        logAnalyticsEvent(PersonalInfoEditButtonTapped)
    }

    override fun setIsLoading(isLoading: Boolean) {
        state.updateState {
            copy(isLoading = isLoading)
        }
    }

    /**
     * Compares the edit copy with the stored copy; saving or cancelling makes them equal again.
     */
    override fun hasInfoChanges(): Boolean {
        return state.value.currentInfoChanges hasChanges state.value.savedInfo
    }

    override fun updateFirstName(firstName: String) {
        updateCurrentInfoChanges {
            copy(firstName = firstName)
        }
    }

    override fun updateLastName(lastName: String) {
        updateCurrentInfoChanges {
            copy(lastName = lastName)
        }
    }

    override fun updateStreetAddress(streetAddress: String) {
        updateCurrentInfoChanges {
            copy(streetAddress = streetAddress)
        }
    }

    override fun updatePostalCode(postalCode: String) {
        updateCurrentInfoChanges {
            copy(postalCode = postalCode)
        }
    }

    override fun updateCity(city: String) {
        updateCurrentInfoChanges {
            copy(city = city)
        }
    }


    /**
     * Every field updater goes through this helper, so only currentInfoChanges changes and
     * savedInfo stays as the reference for cancel and save.
     */
    private fun updateCurrentInfoChanges(
        transformer: UserProfileState.() -> UserProfileState
    ) {
        state.updateState {
            copy(currentInfoChanges = currentInfoChanges.transformer())
        }
    }


    private suspend fun updatePersonalInfoLocally(
        userProfile: UserProfileState
    ) {
        with(generalData as GeneralDataEditable) {
            saveUserProfile(
                firstName = userProfile.firstName,
                lastName = userProfile.lastName,
                email = userProfile.email,
                streetAddress = userProfile.streetAddress,
                postalCode = userProfile.postalCode,
                city = userProfile.city,
                countryCode = userProfile.countryCode,
                photo = userProfile.photo,
            )
        }
    }

}

/**
 * Wraps MutableStateFlow.update, which reapplies the transform if another writer changed the value
 * in between, so concurrent copy calls do not lose each other's fields.
 */
private inline fun <T> MutableStateFlow<T>.updateState(transform: T.() -> T) = update { it.transform() }
