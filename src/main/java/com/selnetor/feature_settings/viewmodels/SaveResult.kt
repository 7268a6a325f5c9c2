/*
 * Models a save's outcome as Success, NoChanges, or Failure, where Failure is an invalid email or
 * postal code, an unspecified error, or a custom message.
 */
package com.selnetor.feature_settings.viewmodels

sealed interface SaveResult {
    interface Failure : SaveResult {
        interface DataIsIncorrect : Failure {
            object Email : DataIsIncorrect
            object PostalCode : DataIsIncorrect
        }

        object Unspecified : Failure

        class Custom(val message: String) : Failure
    }

    object Success : SaveResult
    object NoChanges : SaveResult
}
