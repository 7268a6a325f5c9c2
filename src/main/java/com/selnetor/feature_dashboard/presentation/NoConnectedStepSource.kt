/*
 * Shows a bottom sheet saying that a step source is not connected. It has an image, a title, a
 * body text in which the step source name gets its own style, a button to grant access and a "not
 * now" button. The sheet composable only passes its state to BottomSheet and renders the content
 * inside it. The content holds no state of its own, and both buttons forward straight to the
 * caller's callbacks. A preview renders the content with a sample step source name.
 */
package com.selnetor.feature_dashboard.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selnetor.core_step_sources.data.StepSources
import com.selnetor.core_utils.compose.bottom_sheet.BottomSheet
import com.selnetor.core_utils.compose.buttons.FramedButton
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleLightMelrose
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.title1SemiBold
import com.selnetor.core_utils.compose.theme.title3
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_124
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.sp_22
import com.selnetor.core_utils.utils.DeclaredTags
import com.selnetor.core_utils.utils.StringParser
import com.selnetor.feature_dashboard.R
import java.util.Locale
import kotlin.collections.listOf

@Composable
fun NoConnectedStepSourceBottomSheet(
    noInternetSheetState: ModalBottomSheetState,
    currentStepSourceItemName: String,
    onGrantAccessClick: () -> Unit,
    onNotNowClick: () -> Unit,
) {
    // The caller owns the sheet state passed here, so showing or hiding the sheet happens outside
    // this composable.
    BottomSheet(noInternetSheetState) {
        NoConnectedStepSourceContent(
            currentStepSourceItemName = currentStepSourceItemName,
            onGrantAccessClick = onGrantAccessClick,
            onNotNowClick = onNotNowClick,
        )
    }
}

@Composable
fun NoConnectedStepSourceContent(
    currentStepSourceItemName: String,
    onGrantAccessClick: () -> Unit,
    onNotNowClick: () -> Unit,
) {
    // The name is first formatted into the resource string. The result then goes to StringParser
    // with the TAG_STEP_SOURCE_NAME tag and the title1SemiBold span style, so the tagged part can
    // stand out against the title1 style used by the Text below.
    val text = StringParser.wrapTagsWithStyleExtended(
        stringResource(
            id = R.string.modals_no_stepsource_text_tag, currentStepSourceItemName
        ),
        listOf(DeclaredTags.TAG_STEP_SOURCE_NAME),
        typography.title1SemiBold.toSpanStyle()
    )
    // Arrangement.Bottom stacks the children against the bottom edge of the sheet. Vertical
    // padding is zero, so only the sides are inset.
    Column(modifier = Modifier
        .fillMaxSize()
        .padding(horizontal = dp_16, vertical = 0.dp), verticalArrangement = Arrangement.Bottom) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            painter = painterResource(id = R.drawable.ic_no_connection),
            contentDescription = null
        )
        // The title starts from title3 but overrides its size and weight.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.modals_no_stepsource_title),
            textAlign = TextAlign.Center,
            style = typography.title3.copy(
                fontSize = sp_22,
                fontWeight = FontWeight.Bold
            )
        )
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = text,
            textAlign = TextAlign.Center,
            style = typography.title1
        )
        // This gap separates the explanatory text from the action buttons.
        Spacer(modifier = Modifier.height(dp_124))
        GradientButton(
            text = stringResource(id = R.string.general_button_permission).toUpperCase(Locale.ROOT),
            gradient = gradientHorizontalPurpleLightMelrose,
            onClick = onGrantAccessClick,
        )
        Spacer(modifier = Modifier.height(dp_16))
        FramedButton(
            text = stringResource(id = R.string.general_button_not_now).toUpperCase(Locale.ROOT),
            onClick = onNotNowClick,
        )
    }
}

@PreviewDefault
@Composable
private fun NoInternetConnectionBottomSheetContentPreview() {
    // The preview passes empty callbacks because a preview has nothing to react to the clicks.
    NoConnectedStepSourceContent(currentStepSourceItemName = StepSources.FitBit.itemName, onGrantAccessClick = { }, onNotNowClick = { })
}
