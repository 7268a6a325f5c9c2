/*
 * Shows a modal bottom sheet that reports a missing internet connection and offers a retry. The
 * public composable passes the sheet state to BottomSheet and places the private content inside
 * it. The content keeps a local isRetrying flag that disables the button and shows a progress
 * indicator. A retry can come from the button or the back gesture; it calls
 * checkInternetConnection, and when that callback fires it clears the flag and forwards both
 * booleans to onRetry. This code never changes noInternetSheetState itself, so showing or hiding
 * the sheet is up to the caller.
 */
package com.selnetor.core_utils.compose.bottom_sheet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.other.SpacerWithWidth
import com.selnetor.core_utils.compose.other.rememberLambda
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.purpleLight
import com.selnetor.core_utils.compose.theme.title3
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_10
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_200
import com.selnetor.core_utils.compose.utils.dp_30
import com.selnetor.core_utils.compose.utils.sp_22
import com.selnetor.core_utils.utils.checkInternetConnection
import kotlin.random.Random
import kotlin.random.nextLong

/**
 * onRetry receives the availability result and the repeated-check flag exactly as
 * checkInternetConnection reports them, so the caller decides whether to hide the sheet.
 */
@Composable
fun NoInternetConnectionBottomSheet(
    noInternetSheetState: ModalBottomSheetState,
    onRetry: (Boolean, Boolean) -> Unit
) {
    BottomSheet(
        sheetState = noInternetSheetState,
        content = {
            NoInternetConnectionBottomSheetContent(onRetry)
        }
    )
}

@Composable
private fun NoInternetConnectionBottomSheetContent(onRetry: ((Boolean, Boolean) -> Unit)? = null) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    // The flag is remembered only for this composition, so it starts as false again whenever the
    // content re-enters composition. While it is true, the button is disabled and back presses are
    // ignored, which keeps two checks from overlapping.
    var isRetrying by remember { mutableStateOf(false) }

    // Retry is checked after a random delay so the progress indicator is visible
    val retry = rememberLambda {
        isRetrying = true
        checkInternetConnection(
            coroutine = coroutineScope,
            context = context,
            Random.nextLong(300L..1200L)
        ) { isInternetAvailable, isRepeatedCheck ->
            isRetrying = false
            onRetry?.invoke(isInternetAvailable, isRepeatedCheck)
        }
    }

    // Back is always intercepted here and starts a retry unless one is already running, so the back
    // gesture never dismisses the sheet while this content is shown.
    BackHandler(true) {
        if (!isRetrying) retry()
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dp_16)
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(dp_10),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = com.selnetor.core_utils.R.drawable.ic_no_internet_connection),
                contentDescription = null,
                modifier = Modifier
                    .size(dp_200)
                    .align(Alignment.CenterHorizontally)
            )
            Text(
                text = stringResource(com.selnetor.core_localization.R.string.modals_title_internet_connection),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = typography
                    .title3
                    .copy(fontSize = sp_22, fontWeight = FontWeight.Bold)
            )
        }
        // The button is pinned to the bottom of the Box while the column stays centered, and its
        // enabled state matches the same guard the back handler uses.
        GradientButton(
            modifier = Modifier.align(Alignment.BottomCenter),
            isEnabled = !isRetrying,
            text = stringResource(com.selnetor.core_localization.R.string.general_button_retry).uppercase(),
            gradient = gradientHorizontalPurpleToPurple,
            onClick = retry,
            iconContent = {
                if (isRetrying) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(dp_30),
                        color = purpleLight
                    )
                    SpacerWithWidth(dp_10)
                }
            }
        )
    }
}

@PreviewDefault
@Composable
private fun NoInternetConnectionBottomSheetContentPreview() {
    // The preview passes no callback, so a retry there still toggles the indicator but its result
    // goes nowhere.
    NoInternetConnectionBottomSheetContent()
}
