/*
 * Builds the onboarding flow as a Compose screen: a horizontal pager shows one page per
 * OnboardingSteps entry, and each page is drawn by OnboardingScreenTemplate. The pager's page
 * index doubles as an index into OnboardingSteps.values(), so analytics, page content and the next
 * button all rely on that mapping. The close icon marks onboarding as passed on the view model and
 * then navigates to sign-up. DotsIndicator must be called inside the screen's ConstraintLayout,
 * since it places its content with refs created there.
 */
package com.selnetor.feature_onboarding.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavController
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.selnetor.core_navigation.directions.OnboardingDirections
import com.selnetor.core_utils.compose.other.rememberLambda
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.VioletBackgroundBox
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.theme.melrose
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_20
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.feature_onboarding.R
import com.selnetor.feature_onboarding.data.OnboardingScreensPreviewDataProvider
import com.selnetor.feature_onboarding.data.OnboardingSteps
import com.selnetor.feature_onboarding.data.getOnboardingInfoViewModelEmpty
import com.selnetor.feature_onboarding.ui.components.GoNextActionButton
import com.selnetor.feature_onboarding.viewmodels.OnboardingInfoViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * Shared full-width modifier with horizontal padding; constrainAs chains onto it and returns a new
 * modifier, so callers do not alter this value.
 */
val generalContentModifier = Modifier.fillMaxWidth().padding(horizontal = dp_24)


@Composable
fun OnboardingInfoScreen(
    navController: NavController,
    model: OnboardingInfoViewModel = koinViewModel(),
) {
    // The start page is the ordinal of the step returned by first(), because the rest of the
    // screen reads values()[currentPage] to find the step.
    val state = rememberPagerState(OnboardingSteps.first().ordinal)

    val scope = rememberCoroutineScope()

    // The view model records onboarding as passed before navigation starts, so the flag is set by
    // the time the sign-up destination opens.
    val passOnboardingAndMoveToRegistration = rememberLambda {
        model.setIsOnboardingPassed()
        navController.navigate(OnboardingDirections.signUpAccount.destination)
    }

    // Report each onboarding page the user lands on
    LaunchedEffect(state.currentPage) {
        // Keyed on currentPage, so the effect restarts on each page change and also runs once for
        // the starting page on first composition.
        model.logOnboardingStepViewedAnalyticsEvent(OnboardingSteps.values()[state.currentPage])
    }

    VioletBackgroundBox {
        ConstraintLayout(Modifier.fillMaxSize()) {
            // Four refs: pager and close are placed here, while dots and pagerForwardToNextStep
            // are passed to DotsIndicator.
            val (pager, close, dots, pagerForwardToNextStep) = createRefs()

            // The count equals the number of steps, so each page index it maps straight to
            // values()[it].
            HorizontalPager(
                count = OnboardingSteps.values().size,
                state = state,
                modifier = Modifier.constrainAs(pager) {
                    // With fillToConstraints and horizontal centering on the parent, the pager
                    // spans the parent's full width.
                    width = Dimension.fillToConstraints
                    centerVerticallyTo(parent)
                    centerHorizontallyTo(parent)
                },
            ) {
                OnboardingScreenTemplate(
                    drawableResId = OnboardingSteps.values()[it].drawableResId,
                    title = stringResource(id = OnboardingSteps.values()[it].title),
                )
            }

            // The close icon sits at the top end; tapping it runs the pass-and-navigate lambda
            // from any page.
            Image(
                painter = painterResource(id = R.drawable.close_dark),
                contentDescription = null,
                modifier = Modifier
                    .clickable { passOnboardingAndMoveToRegistration() }
                    .constrainAs(close) {
                        top.linkTo(parent.top, dp_24)
                        end.linkTo(parent.end, dp_16)
                    },
            )

            // Arguments follow the parameter order: pager state, then the next-button ref, then
            // the dots ref.
            DotsIndicator(state, pagerForwardToNextStep, dots)
        }
    }
}


/**
 * Page dots and the button that scrolls the pager to the next page, placed at the refs it gets.
 * The button is hidden on the last page, where the close icon leaves onboarding.
 */
@Composable
private fun ConstraintLayoutScope.DotsIndicator(
    state: PagerState,
    pagerForwardToNextStep: ConstrainedLayoutReference,
    dots: ConstrainedLayoutReference,
) {
    // animateScrollToPage is a suspend call, so the click handler launches it in this
    // composition-bound scope.
    val scope = rememberCoroutineScope()

    HorizontalPagerIndicator(
        pagerState = state,
        activeColor = blueDark,
        inactiveColor = melrose,
        modifier = Modifier.constrainAs(dots) {
            // The dots sit dp_24 above the top of the next button.
            bottom.linkTo(pagerForwardToNextStep.top, dp_24)
            centerHorizontallyTo(parent)
        },
    )

    // With three steps, lastIndex is 2, so the button appears on pages 0 and 1; as a result,
    // currentPage + 1 never goes past the last page.
    if (state.currentPage < OnboardingSteps.values().lastIndex) {
        GoNextActionButton(
            modifier = generalContentModifier.constrainAs(pagerForwardToNextStep) {
                bottom.linkTo(parent.bottom, dp_40)
                centerHorizontallyTo(parent)
            },
            onNextClick = { scope.launch { state.animateScrollToPage(state.currentPage + 1) } },
        )
    }
}


@Composable
fun OnboardingScreenTemplate(
    drawableResId: Int,
    title: String,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dp_24),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            textAlign = TextAlign.Center,
            style = typography.h2,
        )

        // The weighted spacer takes the space left in the Column, pushing the image to the bottom
        // with the title at the top.
        Spacer(modifier = Modifier.weight(1f))

        // Keeps at least dp_20 between title and image when no space is left over for the weighted
        // spacer.
        Spacer(modifier = Modifier.height(dp_20))

        Image(
            painter = painterResource(id = drawableResId),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}


/**
 * Previews the whole screen with a fresh NavController and an empty view model instead of a
 * Koin-provided one.
 */
@PreviewDefault
@Composable
private fun OnboardingInfoScreenPreview() {
    OnboardingInfoScreen(
        NavController(LocalContext.current),
        getOnboardingInfoViewModelEmpty(),
    )
}

@PreviewDefault
@Composable
private fun OnboardingPreview(
    @PreviewParameter(OnboardingScreensPreviewDataProvider::class) steps: OnboardingSteps,
) {
    // Rendered once for each step the preview provider supplies.
    OnboardingScreenTemplate(steps.drawableResId, title = stringResource(steps.title))
}
