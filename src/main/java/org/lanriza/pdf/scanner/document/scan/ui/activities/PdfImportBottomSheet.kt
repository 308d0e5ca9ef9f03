package org.lanriza.pdf.scanner.document.scan.ui.activities

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Shows the pages of the PDF just imported, side by side.
 */
class PdfImportBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val size = (120 * resources.displayMetrics.density).toInt()
        val row = LinearLayout(context)
        for (image in listImage) {
            row.addView(ImageView(context).apply { setImageBitmap(image) }, LinearLayout.LayoutParams(size, size))
        }
        return HorizontalScrollView(context).apply { addView(row) }
    }

    companion object {
        const val TAG = "pdf_import_sheet"
        var listImage: MutableList<Bitmap> = mutableListOf()
        var listOfBitmap: ArrayList<ArrayList<Bitmap>> = ArrayList()

        fun show(fragmentManager: FragmentManager, tag: String) {
            PdfImportBottomSheet().show(fragmentManager, tag)
        }
    }
}
