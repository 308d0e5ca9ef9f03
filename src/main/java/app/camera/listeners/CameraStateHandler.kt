/*
 * Reacts to camera screen events as a Function1 whose caseIndex fixes the expected argument type:
 * an Intent recreates the activity, a string starts preview loading, a back-press callback runs
 * the close flow, and a list of page paths updates the UI. The list branch tells the selected
 * DocumentType whether pages exist, swaps capture and preview views, and decides when to open the
 * editor. A mismatched argument throws ClassCastException.
 */
package app.camera.listeners

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.content.Intent
import androidx.core.view.isVisible
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import app.adapters.DocumentType
import app.convert.CancelClickListener
import app.dialog.AnyProblemDialog
import app.proto.logEvent
import app.resources2.StringIds
import app.resources2.StyleIds
import kotlinx.coroutines.launch
import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.camera.CameraActivity

class CameraStateHandler(
    val activity: CameraActivity,
    val caseIndex: Int,
) : Function1<Any?, Any> {

    override fun invoke(property: Any?) : Any {

        val value : Any?


        when (caseIndex) {
            0 -> {
                value = property as Intent

                activity.recreate()
            }

            1 -> {
                value = property as String?

                activity.lifecycleScope.launch(
                    block = LoadPreviewCoroutine(
                        activity,
                        value
                    )
                )
            }

            2 ->
            {
                value = property as OnBackPressedCallback

                val items = activity.modeAdapter.items
                // proef is true when at least one mode item holds pages; a null or empty list
                // counts as none.
                val proef = !items.isNullOrEmpty() && items.any { it.hasNoPages().not() }
                if (activity.isOpenEdit) {
                    AnyProblemDialog().show(activity.supportFragmentManager, "problems_dialog")
                } else {
                    // When pages exist, a confirmation dialog is shown, and its positive button
                    // finishes the activity through DialogClickListener case 0. With nothing
                    // captured, the screen closes at once.
                    if (proef) {
                        logEvent(null, "show_camera_discard_dialog")
                        val builder = MaterialAlertDialogBuilder(activity, StyleIds.MaterialAlertDialogRounded)
                        builder.setTitle(StringIds.discard_scans)
                        builder.setMessage(StringIds.msg_closing_scans)
                        builder.setPositiveButton(StringIds.discard, DialogClickListener(0, activity))
                        builder.setNegativeButton(StringIds.lbl_cancel, CancelClickListener(caseIndex = 1))
                        builder.create().show()
                    } else {
                        activity.finish()
                    }
                }

            }

            else -> {
                value = property as List<String>


                val mode = activity.modeAdapter.selectedMode
                val multiPageMode = activity.cameraControllerLazy.value.multiPageMode


                if (value.isEmpty()) {
                    mode.onPagesCleared()
                } else {
                    mode.onPagesAdded()
                }

                activity.bindings.photoMode.isVisible = value.isEmpty()
                activity.bindings.preview.root.isVisible = value.isEmpty().not()
                activity.bindings.tvMultiplePages.isVisible = value.isEmpty()

                // Branches follow the declaration order of DocumentType
                when (mode.ordinal) {
                    1 -> {
                        if (value.size == 1) {
                            activity.bindings.idView.sideText.setText(StringIds.lbl_back_side)
                            activity.presenter.setControlsEnabled(false)
                            if (activity.autoMode) {
                                activity.cameraController.start()

                            }
                        }
                    }

                    2, 3 -> {
                        activity.bindings.preview.root.isEnabled = value.isNotEmpty()
                        activity.presenter.setControlsEnabled(value.isNotEmpty())
                    }

                    0 -> {
                        if (activity.autoMode) {
                            if (multiPageMode) {
                                activity.cameraController.start()
                            }
                        }
                    }

                }
                // Mode scrolling is allowed only when no pages are pending, so the document type
                // cannot change mid-scan.
                activity.layoutManagerLazy.value.horizontalScrollEnabled = value.isEmpty()
                activity.presenter.binding.imageCount.text = value.size.toString()
                activity.modeAdapter.notifyDataSetChanged()

                if (value.isNotEmpty()) {
                    if (mode != DocumentType.OCR && mode != DocumentType.Passport) {
                        // Because && binds tighter than ||, this opens the editor when not in
                        // multi-page mode, or for CardID once two pages exist. For example, CardID
                        // in multi-page mode stays on the camera after one page and opens the
                        // editor on the second.
                        if (!multiPageMode || value.size >= 2 && mode == DocumentType.CardID)
                            activity.openEditScreen()
                    } else {
                        // OCR and Passport open the editor on the first page, whatever the
                        // multi-page setting.
                        activity.openEditScreen()
                    }
                }
            }
        }

        return Unit
    }
}
