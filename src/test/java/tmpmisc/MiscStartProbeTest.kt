package tmpmisc

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import start.ProgramTestRunner
import start.StartFlow

@RunWith(ProgramTestRunner::class)
class MiscStartProbeTest {
    @Test
    fun probe() {
        var screen: Activity? = StartFlow.launch()
        var steps = 0
        while (screen != null && steps++ < 12) {
            println("SCREEN ${screen.javaClass.simpleName}: ${StartFlow.visibleTexts(screen)}")
            screen = StartFlow.next() ?: StartFlow.advance(screen)
        }
    }
}
