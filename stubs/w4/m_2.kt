// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package w4

class m_2
