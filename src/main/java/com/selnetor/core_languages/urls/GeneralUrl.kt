/*
 * Holds the terms-of-use, privacy-policy and help-center link strings as one immutable value.
 */
package com.selnetor.core_languages.urls

import androidx.compose.runtime.Immutable

@Immutable
data class GeneralUrl(
    val termsOfUseUrl: String,
    val privacyPolicyUrl: String,
    val helpCenterUrl: String,
)
