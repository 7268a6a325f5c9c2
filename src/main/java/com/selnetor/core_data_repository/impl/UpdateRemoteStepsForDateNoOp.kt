/*
 * A shared no-argument callback that does nothing when invoked.
 */
package com.selnetor.core_data_repository.impl

internal object UpdateRemoteStepsForDateNoOp : () -> Unit {
    override fun invoke() {
    }

}
