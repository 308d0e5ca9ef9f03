// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package e2

typealias r1_2 = androidx.core.view.WindowInsetsCompat
