// Compile-time shape of another version's state helper that the unreached case 7 of
// app/callback/CallbackDispatcher names.
package app.util

object StateUpdater {
    fun update(state: Any?, value: Any?) {}
}
