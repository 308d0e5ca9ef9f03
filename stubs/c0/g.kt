// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package c0

class g(val kind: Int, val rect: android.graphics.Rect, val size: android.util.Size)
