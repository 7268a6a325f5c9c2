package com.selnetor

import com.selnetor.core_localization.R
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The no-internet sheet: the backend's name can't be resolved, as without a connection. */
@RunWith(RobolectricTestRunner::class)
class NoInternetTest : AppTest() {
    @Test
    fun unreachableBackendShowsTheNoInternetSheet() {
        waitFor(str(R.string.modals_title_internet_connection))
    }

    companion object {
        // After AppTest's, before the Application reads it: a name that never resolves (RFC 2606).
        @BeforeClass
        @JvmStatic
        fun goOffline() {
            System.setProperty("selnetor.api.url", "http://backend.invalid/graphql")
        }

        @AfterClass
        @JvmStatic
        fun goOnline() {
            System.setProperty("selnetor.api.url", backend.httpUrl)
        }
    }
}
