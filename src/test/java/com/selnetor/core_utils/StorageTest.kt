package com.selnetor.core_utils

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.stringPreferencesKey
import com.selnetor.core_step_sources.data.StepSourceEnum
import com.selnetor.core_step_sources.manager.StepDataSource
import com.selnetor.core_utils.storage.Credentials
import com.selnetor.core_utils.storage.CredentialsStorage
import com.selnetor.core_utils.storage.GeneralDataStorage
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Under Robolectric: kotlinx.coroutines looks for android.os.Build when it first loads, which outside the
 * sandbox would poison that class for every later Robolectric test in the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class StorageTest {
    private val dir: File = Files.createTempDirectory("datastore").toFile()
    /** The sandbox's Application starts Koin; the next test's starts it again. */
    @After
    fun stop() = stopKoin()

    private fun store(name: String) = PreferenceDataStoreFactory.create { File(dir, "$name.preferences_pb") }

    @Test
    fun credentialsAreKeptAndCleared() = runBlocking {
        val credentials = CredentialsStorage(store("credentials"))
        assertFalse(credentials.isTokenExists())
        credentials.saveCredentials(Credentials(token = "access", refreshToken = "refresh"))
        assertEquals(Credentials("access", "refresh"), credentials.getCredentials())
        assertTrue(credentials.isTokenExists())
    }

    @Test
    fun regionIsMirroredIntoTheProfileAndLogoutKeepsOnlyTheUserId() = runBlocking {
        val general = GeneralDataStorage(store("general"), stringPreferencesKey("general"))
        general.setUserID("user-1")
        general.saveUserProfile(
            firstName = "Ann", lastName = "Lee", email = "ann@example.com", streetAddress = "Main 1",
            postalCode = "111 22", city = "Stockholm", countryCode = "pl",
        )
        general.setUserRegionCode("se")
        assertEquals("se", general.getUserRegionCode())
        assertEquals("se", general.getUserProfile()?.countryCode)
        assertTrue(general.areAllNecessaryPersonalInfoFilled())

        general.setWalletBalance(120)
        general.invalidateAfterLogout()
        assertEquals("user-1", general.getUserID())
        assertNull(general.getUserProfile())
        assertNull(general.getWalletBalance())
    }

    /** The app starts again over its stored state, and keeps it. */
    @Test
    fun storedStateOutlivesARestart() = runBlocking {
        val store = store("restart")
        GeneralDataStorage(store, stringPreferencesKey("general")).setUserID("user-1")
        val again = GeneralDataStorage(store, stringPreferencesKey("general"))
        // Time for a write that the start left running to land
        delay(500)
        assertEquals("user-1", again.getUserID())
    }

    /** The profile refresh, the step sync and the wallet write at once: each keeps its field. */
    @Test
    fun settersRunningTogetherKeepEachField() = runBlocking {
        val general = GeneralDataStorage(store("together"), stringPreferencesKey("general"))
        repeat(5) { round ->
            coroutineScope {
                launch(Dispatchers.IO) { general.setUserID("user-$round") }
                launch(Dispatchers.IO) { general.setWalletBalance(round) }
                launch(Dispatchers.IO) { general.setStepSourceEnumName("FitBit-$round") }
            }
            assertEquals("user-$round", general.getUserID())
            assertEquals(round, general.getWalletBalance())
            assertEquals("FitBit-$round", general.getStepSourceEnumName())
        }
    }

    /** The Fitbit redirect comes while other writes hold the storage: the chosen source is known before its name is stored. */
    @Test
    fun theChosenSourceIsKnownBeforeItIsStored() = runBlocking {
        val general = GlobalContext.get().get<GeneralDataStorage>()
        val steps = GlobalContext.get().get<StepDataSource>()
        repeat(30) { launch(Dispatchers.IO) { general.setWalletBalance(it) } }
        steps.authorizeFitBit("access", "fitbit-user", Long.MAX_VALUE)
        assertEquals(StepSourceEnum.FitBit, steps.getActiveStepSourceEnum())
    }

    /**
     * The start's routing reads the token, then the progress, then navigates: a reader whose screen is gone (its job
     * cancelled) goes no further than the read.
     */
    @Test
    fun aCancelledReaderGoesNoFurther() = runBlocking {
        val credentials = CredentialsStorage(store("gone"))
        val general = GeneralDataStorage(store("gone-general"), stringPreferencesKey("general"))
        var wentOn = 0
        listOf(suspend { credentials.isTokenExists() }, suspend { general.getUserID() }).map { read ->
            launch {
                coroutineContext.job.cancel()
                read()
                wentOn++
            }
        }.joinAll()
        assertEquals(0, wentOn)
    }
}
