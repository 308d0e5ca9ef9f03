/*
 * Provides the shared entry points for importing pages: open the camera or the image picker after
 * checking a feature gate and the needed runtime permission. Each path either launches its screen
 * at once or requests the permission through a launcher. That launcher's ActivityResultHandler
 * re-checks the grant and calls the same method again. PrefFlags.awaitingPermission is cleared on
 * entry and set only when a permission prompt was launched. Subclasses supply the target root and
 * directory and react to finished captures.
 */
package app.ui.callbacks

import android.Manifest
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.adapters.DocumentType
import app.bridge.FeatureGate
import app.proto.PrefFlags
import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.camera.CameraActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.ImageSelectionActivity

abstract class BaseImportActivity<VB : ViewBinding>(
    cls: Class<VB>,
) : BaseActivity<VB>(cls) {
    /**
     * Launchers are registered as property initializers, which run during construction, before the
     * activity reaches STARTED as registerForActivityResult requires; the handler's mode number
     * selects the branch it runs.
     */
    val imagePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ActivityResultHandler(this, 0),
    )
    val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ActivityResultHandler(this, 1),
    )
    val imageSelectionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this, 2),
    )
    val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this, 3),
    )

    /**
     * Hook called by the mode 3 handler when the camera or editor returns RESULT_OK; the default
     * does nothing.
     */
    open fun onCaptureComplete() {
    }

    open fun getDir(): String? = null

    open fun getRoot2(): String? = fileManager.rootPath

    fun launchCamera(docMode: DocumentType?) {
        if (!FeatureGate.isAvailable(this)) {
            return
        }
        PrefFlags.awaitingPermission = false
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == 0) {
            val intent = Intent(this, CameraActivity::class.java)
            // Carries the enum's name, or null when no document type was chosen.
            intent.putExtra("doc_mode_ordinal", docMode?.name)
            intent.putExtra("root", getRoot2())
            intent.putExtra("dir", getDir())
            cameraLauncher.launch(intent)
            return
        }
        cameraPermissionLauncher.launch(listOf(Manifest.permission.CAMERA).toTypedArray())
        PrefFlags.awaitingPermission = true
    }

    fun launchImageSelection() {
        if (!FeatureGate.isAvailable(this)) {
            return
        }
        PrefFlags.awaitingPermission = false
        val granted =
            if (Build.VERSION.SDK_INT >= 33) {
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_MEDIA_IMAGES,
                ) == 0
            } else {
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                ) == 0
            }
        if (granted) {
            val intent = Intent(this, ImageSelectionActivity::class.java)
            imageSelectionLauncher.launch(intent)
            return
        }
        val permissions = if (Build.VERSION.SDK_INT >= 33) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            // Below API 33 both storage permissions are requested, while the grant test above and
            // in the handler looks only at READ_EXTERNAL_STORAGE.
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            )
        }
        imagePermissionLauncher.launch(permissions)
        PrefFlags.awaitingPermission = true
    }
}
