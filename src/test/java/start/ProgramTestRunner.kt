/*
 * Custom Robolectric runner for the job tests. Before each test it turns on content-provider
 * installation and, once per JVM for native-graphics classes, warms the NIO class lookup. After
 * each test it resets the billing singleton's shared premium state. Work on app classes goes
 * through reflection and the sandbox's class loader, because the test's classes are loaded there
 * and not in the runner's loader.
 */
package start

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method
import java.nio.Buffer
import java.nio.ByteBuffer

/**
 * Robolectric as the program's host: like a device, it installs the manifest's content providers
 * (androidx.startup's InitializationProvider, which sets up splitties' appCtx) before the
 * Application's onCreate. Robolectric 4.18.1 leaves this off unless asked.
 */
class ProgramTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        // The setter is looked up by name on the environment's runtime class.
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        // The flag is set first so that it is in place when the base class prepares the
        // application for the test.
        super.beforeTest(sandbox, method, bootstrappedMethod)
        // Only the class-level GraphicsMode counts; a method annotated on its own is not warmed.
        if (!nioWarmedUp && method.declaringClass.getAnnotation(GraphicsMode::class.java)?.value == GraphicsMode.Mode.NATIVE) {
            // The native graphics look up the NIO buffer classes on their first buffer or file
            // descriptor use; first met on a background decode, the JVM once aborted there
            // ("JniConstants: Class not found: java/nio/DoubleBuffer"). A 1x1 bitmap copied to a
            // buffer here, on the test thread, does that lookup first.
            val loader = bootstrappedMethod.declaringClass.classLoader
            val bitmap = loader.loadClass("android.graphics.Bitmap")
            val argb = loader.loadClass("android.graphics.Bitmap\$Config").getField("ARGB_8888").get(null)
            val pixel = bitmap.getMethod("createBitmap", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, argb.javaClass).invoke(null, 1, 1, argb)
            // Four bytes hold exactly the one ARGB_8888 pixel.
            bitmap.getMethod("copyPixelsToBuffer", Buffer::class.java).invoke(pixel, ByteBuffer.allocate(4))
            nioWarmedUp = true
        }
    }

    /** Each test is a new process: the premium state that billing keeps for the process starts unpaid again. */
    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        val loader = bootstrappedMethod.declaringClass.classLoader
        val billing = loader.loadClass("billing.BillingManager")
        val unpaid = loader.loadClass("billing.PremiumState")
            .getConstructor(Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java)
            .newInstance(false, false, "")
        // premiumState is a static holder whose setValue replaces the state with an unpaid
        // PremiumState(false, false, ""). Clearing instance afterwards makes the next test build a
        // new BillingManager.
        val state = billing.getDeclaredField("premiumState").apply { isAccessible = true }.get(null)
        state.javaClass.getMethod("setValue", Any::class.java).invoke(state, unpaid)
        billing.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // The reset runs before the base class's cleanup.
        super.afterTest(method, bootstrappedMethod)
    }

    private companion object {
        /** The native runtime is loaded once a JVM, and so is the lookup. */
        var nioWarmedUp = false
    }
}
