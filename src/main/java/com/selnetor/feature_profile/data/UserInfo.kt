/*
 * Profile header data; the image and name may be null, and the other fields default to empty
 * strings.
 */
package com.selnetor.feature_profile.data

data class UserInfo(
	val profileImageUrl: String? = null,
	val fullName: String? = null,
	val locationName: String = "",
	val becomeMemberDate: String = ""
)
