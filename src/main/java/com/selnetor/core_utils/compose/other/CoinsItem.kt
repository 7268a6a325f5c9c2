/*
 * Shows a coin icon next to a point count, optionally prefixed with a plus sign, in two sizes.
 * CoinsAmountItem emits its pieces straight into the caller's layout. CoinsAmountItemAsRow wraps a
 * smaller icon and text in its own vertically centred Row. The preview renders the row form.
 */
package com.selnetor.core_utils.compose.other

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_12
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.em_0_02
import com.selnetor.core_utils.compose.utils.sp_10
import com.selnetor.core_utils.compose.utils.sp_16

/**
 * Emits icon, spacer and text as siblings with no container, so a Column parent would stack them
 * vertically.
 */
@Composable
fun CoinsAmountItem(pointsAmount: Int, usePlus: Boolean = true) {
    // A null content description leaves the icon out of accessibility, so the text alone carries
    // the amount.
    Image(
        painter = painterResource(id = R.drawable.ic_coin),
        contentDescription = null,
        modifier = Modifier.size(dp_16)
    )
    Spacer(modifier = Modifier.width(2.dp))
    // The sign never depends on pointsAmount: 123 shows "+123" when usePlus is true and "123" when
    // it is false.
    Text(
        text = "${ if (usePlus) "+" else "" }$pointsAmount",
        style = typography.title1.excludeFontPadding()
    )
}
@Composable
fun CoinsAmountItemAsRow(pointsAmount: Int, usePlus: Boolean = true) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(id = R.drawable.ic_coin),
            contentDescription = null,
            modifier = Modifier.size(dp_12)
        )
        Spacer(modifier = Modifier.width(2.dp))
        // Keeps the rest of title1 but overrides size, spacing and line height to suit the 12 dp
        // icon.
        Text(
            text = "${if (usePlus) "+" else ""}$pointsAmount",
            style = typography.title1.copy(
                fontSize = sp_10,
                letterSpacing = em_0_02,
                lineHeight = sp_16
            ).excludeFontPadding()
        )
    }
}
@PreviewDefault
@Composable
private fun CoinsAmountItemPreview() {
    CoinsAmountItemAsRow(123, true)
}
