/*
 * Holds one composable lambda that renders the visit-website label as text. It uses a RowScope
 * receiver, so it can only be called where a RowScope is in effect.
 */
package com.selnetor.feature_offer_details.presentation.components.offer_details_components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.selnetor.core_utils.compose.theme.purpleLight
import com.selnetor.core_utils.compose.utils.dp_12
import com.selnetor.core_utils.compose.utils.sp_16
import com.selnetor.feature_offer_details.R

internal object `ComposableSingletons$VisitWebsiteCardKt` {
  /**
   * The string resource is read and uppercased on every composition, so the label always shows in
   * capitals whatever case the translation uses. It is padded by 12 on the left and right and
   * drawn at size 16 in purpleLight with the semi-bold Poppins font resource.
   */
  internal val `lambda-1`: @Composable RowScope.() -> Unit = {
    val stringResource = stringResource(id = R.string.general_button_visit_website)
    val uppercase = stringResource.uppercase()
    Text(
        text = uppercase,
        modifier = Modifier.padding(horizontal = dp_12),
        color = purpleLight,
        fontSize = sp_16,
        fontFamily = FontFamily(
        Font(
            resId = R.font.poppins_semi_bold
        )
        )
    )
  }
}
