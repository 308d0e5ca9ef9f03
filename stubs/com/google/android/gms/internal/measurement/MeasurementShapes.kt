// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package com.google.android.gms.internal.measurement

class e1_2(val listener: Any?)

class v0_2(val connection: h1_2, val wrapper: e1_2)
