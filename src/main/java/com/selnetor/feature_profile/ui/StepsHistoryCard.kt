/*
 * Shows a profile card with the step history: a ShadowBoxIconTitled container with a steps icon
 * and title, holding a divider, a bar chart of the given chart data and a statistics view for the
 * step totals. Taps on the container go to onClick, and chart taps pass unchanged to onChartClick.
 * The chart's height follows chartData.popUpInfo.isVisible, so callers change the layout by
 * sending new chartData. A preview draws the card with sample values.
 */
package com.selnetor.feature_profile.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.selnetor.core_utils.compose.other.BarChart
import com.selnetor.core_utils.compose.other.ChartConfig
import com.selnetor.core_utils.compose.other.ChartData
import com.selnetor.core_utils.compose.other.ChartInfo
import com.selnetor.core_utils.compose.other.testChartData
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.title1SemiBold
import com.selnetor.core_utils.compose.theme.grey2
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.utils.toDpAsFloat
import com.selnetor.feature_profile.data.StepsInfo

@Composable
internal fun StepsHistoryCard(
    stepsInfo: StepsInfo,
    chartData: ChartData,
    onChartClick: (Boolean, ChartInfo?) -> Unit,
    onClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ShadowBoxIconTitled(
            iconPainter = painterResource(com.selnetor.feature_profile.R.drawable.ic_steps),
            text = stringResource(com.selnetor.core_localization.R.string.profile_steps),
            style = typography.title1SemiBold,
            onBoxClick = onClick
        ) {
            Divider(color = grey2)
            Spacer(Modifier.height(dp_24))
            // The chart is 165 dp tall, or 205 dp (40 dp more) while popUpInfo.isVisible is true.
            // It is recomposed at the new height whenever chartData changes. Bar, grid and label
            // colors are fixed ARGB values here rather than theme colors.
            BarChart(
                modifier = Modifier
                    .height(if (chartData.popUpInfo.isVisible) 205.dp else 165.dp)
                    .fillMaxWidth(),
                chartData = chartData,
                chartConfig = ChartConfig(
                    barWidth = 16.toDpAsFloat(),
                    barColor = Color(0xFF6148EA),
                    gridColor = Color(0xFFE5E7FB),
                    labelColor = Color(0xFF0F156B)
                ),
                onChartClick = onChartClick
            )
            Spacer(Modifier.height(dp_24))
            // Only this child is centered horizontally. The divider and chart keep the column's
            // start alignment.
            StepsStatisticView(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                stepsInfo = stepsInfo
            )
        }
    }
}

@PreviewDefault
@Composable
private fun StepsBlockFlatPreview() {
    // Fixed step counts and testChartData give a stable preview. The empty lambdas make taps do
    // nothing.
    StepsHistoryCard(
        stepsInfo = StepsInfo(23984, 3843),
        chartData = testChartData,
        onChartClick = { _, _ -> },
        onClick = {}
    )
}
