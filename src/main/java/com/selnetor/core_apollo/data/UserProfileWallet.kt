/*
 * Immutable wallet summary nested in UserProfileMinimal that holds only the total coins spent.
 */
package com.selnetor.core_apollo.data

data class UserProfileWallet(
    val totalCoinsSpent: Int
)
