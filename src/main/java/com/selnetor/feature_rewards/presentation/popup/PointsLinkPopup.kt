/*
 * Shows a full-screen congratulation popup for points earned, with a picture, a title, a message
 * that includes the point count, and two full-width buttons at the bottom. The outer column is
 * arranged to the bottom. A small top spacer and the buttons take their own height first, and the
 * weighted middle column fills whatever height is left. The popup never dismisses itself: "go to
 * shop", "no thanks" and the system back press all report to the caller through the two callbacks.
 */
package com.selnetor.feature_rewards.presentation.popup

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.buttons.FramedButton
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.other.ColumnWithNoOverscroll
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.SelnetorThemeDim
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.text3
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_215
import com.selnetor.core_utils.compose.utils.dp_217
import com.selnetor.core_localization.R as LocalizationR

@Composable
fun PointsLinkPopup(
    points: Int,
    onGoToShopClick: () -> Unit,
    onNoThanksBtnClick: () -> Unit
) {
    // System back is routed to the same callback as the no-thanks button, so pressing back is the
    // same as declining. It stays enabled for as long as this popup is in composition.
    BackHandler(enabled = true, onNoThanksBtnClick)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dp_16, vertical = 0.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // This takes 5% of the maximum height the outer column receives, which keeps the content
        // off the very top edge.
        Spacer(Modifier.fillMaxHeight(0.05f))
        // Because of weight(1f), this column is measured after the unweighted spacers and buttons
        // and receives all the remaining height. That keeps the buttons pinned at the bottom while
        // the picture and text are centred in the space above them.
        ColumnWithNoOverscroll(
            Modifier
                .fillMaxSize()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This fraction is taken from the height constraint of the inner column, not from the
            // whole screen.
            Spacer(Modifier.fillMaxHeight(0.05f))
            Image(
                painter = painterResource(R.drawable.ic_congratulations),
                contentDescription = null,
                modifier = Modifier.size(dp_217, dp_215)
            )
            Spacer(Modifier.height(SelnetorThemeDim.dim.largePadding))
            Text(
                stringResource(LocalizationR.string.modals_title_congrats),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h5.excludeFontPadding()
            )
            Spacer(Modifier.height(SelnetorThemeDim.dim.smallPadding))
            // The point count is passed as a format argument to the localized string, so with
            // points = 10 the placeholder in the message shows 10.
            Text(
                stringResource(
                    LocalizationR.string.modals_point_link_congratulations_description,
                    points
                ),
                modifier = Modifier.fillMaxWidth(),
                color = text3,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.excludeFontPadding()
                    .copy(fontWeight = FontWeight.Normal)
            )
            Spacer(Modifier.height(dp_16))
        }
        Spacer(Modifier.height(dp_16))
        GradientButton(
            onClick = onGoToShopClick,
            modifier = Modifier.fillMaxWidth(),
            gradient = gradientHorizontalPurpleToPurple,
            text = stringResource(LocalizationR.string.general_button_go_to_shop).uppercase()
        )
        Spacer(modifier = Modifier.height(dp_16))
        FramedButton(
            onClick = onNoThanksBtnClick,
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(LocalizationR.string.general_button_no_thanks).uppercase()
        )
    }
}

/**
 * Renders the popup with 10 points and callbacks that do nothing, for layout inspection only.
 */
@PreviewDefault
@Composable
private fun PointsLinkPopupPreview() {
    PointsLinkPopup(
        points = 10,
        onGoToShopClick = {},
        onNoThanksBtnClick = {}
    )
}
