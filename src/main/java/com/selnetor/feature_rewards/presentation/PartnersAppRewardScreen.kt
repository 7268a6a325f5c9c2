/*
 * Shows a partner-app reward detail screen whose text, status line and bottom action all depend on
 * how many downloads remain. The public composable turns the raw arguments into display strings
 * and a download flag. It then passes them to a private content composable, which lays out a
 * scrolling image-and-text column with a button panel overlaid in the same Box. The panel either
 * opens the deep link and logs a tap, or, when nothing is left, requests notification permission
 * and hands the result to the view model's push subscription. One view model instance is resolved
 * here and passed down, and its state drives the reminder button and note.
 */
package com.selnetor.feature_rewards.presentation

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.selnetor.core_analytics_repository.data.ClaimPartnerAppButtonTapped
import com.selnetor.core_analytics_repository.data.PartnerAppDetailScreenViewed
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.buttons.GradientButton
import com.selnetor.core_utils.compose.other.Toolbar
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.texts.MarkdownTextNormal
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.theme.bgColor2
import com.selnetor.core_utils.compose.theme.gradientHorizontalPurpleToPurple
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.title3
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_20
import com.selnetor.core_utils.compose.utils.dp_208
import com.selnetor.core_utils.compose.utils.dp_225
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.compose.utils.dp_80
import com.selnetor.core_utils.compose.utils.sp_12
import com.selnetor.core_utils.utils.openUrl
import com.selnetor.feature_rewards.domain.PartnersAppRewardViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun PartnersAppRewardScreen(
    navController: NavController,
    imageUrl: String?,
    title: String?,
    description: String?,
    remainingDownloads: Int,
    deepLink: String?,
) {
    // The view model is obtained once here and handed to the children, so the analytics calls and
    // the subscription state all go through the same instance.
    val model = koinViewModel<PartnersAppRewardViewModel>()
    // A Unit key makes the effect run only when the screen enters composition, not on every
    // recomposition, so the viewed event is logged once per visit.
    LaunchedEffect(Unit) { model.logAnalyticsEvent(event = PartnerAppDetailScreenViewed) }

    // The thresholds work like this: 0 gives the expired text, 3 gives few left, and 10 or more
    // gives many left. Negative counts also fall into the few-left branch.
    val status = when {
        remainingDownloads == 0 -> stringResource(R.string.appoftheday_status_expired)
        remainingDownloads < 10 -> stringResource(R.string.appoftheday_status_few_left)
        else -> stringResource(R.string.appoftheday_status_many_left)
    }

    // Both values are declared without initializers and assigned exactly once in each branch
    // below, which Kotlin's definite-assignment check requires before they are read.
    val screenTitle: String
    val screenDescription: String

    // With no downloads left, the caller's title and description are ignored and replaced by fixed
    // localized texts.
    if (remainingDownloads == 0) {
        screenTitle = stringResource(R.string.appoftheday_no_available_title)
        screenDescription = stringResource(R.string.appoftheday_no_available_description)
    } else {
        // A null title or description becomes an empty string, so the content composable only ever
        // receives non-null text.
        screenTitle = title ?: ""
        // Turn Unicode line separators into plain newlines
        screenDescription = description?.replace("\u2028", "\n") ?: ""
    }

    PartnersAppRewardScreenContent(
        navController = navController,
        imageUrl = imageUrl,
        title = screenTitle,
        description = screenDescription,
        status = status,
        isDownloadAvailable = remainingDownloads > 0,
        deepLink = deepLink,
        model = model,
    )
}

@Composable
private fun PartnersAppRewardScreenContent(
    navController: NavController,
    imageUrl: String?,
    title: String,
    description: String,
    status: String,
    isDownloadAvailable: Boolean,
    deepLink: String?,
    model: PartnersAppRewardViewModel,
) {
    LightVioletBackgroundBox {
        Column(
            Modifier.padding(horizontal = dp_16, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Toolbar(title = stringResource(R.string.appoftheday_feature_name),
                onClick = { navController.navigateUp() })
            // The Box holds both the scrolling column and the button panel, so the panel can be
            // aligned to the bottom and drawn over the content.
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                // The dp_80 bottom padding leaves room under the scrolled content where the
                // overlaid button panel sits.
                Column(
                    Modifier
                        .fillMaxHeight()
                        .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = dp_80)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Any non-null URL, even an empty one, takes the image branch. A null URL is
                    // replaced by a single taller spacer that keeps the title pushed down.
                    if (imageUrl != null) {
                        Spacer(Modifier.height(dp_40))
                        Image(
                            rememberAsyncImagePainter(imageUrl),
                            modifier = Modifier
                                .height(dp_225)
                                .fillMaxWidth(),
                            contentDescription = null,
                        )
                    } else {
                        Spacer(Modifier.height(dp_208))
                    }
                    Spacer(Modifier.height(dp_40))
                    Text(
                        text = title,
                        fontWeight = FontWeight.SemiBold,
                        style = typography.title1,
                    )
                    Spacer(Modifier.height(dp_16))
                    // The description is rendered as markdown, so the newlines converted from line
                    // separators above take effect here.
                    MarkdownTextNormal(markdown = description)
                    Spacer(Modifier.height(dp_40))
                    Text(
                        text = status,
                        fontWeight = FontWeight.Medium,
                        style = typography.title1,
                    )
                    Spacer(Modifier.height(dp_40))
                }
                // The enclosing BoxScope is passed in because align is only available inside a
                // BoxScope receiver.
                BottomButtons(
                    scope = this,
                    isDownloadAvailable = isDownloadAvailable,
                    deepLink = deepLink,
                    model = model
                )
            }
        }
    }
}

@Composable
private fun BottomButtons(
    scope: BoxScope,
    isDownloadAvailable: Boolean,
    deepLink: String?,
    model: PartnersAppRewardViewModel,
) {
    // Collecting the state makes this panel recompose whenever isSubscribe changes, updating both
    // the button's enabled flag and the note below it.
    val state = model.state.collectAsState()
    val context = LocalContext.current
    // The launcher is registered on every composition, not inside the click handler. Its callback
    // forwards the grant result as is, so a denial still calls subscribeToPushCampaign with false.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        model.subscribeToPushCampaign(isGranted)
    }
    with(scope) {
        Column(
            Modifier
                .align(Alignment.BottomCenter)
                .background(color = bgColor2),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(Modifier.height(dp_20))
            if (isDownloadAvailable) {
                GradientButton(
                    text = stringResource(id = R.string.general_button_continue),
                    gradient = gradientHorizontalPurpleToPurple,
                ) {
                    // With a null deep link the button does nothing, and the tap event is only
                    // logged after openUrl has been called.
                    if (deepLink != null) {
                        context.openUrl(deepLink)
                        model.logAnalyticsEvent(event = ClaimPartnerAppButtonTapped)
                    }
                }
            } else {
                // The reminder button is disabled once the state reports a subscription, so a
                // second permission request or subscription cannot start from here.
                GradientButton(
                    text = stringResource(id = R.string.appoftheday_button_remindme),
                    isEnabled = !state.value.isSubscribe,
                    gradient = gradientHorizontalPurpleToPurple,
                ) {
                    // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). On
                    // older versions the subscription proceeds as if permission were granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    } else {
                        model.subscribeToPushCampaign(true)
                    }
                }
                Spacer(Modifier.height(dp_8))
                // The text is empty rather than removed when not subscribed, so the line keeps its
                // height and the panel layout does not shift when the flag flips.
                Text(
                    text = if (state.value.isSubscribe) stringResource(R.string.partners_app_remind) else "",
                    fontStyle = FontStyle.Italic,
                    modifier = Modifier
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = typography.title3.copy(
                        fontSize = sp_12,
                        fontWeight = FontWeight.Light
                    ),
                )
            }
            Spacer(Modifier.height(dp_40))
        }
    }
}

@PreviewDefault
@Composable
private fun PartnersAppRewardScreenPreview() {
    val context = LocalContext.current
    // With remainingDownloads at 10, the preview shows the many-left status and the continue
    // button. The empty image URL is non-null, so the image branch is used.
    PartnersAppRewardScreen(
        navController = NavController(context = context),
        imageUrl = "",
        title = "Title",
        description = "Description",
        remainingDownloads = 10,
        deepLink = "",
    )
}
