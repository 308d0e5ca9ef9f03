/*
 * Keeps the documents grid's adapter list in step with drag moves and, on drop, starts renaming
 * the page files in the activity's lifecycle scope.
 */
package app.ui.callbacks

import androidx.lifecycle.lifecycleScope
import app.adapters.DocumentsAdapter
import com.ernestoyaquello.dragdropswiperecyclerview.listener.OnItemDragListener
import java.io.File
import kotlinx.coroutines.launch
import org.lanriza.pdf.scanner.document.scan.ui.activities.DocumentsActivity

/**
 * Dragging a page moves it in the grid; dropping it renumbers the page files in the new order.
 */
class PageDragListener(private val activity: DocumentsActivity) : OnItemDragListener<Any?> {

    override fun onItemDragged(previousPosition: Int, newPosition: Int, item: Any?) {
        val adapter = activity.imagesAdapter.value as DocumentsAdapter
        // Removing and then inserting moves exactly one item per drag step, matching what
        // notifyItemMoved reports.
        adapter.dataSet.add(newPosition, adapter.dataSet.removeAt(previousPosition))
        adapter.notifyItemMoved(previousPosition, newPosition)
    }

    override fun onItemDropped(initialPosition: Int, finalPosition: Int, item: Any?) {
        activity.lifecycleScope.launch {
            // Receives the drag's start and final positions, not the positions of each step.
            RenameDocumentsCoroutine(activity, initialPosition, finalPosition).rename()
        }
    }
}
