/*
 * Shows a swipeable onboarding carousel with one page per OnboardingSteps entry, drawn over a
 * violet wavy background, plus a small tappable box pinned to the bottom-right corner. Every page
 * is drawn by one shared template of picture, title and description. The pager state drives both
 * swiping and what the box does. Tapping the box scrolls one page forward, but on the final page
 * it saves onboarding as passed, navigates to authentication and sends an analytics event when the
 * hosting activity supplies a reporter. Two previews render the whole screen and single steps.
 */
package com.selnetor.feature_onboarding.screens

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.selnetor.core_navigation.directions.OnboardingDirections
import com.selnetor.core_utils.analytics_utils.AnalyticsEventsReportProvider
import com.selnetor.core_utils.compose.other.SpacerWithHeight
import com.selnetor.core_utils.compose.other.rememberLambda
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.VioletWavyBackgroundBox
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.title3
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_10
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_25
import com.selnetor.core_utils.compose.utils.dp_60
import com.selnetor.core_utils.compose.utils.sp_30
import com.selnetor.core_utils.compose.utils.sp_45
import com.selnetor.core_utils.storage.AuthProgressStorage
import com.selnetor.core_utils.utils.findActivity
import com.selnetor.feature_onboarding.data.OnboardingScreensPreviewDataProvider
import com.selnetor.feature_onboarding.data.OnboardingSteps
import kotlinx.coroutines.launch

/**
 * Shared width and horizontal inset (dp_24 on each side) applied to every page's column.
 */
private val generalContentModifier = Modifier
    .fillMaxWidth()
    .padding(horizontal = dp_24())

@OptIn(ExperimentalPagerApi::class)
@Composable
fun OnboardingInfoScreen(navController: NavController) {
    val context = LocalContext.current
    // Pages are indexed by position in OnboardingSteps.values(), so the first step's ordinal is
    // also its page index.
    val pagerState = rememberPagerState(OnboardingSteps.first().ordinal)
    val scope = rememberCoroutineScope()
    // The reporter is optional: if the activity found from the context does not implement
    // AnalyticsEventsReportProvider, the as? cast yields null and every later analytics call is
    // skipped.
    val eventsReportProvider = LocalContext.current.findActivity() as? AnalyticsEventsReportProvider
    val analyticsEventsReporter = eventsReportProvider?.eventsReporter

    // Stores the onboarding-passed flag before navigating to authentication, then sends the
    // first-login-screen event.
    val moveToAuthFlow = rememberLambda {
        AuthProgressStorage.get(context).setIsOnboardingPassed()
        navController.navigate(OnboardingDirections.authentication.destination)
        analyticsEventsReporter?.sendEvent_first_login_screen()
    }

    val wavyBoxModifier = Modifier.size(width = dp_60(), height = dp_25())

    VioletWavyBackgroundBox {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // The pager fills the space above the box, and the box sits in the bottom-right
            // corner.
            val (pager, nextButton) = createRefs()

            HorizontalPager(
                count = OnboardingSteps.values().size,
                state = pagerState,
                modifier = Modifier.constrainAs(pager) {
                    top.linkTo(parent.top)
                    // Ending the pager at the box's top keeps page content from overlapping the
                    // tappable area.
                    bottom.linkTo(nextButton.top)
                }
            ) { page ->
                val step = OnboardingSteps.values()[page]
                OnboardingScreenTemplate(step.drawableResId, stringResource(step.title), stringResource(step.description))
            }

            // Goes to the next step, or leaves onboarding on the last one
            Box(
                modifier = wavyBoxModifier
                    .constrainAs(nextButton) {
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
                    .clickable {
                        // Example with three steps: lastIndex is 2, so taps on pages 0 and 1
                        // animate to pages 1 and 2, and a tap on page 2 leaves onboarding.
                        if (pagerState.currentPage == OnboardingSteps.values().lastIndex) {
                            moveToAuthFlow()
                        } else {
                            // animateScrollToPage suspends, so it runs in the composition's
                            // coroutine scope. currentPage + 1 never passes lastIndex because the
                            // last page takes the other branch.
                            scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                        }
                    }
            )
        }
    }
}

/**
 * Lays out one step top to bottom: picture, title, a dp_10 gap, then description.
 */
@Composable
private fun OnboardingScreenTemplate(
    @DrawableRes infoPicId: Int,
    title: String,
    description: String
) {
    Column(
        modifier = generalContentModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The picture takes half of the column's height and is centred. A null contentDescription
        // marks it as decorative for accessibility services.
        Image(
            painter = painterResource(id = infoPicId),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.5f)
                .align(Alignment.CenterHorizontally)
        )

        // Starts from the title3 style and overrides its weight, size and line height.
        Text(
            text = title,
            style = typography.title3.copy(
                fontWeight = FontWeight.SemiBold,
                fontSize = sp_30(),
                lineHeight = sp_45()
            )
        )

        SpacerWithHeight(dp_10())

        Text(
            text = description,
            style = typography.title1
        )
    }
}

/**
 * Supplies a plain NavController built from the preview's context so the full screen can be
 * composed.
 */
@PreviewDefault
@Composable
private fun OnboardingInfoScreenPreview() {
    val context = LocalContext.current
    OnboardingInfoScreen(NavController(context))
}

/**
 * Renders the template once for each step value that OnboardingScreensPreviewDataProvider
 * supplies.
 */
@PreviewDefault
@Composable
private fun OnboardingPreview(
    @PreviewParameter(OnboardingScreensPreviewDataProvider::class) item: OnboardingSteps
) {
    OnboardingScreenTemplate(item.drawableResId, stringResource(item.title), stringResource(item.description))
}
