/*
 * Draws a horizontal bar with a date label between a left and a right arrow image, each arrow
 * calling its own callback when tapped. The caller supplies the text and decides what prev and
 * next do; the bar keeps no state. The row takes the minimum intrinsic height of its children, and
 * both arrows fill that height so they line up with the text.
 */
package com.selnetor.feature_steps_history.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.title1Medium
import com.selnetor.feature_steps_history.R

@Composable
fun DateRangeBar(
    modifier: Modifier = Modifier,
    dateText: String,
    style: TextStyle = MaterialTheme.typography.title1Medium,
    onPrevClick: () -> Unit,
    onNextClick: () -> Unit
) {
    // IntrinsicSize.Min gives the row a bounded height for the arrows' fillMaxHeight to fill, and
    // SpaceBetween pushes the arrows to opposite edges.
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Because clickable comes before padding, the 8dp gap toward the text also counts as part
        // of the tap area.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_left),
            contentDescription = null,
            modifier = Modifier
                .clickable(onClick = onPrevClick)
                .padding(end = 8.dp)
                .fillMaxHeight()
        )
        Text(
            text = dateText,
            style = style
        )
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier
                .clickable(onClick = onNextClick)
                .padding(start = 8.dp)
                .fillMaxHeight()
        )
    }
}

/**
 * Renders the bar with sample text and empty callbacks.
 */
@PreviewDefault
@Composable
fun DateRangeBarPreview() {
    DateRangeBar(
        dateText = "22-28 nov. 2021",
        onPrevClick = { },
        onNextClick = { }
    )
}
