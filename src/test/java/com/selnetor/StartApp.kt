package com.selnetor

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import java.io.File
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.StubBackend

/**
 * The README's start command: launches the app under Robolectric against the backend stand-in and
 * leaves what the screen shows in target/screen.png and target/screen.txt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:org.junit.Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Stops the Koin the Application started, so a following run can start its own.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun start() {
        // selnetor.start.seconds sets how long the app runs, 10 by default.
        val seconds = System.getProperty("selnetor.start.seconds", "10").toLong()
        // Sleeps in 100 ms steps and lets Compose settle after each, so 10 seconds gives 100
        // rounds.
        repeat((seconds * 10).toInt()) {
            Thread.sleep(100)
            rule.waitForIdle()
        }
        val view = rule.activity.window.decorView
        // NATIVE graphics mode makes Robolectric draw real pixels into this bitmap.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Walks each semantics tree level by level: the sequence starts at the root, each step
        // takes the children of the previous level, and an empty level ends it. Each node's Text
        // values are joined with spaces.
        val texts = rule.onAllNodes(isRoot()).fetchSemanticsNodes().flatMap { root ->
            generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
                .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") }
        }
        File("target/screen.txt").writeText(texts.joinToString("\n") + "\n")
        println(texts.joinToString("\n"))
    }

    companion object {
        private lateinit var backend: StubBackend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = startBackendStandIn()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }
}
