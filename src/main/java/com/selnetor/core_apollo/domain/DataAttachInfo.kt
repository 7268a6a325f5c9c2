/*
 * A plain value implementation of AttachInfo that gives equality and copy over the two flags.
 */
package com.selnetor.core_apollo.domain

data class DataAttachInfo(
    override val isFacebookAttached: Boolean,
    override val isGoogleAttached: Boolean
) : AttachInfo
