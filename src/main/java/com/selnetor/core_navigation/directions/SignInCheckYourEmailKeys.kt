/*
 * Holds the route argument keys for the sign-in email address and digit code.
 */
package com.selnetor.core_navigation.directions

object SignInCheckYourEmailKeys {
    const val EMAIL = "email"
    const val DIGIT_CODE = "digitCode"
}
