/*
 * When run, collapses the given FAB menu, whichever item variant the action was created for.
 */
package app.main.listeners

/**
 * Runs a moment after a FAB menu item (0 camera, 1 gallery) was tapped: the menu closes behind the
 * screen that the item opened.
 */
class FabDelayedAction(
    private val menu: FabMenuController,
    private val variant: Int,
) : Runnable {
    override fun run() {
        menu.collapse()
    }
}
