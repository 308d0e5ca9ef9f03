// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.sheet

abstract class ExpandSheetTask(val behavior: Any, val targetState: Int) {
    var posted = false

    abstract fun settle(state: Int)
}
