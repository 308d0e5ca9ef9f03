// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package androidx.appcompat.widget

class w3_2(@JvmField val a: Any?, @JvmField val c: Any?)
