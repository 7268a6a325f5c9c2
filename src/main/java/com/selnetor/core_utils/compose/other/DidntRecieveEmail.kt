/*
 * Renders the footer under an email-code prompt: a centered question, then one of three texts
 * picked from the attempt count and the countdown. The caller owns both numbers and both callbacks
 * and this composable keeps no state, so the countdown only changes when the caller recomposes it
 * with new values.
 */
package com.selnetor.core_utils.compose.other

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.theme.title3PurpleLight
import com.selnetor.core_utils.compose.theme.title3PurpleSemiBold
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_8

/**
 * Below a "check your email" prompt: while attempts are left, the resend link, which waits for
 * resendCountdown seconds to reach 0; with no attempts left, a link to contact support instead,
 * which gets this composition's Context to start the email.
 */
@Composable
fun DidntRecieveEmail(
    numberOfAttempts: Int,
    resendCountdown: Int,
    onContactUsClicked: (Context) -> Unit,
    onResendEmailClicked: () -> Unit,
) = Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.spacedBy(dp_8),
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // Read here, in composable scope, because the clickable lambda below runs outside composition,
    // where LocalContext.current can't be read.
    val context = LocalContext.current

    Text(
        text = stringResource(R.string.create_account_email_check_question),
        style = typography.title3PurpleLight,
        textAlign = TextAlign.Center
    )

    // The order of the branches matters. Attempts 0 with countdown 30 shows the contact link,
    // attempts 2 with countdown 30 shows the countdown, and attempts 2 with countdown 0 shows the
    // resend link.
    when {
        // Zero and negative attempts both count as used up, and this branch wins even while a
        // countdown is still running.
        numberOfAttempts <= 0 -> Text(
            text = stringResource(R.string.general_button_contact),
            modifier = Modifier.clickable { onContactUsClicked(context) },
            style = typography.title3PurpleSemiBold
        )

        // The countdown text has no click handler, so resending stays blocked until the caller
        // lowers resendCountdown to 0 or below.
        resendCountdown > 0 -> Text(
            text = stringResource(R.string.resend_email_countdown, resendCountdown),
            style = typography.title3PurpleLight,
            textAlign = TextAlign.Center
        )

        else -> Text(
            text = stringResource(R.string.link_button_resend),
            modifier = Modifier.clickable(onClick = onResendEmailClicked),
            style = typography.title3PurpleSemiBold
        )
    }
}
