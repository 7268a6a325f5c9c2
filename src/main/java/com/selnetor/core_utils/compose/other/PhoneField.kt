/*
 * Shows a country flag icon beside a phone prefix in one row, and can make the row clickable. The
 * public overload takes a drawable resource id and turns it into a Painter with painterResource.
 * It then hands off to the private overload, which lays out the row. The preview passes in one
 * region's prefix and flag.
 */
package com.selnetor.core_utils.compose.other

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

import com.selnetor.core_languages.regions.Regions
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_20
import com.selnetor.core_utils.compose.utils.dp_4

@Composable
fun PhoneField(modifier: Modifier = Modifier, phonePrefix: String, countryFlagResId: Int, onClick: (() -> Unit)? = null) =
    PhoneField(modifier = modifier, phonePrefix = phonePrefix, painter = painterResource(id = countryFlagResId), onClick = onClick)

@Composable
private fun PhoneField(modifier: Modifier, phonePrefix: String, painter: Painter, onClick: (() -> Unit)? = null) {
    // The caller's modifier is applied first. Then onClick goes to extendIfNotNull with a block
    // that adds clickable, so a click set on the row covers the icon and the text together.
    Row(
        modifier = Modifier
            .then(modifier)
            .extendIfNotNull(onClick) { clickable(onClick = it) },
        horizontalArrangement = Arrangement.spacedBy(dp_4),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An unspecified tint leaves the flag's own colors as they are, and the null description
        // marks the icon as decorative for accessibility services.
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(dp_20),
            tint = Color.Unspecified
        )
        Text(
            text = phonePrefix,
            style = typography.title1
        )
    }
}

@PreviewDefault
@Composable
private fun PhoneFieldPreview() {
    val region = Regions.sweden
    PhoneField(phonePrefix = region.prefixPhoneNumber, countryFlagResId = region.flagResID)
}
