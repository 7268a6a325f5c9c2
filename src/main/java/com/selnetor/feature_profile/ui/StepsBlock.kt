/*
 * Renders the flat variant of the profile steps block: a full-width icon-and-title row above a
 * statistics block fed by the given StepsInfo, with the whole column clickable. The caller owns
 * click handling through onClick, and this composable holds no state of its own, passing stepsInfo
 * down unchanged.
 */
package com.selnetor.feature_profile.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.title1SemiBold
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_6
import com.selnetor.feature_profile.data.StepsInfo

@Composable
fun StepsBlockVersionFlat(
    stepsInfo: StepsInfo,
    onClick: () -> Unit,
) {
    // The clickable modifier sits on the Column, so taps on the header row and on the statistics
    // block both fire onClick.
    Column(
        modifier = Modifier.clickable(onClick = onClick),
        horizontalAlignment = Alignment.Start
    ) {
        IconStartText(
            modifier = Modifier.fillMaxWidth(),
            painter = painterResource(com.selnetor.feature_profile.R.drawable.ic_steps),
            text = stringResource(com.selnetor.feature_profile.R.string.profile_steps),
            margin = dp_6,
            textStyle = typography.title1SemiBold
        )
        Spacer(Modifier.height(dp_24))
        StepsStatisticBlockFlat(stepsInfo)
    }
}

@PreviewDefault
@Composable
private fun StepsBlockFlatPreview() {
    // Previews with sample string values and a no-op click handler.
    StepsBlockVersionFlat(
        stepsInfo = StepsInfo("23984", "3843"),
        onClick = { }
    )
}
