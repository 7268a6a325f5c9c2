/*
 * Supplies shared row content for a loading button: a box that fills the available space, at a
 * height of dp_48, painted with a horizontal purple gradient. It is created once through
 * composableLambdaInstance with a fixed key and reused, so callers share one lambda instead of
 * allocating a new one in each composition.
 */
package com.selnetor.core_utils.compose.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.selnetor.core_utils.compose.other.Spinner
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_48

/**
 * As an object, it holds lambda_1 once per process. Because the field is an internal var, code in
 * the same module can reassign it.
 */
object `ComposableSingletons$LoadingButtonKt` {
    // Loading state content: gradient background with a centered white spinner.
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(1453093340, false) @Composable { _: RowScope ->
        Box(
            Modifier
                .fillMaxSize()
                .height(dp_48)
                .background(gradientHorizontalPurpleToPurple),
            contentAlignment = Alignment.Center,
        ) {
            // The RowScope receiver is ignored, so the spinner's position comes only from the
            // Box's center alignment.
            Spinner(Modifier.size(dp_40), Color.White)
        }
    } as Function3<RowScope, Composer, Int, Unit>
}
