/*
 * Suspending wrapper whose execute runs the supplied success callback once.
 */
package com.selnetor.feature_rewards.domain

internal class AttachFacebookSuccess(
    private val onSuccess: () -> Unit
) {

    suspend fun execute() {
        onSuccess()
    }
}
