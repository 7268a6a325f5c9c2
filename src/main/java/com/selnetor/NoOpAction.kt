package com.selnetor

/** An action that does nothing. */
internal object NoOpAction : () -> Unit {
	/**
	 * A shared instance for places that need a callback but no effect.
	 */
	override fun invoke() {}
}
