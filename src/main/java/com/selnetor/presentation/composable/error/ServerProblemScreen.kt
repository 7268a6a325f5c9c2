/*
 * Shows a full-screen server error page with a centered illustration, title and description, and a
 * retry button pinned to the bottom. The button is driven by the countDown value in
 * ServerProblemViewModel's state: while it is 1 or more, the button is disabled and shows the
 * remaining count. Once it drops below 1, the button is enabled with plain retry text. Pressing it
 * pops the back stack, then asks the view model to resend the request.
 */
package com.selnetor.presentation.composable.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.other.OnLifecycleStartEvent
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.text3
import com.selnetor.core_utils.compose.utils.dp_15
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_175
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.sp_16
import com.selnetor.core_utils.compose.utils.sp_20
import org.koin.androidx.compose.getViewModel

@Composable
fun ServerProblemScreen() {
    val viewModel = getViewModel<ServerProblemViewModel>()
    // Reading state.value inside the button arguments subscribes this composable, so each
    // countDown change recomposes the button text and enabled flag.
    val state = viewModel.state.collectAsState()
    // onScreenStarted is called only from the OnLifecycleStartEvent callback, not directly in the
    // composable body that reruns on every state change.
    OnLifecycleStartEvent {
        viewModel.onScreenStarted()
    }
    LightVioletBackgroundBox {
        // The Box lets the centered Column and the bottom-aligned button be placed independently
        // inside the same padded area.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = dp_16)
                .padding(bottom = dp_16),
            contentAlignment = Alignment.TopStart
        ) {
            // Alignment.Center on the Column overrides the Box's TopStart default, so the message
            // block sits in the middle of the screen.
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The image is decorative, so a null contentDescription keeps it out of
                // accessibility announcements.
                Image(
                    painter = painterResource(id = com.selnetor.core_utils.R.drawable.tools_image),
                    contentDescription = null,
                    modifier = Modifier
                        .size(dp_175)
                        .align(Alignment.CenterHorizontally)
                )
                Spacer(modifier = Modifier.height(dp_15))
                Text(
                    text = stringResource(id = R.string.server_error_feedback_title),
                    modifier = Modifier.fillMaxWidth(),
                    color = text3,
                    fontSize = sp_20,
                    fontFamily = FontFamily(
                        Font(com.selnetor.core_utils.R.font.poppins_bold)
                    ),
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(dp_8))
                Text(
                    text = stringResource(id = R.string.server_error_feedback_description),
                    modifier = Modifier.fillMaxWidth(),
                    color = blueDark,
                    fontSize = sp_16,
                    fontFamily = FontFamily(
                        Font(com.selnetor.core_utils.R.font.poppins_regular)
                    ),
                    textAlign = TextAlign.Center
                )
            }

            // The same countDown < 1 test chooses the label and sets isEnabled, keeping them in
            // step: countDown 5 gives the timer string formatted with 5 and a disabled button,
            // while 0 or any negative value gives the plain retry label and an enabled button.
            GradientButton(
                text = if (state.value.countDown < 1) {
                    stringResource(id = R.string.general_button_retry).uppercase()
                } else {
                    stringResource(
                        id = R.string.general_button_retry_with_timer,
                        state.value.countDown
                    ).uppercase()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                isEnabled = state.value.countDown < 1,
                gradient = gradientHorizontalPurpleToPurple
            ) {
                // The back stack is popped before resendRequest is called, so leaving this screen
                // is requested before the retry starts.
                viewModel.popBackStack()
                viewModel.resendRequest()
            }
        }
    }
}

@PreviewDefault
@Composable
private fun ServerProblemScreenPreview() {
    // The preview renders the real screen, so it resolves ServerProblemViewModel through
    // getViewModel exactly as at runtime.
    ServerProblemScreen()
}
