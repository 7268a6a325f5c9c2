/*
 * Pairs stored credentials with the matching user profile as one value.
 */
package com.selnetor.core_apollo.data

import com.selnetor.core_utils.storage.Credentials

data class CredentialsAndUserProfile(val credentials: Credentials, val userProfile: UserProfile)
