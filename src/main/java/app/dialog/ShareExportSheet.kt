/*
 * Writes a document's page files either as one PDF or as separate images, then shares them or
 * saves them to public storage, depending on typeDialog. onCreateView wires a quality slider, a
 * tab layout whose selected tab picks PDF or images, and a save button that checks prefFreeShare
 * before calling shareOrExport. The PDF path hands the pages to the PdfExporter with a
 * ScopedCallback around shareCallback. The image path shows a CompressionProgress and runs
 * WatermarkedPageExporter on the IO dispatcher; stopLoading advances that progress, and
 * onFilesExported closes it and opens a share chooser or reports the folder.
 */
package app.dialog

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.core.os.bundleOf
import billing.BillingManager
import app.bridge.ImageFolders
import org.lanriza.pdf.scanner.document.scan.utils.callback.PdfCreatorListener
import app.convert.WatermarkedImageCompressor as PdfExporter
import files.FileSorter
import app.main.PasswordStore as FileHelper
import org.lanriza.pdf.scanner.document.scan.utils.PrefFreeShare as FreeSharePrefs
import org.lanriza.pdf.scanner.document.scan.ui.dialogs.SharePageLimitDialog
import app.dialog2.PasswordPurpose
import app.valnolia.ValnoLiaDialogs
import progress.PdfProgressDialog as CompressionProgress
import app.proto.FragmentArgs
import app.proto.logEvent
import app.proto.toContentUri
import app.resources2.StringIds
import org.lanriza.pdf.scanner.document.scan.utils.remote_config.PayWallLauncher
import app.ui.CheckChangeListener
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.lanriza.pdf.scanner.document.scan.databinding.DocumentBottomSheetViewBinding

@AndroidEntryPoint
class ShareExportSheet : HiltFragmentSimple() {

    // 1 = share, any other value = export
    var typeDialog: Int by FragmentArgs.argumentProperty(this, 0)

    /**
     * Must be set before the save button is pressed: the page list and the base of every output
     * name come from it.
     */
    var documentFile: File = File("")
    @Inject
    lateinit var payWallLauncher: PayWallLauncher
    /**
     * Checked by FileHelper.checkPassword only before the image export; the PDF path does not
     * check it.
     */
    var password: String by FragmentArgs.argumentProperty(this, "")


    /**
     * The PDF export starts only when this is set, wrapped in a ScopedCallback together with this
     * sheet and the document path.
     */
    var shareCallback: PdfCreatorListener? = null

    @Inject
    lateinit var sorter: FileSorter

    @Inject
    lateinit var prefFreeShare: FreeSharePrefs

    @Inject
    lateinit var billingProvider: BillingManager

    private lateinit var binding: DocumentBottomSheetViewBinding

    /**
     * Held so stopLoading and onFilesExported update and close the same progress dialog; null
     * until the image export first runs.
     */
    var imageCompressor: CompressionProgress? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DocumentBottomSheetViewBinding.inflate(layoutInflater)

        // 80 is the lowest value of the top quality band in shareOrExport, so the sheet starts at
        // quality 70.
        binding.slider.setProgress(80.0f)
        binding.slider.setOnSeekChangeListener(SheetSeekListener(this))

        binding.emptyPager.adapter = MainPagerAdapter(requireActivity() as AppCompatActivity)

        // SheetCallbacks serves as the mediator's tab configuration strategy; the same class is
        // also registered as a fragment result listener in shareOrExport.
        TabLayoutMediator(
            binding.tabLayout,
            binding.emptyPager,
            SheetCallbacks(this)
        ).attach()

        binding.tabLayout.addOnTabSelectedListener(SheetTabListener(this))

        // Only share mode changes these texts; export keeps the layout's own header and button
        // labels.
        if (typeDialog == 1) {
            binding.headerText.setText(getString(StringIds.lbl_share_document))
            binding.btnSave.setText(getString(StringIds.lbl_share))
        }
        binding.btnSave.setOnClickListener {
            // The free pages of the day are counted before anything is written; past them the
            // limit dialog is shown instead.
            val pages = ImageFolders.detectSource(documentFile).files(sorter)
            // The number passed is the count of page files, the same number that shareOrExport
            // adds to prefFreeShare after starting the export.
            if (prefFreeShare.isReached(pages.size)) {
                SharePageLimitDialog.show(requireActivity().supportFragmentManager, pages.map { it.absolutePath })
            } else {
                shareOrExport()
            }
        }

        binding.removeWatermarkSwitch.setOnCheckedChangeListener(CheckChangeListener(1, this))

        return binding.root
    }

    // The remove-watermark option is only offered to users without a purchase.
    override fun onResume() {
        super.onResume()
        binding.removeWatermarkBox.visibility = if (!billingProvider.isActivated()) View.VISIBLE else View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logEvent(null, if (typeDialog == 1) "show_share_dialog" else "show_export_dialog")
    }

    // Tab 0 writes a PDF, tab 1 writes the pages as images.
    fun shareOrExport() {
        val absolutePath = documentFile.absolutePath
        // Despite its name this is the list of page files; its size sets the progress total and
        // the shared count.
        val sourceDir = ImageFolders.detectSource(documentFile).files(sorter)
        val position = binding.tabLayout.selectedTabPosition
        if (position == 0) {
            // A PDF share goes to the app's own external Documents folder, which is emptied first;
            // an export goes to the public Downloads folder and keeps its existing files.
            val shareFolder = if (typeDialog == 1) {
                File(requireContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), getString(StringIds.app_name))
            } else {
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), getString(StringIds.app_name))
            }
            if (typeDialog == 1) {
                // clear files left over from an earlier share
                shareFolder.listFiles()?.forEach { it.delete() }
                logEvent(bundleOf(Pair("param", "PDF")), "document_shared")
            } else {
                logEvent(bundleOf(Pair("param", "PDF")), "document_export")
            }
            if (!shareFolder.exists()) {
                shareFolder.mkdirs()
            }
            val fileName = "" + documentFile.name + getString(StringIds.file_extension_pdf)
            var pdfShareOut = File(shareFolder, fileName)
            var index = 1
            // For a document named Scan, the names Scan(1), Scan(2) and so on, each followed by
            // the PDF extension string, are tried until one is free, so an existing file is not
            // overwritten.
            while (pdfShareOut.exists()) {
                pdfShareOut = File(
                    shareFolder,
                    "" + documentFile.name + "(" + index + ")" + getString(StringIds.file_extension_pdf)
                )
                index++
            }
            shareCallback?.let { callback ->
                // slider position mapped to the image quality of the PDF pages
                val quality = when (binding.slider.progress) {
                    in 80..100 -> 70
                    in 60..80 -> 50
                    in 40..60 -> 35
                    else -> 20
                }
                // The quality bands are tested top-down, so shared boundaries take the higher
                // band: 80 gives 70, 60 gives 50, 40 gives 35, and anything below 40 gives 20.
                PdfExporter(requireContext(), billingProvider, ScopedCallback(callback, this, absolutePath))
                    .startExport(sourceDir, pdfShareOut, quality, typeDialog)
            }
        } else if (position == 1) {
            // When the check fails, the unlock dialog opens and the method returns at once, so
            // nothing is written or counted and the sheet stays open; the result for
            // share_by_images reaches SheetCallbacks.
            if (!FileHelper.checkPassword(absolutePath, password)) {
                ValnoLiaDialogs.show(childFragmentManager, absolutePath, "share_by_images", PasswordPurpose.DocUnlock)
                childFragmentManager.setFragmentResultListener("share_by_images", this, SheetCallbacks(this))
                return
            }
            // Image shares go to the app's own external Downloads folder; exports go to the public
            // Pictures folder.
            val shareFolder = if (typeDialog == 1) {
                File(requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), getString(StringIds.app_name))
            } else {
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getString(StringIds.app_name))
            }
            if (typeDialog == 1) {
                // clear files left over from an earlier share
                shareFolder.listFiles()?.forEach { it.delete() }
                logEvent(bundleOf(Pair("param", "IMAGE")), "document_shared")
            } else {
                logEvent(bundleOf(Pair("param", "IMAGE")), "document_export")
            }
            if (!shareFolder.exists()) {
                shareFolder.mkdirs()
            }
            // The try covers only the progress setup and the launch; the page writing itself runs
            // later on the IO dispatcher.
            try {
                val compressor = CompressionProgress(getString(StringIds.compress_images), sourceDir.size)
                imageCompressor = compressor
                compressor.show(requireContext())
                // documentFile, the activity and the slider value are read here on the main
                // thread, since dismiss is called right after the launch.
                val sourceFile = documentFile
                val activity = requireActivity() as AppCompatActivity
                val progress = binding.slider.progress
                // The scope is not tied to this fragment, so the export keeps running after the
                // sheet is dismissed.
                CoroutineScope(Dispatchers.IO).launch {
                    WatermarkedPageExporter(shareFolder, sourceFile, this@ShareExportSheet, activity, progress).export()
                }
            } catch (e: IOException) {
                Toast.makeText(requireContext(), getString(StringIds.error) + e.message, Toast.LENGTH_SHORT).show()
                e.printStackTrace()
            }
        }
        val sharedCount = sourceDir.size
        // Reached on both tabs unless the password check returned early; the count is added before
        // the export has finished.
        prefFreeShare.addSharedCount(sharedCount)
        dismiss()
    }

    // One exported page: the progress bar moves on.
    fun stopLoading() {
        imageCompressor?.update()
    }

    /**
     * The pages are written: a share opens the chooser with them, an export tells where they are.
     */
    fun onFilesExported(files: List<File>, outputDir: File, activity: AppCompatActivity) {
        imageCompressor?.dismiss()
        if (typeDialog == 1) {
            // Each file becomes a content URI, and FLAG_GRANT_READ_URI_PERMISSION lets the chosen
            // app read them; every page is sent as image/jpeg.
            val uris = ArrayList(files.map { it.toContentUri(activity) })
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                type = "image/jpeg"
                putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            // Strings, URIs and the chooser all use the passed activity, since dismiss was called
            // in shareOrExport right after the export started.
            activity.startActivity(Intent.createChooser(intent, activity.getString(StringIds.lbl_share_via)))
        } else {
            // export_to_download_completed is used as a format string filled with the output
            // folder's absolute path.
            val message = String.format(activity.getString(StringIds.export_to_download_completed), outputDir.absolutePath)
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        }
    }
}
