/*
 * A read-only pair of flags saying whether Facebook and Google are attached.
 */
package com.selnetor.core_apollo.domain

interface AttachInfo {
    val isFacebookAttached: Boolean
    val isGoogleAttached: Boolean
}
