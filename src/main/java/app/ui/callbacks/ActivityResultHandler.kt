/*
 * Routes the results of the four launchers registered in BaseImportActivity, and the launcher's
 * mode number picks the branch. Permission branches ignore the callback argument: they ask the
 * system again and, on a grant, call the matching launch method on the host. Picked image paths go
 * to EditActivity through the camera launcher, so the editor's result comes back to the final
 * branch. That branch tells the host a capture finished only on RESULT_OK.
 */
package app.ui.callbacks

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.PointF
import android.os.Build
import android.util.SparseArray
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.EditActivity

// mode 0 and 1 handle permission requests, 2 the picked images, 3 the camera or editor result
class ActivityResultHandler<T>(
    val host: BaseImportActivity<*>,
    val mode: Int,
) : ActivityResultCallback<T> {
    override fun onActivityResult(r: T) {
        when (mode) {
            0 -> {
                // A value of 0 is PackageManager.PERMISSION_GRANTED; the API split matches
                // launchImageSelection, which asks for READ_MEDIA_IMAGES from API 33 on.
                val granted = if (Build.VERSION.SDK_INT >= 33) {
                    ContextCompat.checkSelfPermission(host, Manifest.permission.READ_MEDIA_IMAGES) == 0
                } else {
                    ContextCompat.checkSelfPermission(host, Manifest.permission.READ_EXTERNAL_STORAGE) == 0
                }
                if (granted) {
                    host.launchImageSelection()
                } else {
                    Toast.makeText(host, "Missing permissions", Toast.LENGTH_LONG).show()
                }
            }
            1 -> {
                if (ContextCompat.checkSelfPermission(host, Manifest.permission.CAMERA) == 0) {
                    // The document type chosen before the permission prompt is not carried
                    // through, so the camera opens with null here.
                    host.launchCamera(null)
                } else {
                    Toast.makeText(host, "Missing permissions", Toast.LENGTH_LONG).show()
                }
            }
            2 -> {
                // This cast holds because modes 2 and 3 are registered with
                // StartActivityForResult, whose output is ActivityResult.
                val result = r as ActivityResult
                result.data
                    ?.getStringArrayListExtra("selected_images")
                    ?.let { paths ->
                        val docPaths = ArrayList(paths)
                        // A null intent, a missing extra or an empty list ends here without
                        // launching anything.
                        if (docPaths.isNotEmpty()) {
                            // Builds one corner set per image, with keys 0 to 3 all at the origin;
                            // for three picked images the list holds three such arrays,
                            // index-aligned with docPaths.
                            val points = ArrayList<SparseArray<PointF>>().apply {
                                repeat(docPaths.size) {
                                    add(
                                        SparseArray<PointF>().apply {
                                            append(0, PointF(0.0f, 0.0f))
                                            append(1, PointF(0.0f, 0.0f))
                                            append(2, PointF(0.0f, 0.0f))
                                            append(3, PointF(0.0f, 0.0f))
                                        }
                                    )
                                }
                            }
                            val intent = Intent(host, EditActivity::class.java)
                                .putExtra("root", host.getRoot2())
                                .putExtra("dir", host.getDir())
                                .putExtra("analyser_height", 0)
                                .putExtra("points_recognized", points)
                                .putStringArrayListExtra("photo_result", docPaths)
                            host.cameraLauncher.launch(intent)
                        }
                    }
            }
            else -> {
                val result = r as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    host.onCaptureComplete()
                }
            }
        }
    }
}
