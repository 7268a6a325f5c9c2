/*
 * Immutable profile summary with display strings, a step total and a nested wallet.
 */
package com.selnetor.core_apollo.data

data class UserProfileMinimal(
    val fullName: String?,
    val address: String,
    val memberSince: String,
    val avatarUrl: String?,
    val totalSteps: Int,
    val wallet: UserProfileWallet
)
