/*
 * Draws a settings list in which each category shows a header followed by its destination rows,
 * with thin dividers between rows. SettingsListOfRoutes builds one click handler and passes it to
 * every SettingsRouteItem row. When a row is tapped, the handler looks at the kind of Destination
 * and either runs a callback, runs a callback that takes the Android Context, or navigates with
 * the NavController. Two previews render a single row and the full list.
 */
package com.selnetor.feature_settings.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.navigation.NavController
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.theme.grey2
import com.selnetor.core_utils.compose.theme.purpleLight
import com.selnetor.core_utils.compose.theme.title1
import com.selnetor.core_utils.compose.theme.typography
import com.selnetor.core_utils.compose.utils.dp_0
import com.selnetor.core_utils.compose.utils.dp_0_3
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_24
import com.selnetor.core_utils.compose.utils.sp_12
import com.selnetor.feature_settings.data.CategoryHolder
import com.selnetor.feature_settings.data.Destination
import com.selnetor.feature_settings.data.getSettingsDestinations

/**
 * Categories are drawn in the order of listOfRoutes. Each one starts with a 24dp gap and then its
 * name in a purple 12sp medium font.
 */
@Composable
fun SettingsListOfRoutes(
    navController: NavController,
    listOfRoutes: List<CategoryHolder>
) {

    val context = LocalContext.current

    // The handler reads the Context captured above, so a ContextCallback gets the Context of this
    // composition. A Route with a blank navigationRoute is ignored, so tapping that row does
    // nothing.
    val onDestinationClick: (destination: Destination) -> Unit = { destination ->
        when (destination) {
            is Destination.Callback -> destination.callback()
            is Destination.ContextCallback -> destination.callback(context)
            is Destination.Route -> if (destination.navigationRoute.isNotBlank()) {
                navController.navigate(destination.navigationRoute)
            }
        }
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        listOfRoutes.forEach { routeHolder ->
            Spacer(modifier = Modifier.height(dp_24))
            Text(
                text = routeHolder.categoryName,
                modifier = Modifier
                    .padding(start = dp_0, top = dp_16, end = dp_0, bottom = dp_0)
                    .fillMaxWidth(),
                color = purpleLight,
                fontSize = sp_12,
                fontFamily = FontFamily(Font(com.selnetor.core_utils.R.font.poppins_medium))
            )
            // Take a category with 3 items: indices 0 and 1 get a divider and index 2 does not, so
            // there are 2 dividers. An empty list shows only the header.
            routeHolder.list.forEachIndexed { index, destination ->
                SettingsRouteItem(destination = destination, onClick = onDestinationClick)
                // No divider after the last item of a category
                if (index < routeHolder.list.size - 1) {
                    Divider(color = grey2, thickness = dp_0_3)
                }
            }
        }
    }
}


/**
 * The whole row is one full-width TextButton, so a tap anywhere on it calls onClick with this
 * row's destination.
 */
@Composable
private fun SettingsRouteItem(destination: Destination, onClick: (destination: Destination) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The empty PaddingValues removes the button's default padding, so the two 16dp spacers
        // below set the row's vertical size.
        TextButton(onClick = { onClick(destination) }, contentPadding = PaddingValues()) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(dp_16))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = destination.destinationTitle, style = typography.title1)
                    // Color.Unspecified draws the drawable in its own colors instead of tinting it
                    // with the button's content color.
                    if (destination.showArrow) {
                        Icon(
                            painter = painterResource(com.selnetor.feature_settings.R.drawable.ic_arrow_rigth),
                            contentDescription = "",
                            tint = Color.Unspecified
                        )
                    }
                }
                Spacer(modifier = Modifier.height(dp_16))
            }
        }
    }
}

/**
 * This preview shows a single Route row, with a handler that does nothing on tap.
 */
@PreviewDefault
@Composable
private fun SettingsRouteItemPreview() {
    SettingsRouteItem(destination = Destination.Route("SomeDestination", "someRoute"), onClick = { })
}

@PreviewDefault
@Composable
private fun SettingsListOfRoutesPreview() {
    // This preview builds a NavController straight from the preview's Context and fills the list
    // from getSettingsDestinations with empty lambdas.
    SettingsListOfRoutes(navController = NavController(LocalContext.current), listOfRoutes = getSettingsDestinations(false, {}, {}))
}
