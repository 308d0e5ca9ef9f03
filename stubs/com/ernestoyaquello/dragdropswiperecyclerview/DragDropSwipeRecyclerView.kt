// Stand-in for the drag-drop-swipe-recyclerview library's list (not served): a RecyclerView whose items are dragged with ItemTouchHelper.
package com.ernestoyaquello.dragdropswiperecyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ernestoyaquello.dragdropswiperecyclerview.listener.OnItemDragListener

class DragDropSwipeRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    enum class ListOrientation {
        VERTICAL_LIST_WITH_VERTICAL_DRAGGING,
        HORIZONTAL_LIST_WITH_HORIZONTAL_DRAGGING,
        GRID_LIST_WITH_HORIZONTAL_SWIPING,
        GRID_LIST_WITH_VERTICAL_SWIPING,
    }

    private var longPressToStartDragging = false

    private var dragListener: OnItemDragListener<*>? = null

    fun setOrientation(orientation: ListOrientation) {
        layoutManager = when (orientation) {
            ListOrientation.GRID_LIST_WITH_HORIZONTAL_SWIPING,
            ListOrientation.GRID_LIST_WITH_VERTICAL_SWIPING -> GridLayoutManager(context, 2)
            ListOrientation.HORIZONTAL_LIST_WITH_HORIZONTAL_DRAGGING -> LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            else -> LinearLayoutManager(context)
        }
    }

    fun setLongPressToStartDragging(enabled: Boolean) {
        longPressToStartDragging = enabled
    }

    fun setDragListener(listener: OnItemDragListener<*>?) {
        dragListener = listener
    }

    private var dragFrom = NO_POSITION
    private var dragTo = NO_POSITION

    private val touchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
            val drag = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            // Swiping is off in this stub whatever the orientation; the library can also swipe
            // items away.
            return makeMovementFlags(drag, 0)
        }

        override fun isLongPressDragEnabled(): Boolean = longPressToStartDragging

        override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, target: ViewHolder): Boolean {
            val from = viewHolder.bindingAdapterPosition
            val to = target.bindingAdapterPosition
            if (dragFrom == NO_POSITION) dragFrom = from
            dragTo = to
            @Suppress("UNCHECKED_CAST")
            (dragListener as OnItemDragListener<Any?>?)?.onItemDragged(from, to, null)
            return true
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            if (dragFrom != NO_POSITION && dragTo != NO_POSITION) {
                @Suppress("UNCHECKED_CAST")
                (dragListener as OnItemDragListener<Any?>?)?.onItemDropped(dragFrom, dragTo, null)
            }
            dragFrom = NO_POSITION
            dragTo = NO_POSITION
        }

        override fun onSwiped(viewHolder: ViewHolder, direction: Int) = Unit
    })

    init {
        touchHelper.attachToRecyclerView(this)
    }
}
