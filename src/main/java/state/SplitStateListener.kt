/*
 * Has one argument-free method, so the listener must read the current selection itself.
 */
package state

/** The split screen: told when the picked pages changed. */
interface SplitStateListener {
    fun onSelectionChanged()
}
