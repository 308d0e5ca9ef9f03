/*
 * Passes PreviewActivity's results back to its caller. A fragment result finishes the screen with
 * the chosen position and the selected file's name and uri. An OK activity result records the
 * current page as cropped and stages a result listing all cropped pages, without finishing.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import org.lanriza.pdf.scanner.document.scan.ui.activities.PreviewActivity

class PreviewResultListener(private val activity: PreviewActivity) :
    FragmentResultListener, ActivityResultCallback<ActivityResult> {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // getInt returns 0 when position is absent.
        val position = result.getInt("position")
        val resultIntent = Intent().apply {
            putExtra("position", position)
            // selectedFile must be set here, or the !! throws.
            putExtra("filename", activity.viewModel.selectedFile!!.name)
            putExtra("uri", activity.viewModel.selectedFile!!.toString())
        }
        activity.setResult(Activity.RESULT_OK, resultIntent)
        activity.finish()
    }

    override fun onActivityResult(value: ActivityResult) {
        if (value.resultCode == Activity.RESULT_OK) {
            activity.selectedPages
                .add(activity.viewBinding.containerPages.currentItem)
            val currentPage = activity.viewBinding.containerPages.currentItem
            // The current page is recorded first, then its item is rebound.
            activity.pagerAdapter.notifyItemChanged(currentPage)
            val croppedIntent = Intent().apply {
                putIntegerArrayListExtra(
                    "cropped_list",
                    ArrayList<Int>(activity.selectedPages)
                )
                putExtra("filename", activity.viewModel.selectedFile!!.name)
                putExtra("uri", activity.viewModel.selectedFile!!.toString())
            }
            // setResult only stages the result and the screen stays open, so each later crop
            // replaces it with the fuller list.
            activity.setResult(Activity.RESULT_OK, croppedIntent)
        }
    }
}
