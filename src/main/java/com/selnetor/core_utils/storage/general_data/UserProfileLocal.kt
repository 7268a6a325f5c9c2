/*
 * Holds an immutable profile record that GeneralDataState nests; every field is nullable with a
 * null default, so UserProfileLocal() is an empty profile, and edits go through copy().
 */
package com.selnetor.core_utils.storage.general_data

data class UserProfileLocal(
	val firstName: String? = null,
	val lastName: String? = null,
	val email: String? = null,
	val oldEmail: String? = null,
	val streetAddress: String? = null,
	val postalCode: String? = null,
	val city: String? = null,
	val countryCode: String? = null,
	val photo: String? = null,
	val createdAt: Long? = null,
)
