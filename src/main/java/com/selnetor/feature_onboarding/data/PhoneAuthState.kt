/*
 * Holds one snapshot of the phone sign-in flow: the current step, the region choice, the phone
 * number, the SMS code entry, the countdown seconds and the error, shared through the region,
 * timer, error and loading interfaces.
 */
package com.selnetor.feature_onboarding.data

import com.selnetor.core_languages.regions.ChosenRegionState
import com.selnetor.core_languages.regions.Region
import com.selnetor.core_languages.regions.Regions
import com.selnetor.core_utils.utils.CountDownTimerState
import com.selnetor.core_utils.utils.ErrorFlowState
import com.selnetor.core_utils.utils.LoadableState

data class PhoneAuthState(
    val stepHolder: StepHolder<PhoneAuthSteps> = StepHolder(PhoneAuthSteps.STEPS),
    override val isLoading: Boolean = false,
    override val chosenRegion: Region = Regions.sweden,
    override val allowedRegions: List<Region> = emptyList(),
    override val areRegionsUpdated: Boolean = false,
    val smsCodeInput: String = EMPTY_SMS_CODE_INPUT,
    val phoneNumber: String = "",
    val isNumberConfirmed: Boolean = false,
    var isConfirmCodeLoading: Boolean = false,
    override val secondsLeft: Int = 0,
    override val errorMessage: String? = null
) : ChosenRegionState, CountDownTimerState, ErrorFlowState, LoadableState
