package com.selnetor.core_navigation

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigationManagerTest {
    /** The sandbox's Application starts Koin; the next test's starts it again. */
    @After
    fun stop() = stopKoin()

    /** Without a connection the start's first request can fail before the first frame starts the sheet's collector. */
    @Test
    fun noInternetSheetAskedBeforeItsCollectorStartsIsStillShown() {
        val manager = NavigationManager()
        manager.setNoInternetConnectionSheetVisibility(true)
        shadowOf(Looper.getMainLooper()).idle()
        var shown = false
        CoroutineScope(Dispatchers.Main).launch { manager.showNoInternetConnectionSheet.first(); shown = true }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown)
    }
}
