/*
 * Builds a card section: a zero-elevation ShadowBox wraps a padded column holding a header row and
 * then caller-supplied content. The header shows the caller's leading icon, the title text and a
 * fixed trailing arrow drawable. Clicks on the box and clicks on the title go to two separate
 * optional callbacks. A preview renders the card with sample step resources.
 */
package com.selnetor.feature_profile.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle

import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.texts.IconStartText
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_0
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_6
import com.selnetor.feature_profile.R

/**
 * The caller's modifier goes on the inner Column, not on ShadowBox, and comes before the fixed
 * padding in the chain, so it shapes the content area inside the box.
 */
@Composable
fun ShadowBoxIconTitled(
    modifier: Modifier = Modifier,
    iconPainter: Painter,
    text: String,
    style: TextStyle = TextStyle.Default,
    onBoxClick: (() -> Unit)? = null,
    onTitleClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    ShadowBox(
        elevation = dp_0,
        onClick = onBoxClick,
    ) {
        Column(
            modifier = modifier.padding(
                start = dp_16,
                top = dp_24,
                end = dp_16,
                bottom = dp_40
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The trailing arrow is the same drawable whatever the parameters; only the start
            // icon, text and style vary.
            IconStartText(
                modifier = Modifier.fillMaxWidth(),
                iconStart = iconPainter,
                iconEnd = painterResource(id = R.drawable.ic_arrow_right_purple),
                text = text,
                iconPadding = dp_6,
                style = style,
                onClick = onTitleClick
            )
            // The spacer keeps a fixed gap between the header and the body. The body runs in
            // ColumnScope, so it can use column-only modifiers such as align.
            Spacer(modifier = Modifier.height(dp_24))
            content()
        }
    }
}

@PreviewDefault
@Composable
fun ShadowBoxIconTitledPreview() {
    // Only onBoxClick is set and the content is empty, so the preview shows just the header inside
    // the box.
    ShadowBoxIconTitled(
        iconPainter = painterResource(id = R.drawable.ic_steps),
        text = stringResource(id = com.selnetor.core_localization.R.string.profile_steps),
        style = typography.title1,
        onBoxClick = {},
        content = {}
    )
}
