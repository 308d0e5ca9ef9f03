/*
 * Shows one image passed in as a fragment argument and runs OCR on it as soon as the view is
 * created. The user can then switch between the image and the recognized text, copy or share that
 * text, run recognition again, or continue. Recognition and the "next" step each run in the
 * fragment's lifecycle coroutine scope behind a progress dialog. A parallel 500 ms delay job is
 * joined after the work, so the dialog stays up at least that long. The recognized text is kept in
 * ocrText, which the copy, share and tab code read; it stays empty until the first recognition
 * finishes.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentOcrBinding
import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.EditActivity
import org.lanriza.pdf.scanner.document.scan.ui.dialogs.ProgressBarDialog
import org.lanriza.pdf.scanner.document.scan.ui.dialogs.ProgressOcrDialog
import org.lanriza.pdf.scanner.document.scan.utils.copy
import org.lanriza.pdf.scanner.document.scan.utils.createNewDir
import org.lanriza.pdf.scanner.document.scan.utils.invokeOnResume
import org.lanriza.pdf.scanner.document.scan.utils.logAnalytic
import org.lanriza.pdf.scanner.document.scan.utils.movePicture
import org.lanriza.pdf.scanner.document.scan.utils.ocr.OCRManager
import org.lanriza.pdf.scanner.document.scan.utils.shareText
import org.lanriza.pdf.scanner.document.scan.utils.toProviderUri
import splitties.fragmentargs.arg
import splitties.resources.color
import splitties.toast.toast

class OcrFragment : CommonFragment<FragmentOcrBinding>() {

    /**
     * Kept in the fragment arguments through arg(), so it must be set, as create does, before the
     * fragment reads it.
     */
    private var imageUri: Uri by arg()

    private var selectedTab = 0

    /**
     * An empty string means nothing was recognized: copy and share refuse it, and the text tab
     * then shows noFound.
     */
    private var ocrText: String = ""

    companion object {
        fun create(uri: Uri): OcrFragment {
            return OcrFragment().also {
                it.imageUri = uri
            }
        }
    }

    /**
     * Shows a toast and returns false when there is no text, so callers run their action only on
     * true.
     */
    private fun checkOcrIsNotEmpty(): Boolean {
        if (ocrText.isEmpty()) {
            toast(R.string.text_no_found)
            return false
        }
        return true
    }

    private fun initView() = useVB {
        ocrAgain.setOnClickListener {
            logAnalytic("click_ocr_complete_again")
            launchOCRProcess()
        }
        copy.setOnClickListener {
            logAnalytic("click_ocr_complete_copy")
            if (checkOcrIsNotEmpty())
                ocrText.copy()
        }
        export.setOnClickListener {
            logAnalytic("click_ocr_complete_export")
            if (checkOcrIsNotEmpty())
                requireContext().shareText(ocrText, "Share recognized text")
        }
        photo.setOnClickListener {
            logAnalytic("click_ocr_complete_switch_photo")
            selectTab(0)
        }
        text.setOnClickListener {
            logAnalytic("click_ocr_complete_switch_text")
            selectTab(1)
        }

        // Moves the image into a newly created folder off the main thread, then passes that folder
        // to the host only if it is an EditActivity.
        nextButton.setOnClickListener {
            logAnalytic("click_ocr_complete_next")
            ProgressBarDialog.show(parentFragmentManager)

            lifecycleScope.launch(Dispatchers.IO) {
                // The delay runs alongside the file work, and joining it afterwards makes the
                // total wait max(work, 500 ms); a 120 ms move still waits until 500 ms.
                val job = launch {
                    // keep the loading dialog visible for at least 500 ms
                    delay(500)
                }
                val pictureFolder = requireContext().createNewDir()
                requireContext().movePicture(pictureFolder, imageUri, 0)
                job.join()

                // Switches back to the main thread before calling into the activity.
                withContext(Dispatchers.Main) {
                    (requireActivity() as? EditActivity)?.onAllPicturesSaved(pictureFolder)
                }
            }

        }
    }


    /**
     * Each run overwrites ocrText and the editText, then switches to the text tab, so "again"
     * replaces the earlier result.
     */
    private fun launchOCRProcess(): Job {
        return lifecycleScope.launch {
            val pso = ProgressOcrDialog.show(parentFragmentManager)
            val job = launch {
                // keep the loading dialog visible for at least 500 ms
                delay(500)
            }
            // The URI's string form is used as a file path and turned into a provider URI before
            // recognition.
            val file = File(imageUri.toString())
            val image = file.toProviderUri(requireContext())

            ocrText = OCRManager(requireActivity()).processImage(image)
            job.join()
            // Dismissed only after both the OCR call and the minimum delay have finished.
            pso.dismiss()
            useVB {
                editText.setText(ocrText)
            }
            selectTab(1)
        }
    }

    /**
     * Position 0 selects the photo tab, and any other value selects the text tab.
     */
    private fun selectTab(position: Int) {
        selectedTab = position
        useVB {
            if (position == 0) {

                photo.setBackgroundResource(R.drawable.bg_round_selected)
                photo.setTextColor(photo.color(R.color.white))
                text.background = null

                text.setTextColor(text.color(R.color.colorText))

                imageView.visibility = View.VISIBLE
                editText.visibility = View.GONE
                noFound.visibility = View.GONE
            } else {
                text.setBackgroundResource(R.drawable.bg_round_selected)
                text.setTextColor(text.color(R.color.white))
                photo.background = null
                photo.setTextColor(photo.color(R.color.colorText))

                imageView.visibility = View.GONE
                editText.visibility = View.VISIBLE
                // On the text tab, noFound is visible only while ocrText is empty.
                noFound.visibility = if (ocrText.isEmpty())
                    View.VISIBLE
                else View.GONE
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentOcrBinding {
        return FragmentOcrBinding.inflate(layoutInflater, container, attachToParent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.invokeOnResume {
            logAnalytic("show_ocr_complete")
        }

        val activity = requireActivity()
        // The callback disables itself before delegating, so the activity's own back handling does
        // not run this callback again.
        activity.onBackPressedDispatcher.addCallback(this) {
            isEnabled = false
            logAnalytic("click_ocr_complete_back")
            activity.onBackPressed()
        }

        useVB {
            // With the disk cache off and a time-based signature, the image is loaded from its
            // source each time rather than from cache.
            Glide.with(requireContext())
                .load(imageUri.toString())
                .apply(
                    RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                        .signature(ObjectKey(System.currentTimeMillis()))
                )
                .into(imageView)
            // Listeners are set before the first recognition starts.
            initView()

            launchOCRProcess()

        }
    }
}
