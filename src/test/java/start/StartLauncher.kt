/*
 * A plain main runs StartRun through JUnit and exits with 0 only when the test passed, after
 * printing each failure's trace. The test walks the screens through StartFlow until it reaches
 * MainActivity or hits a cap, then hands the last screen reached to StartFlow.screenshot.
 */
package start

import android.app.Activity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/**
 * Starts the program in Robolectric as its host does - the app from the manifest, then the
 * launcher activity - and follows the first start on to the main screen: each screen reached is
 * printed with its visible texts, and the main screen is drawn to a PNG: start-main-screen.png in
 * the build directory (target/), or the file named by the system property start.png.
 */
fun main() {
    // Going through JUnitCore lets the RunWith runner and GraphicsMode set up the program; calling
    // run() directly would skip them.
    val result = JUnitCore.runClasses(StartRun::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(ProgramTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {
    @Test
    fun run() {
        var screen: Activity? = StartFlow.launch()
        var last: Activity? = null
        var steps = 0
        // The check comes before the increment, so at most 12 screens are visited. A start that
        // never reaches MainActivity still draws the last screen printed. A null from launch
        // leaves last null, so last!! fails the test.
        while (screen != null && steps++ < 12) {
            println("SCREEN ${screen.javaClass.simpleName}: ${StartFlow.visibleTexts(screen)}")
            last = screen
            if (screen.javaClass.simpleName == "MainActivity") {
                // the first start's help over it, closed as its user does
                StartFlow.closeHelp(screen)
                break
            }
            // A screen that moves on by itself (the splash) has started the next one; the
            // onboarding pages and the paywall wait for the user's own buttons.
            screen = StartFlow.next() ?: StartFlow.advance(screen)
        }
        // test-classes/start/StartRun.class -> the build directory
        val here = StartRun::class.java.classLoader.getResource("start/StartRun.class")
        // A class loaded from a jar has no file URL, so the temp directory is used instead.
        val buildDir = if (here?.protocol == "file") File(here.toURI()).parentFile.parentFile.parentFile
            else File(System.getProperty("java.io.tmpdir"))
        val file = File(System.getProperty("start.png") ?: File(buildDir, "start-main-screen.png").path)
        StartFlow.screenshot(last!!, file)
        println("PNG ${file.absolutePath}")
    }
}
