// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package n

typealias j = androidx.appcompat.view.menu.MenuBuilder

typealias l_2 = androidx.appcompat.view.menu.MenuItemImpl

class c_2 {
    @JvmField var b: Any? = null
}

class d_2 {
    @JvmField val f: android.os.Handler = android.os.Handler(android.os.Looper.getMainLooper())
    @JvmField val h_3: List<Any?> = ArrayList()
}
