/*
 * Exposes the boundary library's cast as a JVM static, so Java code can call it without going
 * through the object instance.
 */
package app.boundary

/** Casts a WebView boundary handler to the given interface (the boundary library's reflection helper). */
object BoundaryCaster {
    @JvmStatic fun cast(type: Class<*>, handler: java.lang.reflect.InvocationHandler?): Any? =
        org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil.castToSuppLibClass(type, handler)
}
