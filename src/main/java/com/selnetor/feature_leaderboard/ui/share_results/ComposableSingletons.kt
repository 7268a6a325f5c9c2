/*
 * Holds one reusable composable lambda for the body of a share button, laid out in a Row scope: a
 * white share icon, an 8 dp gap, then the localized share label upper-cased in white. The icon has
 * a null contentDescription, so accessibility services skip it and the label alone carries the
 * meaning.
 */
package com.selnetor.feature_leaderboard.ui.share_results

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.Image
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.selnetor.core_utils.compose.theme.excludeFontPadding
import com.selnetor.core_utils.compose.theme.title1SemiBold
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_8

/**
 * Because the lambda is a val on an object, it is created once and shared by every caller rather
 * than rebuilt on each recomposition. The suppressions permit the backticked names.
 */
@Suppress("ClassName", "ObjectPropertyName")
object `ComposableSingletons$LeaderboardShareResultsScreenKt` {

	// Share button content: icon followed by the upper-cased label.
	internal val `lambda-1`: @Composable RowScope.() -> Unit = {
		Image(
			painter = painterResource(id = com.selnetor.feature_leaderboard.R.drawable.ic_share_white),
			contentDescription = null,
		)
		Spacer(modifier = Modifier.width(dp_8))
		Text(
			text = stringResource(id = com.selnetor.core_localization.R.string.shop_in_offer_share)
				.uppercase(),
			color = Color.White,
			style = typography.title1SemiBold.excludeFontPadding()
		)
	}
}
