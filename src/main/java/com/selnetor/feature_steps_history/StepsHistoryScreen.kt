/*
 * Renders the steps history screen from the view model's UI state: a scrollable column holds a
 * toolbar, an activity tab row and a raised card with a date range bar, a bar chart, a units tab
 * row and statistics. Each user action (tab selection, previous or next date, chart click) goes to
 * the view model, which emits new uiState and so recomposes the screen. The selected activity tab
 * sets the chart's bar width, and popup visibility sets its height. A preview draws the screen
 * with an empty model.
 */
package com.selnetor.feature_steps_history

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.other.BarChart
import com.selnetor.core_utils.compose.other.ChartConfig
import com.selnetor.core_utils.compose.other.Toolbar
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.utils.toDpAsFloat
import com.selnetor.feature_steps_history.ui.ActivityTab
import com.selnetor.feature_steps_history.ui.DateRangeBar
import com.selnetor.feature_steps_history.ui.StepsStatisticView
import com.selnetor.feature_steps_history.ui.TabGroup
import com.selnetor.feature_steps_history.ui.UnitsTab

import java.util.Locale

import org.koin.androidx.compose.koinViewModel

/**
 * The view model comes from Koin by default; callers such as the preview can pass their own.
 */
@Composable
fun StepsHistoryScreen(
    navController: NavController,
    model: StepsHistoryViewModel = koinViewModel(),
) {

    // collectAsState subscribes to uiState, and reading state.value below makes this content
    // recompose whenever a new state is emitted.
    val state = model.uiState.collectAsState()

    LightVioletBackgroundBox {

        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxHeight()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // The title is uppercased with Locale.ROOT so the result does not change with the
            // device locale. A back click pops the back stack through navigateUp.
            Toolbar(

                title = stringResource(id = R.string.profile_steps).uppercase(Locale.ROOT),
                onClick = {
                    navController.navigateUp()
                }
            )

            Spacer(modifier = Modifier.height(40.dp))

            TabGroup(
                tabs = state.value.activityTabs,
                onTabSelected = { model.activityTabSelected(it) },
            )

            Spacer(modifier = Modifier.height(16.dp))

            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                shape = RoundedCornerShape(8.dp),
                elevation = 8.dp,
            ) {
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 40.dp),
                    verticalArrangement = Arrangement.spacedBy(40.dp),
                    horizontalAlignment = Alignment.Start,
                ) {

                    DateRangeBar(
                        dateText = state.value.calendarInfo.dateText,
                        onPrevClick = { model.prevDateClicked() },
                        onNextClick = { model.nextDateClicked() },
                        modifier = Modifier.fillMaxWidth()
                    )

                    // Precondition: at least one activity tab must be selected, or composition
                    // throws. If several are selected, the first one wins.
                    val selectedActivityTab = state.value.activityTabs.firstOrNull { it.isSelected }
                        ?: throw RuntimeException("No selected time range")

                    // This when expression has no else branch, so it must cover every ActivityTab
                    // subtype, and adding a subtype needs a branch here. The value becomes the
                    // chart's barWidth: 16 converted for Week, 6 for Month.
                    val horizontalPadding = when (selectedActivityTab) {
                        is ActivityTab.Week -> 16.toDpAsFloat()
                        is ActivityTab.Month -> 6.toDpAsFloat()
                    }

                    // When the chart popup is visible, the chart grows by 40dp, from 165dp to
                    // 205dp.
                    val chartHeight = if (state.value.chartData.popUpInfo.isVisible) {
                        205.dp
                    } else {
                        165.dp
                    }

                    // isDistance is true only when the selected units tab is Kilometers. If no
                    // units tab is selected, firstOrNull gives null, the `is` check is false, and
                    // the chart shows steps. Chart clicks pass the selection and its info to
                    // model.chartSelected.
                    BarChart(
                        modifier = Modifier
                            .height(chartHeight)
                            .fillMaxWidth(),
                        chartData = state.value.chartData,
                        isDistance = state.value.unitTabs.firstOrNull{it.isSelected} is UnitsTab.Kilometers,
                        chartConfig = ChartConfig(
                            barWidth = horizontalPadding,
                            barColor = Color(0xFF6148EA),
                            gridColor = Color(0xFFE5E7FB),
                            labelColor = Color(0xFF0F156B),
                        ),
                        onChartClick = { selected, info -> model.chartSelected(selected, info) }
                    )

                    // The units tab row is inset 43.5dp on each side, so it is narrower than the
                    // chart above it.
                    TabGroup(
                        tabs = state.value.unitTabs,
                        onTabSelected = { model.unitsTabSelected(it) },
                        modifier = Modifier.padding(horizontal = 43.5.dp)
                    )

                    // The statistics block is centered horizontally inside the card's column.
                    StepsStatisticView(
                        stepsStatistic = state.value.stepsStatistic,
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                    )
                }
            }
        }
    }
}


@PreviewDefault
@Composable
fun PreviewStepsHistoryScreen(){
    // The preview builds an empty model and a NavController from the preview context. That
    // controller has no back stack, so the toolbar's back click has nowhere to go.
    val model = getEmptyStepsHistoryViewModel()
    StepsHistoryScreen(
        NavController(LocalContext.current), model
    )
}
