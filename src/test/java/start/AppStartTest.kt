/*
 * Checks that the application the runner creates is the program's App, with its generated
 * component built and its injected fields set.
 */
package start

import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.lanriza.pdf.scanner.document.scan.App
import org.robolectric.RuntimeEnvironment

/** The application starts as on a device: Dagger's component is built and the App's fields are injected. */
@RunWith(ProgramTestRunner::class)
class AppStartTest {
    @Test
    fun appStartsWithItsComponent() {
        val app = RuntimeEnvironment.getApplication() as App
        assertNotNull(app.generatedComponent())
        assertNotNull(app.fireConfig)
        assertTrue(app.injected)
    }
}
