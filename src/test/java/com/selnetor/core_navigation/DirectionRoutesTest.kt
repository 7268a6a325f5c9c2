/*
 * Opens the app until the first onboarding text shows, then takes each direction in AllDirections
 * that has arguments and can be called, and invokes it by reflection with values chosen by
 * valueFor. Each route it returns is resolved against the live navigation graph. A direction fails
 * when the route does not land on its own destination, or when the arguments read back differ from
 * the given values written as text. Every failure becomes a message, so the single final assertion
 * lists them all.
 */
package com.selnetor.core_navigation

import androidx.compose.ui.test.hasText
import androidx.navigation.NavType
import com.google.gson.Gson
import com.selnetor.AppTest
import com.selnetor.core_localization.R
import com.selnetor.core_navigation.directions.AllDirections
import com.selnetor.core_navigation.directions.AuthenticationDirections
import com.selnetor.core_navigation.directions.DashboardDirections
import com.selnetor.core_navigation.directions.LeaderboardsDirections
import com.selnetor.core_navigation.directions.MigrationDirections
import com.selnetor.core_navigation.directions.OnboardingDirections
import com.selnetor.core_navigation.directions.OtherDirections
import com.selnetor.core_navigation.directions.ProfileDirections
import com.selnetor.core_navigation.directions.SettingsDirections
import com.selnetor.core_navigation.directions.ShopDirections
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Every direction that takes arguments builds a route that the app's navigation graph (as MainActivity
 * builds it) matches to that direction's `{placeholder}` route, and the screen reads back the values given.
 */
@RunWith(RobolectricTestRunner::class)
class DirectionRoutesTest : AppTest() {
    /** A value for an invoke parameter of [type] that the argument's nav type at the same place can carry. */
    private fun valueFor(type: Class<*>, navType: NavType<*>?): Any = when {
        // Both the primitive and the boxed class are checked, because reflection reports an Int
        // parameter as int but an Int? parameter as Integer.
        type == Boolean::class.javaPrimitiveType || type == java.lang.Boolean::class.java -> true
        type == Int::class.javaPrimitiveType || type == java.lang.Integer::class.java -> 7
        // A slash and a non-ASCII letter, which the route has to carry intact.
        type == List::class.java -> listOf("Ann", "Bo/ü")
        // Any other non-String type is built by Gson from an empty JSON object, so no field is set
        // from JSON.
        type != String::class.java -> Gson().fromJson("{}", type)
        // A String parameter whose argument is typed Int in the graph must hold numeric text, or
        // the route would not parse.
        navType == NavType.IntType -> "42"
        navType == NavType.BoolType -> "false"
        else -> "Ann & Bo/ü?"
    }

    @Test
    fun routesWithArgumentsOpenTheirScreensRoutes() {
        // MainActivity's NavController and graph are read only after this first screen has shown.
        waitFor(hasText(str(R.string.Onboarding_title_1)))
        listOf(
            AuthenticationDirections, DashboardDirections, LeaderboardsDirections, MigrationDirections, OnboardingDirections,
            OtherDirections, ProfileDirections, SettingsDirections, ShopDirections,
        )
        val graph = rule.activity.navController!!.graph
        // Only directions that are Functions have an invoke to call with values.
        val commands = AllDirections.list.filter { it.arguments.isNotEmpty() && it is Function<*> }
        // A near-empty list would otherwise let the test pass while checking almost nothing.
        check(commands.size > 20) { "only ${commands.size} directions with arguments" }
        val wrong = commands.mapNotNull { command ->
            val invoke = command.javaClass.methods.single { it.name == "invoke" && !it.isBridge }
            // Each parameter is paired with the argument at the same index; past the end,
            // getOrNull gives null and only the parameter's type decides.
            val values = invoke.parameterTypes.mapIndexed { i, type -> valueFor(type, command.arguments.getOrNull(i)?.argument?.type) }
            // Reflection wraps what invoke throws, so the message shows the cause when there is
            // one.
            val route = runCatching { invoke.invoke(command, *values.toTypedArray()) as String }
                .getOrElse { return@mapNotNull "${command.destination}: ${it.cause ?: it}" }
            // as NavController.navigate(route) looks the route up
            val match = graph.matchRouteComprehensive(route, true, true, graph)
            // A missing argument reads as null, which can never equal a given value.
            val read = command.arguments.map { match?.matchingArgs?.get(it.name)?.toString() }
            // Given values are written the way the graph hands them back: a list as JSON array
            // text, a string, Boolean or Int through toString (7 becomes "7"), and anything else
            // as Gson's JSON.
            val given = values.map { if (it is List<*>) JSONArray(it).toString() else if (it is String || it is Boolean || it is Int) it.toString() else Gson().toJson(it) }
            when {
                match?.destination?.route != command.destination -> "$route opens ${match?.destination?.route}, not ${command.destination}"
                read != given -> "$route gives ${command.arguments.map { it.name }.zip(read)}, not $given"
                else -> null
            }
        }
        assertEquals(emptyList<String>(), wrong)
    }
}
