/*
 * One click listener type serves three targets chosen by mode: 0 selects a signature, 1 asks to
 * delete one, and any other mode moves a DotsIndicator's pager to a page. owner is cast to
 * SignAdapter or DotsIndicator according to mode. For the two signature modes, the adapter's
 * callback must be an AddSignActivity.
 */
package app.adapters

import android.app.AlertDialog
import android.graphics.BitmapFactory
import android.widget.ImageView
import app.ui.callbacks.DeleteSignatureListener
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import org.lanriza.pdf.scanner.document.scan.ui.activities.AddSignActivity
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.resources2.ViewIds

class SignClickListener : android.view.View.OnClickListener {
    val position: Int
    val mode: Int
    val owner: Any

    constructor(position: Int, mode: Int, owner: Any) {
        this.position = position
        this.mode = mode
        this.owner = owner
    }

    override fun onClick(v: android.view.View) {
        when (mode) {
            0 -> {
                val adapter = owner as SignAdapter
                val activity = adapter.signAdapterInterface as AddSignActivity
                // Loads the tapped file into the view model, then stores this index under the path
                // of selectedSignFile in prefSignPosition.
                activity.signViewModel.loadBitmap(activity.signAdapter.signFiles[position])
                activity.prefSignPosition.updateSignIndex(
                    activity.selectedSignFile.absolutePath,
                    position
                )
            }
            1 -> {
                val adapter = owner as SignAdapter
                val activity = adapter.signAdapterInterface as AddSignActivity
                val file = activity.signAdapter.signFiles[position]
                val bitmap = BitmapFactory.decodeFile(file.toString())
                val dialogLayout = activity.layoutInflater.inflate(
                    LayoutIds.dialog_delete_layout, null
                )
                val previewImageView = dialogLayout.findViewById<ImageView>(ViewIds.sign_preview)
                previewImageView?.setImageBitmap(bitmap)
                AlertDialog.Builder(activity)
                    .setTitle(StringIds.text_remove_signature)
                    .setView(dialogLayout)
                    .setPositiveButton(
                        android.R.string.ok,
                        DeleteSignatureListener(activity, position)
                    )
                    .setNegativeButton(android.R.string.cancel, null)
                    .create()
                    .show()
            }
            else -> {
                val dotsIndicator = owner as DotsIndicator
                // A null pager counts as 0 pages, so the jump is skipped; with 3 pages, position 3
                // is ignored while position 2 animates to the last page.
                if (dotsIndicator.dotsClickable && position < (dotsIndicator.pager?.count ?: 0)) {
                    dotsIndicator.pager!!.setCurrentItem(position, true)
                }
            }
        }
    }
}
