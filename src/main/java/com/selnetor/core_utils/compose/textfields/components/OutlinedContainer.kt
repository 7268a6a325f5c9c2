/*
 * Draws a fixed-height, rounded, bordered box whose background colour, border colour and
 * inner-shadow modifier come from the given state. Inside the padding it lays out an optional
 * leading slot, the main content and an optional trailing slot in one row, with the main slot
 * taking the leftover width.
 */
package com.selnetor.core_utils.compose.textfields.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.selnetor.core_utils.compose.textfields.state.OutlinedTextFieldState
import com.selnetor.core_utils.compose.utils.dp_1
import com.selnetor.core_utils.compose.utils.dp_56
import com.selnetor.core_utils.compose.utils.dp_8

@Composable
internal fun OutlinedContainer(
	state: OutlinedTextFieldState,
	paddingValues: PaddingValues,
	leadingContent: (@Composable BoxScope.() -> Unit)?,
	trailingContent: (@Composable BoxScope.() -> Unit)?,
	content: @Composable BoxScope.() -> Unit
) {
	// One shape serves both clip and border, so the outline follows the same corners as the
	// clipped background.
	val roundedShape = RoundedCornerShape(dp_8)
	
	// Padding is applied last, so it insets only the children, while background, border and shadow
	// keep the box's full size.
	Box(
		modifier = Modifier
			.fillMaxWidth()
			.height(dp_56)
			.clip(roundedShape)
			.background(state.backgroundColor)
			.border(
				width = dp_1,
				color = state.borderColor,
				shape = roundedShape
			)
			.then(state.innerShadow)
			.padding(paddingValues),
	) {
		Row(
			modifier = Modifier,
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.Top
		) {
			// A null slot adds no child, so it takes no width.
			if (leadingContent != null) {
				Box(
					modifier = Modifier
						.fillMaxHeight()
						.wrapContentWidth(),
					content = leadingContent
				)
			}
			
			// The weight gives this slot the width left after the side slots take their wrapped
			// widths; with 300dp inside the padding and 24dp per side slot, content gets 252dp.
			Box(
				modifier = Modifier
					.weight(1f)
					.fillMaxSize(),
				content = content
			)
			
			if (trailingContent != null) {
				Box(
					modifier = Modifier
						.fillMaxHeight()
						.wrapContentWidth(),
					content = trailingContent
				)
			}
		}
	}
}
