/*
 * A single callback with no arguments: the listener learns only that the merge ended, not how it
 * ended.
 */
package app.dialog.progress

/** The merge screen: told when the merge the progress dialog shows has ended. */
interface FinishListener {
    fun onMergeFinished()
}
