/*
 * Hosts the editing flow that CameraActivity opens. It starts with an EditFragment built from the
 * page lists, mode and numbers in the launch intent. showResults then stacks a result or OCR
 * fragment on top, and launchResult returns the output folder to the caller. Results that arrive
 * while the screen is not in the foreground are held in uris and mode, and onPostResume shows them
 * once the screen is back.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities

import android.content.ComponentCallbacks2
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.addCallback
import base.BaseCaptureActivity
import dagger.hilt.android.AndroidEntryPoint
import app.core.BaseFragment
import fragments.EditFragment
import fragments.OcrFragment
import fragments.ResultFragment
import helpers.Bundles
import java.io.File
import java.util.ArrayList
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityEditBinding
import scanmode.DocMode
import utils.Analytics
import utils.DocModeExtras

@AndroidEntryPoint
class EditActivity : BaseCaptureActivity(2), ComponentCallbacks2 {

    lateinit var binding: ActivityEditBinding
    /**
     * Cleared in onPause and set in onPostResume.
     */
    private var isInForeground: Boolean = false
    /**
     * Set when results arrive in the background and cleared once they are shown.
     */
    private var pendingResult: Boolean = false
    private val uris = ArrayList<Any?>()
    private var mode: DocMode = DocMode.Document

    /**
     * Logs one event per mode from the launch intent, or none when no mode is there. It then
     * returns the folder path under "dir" with RESULT_OK and closes.
     */
    fun launchResult(dir: File) {
        val mode = DocModeExtras.fromIntent(intent)
        mode?.let {
            when (mode) {
                DocMode.CardID -> {
                    Analytics.logEvent(null, "document_created_type_id")
                }

                DocMode.Document -> {
                    Analytics.logEvent(null, "document_created_type_common")
                }

                DocMode.QRCode -> {
                    Analytics.logEvent(null, "document_created_type_qrcode")
                }

                DocMode.Passport -> {
                    Analytics.logEvent(null, "document_created_type_passport")
                }

                DocMode.OCR -> {
                    Analytics.logEvent(null, "document_created_type_ocr")
                }
            }
        }
        val resultIntent = Intent()
        resultIntent.putExtra("dir", dir.toString())
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * OCR mode shows only the last page, cast to a Uri, while other modes get ResultFragment. The
     * fragment receives the launch extras plus the full list under "scannedResult". It is added to
     * the back stack so back returns to the editor.
     */
    fun showResults(uris: ArrayList<Any?>, mode: DocMode) {
        this.mode = mode
        if (isInForeground) {
            val fragment: BaseFragment =
                if (mode == DocMode.OCR) OcrFragment.newInstance(uris.last() as Uri)
                else ResultFragment()
            val bundle = fragment.arguments ?: Bundle()
            bundle.putAll(intent.extras)
            bundle.putSerializable("scannedResult", uris)
            fragment.arguments = bundle
            supportFragmentManager.beginTransaction().add(R.id.content, fragment)
                    .addToBackStack(EditFragment::class.java.toString())
                    .commitAllowingStateLoss()
        } else {
            // Appended for later. The replay from onPostResume passes this same list while in the
            // foreground, so it isn't appended twice.
            this.uris.addAll(uris)
            pendingResult = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityEditBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        Analytics.logEvent(Bundles.of("param" to ""), "show_edit")

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        onBackPressedDispatcher.addCallback(this) {
            finish()
        }

        binding.toolbar.setNavigationOnClickListener { finish() }

        val extra = intent.getSerializableExtra("photo_result")
        val extra1 = intent.getSerializableExtra("points_recognized")
        val extra2 = intent.getIntExtra("analyser_height", 0)
        // Defaults are 0 for the height and 1 for the source; CameraActivity always sends 2 as the
        // source.
        val extra3 = intent.getIntExtra("fileSource", 1)

        val fragment = EditFragment()
        val bundle = Bundle()
        val mode = DocModeExtras.fromIntent(intent)
        bundle.putString("doc_mode_ordinal", mode?.name)
        bundle.putSerializable("analyser_height", extra2)
        bundle.putSerializable("points_recognized", extra1)
        bundle.putSerializable("photo_result", extra)
        bundle.putSerializable("fileSource", extra3)
        fragment.arguments = bundle
        // Added only on first creation; after recreation the fragment manager restores the
        // existing one.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
                .add(R.id.content, fragment)
                .commitAllowingStateLoss()
    }

    companion object {
        const val DEFAULT_STATE = 0

        init {
            // Loads the OpenCV native library when the class is first initialised.
            System.loadLibrary("opencv_java4")
        }
    }

    override fun onPause() {
        super.onPause()
        isInForeground = false
    }

    /**
     * Replays held results here, once the activity is fully resumed.
     */
    override fun onPostResume() {
        super.onPostResume()
        isInForeground = true
        if (pendingResult) {
            showResults(uris, mode)
            pendingResult = false
        }
    }
}
