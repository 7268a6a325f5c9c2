/*
 * Builds the onboarding screen inside a ConstraintLayout scope: a pager fills the layout, and two
 * rows of controls are pinned over its top and bottom edges. A private class implements a
 * composable function type, so it can be handed over as layout content with its dependencies fixed
 * at construction. Each invoke resets the scope, creates three references and composes the pager
 * through onboardingPageContent. It then places a top row with back and skip buttons and a bottom
 * row with the page indicator and next button. Every control reads or drives the same pagerState,
 * and the navigation actions run in the shared coroutineScope.
 */
package com.selnetor.feature_onboarding.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerState
import com.selnetor.core_utils.compose.other.NoOverscroll
import com.selnetor.core_utils.compose.theme.blueDark
import com.selnetor.core_utils.compose.theme.melrose
import com.selnetor.core_utils.compose.utils.dp_45
import com.selnetor.core_utils.compose.utils.dp_54
import com.selnetor.feature_onboarding.components.GoNextActionButton
import com.selnetor.feature_onboarding.components.SkipButton
import com.selnetor.feature_onboarding.data.OnboardingSteps
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the layout scope, the pager state, the callbacks and the coroutine scope, and reads them
 * all again on every composition of invoke.
 */
private class OnboardingInfoConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val pagerState: PagerState,
    private val backButtonSizeModifier: Modifier,
    private val passOnboardingAndMoveToRegistration: () -> Unit,
    private val coroutineScope: CoroutineScope,
) : @Composable () -> Unit {

    @OptIn(ExperimentalPagerApi::class, ExperimentalAnimationApi::class)
    @Composable
    override fun invoke() {
        val localScope = scope
        with(localScope) {
            val localOnHelpersChanged = onHelpersChanged
            // Takes a snapshot of the helper hash before reset, so that the check at the end can
            // tell whether this composition changed the helpers.
            val isHelpersChanged = helpersHashCode
            // Clears the scope's earlier references before createRefs runs, so each recomposition
            // builds the same set again.
            reset()
            // The pager reference is the anchor: both rows link their edges to it and not to the
            // parent.
            val (pager, firstRow, secondRow) = createRefs()

            NoOverscroll {
                onboardingPageContent(
                    pagerRef = pager,
                    firstRowRef = firstRow,
                    secondRowRef = secondRow,
                    pagerState = pagerState
                )
            }

            Row(
                modifier = generalContentModifier
                    .padding(top = dp_54)
                    .constrainAs(firstRow) {
                        // With its start and end linked to the pager and fillToConstraints, the
                        // row is as wide as the pager, and SpaceBetween pushes the back and skip
                        // controls to opposite sides.
                        top.linkTo(pager.top)
                        start.linkTo(pager.start)
                        end.linkTo(pager.end)
                        width = Dimension.fillToConstraints
                    },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(modifier = backButtonSizeModifier, contentAlignment = Alignment.TopStart) {
                    // Hides the back button only on the first step; for example, when currentPage
                    // equals the first step's ordinal, it fades out.
                    val isBackButtonVisible =
                        pagerState.currentPage != OnboardingSteps.first().ordinal
                    AnimatedVisibility(
                        modifier = backButtonSizeModifier,
                        visible = isBackButtonVisible,
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        backButtonContent(coroutineScope, pagerState)
                    }
                }

                // Keyed on the callback, so the skip handler is built again only when a different
                // callback is passed in.
                val onSkipButtonClick = remember(passOnboardingAndMoveToRegistration) {
                    skipAction(passOnboardingAndMoveToRegistration)
                }
                SkipButton(onClick = onSkipButtonClick)
            }

            Row(
                modifier = generalContentModifier
                    .padding(bottom = dp_45)
                    .constrainAs(secondRow) {
                        // Mirrors the top row, but pins this row to the pager's bottom edge, with
                        // bottom padding.
                        bottom.linkTo(pager.bottom)
                        start.linkTo(pager.start)
                        end.linkTo(pager.end)
                        width = Dimension.fillToConstraints
                    },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    activeColor = blueDark,
                    inactiveColor = melrose,
                )
                // The next handler gets the pager state, the finish callback and the scope, and it
                // is built again on each composition.
                GoNextActionButton(
                    onClick = nextPageAction(
                        pagerState,
                        passOnboardingAndMoveToRegistration,
                        coroutineScope
                    )
                )
            }

            // Notify the layout when the constraint helpers changed during this composition
            if (isHelpersChanged != helpersHashCode) {
                // Runs when the helper hash after composition differs from the snapshot taken
                // before reset.
                localOnHelpersChanged()
            }
        }
    }
}
