/*
 * Shows a full-screen error page on the violet background box: a centred tool illustration, then a
 * bold title and a regular-weight message, both centred. The back key finishes the hosting
 * activity rather than leaving only this screen. The preview fills the title and message with
 * localized server-error strings.
 */
package com.selnetor.core_utils.compose.screens

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.theme.text3
import com.selnetor.core_utils.compose.utils.dp_15
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_175
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.sp_16
import com.selnetor.core_utils.compose.utils.sp_20

/**
 * Either argument may be null; orEmpty turns it into an empty string, so its Text is still
 * composed rather than removed.
 */
@Composable
fun HoustonWeHaveProblemScreen(
    errorTitle: String?,
    errorMessage: String?,
) {
    val context = LocalContext.current
    // The as? cast gives null when the composition's context is not itself an Activity; the back
    // press is then intercepted but does nothing.
    val activity = context as? Activity
    // While this screen is composed, a back press closes the whole activity.
    BackHandler { activity?.finish() }
    LightVioletBackgroundBox {
        // Arrangement.Center centres the image, title and message as one group vertically; each
        // child fills the width and centres its own content, so Alignment.Start changes nothing
        // visible.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = dp_16),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // A full-width Box with centre alignment centres the fixed 175dp image horizontally
            // inside the padded column.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The null contentDescription makes accessibility services treat the illustration
                // as decorative.
                Image(
                    painter = painterResource(com.selnetor.core_utils.R.drawable.tools_image),
                    contentDescription = null,
                    modifier = Modifier.size(dp_175)
                )
            }
            Spacer(modifier = Modifier.height(dp_15))
            val poppinsFamily = FontFamily(
                Font(com.selnetor.core_utils.R.font.poppins_bold)
            )
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = errorTitle.orEmpty(),
                color = text3,
                fontSize = sp_20,
                fontFamily = poppinsFamily,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(dp_8))
            val poppinsFamilyRegular = FontFamily(
                Font(com.selnetor.core_utils.R.font.poppins_regular)
            )
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = errorMessage.orEmpty(),
                color = blueDark,
                fontSize = sp_16,
                fontFamily = poppinsFamilyRegular,
                textAlign = TextAlign.Center
            )
        }
    }
}

@PreviewDefault
@Composable
fun HoustonWeHaveProblemScreenPreview() {
    // The preview passes localized server-error strings, so the layout is shown with realistic
    // text lengths.
    HoustonWeHaveProblemScreen(
        stringResource(com.selnetor.core_localization.R.string.server_error_feedback_title),
        stringResource(com.selnetor.core_localization.R.string.server_error_feedback_description),
    )
}
