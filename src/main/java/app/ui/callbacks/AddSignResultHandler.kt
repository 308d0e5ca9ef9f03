package app.ui.callbacks

import android.app.Activity
import android.graphics.Bitmap
import android.util.SparseArray
import android.view.View
import app.dispatch3.TaskDispatcher
import app.resources2.ColorRes
import app.ui.touch.DragTouchListener
import app.ui.touch.PointerTouchListener
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityAddSignBinding
import org.lanriza.pdf.scanner.document.scan.ui.activities.AddSignActivity

class AddSignResultHandler(
    val activity: AddSignActivity,
    val type: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (type) {
            0 -> {
                // The result must be a non-null Boolean; false leaves the activity open.
                if (result as Boolean) {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }
            1 -> {
                val binding = activity.requireBinding() as ActivityAddSignBinding
                binding.imagePreview.setImageBitmap(result as Bitmap?)
                binding.signatureAppender.visibility = View.VISIBLE
                val progressBar = binding.progressBar
                progressBar.post(androidx.core.widget.b_2(progressBar, 3))
            }
            2 -> {
                val signatureAppender = (activity.requireBinding() as ActivityAddSignBinding).signatureAppender
                signatureAppender.setPoints((result as SparseArray<*>?)!!)
                (activity.requireBinding() as ActivityAddSignBinding).signatureAppender.visibility = View.VISIBLE
            }
            else -> {
                // A null bitmap throws before any view is changed.
                val bitmap = (result as Bitmap?)!!
                val signatureAppender = (activity.requireBinding() as ActivityAddSignBinding).signatureAppender
                signatureAppender.signatureBitmap = bitmap
                // each handle moves its two neighbouring handles along with it
                val topLeft = signatureAppender.topLeftHandle
                val topRight = signatureAppender.topRightHandle
                val bottomLeft = signatureAppender.bottomLeftHandle
                topLeft.setOnTouchListener(DragTouchListener(signatureAppender, topRight, bottomLeft))
                val bottomRight = signatureAppender.bottomRightHandle
                topRight.setOnTouchListener(DragTouchListener(signatureAppender, topLeft, bottomRight))
                bottomRight.setOnTouchListener(DragTouchListener(signatureAppender, bottomLeft, topRight))
                bottomLeft.setOnClickListener(com.google.android.material.datepicker.p_2(24, signatureAppender))
                signatureAppender.signatureView.setOnTouchListener(PointerTouchListener(signatureAppender))
                // Views are added only once, so repeated results attach no duplicate children,
                // while the listeners above are replaced each time.
                if (signatureAppender.signatureView.parent == null) {
                    signatureAppender.addView(signatureAppender.signatureView)
                    signatureAppender.addView(bottomLeft)
                    signatureAppender.addView(bottomRight)
                }
                val paint = signatureAppender.paint
                paint.color = signatureAppender.context.getColor(ColorRes.main_blue)
                // Stroke width is in pixels, not density-independent units.
                paint.strokeWidth = 4.0f
                paint.isAntiAlias = true
                // Clearing first keeps the old signature hidden while the posted task waits in the
                // view's queue.
                signatureAppender.signatureView.setImageBitmap(null)
                signatureAppender.signatureView.post(TaskDispatcher(signatureAppender, 18, bitmap))
            }
        }
    }
}
