/*
 * Has one argument-free method, so the listener must reread the parts itself.
 */
package splitlist

/** The split screen: told when the list of parts changed. */
interface SplitPartListener {
    fun onPartsChanged()
}
