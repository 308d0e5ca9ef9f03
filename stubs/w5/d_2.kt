// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package w5

enum class d_2 { DRAG_START, DRAG_END, SWIPE_START, SWIPE_END }
