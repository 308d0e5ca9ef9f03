// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package viewcompat

import android.view.View
import android.view.WindowInsets
import graphicscompat.EdgeInsets

class ContentPayload(val info: Any?)

interface ContentBuilder {
    fun buildContentInfo(): ContentPayload
    fun setExtras(extras: android.os.Bundle?)
    fun setLinkUri(uri: android.net.Uri?)
    fun setFlags(flags: Int)
}

class SystemInsets {
    fun top(): Int = throw UnsupportedOperationException()
    fun left(): Int = throw UnsupportedOperationException()
    fun right(): Int = throw UnsupportedOperationException()
    fun bottom(): Int = throw UnsupportedOperationException()
    fun toWindowInsets(): WindowInsets? = throw UnsupportedOperationException()

    companion object {
        @JvmStatic fun consume(v: View, insets: WindowInsets): SystemInsets = throw UnsupportedOperationException()
    }
}

interface InsetsListener {
    fun onApplyWindowInsets(v: View, insets: SystemInsets): SystemInsets
}

interface InsetsBuilder {
    fun setSystemWindowInsets(insets: EdgeInsets)
    fun build(): SystemInsets
}

open class InsetsBuilderBase(val insets: SystemInsets) : InsetsBuilder {
    override fun setSystemWindowInsets(insets: EdgeInsets): Unit = throw UnsupportedOperationException()
    override fun build(): SystemInsets = throw UnsupportedOperationException()
}

class InsetsBuilderApi29(insets: SystemInsets) : InsetsBuilderBase(insets)

class InsetsBuilderApi30(insets: SystemInsets) : InsetsBuilderBase(insets)

class InsetsBuilderApi34(insets: SystemInsets) : InsetsBuilderBase(insets)

object InsetsDispatcher {
    @JvmStatic fun dispatch(v: View, insets: WindowInsets): WindowInsets = throw UnsupportedOperationException()
}

object WindowInsetsHelper {
    @JvmStatic fun get(view: View?): SystemInsets? = throw UnsupportedOperationException()
}
