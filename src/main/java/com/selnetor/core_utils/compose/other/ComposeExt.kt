package com.selnetor.core_utils.compose.other

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.selnetor.core_utils.utils.findActivity

/**
 * Keeps the same lambda instance across recompositions until a different lambda is passed, e.g. one
 * remembered by the caller with its own keys.
 */
@Composable
fun <T : Function<*>> rememberLambda(lambda: T): T = remember(lambda) { lambda }

/**
 * The Activity behind the composition's context, or null when there is none.
 */
val activity: Activity?
    @Composable
    get() = LocalContext.current.findActivity()

/**
 * The block extends the modifier only when condition is true.
 */
inline fun Modifier.extendIf(condition: Boolean, block: Modifier.() -> Modifier): Modifier =
    if (condition) block() else this

/**
 * The block gets the value and extends the modifier only when the value is not null.
 */
inline fun <T : Any> Modifier.extendIfNotNull(value: T?, block: Modifier.(T) -> Modifier): Modifier =
    if (value != null) block(value) else this
