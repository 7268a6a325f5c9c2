/*
 * Names the ways a sign-up can be made, with UNKNOWN for anything else.
 */
package com.selnetor.feature_onboarding.data

enum class SignUpWithProvider {
    EMAIL,
    GOOGLE,
    FACEBOOK,
    UNKNOWN
}
