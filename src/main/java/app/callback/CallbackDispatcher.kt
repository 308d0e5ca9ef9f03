/*
 * Routes a one-argument callback to a different target depending on `dispatchId`, using the bound
 * receiver kept by `FunctionReferenceImpl`. Each branch casts both the receiver and `p1` to the
 * types that branch expects, so a `dispatchId` paired with the wrong receiver or argument fails
 * with a `ClassCastException` at the cast. The branches feed lists into adapters and set
 * `LiveData` values. They also launch fragments and activities in the edit, camera and QR screens,
 * move an alignment overlay, and update camera-mode UI state. Any id without its own branch is
 * treated as a `DocumentAdapter` list update.
 */
package app.callback

import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.os.Build
import android.net.Uri
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.SparseArray
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.lifecycle.MutableLiveData
import app.adapters.CameraModeAdapter
import app.adapters.DocumentAdapter
import app.adapters.DocumentType
import app.dispatch.shapes.ImageAdapter
import selection.FileSelectionViewModel
import app.filter.CroppingFragment
import app.dispatch.shapes.FolderTitleBinder
import app.dispatch.shapes.ImageSelectionFragment
import org.lanriza.pdf.scanner.document.scan.ui.fragments.OcrFragment
import app.filter.ScanFilterFragment
import functions.ValueAction
import app.io.FileCleaner
import app.qrcode.ScanResult
import app.resources2.ViewIds
import splitties.init.appCtx
import org.lanriza.pdf.scanner.document.scan.utils.sendLocalBroadCast
import app.util.StateUpdater
import app.proto.logEvent
import app.viewmodel.FolderViewModel
import app.dispatch.shapes.CropImage
import java.io.File
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityCameraBinding
import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.EditActivity
import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.camera.CameraActivity
import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.camera.sensor.AlignmentView
import org.lanriza.pdf.scanner.document.scan.ui.activities.QRScanActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.QRScanResultActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.ScanCompleteActivity

/**
 * Bound callable reference; [dispatchId] selects which target member is invoked.
 */
class CallbackDispatcher(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val dispatchId: Int
    ) : kotlin.jvm.internal.FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), ValueAction{
    /**
     * Only one branch runs per call, and the early `return` statements in branch 5 also skip that
     * branch's final `notifyDataSetChanged`.
     */
    override fun invoke(p1: Any?) {
        when (dispatchId) {
            0 -> {
                // A null `p1` fails this non-null cast, so this branch needs a real `Throwable`.
                val e = p1 as Throwable
                (receiver as ErrorHandler).handleError(e)
            }

            8 -> {
                // The list element type is erased at runtime, so only the `List` itself is checked
                // here; a wrong element type surfaces later, when the adapter uses the items.
                val it = p1 as List<File>
                val fragment = receiver as ImageSelectionFragment
                (fragment.adapter.value as ImageAdapter).submitList(it)
                // The title binding is rebuilt from the view model's current folder after each new
                // list, keeping the header in step with the shown files.
                fragment.useBinding(FolderTitleBinder((fragment.viewModel.value as FolderViewModel).currentFolder))
            }

            1 -> {
                // The nullable cast lets a null argument clear the `LiveData`; setting `value`
                // directly must happen on the main thread.
                val value = p1 as Int?
                (receiver as MutableLiveData<Int?>).value = value
            }

            2 -> {
                val it = p1 as List<File>
                (receiver as EditActivity).apply {
                    // The paths are kept in input order, and the last entry is the one the OCR
                    // branch opens.
                    val path = it.map { it.absolutePath }
                    // OCR opens only the final image; `last()` throws `NoSuchElementException` if
                    // the list is empty.
                    val fragment = if (bindingLazy.value == DocumentType.OCR){
                        OcrFragment.create(Uri.parse(path.last()))
                    }
                    else ScanFilterFragment()
                    // Arguments the fragment already set are kept, then the activity's intent
                    // extras and the path list under "scannedResult" are merged on top.
                    val extra = fragment.arguments ?: Bundle()
                    extra.putAll(intent.extras)
                    extra.putStringArrayList("scannedResult", ArrayList(path))
                    fragment.arguments = extra
                    // With `allowStateLoss`, the commit still runs after state has been saved
                    // instead of throwing, though the transaction may be dropped on restore.
                    supportFragmentManager.commit(allowStateLoss = true) {
                        add(ViewIds.content, fragment)
                        addToBackStack(CroppingFragment::class.java.toString())
                    }
                }
            }
            3 -> {
                val zipped = p1 as File
                (receiver as EditActivity).apply {
                    // Each document type logs its own creation event before the shared
                    // "document_created" event.
                    when (bindingLazy.value) {
                        DocumentType.Document -> logEvent(null, "document_created_type_common")
                        DocumentType.OCR -> logEvent(null, "document_created_type_ocr")
                        DocumentType.CardID -> logEvent(null, "document_created_type_id")
                        DocumentType.Passport -> logEvent(null, "document_created_type_passport")
                        DocumentType.QRCode -> logEvent(null, "document_created_type_qrcode")
                    }
                    sendLocalBroadCast("update_main")
                    // `runCatching` swallows any failure while clearing cache entries, so the
                    // completion flow still reaches the next screen; a null `listFiles()` result
                    // skips the loop.
                    runCatching {
                        cacheDir.listFiles()?.forEach(FileCleaner::delete)
                    }
                    logEvent(null, "document_created")
                    // The counter rises once per finished document; a stored 9 becomes 10 and logs
                    // "scanned_10", while 11 and higher log no numbered event.
                    val count = prefs.getInt("scan_count", 0) + 1
                    prefs.edit().putInt("scan_count", count).apply()
                    if (count in 1..10)
                        logEvent(null, "scanned_$count")
                    val intent = Intent(
                        this,
                        ScanCompleteActivity::class.java
                    ).putExtra("dir", zipped.toString())
                        .putExtra("change_name", true)

                    startActivity(intent)
                    // Finishing after the launch keeps the back button from returning to this
                    // editor.
                    finish()

                }
            }
            4 -> {
                val it = p1 as PointF
                val view = receiver as AlignmentView
                // A zero-length vector hides the overlay completely, and any other vector shows it
                // at full opacity.
                view.alpha = if (it.length() == 0f) 0f else 1f
                // The offset scales with view size, `fadeFactor` and the vector component; for
                // example, width 200, `fadeFactor` 0.5 and x 0.4 give 40 pixels.
                val left = (view.width * view.fadeFactor * it.x)
                val top = (view.height * view.fadeFactor * it.y)
                view.offsetX = left
                view.offsetY = top
                view.invalidate()
            }
            5 -> {
                // Taking a `Number` accepts any numeric boxed type and truncates it to an `Int`.
                val position = (p1 as Number).toInt()
                val adapter = receiver as CameraModeAdapter
                // Out-of-range positions are ignored and leave the adapter untouched.
                if (position < 0 || position >= adapter.items.size) {
                    return
                }
                val type = adapter.items[position]
                // Tapping the mode that is already selected does nothing, including no refresh.
                if (type.isSelected()) return
                type.select()
                val it = adapter.listener as CameraActivity
                // Overlay and visibility changes run only while `cameraPaused` is true; otherwise
                // only the selection and the refresh happen.
                if (it.cameraPaused) {
                    with(it.getViewBinding<ActivityCameraBinding>()) {
                        cameraModeRecycler.run {
                            if (type == DocumentType.Document) {
                                mode.visibility = View.VISIBLE
                            } else {
                                // Any mode other than `Document` forces auto mode off and hides
                                // the mode control.
                                it.setAutoMode(false)
                                it.updateModeText()
                                mode.visibility = View.GONE
                            }
                            tiltSensorView.isVisible = type == DocumentType.Document
                            when (type) {
                                DocumentType.CardID -> {
                                    idView.root.visibility = View.VISIBLE
                                    passportView.root.visibility = View.GONE
                                    imageDetect.visibility = View.INVISIBLE
                                    // Inside `run`, `isVisible` is the mode recycler's visibility,
                                    // so analytics and the haptic tick fire only while that
                                    // recycler is shown.
                                    if (isVisible) {
                                        logEvent(null, "click_camera_button_id")
                                    }
                                }

                                DocumentType.QRCode -> {
                                    // QR mode starts the scanner for a result and leaves the ID
                                    // and passport overlays as they were.
                                    it.activityResultLauncher.launch(
                                        Intent(
                                            it,
                                            QRScanActivity::class.java
                                        )
                                    )
                                    if (isVisible) {
                                        logEvent(null, "click_camera_button_qrcode")
                                    }
                                }

                                DocumentType.Passport -> {
                                    idView.root.visibility = View.GONE
                                    imageDetect.visibility = View.INVISIBLE
                                    passportView.root.visibility = View.VISIBLE
                                    if (isVisible) {
                                        logEvent(null, "click_camera_button_passport")
                                    }
                                }

                                DocumentType.Document -> {
                                    idView.root.visibility = View.GONE
                                    passportView.root.visibility = View.GONE
                                    if (isVisible) {
                                        logEvent(null, "click_camera_button_docs")
                                    }
                                }

                                DocumentType.OCR ->{
                                    idView.root.visibility = View.GONE
                                    passportView.root.visibility = View.GONE
                                    if (isVisible) {
                                        logEvent(null, "click_camera_button_ocr")
                                    }
                                }
                            }
                            if (isVisible){
                                    // `VibrationEffect` needs API 26; older devices use the older
                                    // duration-only call, with the same 30 ms.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        (appCtx.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE))
                                    } else {
                                        (appCtx.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(30)
                                    }
                            }
                        }
                    }
                }
                // A full rebind redraws every item, so the previously selected mode is redrawn as
                // well as the new one.
                adapter.notifyDataSetChanged()
            }
            6 ->{
                val it = p1 as File
                val viewModel = receiver as FileSelectionViewModel
                // The view model's set is changed in place, then a fresh list copy is published,
                // so observers receive a new object.
                val set = viewModel.selectedFiles
                set.remove(it)
                viewModel.selectedFilesState.value = set.toList()
            }
            7 ->{
                val it = p1 as SparseArray<PointF>
                val viewmodel = receiver as CropImage
                StateUpdater.update(viewmodel.pointsManager.pointsState, it)
            }
            9 ->{
                val it = p1 as ScanResult
                val activity = receiver as QRScanActivity
                val intent = Intent(activity, QRScanResultActivity::class.java)
                // Only the barcode's display value is passed on, under the "qrcode" key.
                intent.putExtra("qrcode", it.barcode.displayValue)
                activity.startActivity(intent)
                // Finishing the scanner makes back from the result screen skip it.
                activity.finish()
            }
            else -> {
                // Every id without its own branch, including unexpected ones, ends here and must
                // carry a `DocumentAdapter` receiver.
                val it = p1 as List<File>
                (receiver as DocumentAdapter).submitList(it)
            }
        }
    }
}
