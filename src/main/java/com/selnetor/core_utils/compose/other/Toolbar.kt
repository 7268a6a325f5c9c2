/*
 * Builds the app's top bars in Compose. The main bar is a row holding a back button, an optional
 * centred uppercase title, and either caller-supplied trailing content or a spacer. The back
 * button's measured width is kept in composition state and reused for the trailing spacer, so the
 * weighted title sits between two equal-width slots. A title-only variant drops the button
 * entirely. A one-argument overload routes through the full bar with a no-op click handler, and
 * two previews render the button and that overload.
 */
package com.selnetor.core_utils.compose.other

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import com.selnetor.core_utils.R
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.utils.dp_0
import com.selnetor.core_utils.compose.utils.dp_1
import com.selnetor.core_utils.compose.utils.dp_14
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_22
import com.selnetor.core_utils.compose.utils.sp_16

@Composable
fun Toolbar(
    title: String? = null,
    additionalContent: (@Composable RowScope.() -> Unit)? = null,
    onClick: () -> Unit
) {
    // Starts at zero dp. After the first layout pass, onGloballyPositioned writes the real width,
    // which triggers recomposition so the spacer can match it. On the very first frame the spacer
    // is therefore zero wide.
    var backButtonWidth by remember { mutableStateOf(dp_0) }
    val density = LocalDensity.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(start = dp_0, top = dp_14, end = dp_0, bottom = dp_0),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .wrapContentWidth()
                .height(dp_22)
                .onGloballyPositioned {
                    // Layout reports the size in pixels, and density converts it to dp. For
                    // example, 132 px at density 3 becomes 44 dp.
                    backButtonWidth = with(density) { it.size.width.toDp() }
                }, contentAlignment = Alignment.Center
        ) {
            ToolbarBackButton(onClick = onClick)
        }
        // With a null title nothing takes the weight, so SpaceBetween pushes the button and the
        // trailing slot to opposite edges.
        if (title != null) {
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = dp_16),
                text = title.uppercase(),
                color = blueDark,
                fontSize = sp_16,
                fontFamily = FontFamily(Font(R.font.poppins_medium)),
                textAlign = TextAlign.Center
            )
        }
        // Caller content replaces the spacer entirely. The title is then centred only when that
        // content is as wide as the back button.
        if (additionalContent != null) {
            additionalContent()
        } else {
            // Same width as the back button, so the title stays centred
            Spacer(
                modifier = Modifier
                    .width(backButtonWidth)
                    .size(dp_1)
            )
        }
    }
}

@Composable
fun ToolbarNoBackButton(title: String) {
    // With no button or trailing slot, the weighted text fills the whole row and is centred by its
    // own TextAlign. Vertical alignment is Top here rather than centred.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(start = dp_0, top = dp_14, end = dp_0, bottom = dp_0),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = dp_16),
            text = title.uppercase(),
            color = blueDark,
            fontSize = sp_16,
            fontFamily = FontFamily(Font(R.font.poppins_medium)),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun ToolbarBackButton(onClick: () -> Unit) = IconButton(onClick = onClick) {
    Icon(
        painter = painterResource(id = R.drawable.ic_back_button_back),
        contentDescription = null,
        tint = blueDark,
        modifier = Modifier.size(dp_22)
    )
}

@Composable
fun Toolbar(title: String) {
    // The trailing lambda binds to onClick, the last parameter, not to additionalContent. The back
    // button is shown but does nothing, and the spacer keeps the title centred.
    Toolbar(title) {}
}

@PreviewDefault
@Composable
fun ToolbarBackButtonPreview() {
    ToolbarBackButton {}
}

@PreviewDefault
@Composable
fun ToolbarPreview() {
    // Renders the overload, so the spacer width comes from the button measured in the preview.
    Toolbar("Example Title")
}
