/*
 * Applies results delivered to AddSignActivity, with type choosing the case: 0 closes the screen
 * when a true flag arrives, 1 shows the page bitmap and stops the progress bar, 2 hands saved
 * points to signatureAppender, and any other type installs a signature bitmap and wires its corner
 * handles. Every case reaches views through requireBinding cast to ActivityAddSignBinding, so it
 * may run only once the binding exists, and on the main thread because it changes views.
 */
package app.ui.callbacks

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.PointF
import android.util.SparseArray
import android.view.View
import app.dispatch3.TaskDispatcher
import app.resources2.ColorRes
import app.ui.touch.PointerTouchListener as DragTouchListener
import app.ui.touch.PointerTouchListener
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityAddSignBinding
import org.lanriza.pdf.scanner.document.scan.ui.activities.AddSignActivity

class AddSignResultHandler(
    val activity: AddSignActivity,
    val type: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (type) {
            0 -> {
                // The unchecked cast throws on a null or non-Boolean result; false leaves the
                // screen open and sets no result.
                if (result as Boolean) {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }
            1 -> {
                val binding = activity.requireBinding() as ActivityAddSignBinding
                // A null bitmap is accepted here and just clears imagePreview.
                binding.imagePreview.setImageBitmap(result as Bitmap?)
                binding.signatureAppender.visibility = View.VISIBLE
                val progressBar = binding.progressBar
                // Hiding through post runs it as a later main-thread message rather than inline
                // with the image change.
                progressBar.post { progressBar.hide() }
            }
            2 -> {
                val signatureAppender = (activity.requireBinding() as ActivityAddSignBinding).signatureAppender
                // A null points array fails here with a NullPointerException before the view is
                // made visible.
                signatureAppender.setPoints((result as SparseArray<PointF>?)!!)
                (activity.requireBinding() as ActivityAddSignBinding).signatureAppender.visibility = View.VISIBLE
            }
            else -> {
                // A null bitmap throws here, before any listener or paint state is touched.
                val bitmap = (result as Bitmap?)!!
                val signatureAppender = (activity.requireBinding() as ActivityAddSignBinding).signatureAppender
                signatureAppender.signBitmap = bitmap
                // each handle moves its two neighbouring handles along with it
                // The names run across the diagonal: "topRight" is the corner below topLeft and
                // "bottomLeft" the close corner at the top right, as the move listeners pair them.
                val topLeft = signatureAppender.topLeftCorner
                val topRight = signatureAppender.bottomLeftCorner
                val bottomLeft = signatureAppender.topRightCorner
                // Each corner's listener gets the two corners it must drag along; the pairs here
                // follow the crossed naming described above.
                topLeft.setOnTouchListener(DragTouchListener(signatureAppender, topRight, bottomLeft))
                val bottomRight = signatureAppender.bottomRightCorner
                topRight.setOnTouchListener(DragTouchListener(signatureAppender, topLeft, bottomRight))
                bottomRight.setOnTouchListener(DragTouchListener(signatureAppender, bottomLeft, topRight))
                bottomLeft.setOnClickListener(com.google.android.material.datepicker.p_2(24, signatureAppender))
                signatureAppender.signView.setOnTouchListener(PointerTouchListener(signatureAppender))
                // Because ViewGroup.addView throws for a child that already has a parent, this
                // check keeps a second signature bitmap from adding the same views again.
                if (signatureAppender.signView.parent == null) {
                    signatureAppender.addView(signatureAppender.signView)
                    signatureAppender.addView(bottomLeft)
                    signatureAppender.addView(bottomRight)
                }
                val paint = signatureAppender.linePaint
                paint.color = signatureAppender.context.getColor(ColorRes.main_blue)
                paint.strokeWidth = 4.0f
                paint.isAntiAlias = true
                // The old image is cleared first, and the new bitmap is handed on through a posted
                // task, which runs after this handler returns.
                signatureAppender.signView.setImageBitmap(null)
                signatureAppender.signView.post(TaskDispatcher(signatureAppender, 18, bitmap))
            }
        }
    }
}
