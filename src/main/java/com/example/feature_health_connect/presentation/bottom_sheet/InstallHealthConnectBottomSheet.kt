/*
 * Shows a full-screen prompt with a centered Health Connect title and body above a continue button
 * held at the bottom. The button asks a Koin-provided view model to open the Health Connect page
 * and then calls onContinue, which the caller uses to move on.
 */
package com.example.feature_health_connect.presentation.bottom_sheet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import org.koin.androidx.compose.koinViewModel
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.buttons.GradientButtonWithContent
import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.headline2
import com.selnetor.core_utils.compose.theme.title1SemiBold
import com.selnetor.core_utils.compose.theme.title3
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.sp_16
import com.selnetor.core_utils.compose.utils.sp_24

@Composable
fun InstallHealthConnectBottomSheet(onContinue: () -> Unit) {
    // The view model comes from Koin and is tied to the current ViewModelStoreOwner, so the same
    // instance is kept across recompositions.
    val model: InstallHealthConnectViewModel = koinViewModel()

    // Back is always intercepted and runs onContinue, so leaving the sheet by back goes on without
    // opening the store page.
    BackHandler(true, onContinue)

    // Arrangement.Bottom keeps the button at the bottom edge, and the weighted inner column takes
    // whatever height is left above it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dp_16),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Bottom,
    ) {

        // The fraction is taken from the height offered to this child, so on an 800dp screen this
        // leaves roughly 40dp of top space.
        Spacer(modifier = Modifier.fillMaxHeight(0.05f))

        // The weight of 1f lets this column take the leftover height, centering both texts between
        // the top spacer and the button.
        ColumnWithNoOverscroll(
            modifier = Modifier.fillMaxSize().weight(weight = 1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.fillMaxHeight(0.05f))

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.health_connect_title),
                textAlign = TextAlign.Center,
                style = typography.headline2,
            )

            Spacer(modifier = Modifier.height(dp_16))

            // The body style keeps title3 but sets a 16sp size and a 24sp line height.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.health_connect_body),
                textAlign = TextAlign.Center,
                style = typography.title3.copy(fontSize = sp_16, lineHeight = sp_24),
            )

            Spacer(modifier = Modifier.height(dp_16))
        }

        Spacer(modifier = Modifier.height(dp_16))

        GradientButtonWithContent(
            modifier = Modifier.fillMaxWidth(),
            gradient = gradientHorizontalPurpleToPurple,
            onClick = { model.redirectToHealthConnectPage(); onContinue() }
        ) {
            Text(
                text = stringResource(R.string.general_button_continue).uppercase(),
                style = typography.title1SemiBold.copy(color = Color.White)
            )
        }
    }
}

@PreviewDefault
@Composable
private fun InstallHealthConnectBottomSheetPreview() {
    // The preview passes an empty lambda, so pressing back or the button has no effect beyond the
    // redirect.
    InstallHealthConnectBottomSheet({})
}
