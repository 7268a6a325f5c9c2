/*
 * Copies a minimal profile into UserInfo, renaming avatar, address and member-since fields.
 */
package com.selnetor.feature_profile.data

import com.selnetor.core_apollo.data.UserProfileMinimal

fun UserProfileMinimal.toUserInfo() = UserInfo(
    profileImageUrl = avatarUrl,
    fullName = fullName,
    locationName = address,
    becomeMemberDate = memberSince
)
