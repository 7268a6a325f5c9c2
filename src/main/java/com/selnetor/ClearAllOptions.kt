/*
 * A private singleton callable that calls clearAllOptions on the handler options passed to it.
 */
package com.selnetor

import com.selnetor.core_apollo.domain.BaseInteractor

private object ClearAllOptions : (BaseInteractor.HandlerOptions) -> Unit {
    override fun invoke(options: BaseInteractor.HandlerOptions) {
        options.clearAllOptions()
    }
}
