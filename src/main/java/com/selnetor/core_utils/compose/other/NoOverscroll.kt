/*
 * Wraps vertical lists in a scope where the overscroll configuration is null, so scrolling past
 * either end shows no visual effect. Every variant goes through NoOverscroll, which changes the
 * composition local only for what it wraps. Each composable remembers its own scroll state, except
 * the lazy variant, which also accepts one from the caller. The back-to-top variant reads its
 * scroll position on each recomposition to decide whether its button appears.
 */
package com.selnetor.core_utils.compose.other

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.selnetor.core_utils.compose.theme.purple
import com.selnetor.core_utils.compose.theme.white
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_40
import kotlinx.coroutines.launch

/**
 * Scrollables inside content show no overscroll effect (no glow or stretch at the ends).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NoOverscroll(content: @Composable () -> Unit) =
    CompositionLocalProvider(LocalOverscrollConfiguration provides null, content = content)

/**
 * A Column whose content scrolls vertically, without the overscroll effect. The scroll is added
 * after the caller's modifier, so the caller's size applies to the visible area.
 */
@Composable
fun ColumnWithNoOverscroll(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit
) = NoOverscroll {
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        content = content
    )
}

/**
 * Lazy counterpart of ColumnWithNoOverscroll. Pass state to read or drive the scroll position from
 * outside; otherwise a new state is remembered here.
 */
@Composable
fun LazyColumnWithNoOverscroll(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: LazyListScope.() -> Unit
) = NoOverscroll {
    // LazyColumn scrolls by itself, so unlike the Column variant, no verticalScroll is added to
    // the caller's modifier.
    LazyColumn(
        modifier = modifier,
        state = state,
        verticalArrangement = verticalArrangement,
        content = content
    )
}

/**
 * Like ColumnWithNoOverscroll; once the content is scrolled away from the top, a button at the
 * bottom end scrolls it back to the top.
 */
@Composable
fun ColumnWithBackToTopAndNoOverscroll(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit
) = Box(modifier = modifier) {
    // Shared by the Column and the button: the Column scrolls with it, and the button both reads
    // its value and animates it.
    val scrollState = rememberScrollState()
    // animateScrollTo is a suspend function, so the click launches it in a scope tied to this
    // composition, which is cancelled when the composable leaves.
    val coroutineScope = rememberCoroutineScope()

    // Only the Column sits in the no-overscroll scope. The button is outside it and is drawn on
    // top because it comes later in the Box.
    NoOverscroll {
        // The caller's modifier is on the Box, so the Column scrolls within the bounds the Box
        // gives it.
        Column(
            modifier = Modifier.verticalScroll(scrollState),
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment,
            content = content
        )
    }

    // Reading scrollState.value here recomposes on scroll. At offset 0 the button is removed, and
    // at any positive offset it is shown.
    if (scrollState.value > 0) {
        // Aligned by BoxScope.align, which is available because this call sits inside the Box's
        // content lambda.
        FloatingActionButton(
            onClick = { coroutineScope.launch { scrollState.animateScrollTo(0) } },
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(dp_16)
                .size(dp_40),
            backgroundColor = purple,
            contentColor = white
        ) {
            // A null contentDescription leaves the button without a spoken label.
            Icon(imageVector = Icons.Filled.KeyboardArrowUp, contentDescription = null)
        }
    }
}
