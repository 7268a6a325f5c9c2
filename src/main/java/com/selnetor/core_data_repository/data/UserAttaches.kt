/*
 * Holds optional Facebook and Google ids, each defaulting to null.
 */
package com.selnetor.core_data_repository.data

data class UserAttaches(
        val facebookId: String? = null,
        val googleId: String? = null)
