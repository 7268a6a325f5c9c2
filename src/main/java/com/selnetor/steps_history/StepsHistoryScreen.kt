/*
 * Shows the steps history screen as one scrollable column driven by the uiState flow of a
 * StepsHistoryViewModel. The composable only reads that state and recomposes when it changes. Each
 * user action, whether a tab choice, a previous or next date tap, or a chart tap, is passed to a
 * view model method. The default view model comes from a factory given a string resource wrapper,
 * a step history interactor, and IO and default dispatchers.
 */
package com.selnetor.steps_history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.selnetor.core_apollo.domain.GetStepHistoryInteractor
import com.selnetor.core_utils.compose.other.Toolbar
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.di.DispatcherModule
import com.selnetor.core_utils.utils.StringResourceImpl
import com.selnetor.steps_history.ui.ActivityTab
import com.selnetor.steps_history.ui.AverageSteps
import com.selnetor.steps_history.ui.BarChart
import com.selnetor.steps_history.ui.ChartConfig
import com.selnetor.steps_history.ui.DateRangeBar
import com.selnetor.steps_history.ui.TabGroup
import com.selnetor.steps_history.ui.UnitsTab
import com.selnetor.steps_history.ui.toDp

/**
 * The viewModel call returns the instance already held by the current ViewModelStoreOwner, so the
 * factory and its dependencies are only used when no instance exists yet.
 */
@Composable
fun StepsHistoryScreen(
    model: StepsHistoryViewModel = viewModel(
        factory = StepsHistoryViewModelProviderFactory(
            StringResourceImpl(LocalContext.current),
            GetStepHistoryInteractor(LocalContext.current),
            DispatcherModule.providesIoDispatcher(),
            DispatcherModule.providesDefaultDispatcher()
        )
    )
) {
    // Each new uiState emission recomposes the parts below that read it.
    val uiState by model.uiState.collectAsState()

    LightVioletBackgroundBox {
        // The remembered scroll state keeps the scroll position across recompositions.
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxHeight()
                .verticalScroll(scrollState)
        ) {
            // The toolbar title is the profile_steps string shown in upper case.
            Toolbar(stringResource(R.string.profile_steps).uppercase())

            Spacer(modifier = Modifier.height(40.dp))

            // Selecting an activity tab is handled by the same tabSelected method as the unit tabs
            // further down.
            TabGroup(
                tabs = uiState.activityTabs,
                onTabSelected = model::tabSelected,
            )

            Spacer(modifier = Modifier.height(16.dp))

            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                shape = RoundedCornerShape(8.dp),
                elevation = 8.dp
            ) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 40.dp),
                    verticalArrangement = Arrangement.spacedBy(40.dp)
                ) {
                    DateRangeBar(
                        modifier = Modifier.fillMaxWidth(),
                        date = uiState.calendarInfo.dateText,
                        onPrevClicked = model::prevDateClicked,
                        onNextClicked = model::nextDateClicked,
                    )

                    // The chart is 40 dp taller (205 instead of 165 dp) while clickedChartInfo is
                    // visible.
                    BarChart(
                        modifier = Modifier
                            .height(if (uiState.clickedChartInfo.isVisible) 205.dp else 165.dp)
                            .fillMaxWidth(),
                        data = uiState.chartData,
                        chartConfig = ChartConfig(
                            barWidth = when (uiState.activityTabs.find { it.isSelected }
                                ?: throw RuntimeException("No selected time range")) {
                                is ActivityTab.Week -> 16.toDp()
                                is ActivityTab.Month -> 6.toDp()
                            },
                            lineColor = Color(0xFF6148EA),
                            topLineColor = Color(0xFFE5E7FB),
                            barColor = Color(0xFF0F156B)
                        ),
                        clickedChartInfo = uiState.clickedChartInfo,
                        onChartClicked = model::chartSelected,
                        showKms = uiState.unitTabs.find { it.isSelected } is UnitsTab.Kilometers
                    )

                    // model::tabSelected receives tabs from both this group and the activity
                    // group.
                    TabGroup(
                        modifier = Modifier.padding(horizontal = 43.5.dp),
                        tabs = uiState.unitTabs,
                        onTabSelected = model::tabSelected
                    )

                    // AverageSteps is centred horizontally within the card column.
                    AverageSteps(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        averageInfo = uiState.averageInfo
                    )
                }
            }
        }
    }
}

@PreviewDefault
@Composable
fun PreviewStepsHistoryScreen() {
    // The preview uses the default parameter, so it builds a real view model from the preview's
    // LocalContext.
    StepsHistoryScreen()
}
