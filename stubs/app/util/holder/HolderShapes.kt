// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.util.holder

abstract class BaseViewHolder(view: android.view.View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
    @JvmField var dragging = false
    @JvmField var swiping = false
}

/** Shapes of the library classes whose decompiled copies stay out of the build (app.data.Adapter, app.proto.DispatchTask, app.filter's two settings transforms). */
class Adapter(@JvmField val task: Any?)

class TaskSource {
    fun p(): Unit = throw UnsupportedOperationException()
}

val o9.g.a: TaskSource get() = TaskSource()

class DispatchTask(vararg args: Any?) : Runnable {
    override fun run(): Unit = throw UnsupportedOperationException()
}

class CrashReportingAdapter(val kind: Int) : settings.ConfigModuleB {
    override fun parse(context: config.ConfigContext, json: org.json.JSONObject): settings.BackoffPolicy =
        throw UnsupportedOperationException()
}

class AppConfigProvider : settings.ConfigModuleB {
    override fun parse(context: config.ConfigContext, json: org.json.JSONObject): settings.BackoffPolicy =
        throw UnsupportedOperationException()
}

var com.google.android.material.appbar.AppBarLayout.g_2: Any?
    get() = throw UnsupportedOperationException()
    set(value) = throw UnsupportedOperationException()

val com.google.android.material.appbar.AppBarLayout.u: Any? get() = statusBarForeground

val com.google.android.material.appbar.AppBarLayout.topInset: Int get() = throw UnsupportedOperationException()
