/*
 * Draws the profile tab: a fixed header with a title and a settings button, above a scrollable
 * column of user info, streak, points and steps cards. All displayed data comes from the view
 * model's state, collected once at the top so each new state recomposes the screen. Lifecycle
 * hooks ask the model to set up and to query wallet data. Card clicks either navigate through the
 * passed NavController or, for the steps chart, go back to the model.
 */
package com.selnetor.feature_profile.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.selnetor.core_localization.R
import com.selnetor.core_navigation.directions.ProfileDirections
import com.selnetor.core_navigation.directions.SettingsDirections
import com.selnetor.core_utils.compose.other.ColumnWithBackToTopAndNoOverscroll
import com.selnetor.core_utils.compose.other.OnLifecycleCreateEvent
import com.selnetor.core_utils.compose.other.OnLifecycleResumeEvent
import com.selnetor.core_utils.compose.preview_utils.PreviewWithSelnetorLocales
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.theme.titleStyle
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_12
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_96
import com.selnetor.feature_profile.data.getEmptyProfileViewModel
import com.selnetor.feature_profile.viewmodels.ProfileViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The model defaults to the one Koin provides for this composition, so callers normally pass only
 * the NavController, while the preview injects its own.
 */
@Composable
fun ProfileScreen(
    navController: NavController,
    model: ProfileViewModel = koinViewModel()
) {
    // The by delegate reads the latest collected value, so any new state emitted by the model
    // triggers recomposition of everything below that reads profileState.
    val profileState by model.state.collectAsState()


    // Setup is tied to the create hook and the wallet query to the resume hook, so the two are
    // kept apart rather than merged into one call.
    OnLifecycleCreateEvent { model.onScreenCreated() }
    OnLifecycleResumeEvent { model.execWalletDataQuery() }

    LightVioletBackgroundBox {
        // No bottom padding is set here; space at the bottom comes from the trailing spacer inside
        // the scrolling column.
        Column(
            modifier = Modifier
                .wrapContentHeight(Alignment.Top)
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(
                    start = dp_16,
                    top = dp_16,
                    end = dp_16
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // SpaceBetween puts the title at the start and the settings button at the end of the
            // header row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {

                Text(
                    text = stringResource(R.string.profile),
                    style = typography.titleStyle
                )

                IconButton(onClick = {
                    navController.navigate(SettingsDirections.settings.destination)
                }) {
                    // The explicit 24dp size and fixed violet tint override the icon's default
                    // size and content colour.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_settings),
                        contentDescription = stringResource(id = R.string.settings),
                        modifier = Modifier.size(24.dp),
                        tint = Color(0xFF783DB9)
                    )
                }
            }

            // This 12dp gap stays fixed under the header, and the scroll column adds its own 12dp,
            // giving 24dp at rest. Only the inner half scrolls away.
            Spacer(Modifier.height(dp_12))

            ColumnWithBackToTopAndNoOverscroll {
                Spacer(Modifier.height(dp_12))

                // The edit click passes true to the personalInfo direction itself, not to a
                // .destination property as the other navigations do.
                UserInfoBlock(
                    userInfo = profileState.userInfo,
                    shortcutVisible = profileState.shortcutVisible,
                    onEditProfileClick = {
                        navController.navigate(
                            SettingsDirections.personalInfo(true)
                        )
                    }
                )

                Spacer(Modifier.height(dp_40))

                StreakBonusCard(
                    currentStreakDay = profileState.currentStreakDay,
                    weekStreak = profileState.weekStreak,
                    onStreakInfoClick = {
                        navController.navigate(ProfileDirections.streakInfo.destination)
                    }
                )

                Spacer(Modifier.height(dp_40))

                PointsHistoryCard(
                    pointsInfo = profileState.pointsHistory,
                    onClick = {
                        navController.navigate(ProfileDirections.pointsHistory.destination) {
                            // With launchSingleTop, a second tap while points history is already
                            // on top of the back stack does not push another copy.
                            launchSingleTop = true
                        }
                    }
                )

                Spacer(Modifier.height(dp_24))

                // Chart taps are handled by the model, presumably changing state, while a tap
                // elsewhere on the card navigates to step history.
                StepsHistoryCard(
                    stepsInfo = profileState.stepsHistory,
                    chartData = profileState.chartData,
                    onChartClick = model::onChartClicked,
                    onClick = { navController.navigate(ProfileDirections.stepHistory.destination) }
                )

                // The 96dp spacer leaves room below the last card so it can be scrolled up past
                // the bottom edge.
                Spacer(Modifier.height(dp_96))
            }
        }
    }
}

@PreviewWithSelnetorLocales
@Composable
private fun ProfileScreenPreview() {
    // Passing a model explicitly keeps the koinViewModel default from running. The bare
    // NavController has no graph set, so clicks in the preview don't navigate.
    ProfileScreen(
        navController = NavController(LocalContext.current),
        model = getEmptyProfileViewModel()
    )
}
