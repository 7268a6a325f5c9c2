/*
 * Renders an error message as a rounded card that animates in and out. The overloads take a
 * nullable string, a Compose State or an ErrorFlowState, and all of them end in the string
 * version. ErrorFeedbackBox is a full-size container that lets the caller place that card, or any
 * other content, on screen through its content alignment.
 */
package com.selnetor.core_utils.compose.other

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.theme.errorFeedbackBoxBackground
import com.selnetor.core_utils.compose.theme.white
import com.selnetor.core_utils.compose.utils.dp_10
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.sp_16
import com.selnetor.core_utils.compose.utils.sp_24
import com.selnetor.core_utils.utils.ErrorFlowState

/**
 * Base overload that the other two call. While visible, the card spans the width minus 16dp on
 * each side and centres the text at 16sp on a 24sp line height, cutting it off with an ellipsis
 * after four lines.
 */
@Composable
fun ErrorFeedback(errorMessage: String?) {
    Column(
        modifier = Modifier.wrapContentSize(align = Alignment.BottomCenter),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Shown only while there is an error message
        AnimatedVisibility(visible = errorMessage != null) {
            Box(
                modifier = Modifier.wrapContentSize(),
                contentAlignment = Alignment.TopStart
            ) {
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dp_16),
                    shape = RoundedCornerShape(dp_8),
                    backgroundColor = errorFeedbackBoxBackground,
                    content = {
                        Text(
                            text = errorMessage.orEmpty(),
                            modifier = Modifier.padding(horizontal = dp_16, vertical = dp_10),
                            color = white,
                            fontFamily = FontFamily(
                                Font(
                                    R.font.poppins_regular,
                                    FontWeight.SemiBold
                                )
                            ),
                            fontSize = sp_16,
                            textAlign = TextAlign.Center,
                            lineHeight = sp_24,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 4
                        )
                    }
                )
            }
        }
    }
}

/**
 * Reading value during composition subscribes this call to the State, so a change to the message
 * recomposes it and shows or hides the card.
 */
@Composable
fun ErrorFeedback(errorMessage: State<String?>) {
    ErrorFeedback(errorMessage = errorMessage.value)
}

/**
 * Forwards the holder's errorMessage to the string overload, so the card follows whatever that
 * property holds on each recomposition.
 */
@Composable
fun ErrorFeedback(errorMessage: ErrorFlowState) {
    ErrorFeedback(errorMessage = errorMessage.errorMessage)
}

@Composable
fun ErrorFeedbackBox(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.Center,
    errorFeedbackContent: @Composable () -> Unit
) {
    // fillMaxSize comes before the caller's modifier, so the box takes the full available size
    // first. Modifiers the caller adds, such as padding, then act inside that full-size area.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .then(modifier),
        contentAlignment = contentAlignment
    ) {
        errorFeedbackContent()
    }
}
