// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package n5

class d_2(@JvmField val a: Class<*>, @JvmField val b: w4.m_2?)
