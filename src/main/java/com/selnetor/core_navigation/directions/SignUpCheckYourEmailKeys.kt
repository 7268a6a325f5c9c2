/*
 * Holds the sign-up keys; their values are the same as those in SignInCheckYourEmailKeys.
 */
package com.selnetor.core_navigation.directions

object SignUpCheckYourEmailKeys {
    const val EMAIL = "email"
    const val DIGIT_CODE = "digitCode"
}
