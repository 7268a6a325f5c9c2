/*
 * Holds the constant key string "email" for naming this route argument.
 */
package com.selnetor.core_navigation.directions

object AddYourEmailInputKeys {
    const val EMAIL = "email"
}
