/*
 * Lists three provider values: GOOGLE, FACEBOOK and UNKNOWN.
 */
package com.selnetor.core_apollo.data

enum class Provider {
    GOOGLE, FACEBOOK, UNKNOWN
}
