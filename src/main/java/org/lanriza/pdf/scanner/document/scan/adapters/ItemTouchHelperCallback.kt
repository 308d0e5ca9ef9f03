/*
 * Lets the user reorder document pages by dragging, and mirrors the new order onto the page files
 * in a folder. Each page is a file named by its one-based number plus an extension, with a
 * matching copy under an originals subfolder. onSelectedChanged drops the trailing footer item
 * when a drag starts, and onMove moves the views and records where the drag began and where it is
 * now. clearView then renames the files once for the whole drag, rebuilds the preview if the first
 * page changed, and puts the footer back.
 */
package org.lanriza.pdf.scanner.document.scan.adapters

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import java.io.File
import java.io.FileOutputStream
import org.lanriza.pdf.scanner.document.scan.R

class ItemTouchHelperCallback(
    private val dir: File,
    private val adapter: DocumentsAdapter,
    private val broadcastManager: LocalBroadcastManager,
) : ItemTouchHelper.Callback() {

    /**
     * Adapter positions of the drag, or -1 when no drag is under way; dragFrom keeps the first
     * move's start while dragTo follows every move.
     */
    var dragFrom = -1
    var dragTo = -1

    /**
     * Set while a drag runs, so that the footer is removed only once per drag.
     */
    var isOnDraw = false


    /**
     * Builds a preview from page 1 at one fifth of its size, so 2000 by 3000 pixels becomes 400 by
     * 600, and saves it as PNG. A decode or write failure is caught and printed, and the broadcast
     * is still sent.
     */
    private fun createPreview(dir: File) {
        val preview = File(dir, "preview.png")
        preview.delete()
        val file = File(dir, "1.jpg")

        try {

            val initialBitmap = BitmapFactory.decodeFile(file.absolutePath)
            val previewImageBitmap = Bitmap.createScaledBitmap(
                initialBitmap,
                initialBitmap.width / 5,
                initialBitmap.height / 5,
                false
            )
            initialBitmap.recycle()

            val fos = FileOutputStream(preview)
            previewImageBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            Log.d("PDFSCN", "ItemTouchHelperCallback: Preview saved to ${preview.absolutePath}")
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Log.d("PDFSCN", "Sender Broadcasting message")
        val intent = Intent("change-flag")
        intent.putExtra("change_preview", true)
        broadcastManager.sendBroadcast(intent)
    }

    /**
     * Moves the page at zero-based position from to position to. The moved file is parked under a
     * temp name, the pages in between shift one step, and the parked file takes its new number.
     * Example from 1 to 3: file 2 goes to temp, 3 becomes 2, 4 becomes 3, and temp becomes 4.
     */
    private fun reallyMoved(from: Int, to: Int, prefix: String) {

        if (from + 1 < to + 1) {
            val fromFile = File(dir, "${from + 1}${prefix}")
            val toFile = File(dir, "temp$prefix")
            val fromFileOriginal = File(dir, "originals${File.separator}" + "${from + 1}${prefix}")
            val toFileOriginal = File(dir, "originals${File.separator}" + "temp$prefix")
            fromFile.renameTo(toFile)
            fromFileOriginal.renameTo(toFileOriginal)
            for (i in from + 1..to) {
                val prev = File(dir, i.toString() + prefix)
                val next = File(dir, (i + 1).toString() + prefix)
                next.renameTo(prev)

                // The same rename runs in originals, so each page and its original keep the same
                // number.
                val prevOriginal = File(dir, "originals${File.separator}" + i.toString() + prefix)
                val nextOriginal =
                    File(dir, "originals${File.separator}" + (i + 1).toString() + prefix)
                nextOriginal.renameTo(prevOriginal)
            }
            toFile.renameTo(File(dir, (to + 1).toString() + prefix))
            toFileOriginal.renameTo(File(dir, "originals${File.separator}" + (to + 1).toString() + prefix))
            adapter.notifyItemRangeChanged(from, to - from + 1)
        }
        // Example from 3 to 1: file 4 goes to temp, 3 becomes 4, 2 becomes 3, and temp becomes 2.
        // The loop counts downward so that each target name is already free when it is renamed
        // onto.
        if (from + 1 > to + 1) {
            val fromFile = File(dir, "${from + 1}${prefix}")
            val toFile = File(dir, "temp$prefix")
            val fromFileOriginal = File(dir, "originals${File.separator}" + "${from + 1}${prefix}")
            val toFileOriginal = File(dir, "originals${File.separator}" + "temp$prefix")
            fromFile.renameTo(toFile)
            fromFileOriginal.renameTo(toFileOriginal)
            for (i in from downTo to + 1) {
                val next = File(dir, (i + 1).toString() + prefix)
                val prev = File(dir, i.toString() + prefix)
                prev.renameTo(next)
                val nextOriginal = File(dir, "originals${File.separator}" + (i + 1).toString() + prefix)
                val prevOriginal =
                    File(dir, "originals${File.separator}" + i.toString() + prefix)
                prevOriginal.renameTo(nextOriginal)
            }

            toFile.renameTo(File(dir, (to + 1).toString() + prefix))
            toFileOriginal.renameTo(File(dir, "originals${File.separator}" + (to + 1).toString() + prefix))
            adapter.notifyItemRangeChanged(to, from - to + 1)
        }


        // Position 0 is page 1, the file the preview is made from.
        if (from == 0 || to == 0) {
            createPreview(dir)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Renaming only after the drop, and only when the net position changed, keeps the
        // intermediate moves from touching the files.
        if (dragFrom != -1 && dragTo != -1 && dragFrom != dragTo) {
            val prefix = recyclerView.context.getString(R.string.file_extension_jpg)
            reallyMoved(dragFrom, dragTo, prefix)
        }
        dragTo = -1
        dragFrom = dragTo
        // Restore the footer item removed when the drag started
        adapter.getFiles().add(File("footer"))
        adapter.notifyItemInserted(adapter.getFiles().size - 1)
        isOnDraw = false
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
    ): Int {
        val dragFlags = 4 shl 2
        // Allows dragging in all four directions and no swiping.
        return makeFlag(
            ItemTouchHelper.ACTION_STATE_DRAG,
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END
        )
    }

    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {}

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        target: ViewHolder,
    ): Boolean {
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        if (dragFrom == -1) {
            dragFrom = from
        }
        dragTo = to

        recyclerView.adapter?.notifyItemMoved(from, to)

        // Each row between the two positions gets its label reset to its new one-based number; a
        // position with no bound holder fails the cast and is only logged.
        if (from < to) {
            for (i in from..to) {
                try {
                    val holder = recyclerView.findViewHolderForAdapterPosition(i) as DocumentsAdapter.ViewHolder
                    val itemText = (i + 1).toString()
                    holder.binding.pageNumber.text = itemText
                } catch (e: Exception) {
                    Log.e("ItemTouchHelperCallBack", e.message.toString())
                }
            }
        } else {
            for (i in from downTo to) {
                try {
                    val holder = recyclerView.findViewHolderForAdapterPosition(i) as DocumentsAdapter.ViewHolder
                    val itemText = (i + 1).toString()
                    holder.binding.pageNumber.text = itemText
                } catch (e: Exception) {
                    Log.e("ItemTouchHelperCallBack", e.message.toString())
                }
            }
        }

        return true
    }


    override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            // The footer item is removed while dragging and restored in clearView
            if (!isOnDraw) {
                adapter.getFiles()
                    .removeAt(adapter.getFiles().size - 1)
                // After removeAt, the size equals the index the footer had, so this notifies the
                // row that was just removed.
                adapter.notifyItemRemoved(adapter.getFiles().size)
            }
            isOnDraw = true
        }
    }
}
