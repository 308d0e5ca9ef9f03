package start

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric as the program's host: like a device, it installs the manifest's content providers
 * (androidx.startup's InitializationProvider, which sets up splitties' appCtx) before the
 * Application's onCreate. Robolectric 4.18.1 leaves this off unless asked.
 */
class ProgramTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    /** Each test is a new process: the premium state that billing keeps for the process starts unpaid again. */
    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        val loader = bootstrappedMethod.declaringClass.classLoader
        val billing = loader.loadClass("billing.BillingManager")
        val unpaid = loader.loadClass("billing.PremiumState")
            .getConstructor(Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java)
            .newInstance(false, false, "")
        val state = billing.getDeclaredField("premiumState").apply { isAccessible = true }.get(null)
        state.javaClass.getMethod("setValue", Any::class.java).invoke(state, unpaid)
        billing.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        super.afterTest(method, bootstrappedMethod)
    }
}
