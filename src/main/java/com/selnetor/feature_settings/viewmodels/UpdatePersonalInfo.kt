/*
 * Every method has an empty default body, so implementers override only what they handle; by
 * default savePersonalInfo never invokes endAction.
 */
package com.selnetor.feature_settings.viewmodels

interface UpdatePersonalInfo {
    fun updateFirstName(firstName: String) {}

    fun updateLastName(lastName: String) {}

    fun updateStreetAddress(streetAddress: String) {}

    fun updateCity(city: String) {}

    fun updatePostalCode(postalCode: String) {}

    fun savePersonalInfo(endAction: (SaveResult) -> Unit) {}
}
