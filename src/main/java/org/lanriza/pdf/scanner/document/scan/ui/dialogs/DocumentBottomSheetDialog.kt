/*
 * Presents the export or share sheet for a scanned document folder: a quality slider, a
 * PDF/picture tab row, a watermark switch and a confirm button. typeDialog, read from the fragment
 * arguments, switches labels, analytics event names and target folders between saving and sharing.
 * The confirm button checks the free-share page allowance, then onSaveClick branches on the
 * selected tab. The PDF tab hands the page files to PdfCreator, which reports through listener.
 * The picture tab starts copy on an IO coroutine that scales, watermarks and writes JPEGs, then
 * has them scanned or shared. The caller must set file, and listener for PDF output, before the
 * button is pressed.
 */
package org.lanriza.pdf.scanner.document.scan.ui.dialogs

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.billing.BillingProvider
import org.lanriza.pdf.scanner.document.scan.databinding.DocumentBottomSheetViewBinding
import org.lanriza.pdf.scanner.document.scan.utils.Common
import org.lanriza.pdf.scanner.document.scan.utils.Watermark
import org.lanriza.pdf.scanner.document.scan.utils.logAnalytic
import org.lanriza.pdf.scanner.document.scan.utils.PrefFreeShare
import org.lanriza.pdf.scanner.document.scan.utils.callback.PdfCreatorListener
import org.lanriza.pdf.scanner.document.scan.utils.document.PdfCreator
import org.lanriza.pdf.scanner.document.scan.utils.remote_config.PayWallLauncher
import org.lanriza.pdf.scanner.document.scan.utils.toProviderUri
import org.warkiz.widget.IndicatorSeekBar
import org.warkiz.widget.OnSeekChangeListener
import org.warkiz.widget.SeekParams
import splitties.fragmentargs.argOrDefault

@AndroidEntryPoint
class DocumentBottomSheetDialog : Hilt_DocumentBottomSheetDialog() {
    /**
     * Folder holding the document's page images. Common.searchFiles lists its pages, and its name
     * is the base of every output file name, so the caller must replace this empty default before
     * the confirm button is pressed.
     */
    var file: File = File("")
    /**
     * Receives PdfCreator's callbacks; when it is null the PDF branch creates nothing, yet the
     * sheet is still dismissed.
     */
    var listener: PdfCreatorListener? = null
    /**
     * DIALOG_TYPE_SAVE (0) or DIALOG_TYPE_SHARE (1), kept in the fragment arguments so it survives
     * re-creation; missing arguments mean save.
     */
    var typeDialog: Int by argOrDefault(DIALOG_TYPE_SAVE)
    /**
     * Created in the picture branch and updated from copy, which keeps running after the sheet has
     * been dismissed.
     */
    private var progressAlertDialog: ProgressAlertDialog? = null
    private lateinit var binding: DocumentBottomSheetViewBinding

    @Inject
    lateinit var prefFreeShare: PrefFreeShare

    @Inject
    lateinit var payWallLauncher: PayWallLauncher

    /**
     * Only onStopTrackingTouch acts, so analytics and the paywall check fire once per drag rather
     * than on every step.
     */
    private val onSeekChangeListener = object : OnSeekChangeListener {
        override fun onSeeking(seekParams: SeekParams) {
        }

        override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
        }

        override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
            val progress = seekBar.progress
            // Buckets the final value for the event name, e.g. 85 gives "normal" and 49 gives
            // "low".
            val qualityText = when {
                progress >= 90 -> "best"
                progress >= 70 -> "normal"
                progress >= 50 -> "medium"
                else -> "low"
            }
            logAnalytic(if (typeDialog == DIALOG_TYPE_SHARE) "click_share_dialog_quality_$qualityText" else "click_export_dialog_quality_$qualityText")
            // Values of 90 and up are reserved for subscribers: anyone else sees the paywall, the
            // slider returns to the default 80 and the sheet closes without exporting.
            if (progress >= 90 && !BillingProvider.hasSubscription()) {
                Common.logFirebaseEvent(BEST_QUALITY, "")
                payWallLauncher.launch(
                    requireContext(),
                    bundleOf(
                        "first_start" to false,
                        "show_inter" to false,
                        "open_paywall_from" to BEST_QUALITY,
                    )
                )
                seekBar.setProgress(80f)
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DocumentBottomSheetViewBinding.inflate(layoutInflater)
        binding.slider.apply {
            // 80 is the starting quality and the value the paywall check falls back to; the raw
            // slider value is later passed as both PdfCreator's quality and the JPEG quality.
            setProgress(80f)
            setOnSeekChangeListener(this@DocumentBottomSheetDialog.onSeekChangeListener)
        }
        // The pager's pages are blank fragments; it exists so TabLayoutMediator can create the two
        // tabs, and the selected tab later decides the output format.
        binding.emptyPager.adapter = ExportFragmentPagerAdapter(requireActivity())
        TabLayoutMediator(binding.tabLayout, binding.emptyPager) { tab, position ->
            val dialogFragment = listOf(getString(R.string.pdf), getString(R.string.picture))
            // Position 0 is labelled PDF and position 1 picture, the order onSaveClick relies on.
            tab.text = dialogFragment[position]
        }.attach()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val key = if (tab?.position == 0) "pdf" else "picture"
                logAnalytic(if (typeDialog == DIALOG_TYPE_SHARE) "click_share_dialog_$key" else "click_export_dialog_$key")
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })


        // Save mode keeps the layout's own texts; only share mode relabels the header and button.
        if (typeDialog == DIALOG_TYPE_SHARE) {
            binding.headerText.text = getString(R.string.lbl_share_document)
            binding.btnSave.text = getString(R.string.lbl_share)
        }

        binding.btnSave.setOnClickListener {
            logAnalytic(if (typeDialog == DIALOG_TYPE_SHARE) "click_share_dialog_share" else "click_export_dialog_share")
            val pages = Common.searchFiles(file)
            val numPages = pages.size
            // The allowance is checked against the number of files searchFiles returns. If it is
            // reached, the limit dialog gets their paths and nothing is exported; otherwise the
            // count is recorded before exporting.
            if (prefFreeShare.isReached(numPages)){
                SharePageLimitDialog.show(requireActivity().supportFragmentManager, pages.map { it.absolutePath })
            } else {
                prefFreeShare.addSharedCount(numPages)
                onSaveClick()
            }
        }
        // The switch acts only as a paywall entry: turning it on opens the paywall, and the switch
        // flips itself back off 500 ms later, so it does not stay checked.
        binding.removeWatermarkSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                Common.logFirebaseEvent("click_remove_watermark", "")
                logAnalytic(if (typeDialog == DIALOG_TYPE_SHARE) "click_share_dialog_remove_watermark" else "click_export_dialog_remove_watermark")
                payWallLauncher.launch(
                    requireContext(),
                    bundleOf(
                        "first_start" to false,
                        "show_inter" to false,
                        "open_paywall_from" to "watermark",
                    )
                )
                buttonView.postDelayed({
                    buttonView.isChecked = false
                }, 500)
            }
        }
        return binding.root
    }

    /**
     * Re-checked on every resume, so after returning from the paywall a new subscriber no longer
     * sees the watermark option.
     */
    override fun onResume() {
        super.onResume()
        binding.removeWatermarkBox.visibility = if (BillingProvider.hasSubscription()) View.GONE else View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logAnalytic(if (typeDialog == DIALOG_TYPE_SHARE) "show_share_dialog" else "show_export_dialog")

    }

    /**
     * The selected tab index is compared with the mode constants, so tab 0 (PDF) takes the
     * DIALOG_TYPE_SAVE branch and tab 1 (picture) the DIALOG_TYPE_SHARE branch; typeDialog then
     * chooses the folder inside each. The dismiss() at the end runs right after copy is launched.
     */
    private fun onSaveClick() {
        var desFolder: File
        when (binding.tabLayout.selectedTabPosition) {
            DIALOG_TYPE_SAVE -> {
                var providerType = ""
                desFolder = File(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS
                    ), requireContext().getString(R.string.app_name)
                )
                // Sharing writes to the app's own external files folder and empties it first, so
                // that folder only holds the current share's output.
                if (typeDialog == DIALOG_TYPE_SHARE) {
                    desFolder = File(
                        requireContext().getExternalFilesDir(
                            Environment.DIRECTORY_DOCUMENTS
                        ), requireContext().getString(R.string.app_name)
                    )
                    //delete all old first
                    desFolder.listFiles()?.forEach { file ->
                        file.delete()
                    }
                    providerType = "PDF"
                    Common.logFirebaseEvent(DOC_SHARE, providerType)
                } else {
                    providerType = "PDF"
                    Common.logFirebaseEvent(DOC_EXPORT, providerType)
                }
                if (!desFolder.exists())
                    desFolder.mkdirs()
                var desFile = File(desFolder, file.name + requireContext().getString(R.string.file_extension_pdf))
                var index = 1
                // Picks the first free name: for a folder named Scan it tries Scan plus the PDF
                // extension, then Scan(1), Scan(2) and so on.
                while (desFile.exists()) {
                    desFile =
                        File(
                            desFolder,
                            file.name + "(" + index.toString() + ")" + requireContext().getString(R.string.file_extension_pdf)
                        )
                    index++
                }

                listener?.let { listener ->
                    val files = Common.searchFiles(file)
                    // The slider value and typeDialog are passed on unchanged; PdfCreator reports
                    // the result to listener.
                    PdfCreator(
                        context = requireContext(),
                        listener = listener
                    ).createPDF(files, desFile, binding.slider.progress, typeDialog)
                }
            }

            DIALOG_TYPE_SHARE -> {
                var providerType = ""
                desFolder = File(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES
                    ), requireContext().getString(R.string.app_name)
                )
                // Emptying this folder first matters: the share step in copy lists every file in
                // it and attaches them all, so leftovers from an earlier share would be sent too.
                if (typeDialog == DIALOG_TYPE_SHARE) {
                    desFolder = File(
                        requireContext().getExternalFilesDir(
                            Environment.DIRECTORY_DOWNLOADS
                        ), requireContext().getString(R.string.app_name)
                    )
                    //delete all old first
                    desFolder.listFiles()?.forEach { file ->
                        file.delete()
                    }
                    providerType = "IMAGE"
                    Common.logFirebaseEvent(DOC_SHARE, providerType)
                } else {
                    providerType = "IMAGE"
                    Common.logFirebaseEvent(DOC_EXPORT, providerType)

                }
                if (!desFolder.exists())
                    desFolder.mkdirs()
                // Only an IOException thrown while setting up the dialog or launching copy is
                // caught here; exceptions raised inside the launched coroutine do not reach this
                // catch.
                try {
                    val files = Common.searchFiles(file)
                    progressAlertDialog =
                        ProgressAlertDialog(
                            getString(R.string.compress_images),
                            files.size
                        )
                    // The dialog's total is the count searchFiles returns, and copy calls
                    // updateProgress once per image it writes.
                    progressAlertDialog?.show(requireContext())
                    copy(file, desFolder, requireActivity(), binding.slider.progress)
                } catch (e: IOException) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.error) + e.message,
                        Toast.LENGTH_SHORT
                    ).show()
                    e.printStackTrace()
                }
            }

        }
        dismiss()
    }

    /**
     * Supplies two empty fragments, one per tab; the tabs alone carry meaning.
     */
    inner class ExportFragmentPagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        val PAGE_COUNT = 2
        override fun getItemCount(): Int {
            return PAGE_COUNT
        }

        override fun createFragment(position: Int): Fragment {
            return Fragment()
        }
    }

    /**
     * Runs in a fresh CoroutineScope on Dispatchers.IO that is not tied to this fragment, so it
     * keeps running after dismiss(). It reaches the UI only through the passed activity and
     * runOnUiThread.
     */
    private fun copy(src: File, dst: File, activity: Activity, quality: Int): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            if (!dst.exists()) {
                dst.mkdirs()
            }
            val files = arrayListOf<File>().apply {
                addAll(Common.searchFiles(src))
            }
            var index = 0
            val ext =
                activity.getString(R.string.file_extension_jpg)
            val toUri = arrayListOf<File>()
            for (file in files) {
                // Skips subdirectories and any file whose name contains preview.png, so only page
                // images are numbered.
                if (file.name.contains("preview.png") || file.isDirectory) {
                    continue
                }
                // index counts written pages from 1, giving names like Scan_1 and Scan_2; if a
                // name exists, Scan_1_(1), Scan_1_(2) and so on are tried.
                index++
                var desFile = File(
                    dst,
                    src.name + "_" + index + ext
                )
                var i = 1
                while (desFile.exists()) {
                    desFile = File(dst, src.name + "_" + index + "_(" + i + ")" + ext)
                    i++
                }
                val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                var compressedWidth = bitmap.width
                var compressedHeight = bitmap.height

                // Scales by quality: 100 keeps full size, 80 to 99 two thirds, 60 to 79 half,
                // below 60 a third. Division comes first, so a 1000-pixel width at 85 becomes 1000
                // / 3 * 2 = 666.
                if (quality >= 80 && quality < 100) {
                    compressedWidth = bitmap.width / 3 * 2
                    compressedHeight = bitmap.height / 3 * 2

                }
                if (quality >= 60 && quality < 80) {
                    compressedWidth = bitmap.width / 2
                    compressedHeight = bitmap.height / 2
                }
                if (quality < 60) {
                    compressedWidth = bitmap.width / 3
                    compressedHeight = bitmap.height / 3
                }
                val source = Bitmap.createScaledBitmap(
                    bitmap,
                    compressedWidth,
                    compressedHeight,
                    false
                )
                // A new Watermark with small gray text is built for each image and drawn onto the
                // scaled copy.
                val watermark = Watermark(activity)
                    .setPadding(8)
                    .setTextSize(8f)
                    .setTextColor(
                        ContextCompat.getColor(
                            activity,
                            com.google.android.ads.nativetemplates.R.color.gnt_gray
                        )
                    )
                val bitmapWaterMark = watermark.draw(source)
                try {
                    val out = FileOutputStream(desFile)
                    // The slider value is reused as the JPEG quality, so size is reduced twice: by
                    // scaling above and by compression here.
                    bitmapWaterMark.compress(Bitmap.CompressFormat.JPEG, quality, out)
                    out.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                toUri.add(desFile)
                // The decoded and watermarked bitmaps are recycled on each pass so memory does not
                // build up across many pages.
                bitmap.recycle()
                bitmapWaterMark.recycle()
                activity.runOnUiThread {
                    progressAlertDialog?.updateProgress()
                }

            }
            // After all pages, runs on the main thread: each written file is announced to the
            // media scanner, the progress dialog closes, and then a toast or the share chooser
            // follows, depending on typeDialog.
            activity.runOnUiThread {
                toUri.forEach {
                    val uri = Uri.fromFile(it)
                    activity.sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            uri
                        )
                    )
                }
                progressAlertDialog?.dismissDialog()
                if (typeDialog == DIALOG_TYPE_SAVE) {
                    // The path shown is built from the name of dst's parent folder plus the app
                    // name, not read from dst itself.
                    val path =
                        "/storage/" + File(dst.parent!!).name + "/" + activity.getString(R.string.app_name)
                    Toast.makeText(
                        activity, String.format(
                            activity.getString(R.string.export_to_download_completed), path
                        ), Toast.LENGTH_LONG
                    )
                        .show()
                }
                if (typeDialog == DIALOG_TYPE_SHARE) {

                    // Lists the whole folder rather than using toUri; in share mode the folder was
                    // emptied before copy started, so it holds only this run's images.
                    val files = dst.listFiles()
                    if (files != null && files.size > 1) {
                        // Names are sorted by length and then as strings, so "doc_2.jpg" comes
                        // before "doc_10.jpg" once a document has ten or more pages.
                        files.sortWith(compareBy<File>({ it.name.length }, { it.name }))
                    }

                    val share = ArrayList<Uri>()
                    files?.forEach { file ->
                        share.add(file.toProviderUri(activity))
                    }
                    val intent = Intent(
                        if (share.size > 1) Intent.ACTION_SEND_MULTIPLE
                        else Intent.ACTION_SEND
                    )
                    // One file goes as a single Uri under ACTION_SEND and several go as the list
                    // under ACTION_SEND_MULTIPLE; an empty folder lands in the else branch with an
                    // empty list under ACTION_SEND.
                    if (share.size == 1) {
                        intent.putExtra(Intent.EXTRA_STREAM, share.first())
                    } else {
                        intent.putExtra(
                            Intent.EXTRA_STREAM,
                            share as? Serializable
                        )
                    }
                    intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.str_share_message))
                    intent.type = "image/jpeg"
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    val chooser = Intent.createChooser(intent, activity.getString(R.string.lbl_share_via))
                    val resInfoList =
                        activity.packageManager.queryIntentActivities(
                            chooser,
                            PackageManager.MATCH_DEFAULT_ONLY
                        )
                    // Each app that can handle the chooser is granted read and write access to
                    // every shared Uri, on top of the read flag set on the intent.
                    for (resolveInfo in resInfoList) {
                        val packageName = resolveInfo.activityInfo.packageName
                        //forge the uri permission to all intent resolvers
                        for (uri in share) {
                            activity.grantUriPermission(
                                packageName,
                                uri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            )
                        }
                    }
                    activity.startActivity(chooser)
                }
            }
        }
    }

    companion object {
        /**
         * Values of typeDialog; 0 and 1 are also compared with the selected tab index in
         * onSaveClick.
         */
        const val DIALOG_TYPE_SAVE = 0
        const val DIALOG_TYPE_SHARE = 1
        const val BEST_QUALITY = "best_quality_click"
        const val KEY_QUALITY = "key_quality"
        const val DOC_TYPE_PDF = "PDF"
        const val DOC_TYPE_IMAGE = "IMAGE"
        const val DOC_SHARE = "document_shared"
        const val DOC_EXPORT = "document_export"
        private const val TAG = "PDFSCN"
    }
}
