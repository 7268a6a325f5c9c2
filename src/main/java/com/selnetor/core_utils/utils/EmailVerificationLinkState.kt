package com.selnetor.core_utils.utils

/**
 * Состояния ссылки при подтверждении почты
 * **/
sealed interface EmailVerificationLinkState {

    /**
     * Inside this interface, the bare name Nothing means this object, not kotlin.Nothing.
     */
    object Nothing : EmailVerificationLinkState

    object Redirect : EmailVerificationLinkState
}
