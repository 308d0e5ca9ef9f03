// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package s6

enum class c_2 { MESSAGE_TOO_OLD }

class a_2
