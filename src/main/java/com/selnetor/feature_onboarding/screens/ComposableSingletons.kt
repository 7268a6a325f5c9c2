/*
 * Holds composable lambdas for the onboarding pager and the splash screen as single stored values.
 * Each lambda is built once and handed out through an internal getter, so call sites reuse it
 * instead of creating a new one.
 */
package com.selnetor.feature_onboarding.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.google.accompanist.pager.PagerScope
import com.selnetor.core_utils.compose.theme.onBoardingSplashScreen
import com.selnetor.feature_onboarding.R
import com.selnetor.feature_onboarding.data.OnboardingSteps

object ComposableSingletons {

    object OnboardingInfoScreenKt {
        /**
         * Looks up the step by its ordinal: page 0 shows the first OnboardingSteps entry and page
         * 1 the second. A position at or past the entry count throws
         * ArrayIndexOutOfBoundsException, so the pager's page count must not exceed the number of
         * steps.
         */
        private val lambda1_for_HorizontalPager: @Composable PagerScope.(Int) -> Unit =
            {pagerPosition: Int ->
                val steps = OnboardingSteps.values()[pagerPosition]
                OnboardingScreenTemplate(
                    drawableId = steps.drawableResId,
                    title = stringResource(steps.title),
                    description = stringResource(steps.description)
                )
            }

        internal val lambda_1: @Composable PagerScope.(Int) -> Unit
            get() = lambda1_for_HorizontalPager
    }

    object SplashScreenKt {

        /**
         * Fills the whole screen with the splash colour and centres the splash drawable. The image
         * has no content description, so accessibility services skip it.
         */
        private val lambda1: @Composable () -> Unit = {
           Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(onBoardingSplashScreen),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_selnetor_splash),
                    contentDescription = null
                )
            }
        }
        /**
         * Wraps the centred image in a Surface painted the same colour, so the background stays
         * uniform behind it.
         */
        private val lambda2: @Composable () -> Unit = {
            Surface(
                modifier = Modifier.background(onBoardingSplashScreen),
                content = lambda1
            )
        }

        internal val lambda_1: @Composable () -> Unit
            get() = lambda1

        internal val lambda_2: @Composable () -> Unit
            get() = lambda2
    }
}
