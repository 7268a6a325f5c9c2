/*
 * Runs blocks in a chain while conditions hold: doIf starts in the allowed state, each true
 * continueIf runs its block, and the first false switches to a state that skips every later block.
 * otherwise runs only if the chain was stopped, so doIf(true){a}.continueIf(false){b} otherwise
 * {c} runs a and c.
 */
package com.selnetor.core_utils.utils

interface IfChain {
    fun continueIf(condition: () -> Boolean, block: () -> Unit): IfChain =
        continueIf(condition(), block)

    fun continueIf(condition: Boolean, block: () -> Unit): IfChain

    infix fun otherwise(block: () -> Unit) {
        if (this !is AllowContinuation) {
            block()
        }
    }

    companion object {
        fun doIf(condition: () -> Boolean, block: () -> Unit) = doIf(condition(), block)

        fun doIf(condition: Boolean, block: () -> Unit) =
            AllowContinuation.continueIf(condition, block)
    }

    private object AllowContinuation : IfChain {
        override fun continueIf(condition: Boolean, block: () -> Unit): IfChain {
            return if (condition) {
                block()
                AllowContinuation
            } else {
                DisallowContinuation
            }
        }
    }

    private object DisallowContinuation : IfChain {
        override fun continueIf(condition: Boolean, block: () -> Unit) = DisallowContinuation
    }
}
