/*
 * Routes clicks from many unrelated screens through a single View.OnClickListener. The
 * constructor's kind chooses one branch of onClick, and that branch casts owner and arg to the
 * exact types it needs, so a mismatched pair throws ClassCastException only when the view is
 * clicked. Branches read UI state at the moment of the click, such as pager or adapter positions,
 * view coordinates, typed text or crop corners. They then hand the work to a coroutine, a fragment
 * result, a launcher or an adapter callback. Any kind outside 0 to 14 reaches the password branch.
 */
package app.main

import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.core.os.bundleOf
import androidx.core.view.marginStart
import androidx.core.view.marginTop
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.adapters.CameraModeAdapter
import app.adapters.DocumentType
import app.adapters.FolderAdapter
import app.adapters.FolderSelectAdapter
import app.adapters.FolderViewHolder
import app.adapters.ImageSelectionHost
import org.lanriza.pdf.scanner.document.scan.billing.PremProduct
import app.bridge.addScrollStopListener
import app.camera.listeners.ClickOrDeleteAction
import app.dialog.FileNameDialogLauncher
import org.lanriza.pdf.scanner.document.scan.ui.dialogs.SharePageLimitDialog
import app.dialog2.PasswordDialogFragment
import app.dialog2.PasswordVerifier
import app.docs.compress.CompressLevelFragment
import app.filter.CheckBoxImageBinder
import app.filter.CroppingFragment
import app.filter.ImageSelectionFullFragment as ImageSelectionFragment
import app.holder.ActivityContextHelper
import offer.OfferDialogFragment
import crop.ProgressData
import crop.ScanState
import app.proto.logEvent
import app.proto.mainRootPath
import app.proto.whenResumed
import app.scan.CreateDocumentTask
import app.scan.SwitchResetPointsFunction
import splitlist.SplitPdfViewerViewHolder
import app.ui.files.FileDeleteAdapter
import app.viewmodel.CropSaveTask
import app.viewmodel.SignatureComposeTask
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityAddSignBinding
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityCropBinding
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentCroppingBinding
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentImageSelectionFullBinding
import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.camera.CameraActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.AddSignActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.CropActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.QRScanActivity
import org.lanriza.pdf.scanner.document.scan.utils.pdftool.split.activity.SplitSuccessActivity

// One listener class for many screens: kind selects the handler, owner and arg depend on it.
class DispatchingClickListener(
    val owner: Any?,
    val kind: Int,
    val arg: Any?,
) : View.OnClickListener {

    /**
     * Each click is handled from scratch, so captured objects such as a BooleanRef or a view model
     * flag are the only state that carries over between clicks.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val holder = owner as ActivityContextHelper
                val callback = arg as ClickOrDeleteAction
                (holder.popup as PopupWindow?)?.dismiss()
                callback()
            }

            1 -> {
                val adapter = owner as FileDeleteAdapter
                val file = arg as File
                // The adapter does no deletion itself here; it passes the bound File to whoever
                // supplied deleteListener.
                adapter.deleteListener.invoke(file)
            }

            2 -> {
                val fragment = owner as CroppingFragment
                val binding = arg as FragmentCroppingBinding
                // The page being edited is the one the pager currently shows, so a swipe just
                // before the tap changes which photo is affected.
                fragment.croppingViewModel.editPhotoAt(
                    binding.containerPages.currentItem,
                    SwitchResetPointsFunction
                )
            }

            3 -> {
                val fragment = owner as CroppingFragment
                val docType = arg as DocumentType
                val viewModel = fragment.croppingViewModel
                val context = fragment.requireContext()
                // Only pages whose image file is still on disk are processed
                val existingPages = viewModel.photosState.value.filter { File(it.path).exists() }
                // The total is set before the coroutine starts, so observers know the page count
                // first; with 5 photos and 1 file missing, the total is 4.
                viewModel.progressState.value = ProgressData(ScanState.Start, existingPages.size)
                // Work runs on Dispatchers.Default inside viewModelScope, so it survives the
                // fragment's view but is cancelled when the view model is cleared.
                viewModel.viewModelScope.launch(
                    Dispatchers.Default,
                    block = CreateDocumentTask(context, viewModel, existingPages, docType)
                )
            }

            4 -> {
                val fragment = owner as ImageSelectionFragment
                val binding = arg as FragmentImageSelectionFullBinding
                // If the hosting activity is not an ImageSelectionHost, the click does nothing,
                // and no selection is toggled.
                val host = fragment.requireActivity() as? ImageSelectionHost ?: return
                val currentPath = fragment.selectionState.folders[binding.viewPager.currentItem]
                val viewModel = fragment.selectionState
                // The state is read back after the toggle rather than inverted locally, so the
                // checkbox shows what the selection state actually holds.
                viewModel.toggleSelected(currentPath)
                val isSelected = viewModel.isSelected(currentPath)
                fragment.useVB(CheckBoxImageBinder(isSelected))
                host.onImageSelected(currentPath)
            }

            5 -> {
                val fragment = owner as CompressLevelFragment
                val images = arg as List<*>
                // The export target lives in the activity's cache directory under the fragment's
                // fileName, so a second export with the same name targets the same file.
                val outputFile = File(fragment.requireActivity().cacheDir, fragment.fileName as String)
                (fragment.compressor as app.convert.WatermarkedImageCompressor).startExport(
                    images as List<File>,
                    outputFile,
                    fragment.quality,
                    0
                )
            }

            6 -> {
                val activity = owner as SplitSuccessActivity
                val holder = arg as SplitPdfViewerViewHolder
                // bindingAdapterPosition is the row's index in its own adapter, which is what
                // selectFile expects.
                activity.selectFile(holder.bindingAdapterPosition)
            }

            7 -> {
                val holder = owner as FolderViewHolder
                val adapter = arg as FolderSelectAdapter
                val position = holder.absoluteAdapterPosition
                // absoluteAdapterPosition is -1 (RecyclerView.NO_POSITION) while the holder is
                // unbound or an update is pending, so the guard drops such clicks instead of
                // indexing out of range.
                if (position < 0 || position >= adapter.items.size) return
                val folder = adapter.items[position] as files.Directory
                val fragment = adapter.itemClickListener
                // A blank path marks the "create new folder" entry
                if (folder.path.isBlank()) {
                    val context = fragment.requireActivity()
                    val savedState = fragment.requireArguments()
                    val storageRoot = context.mainRootPath
                    val titleRes = R.string.create_new_folder
                    // The name dialog is deferred until the activity is resumed, so it is not
                    // shown while the activity is in the background; it reuses the picker's own
                    // arguments.
                    context.lifecycle.whenResumed(
                        FileNameDialogLauncher(context, "new folder", "new_folder_name", storageRoot, titleRes, savedState)
                    )
                    fragment.dismiss()
                } else {
                    val result = fragment.requireArguments().apply {
                        putString("arg_folder_path", folder.path)
                    }
                    // The chosen path is added to the picker's own arguments bundle and sent back
                    // under this result key to the parent fragment manager.
                    fragment.parentFragmentManager.setFragmentResult("reult_doc_folder_selected", result)
                    fragment.dismiss()
                }
            }

            8 -> {
                val adapter = owner as CameraModeAdapter
                val docType = arg as DocumentType
                // indexOf returns -1 for a type that is not in the list, and the check against the
                // attached adapter's itemCount rejects that as well as any stale index.
                val index = adapter.items.indexOf(docType)
                val activity = adapter.listener as CameraActivity
                val recyclerView = activity.viewBinding.cameraModeRecycler
                val rvAdapter = recyclerView.adapter ?: return
                if (index < 0 || index >= rvAdapter.itemCount) return
                // The camera mode list is scrolled to the tapped mode, with an empty callback for
                // when scrolling stops.
                addScrollStopListener(
                    recyclerView,
                    index,
                    {}
                )
            }

            9 -> {
                val holder = owner as FolderViewHolder
                val adapter = arg as FolderAdapter
                val position = holder.absoluteAdapterPosition
                if (position < 0 || position >= adapter.items.size) return
                val folder = adapter.items[position] as app.adapters.Folder
                val fragment = adapter.itemClickListener
                // Row 0 always reports an empty path, whatever folder it holds, so the receiver
                // can treat "" as that first entry.
                val selectedPath = if (position == 0) "" else folder.path
                fragment.parentFragmentManager.setFragmentResult(
                    "folder_select",
                    bundleOf(Pair("path", selectedPath))
                )
                fragment.dismiss()
            }

            10 -> {
                val binding = owner as ActivityAddSignBinding
                val activity = arg as AddSignActivity
                binding.progressBar.show()
                val signView = binding.signatureAppender.sign
                // The signature rectangle is taken relative to the back frame by removing its
                // margins; with x 120 and marginStart 16, left is 104, and a width of 200 makes
                // right 304.
                val left = signView.x - binding.backFrame.marginStart
                val top = signView.y - binding.backFrame.marginTop
                val right = left + signView.width
                val bottom = top + signView.height
                // The rectangle is stored under the signature file's absolute path.
                activity.prefSignPosition.savePoint(
                    activity.signFileLazy.value.absolutePath,
                    FloatRect(left, right, top, bottom)
                )
                val signLocation = IntArray(2)
                signView.getLocationOnScreen(signLocation)
                // dx and dy are offsets in screen pixels from the preview image's top-left corner;
                // a signature at screen x 300 over a preview at x 40 gives dx 260.0.
                val dx = signLocation[0] - activity.viewBinding.imagePreview.run {
                    val loc = IntArray(2)
                    getLocationOnScreen(loc)
                    loc[0].toFloat()
                }
                val loc1 = IntArray(2)
                signView.getLocationOnScreen(loc1)
                val dy = loc1[1] - activity.viewBinding.imagePreview.run {
                    val loc = IntArray(2)
                    getLocationOnScreen(loc)
                    loc[1].toFloat()
                }
                val viewModel = activity.signViewModel
                val signatureAppender = activity.viewBinding.signatureAppender
                val previewWidth = activity.viewBinding.imagePreview.width
                // Composition runs on Dispatchers.IO with sizes captured now, so later layout
                // changes do not affect this save.
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = SignatureComposeTask(
                        viewModel,
                        previewWidth,
                        signatureAppender,
                        signView.width,
                        signView.height,
                        dx,
                        dy
                    )
                )
            }

            11 -> {
                val activity = owner as CropActivity
                val outputFile = arg as File
                val binding = activity.viewBinding as ActivityCropBinding
                binding.progressBar.show()
                // The progress bar and the disabled button are applied even when a save is already
                // running, so the UI stays locked until the task finishes.
                binding.saveButton.isEnabled = false
                val viewModel = activity.cropViewModel
                val corners = binding.polygonView.points
                // The busy flag on the view model keeps a second save from starting while one is
                // already in progress.
                if (!viewModel.busy) {
                    viewModel.busy = true
                    viewModel.viewModelScope.launch(
                        Dispatchers.Default,
                        block = { CropSaveTask(outputFile, viewModel, corners).run() }
                    )
                }
            }

            12 -> {
                val flashMode = owner as Ref.BooleanRef
                val activity = arg as QRScanActivity
                // The same BooleanRef instance is kept across clicks, so each tap flips the stored
                // torch state.
                flashMode.element = !flashMode.element
                // When no camera is bound, the torch call is skipped but the icon still flips, so
                // the icon reflects the stored flag rather than the hardware.
                activity.camera?.cameraControl?.enableTorch(flashMode.element)
                activity.viewBinding.flashModeBtn.setImageResource(
                    if (flashMode.element) R.drawable.ic_flash_on else R.drawable.ic_flash_off
                )
            }

            13 -> {
                logEvent(bundleOf(Pair("param", "")), "click_offer_v1_continue")
                val fragment = owner as OfferDialogFragment
                val product = arg as PremProduct
                // The result goes to the activity's fragment manager, so a listener registered
                // there, not in this dialog, starts the purchase flow.
                fragment.requireActivity().supportFragmentManager.setFragmentResult(
                    "start_subscription",
                    bundleOf(Pair("product_id", product.productId))
                )
            }

            14 -> {
                val dialog = owner as SharePageLimitDialog
                val args = arg as Bundle
                val payWallLauncher = dialog.payWallLauncher
                val context = dialog.requireContext()
                // The caller's extras are copied first, so the "open_paywall_from" value written
                // after them always wins over any value already in args.
                val bundle = bundleOf().apply {
                    putAll(args)
                    putString("open_paywall_from", "pagelimit")
                }
                payWallLauncher.launch(context, bundle)
                logEvent(bundleOf(Pair("param", "")), "click_share_daily_limit_continue")
                // The dialog closes only after the paywall launch and the analytics event.
                dialog.dismiss()
            }

            else -> {
                val fragment = owner as PasswordDialogFragment
                val resultKey = arg as String
                // The unlocking flag makes repeated taps no-ops while a check is in flight.
                if (fragment.unlocking) return
                fragment.unlocking = true
                val password = fragment.binding.passwordEditText.text.toString()
                // When the fragment has arguments, the password is written into that same bundle,
                // not into a copy.
                val data = fragment.arguments ?: bundleOf()
                data.putString("password", password)
                fragment.binding.progressBar.visibility = View.VISIBLE
                // The button text is cleared so the progress bar shown over it is the only visible
                // content.
                fragment.binding.setPassBtn.text = ""
                // Verification runs on Dispatchers.IO in the fragment's lifecycleScope, so it is
                // cancelled if the fragment is destroyed first.
                fragment.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = { PasswordVerifier(fragment, password, resultKey, data).run() }
                )
            }
        }
    }
}
