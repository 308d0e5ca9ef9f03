// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package m6

enum class d_2 { DEFAULT, VERY_LOW, HIGHEST }
