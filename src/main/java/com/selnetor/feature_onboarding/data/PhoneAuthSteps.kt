/*
 * The phone sign-in steps, and STEPS gives their order for StepHolder.
 */
package com.selnetor.feature_onboarding.data

enum class PhoneAuthSteps {
    CHOOSE_REGION,
    ENTER_PHONE,
    CONFIRM_CODE;

    companion object {
        val STEPS = listOf(CHOOSE_REGION, ENTER_PHONE, CONFIRM_CODE)
    }
}
