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
 * printed with its visible texts, and the main screen is drawn to a PNG (start-main-screen.png, or
 * the file named by the system property start.png).
 */
fun main() {
    System.setProperty("start.png", System.getProperty("start.png") ?: "start-main-screen.png")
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
        while (screen != null && steps++ < 12) {
            println("SCREEN ${screen.javaClass.simpleName}: ${StartFlow.visibleTexts(screen)}")
            last = screen
            // A screen that moves on by itself (the splash) has started the next one; the
            // onboarding pages and the paywall wait for the user's own buttons.
            screen = StartFlow.next() ?: StartFlow.advance(screen)
        }
        // Under surefire (no start.png set) the screens are only printed.
        val png = System.getProperty("start.png") ?: return
        val file = File(png)
        StartFlow.screenshot(last!!, file)
        println("PNG ${file.absolutePath}")
    }
}
