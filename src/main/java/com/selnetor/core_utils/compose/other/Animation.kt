/*
 * Cross-fades between contents whenever state changes, calling block with each state over a tween
 * lasting duration milliseconds.
 */
package com.selnetor.core_utils.compose.other

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

@Composable
fun <T> WithCrossFade(
	state: T,
	duration: Int = 1000,
	block: @Composable (T) -> Unit
) {
	Crossfade(
		targetState = state,
		animationSpec = tween(duration),
		content = block
	)
}
