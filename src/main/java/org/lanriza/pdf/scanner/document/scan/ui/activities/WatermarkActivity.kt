/*
 * Previews the page images of a document folder with a text watermark drawn over them, lets the
 * user edit that watermark, and builds a PDF from the folder to share. One lazily made
 * WatermarkDrawable is used by the page adapter and is also exposed as watermarkSettings for the
 * WatermarkSettingsListener contract. The folder path comes from the fileSource intent extra,
 * which is read for the page list and again on each Done tap. PDF building runs in PdfCreatorTask
 * with this activity as listener, and a progress dialog stays up until onCreated shares the file
 * or onError ends the run.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities

import app.adapters.WatermarkAdapter
import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.ui.callbacks.BaseActivity
import billing.BillingManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.proto.logEvent
import app.proto.shareFile
import components.ComponentOwner
import app.dialog.ProgressDialogFragment
import app.dialog.WatermarkSettingsFragment
import dialogs.WatermarkSettingsListener
import files.JpgFile
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import java.io.File
import dagger.hilt.android.internal.managers.ActivityComponentManager
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityWatermarkBinding
import pdf.PageSize
import pdf.PdfConfiguration
import pdf.PdfCreatorListener
import pdf.PdfCreatorTask
import kotlin.lazy
import app.watermark.WatermarkDrawable

/**
 * Suppresses the lint warning for the clear button's notifyDataSetChanged, which rebinds every
 * page because a single watermark covers all of them.
 */
@SuppressLint("NotifyDataSetChanged")
class WatermarkActivity : BaseActivity<ActivityWatermarkBinding>(ActivityWatermarkBinding::class.java),
    WatermarkSettingsListener, PdfCreatorListener, ComponentOwner {

    var contextHelper: SavedStateHandleHolder? = null

    @Volatile
    var activityComponentManager: ActivityComponentManager? = null

    lateinit var billingManager: BillingManager

    /**
     * Kept so onCreated or onError can dismiss it; each Done tap shows a new one.
     */
    var progressDialog: ProgressDialogFragment? = null

    val componentManagerLock = Any()
    var injected = false

    init {
        // Injects the activity's dependencies once a context is available.
        addOnContextAvailableListener {
            // Here the listener only calls generatedComponent(), which makes componentManager()
            // create the manager on first use.
            if (!injected) {
                injected = true
                generatedComponent()
            }
        }
    }

    /**
     * Created on first access with this activity as context; watermarkSettings and the adapter
     * receive this same instance.
     */
    private val watermark by lazy {
        WatermarkDrawable(this@WatermarkActivity)
    }

    override val watermarkSettings: WatermarkDrawable get() = watermark


    /**
     * Lazy, so the adapter is built when onCreate first assigns it to the recycler.
     */
    val pageAdapter by lazy { WatermarkAdapter(this, watermark) }

    fun componentManager(): ActivityComponentManager {
        // Created lazily with double-checked locking.
        if (activityComponentManager == null) {
            synchronized(componentManagerLock) {
                if (activityComponentManager == null) {
                    // Created only if still null under the lock, so racing callers share one
                    // manager.
                    activityComponentManager = ActivityComponentManager(this)
                }
            }
        }
        return activityComponentManager!!
    }

    fun createWithHelper(bundle: Bundle?) {
        super.onCreate(bundle)
        if (application is ComponentOwner) {
            val helper = componentManager().savedStateHandleHolder
            contextHelper = helper
            if (helper.isInvalid()) {
                helper.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        createWithHelper(savedInstanceState)

        logEvent(null, "show_watermark_complete")

        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        // Each tap starts its own PdfCreatorTask; the !! throws NullPointerException if the
        // fileSource extra is missing.
        viewBinding.done.setOnClickListener {
            // The fileSource extra is the document folder; the PDF is built from its pages.
            val rootDir = File(intent.getStringExtra("fileSource")!!)
            progressDialog = ProgressDialogFragment().apply {
                show(supportFragmentManager, "")
            }
            // Fixed output settings for every build: letter page size and a resolution of 300.
            val pdfConfig = PdfConfiguration(
                pageSize = PageSize.LETTER,
                resolution = 300,
                only_file_name = true
            )
            // This activity is passed both as context and as the PdfCreatorListener that receives
            // onCreated or onError.
            val asyncTask = PdfCreatorTask(this, rootDir, pdfConfig, this)
            asyncTask.execute()
        }
        viewBinding.edit.setOnClickListener { showWatermarkDialog() }
        viewBinding.clear.setOnClickListener {
            // Empties the text, then notifyDataSetChanged so every page rebinds with the cleared
            // watermark.
            watermark.text = ""
            pageAdapter.notifyDataSetChanged()
        }
        // Share builds the watermarked PDF and shares it, as Done does.
        viewBinding.share.setOnClickListener { viewBinding.done.performClick() }
        viewBinding.recycler.adapter = pageAdapter
        // checkNotNull throws IllegalStateException when the extra is absent, before any page is
        // listed.
        val path = checkNotNull(intent.getStringExtra("fileSource"))
        pageAdapter.submitList(JpgFile(path, 0).listFiles())

        // Opens the settings dialog as soon as the screen is created.
        showWatermarkDialog()
    }

    fun showWatermarkDialog() {
        // The dialog gets whole numbers: size is textScale times ten and transparency is alpha
        // times a hundred, each cut to an Int by toInt.
        val size = (watermark.textScale * 10).toInt()
        val transparency = (watermark.alpha * 100).toInt()
        // The current watermark values go in as arguments under the text, size, color and
        // transparency keys, and the fragment is shown with the watermark_setting tag.
        WatermarkSettingsFragment().apply {
            arguments = (
                Bundle().apply {
                    putString("text", watermark.text)
                    putInt("size", size)
                    putInt("color", watermark.color)
                    putInt("transparency", transparency)
                }
            )
        }.show(supportFragmentManager, "watermark_setting")
    }

    /**
     * Success path: shares the built PDF, then dismisses the progress dialog and forgets it;
     * pageCount is not used here.
     */
    override fun onCreated(file: File, pageCount: Int) {
        shareFile(file)
        progressDialog?.dismiss()
        progressDialog = null
    }

    /**
     * Start and progress reports are ignored; the dialog shown by Done stays up until onCreated or
     * onError.
     */
    override fun onProgress(progress: Int) {
    }

    override fun onStarted() {
    }

    /**
     * super.onDestroy runs before the saved-state holder is cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        contextHelper?.clear()
    }

    /**
     * Failure path: prints the stack trace and closes the progress dialog; nothing is shared and
     * no message is shown.
     */
    override fun onError(e: Exception) {
        e.printStackTrace()
        progressDialog?.dismiss()
        progressDialog = null
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    companion object {

        // Only builds the path of a watermark entry inside the cache directory; creating the File
        // object writes nothing to disk.
        fun getWatermarkFile(activity: WatermarkActivity) = File(activity.cacheDir, "watermark")
    }

}
