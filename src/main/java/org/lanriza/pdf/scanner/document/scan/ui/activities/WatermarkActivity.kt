package org.lanriza.pdf.scanner.document.scan.ui.activities

import app.adapters.WatermarkAdapter
import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.ui.callbacks.BaseActivity
import billing.BillingManager
import app.proto.ViewModelFactories
import app.proto.logEvent
import app.proto.shareFile
import components.ComponentOwner
import app.dialog.ProgressDialogFragment
import app.dialog.WatermarkSettingsFragment
import dialogs.WatermarkSettingsListener
import files.JpgFile
import app.holder.ActivityContextHelper
import java.io.File
import managers.ActivityComponentManager
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityWatermarkBinding
import pdf.PageSize
import pdf.PdfConfiguration
import org.lanriza.pdf.scanner.document.scan.utils.callback.PdfCreatorListener
import pdf.PdfCreatorTask
import util.lazySynchronized
import app.watermark.WatermarkDrawable

@SuppressLint("NotifyDataSetChanged")
class WatermarkActivity : BaseActivity<ActivityWatermarkBinding>(ActivityWatermarkBinding::class.java),
    WatermarkSettingsListener, PdfCreatorListener, ComponentOwner {

    var contextHelper: ActivityContextHelper? = null

    @Volatile
    var activityComponentManager: ActivityComponentManager? = null

    lateinit var billingManager: BillingManager

    var progressDialog: ProgressDialogFragment? = null

    val componentManagerLock = Any()
    var injected = false

    init {
        // Injects the activity's dependencies once a context is available.
        r {
            if (!injected) {
                injected = true
                (generatedComponent() as WatermarkActivityInjector).inject(this)
            }
        }
    }

    private val watermark by lazySynchronized {
        WatermarkDrawable(getWatermarkFile(this@WatermarkActivity))
    }

    fun getWatermarkSettings(): WatermarkDrawable = watermark


    private val pageAdapter by lazySynchronized { WatermarkAdapter(this) }

    fun componentManager(): ActivityComponentManager {
        // Created lazily with double-checked locking.
        if (activityComponentManager == null) {
            synchronized(componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentManager(this)
                }
            }
        }
        return activityComponentManager!!
    }

    fun createWithHelper(bundle: Bundle?) {
        super.onCreate(bundle)
        if (application is ComponentOwner) {
            val helper = componentManager().contextHelper()
            contextHelper = helper
            if (helper.isInvalid()) {
                helper.extras = f()
            }
        }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        createWithHelper(savedInstanceState)

        logEvent(null, "show_watermark_complete")

        viewBinding.toolbar.setNavigationOnClickListener { onFinish() }
        viewBinding.done.setOnClickListener {
            // The fileSource extra must be present and have a parent directory, or `!!` throws;
            // the PDF is built from that directory rather than from the file itself.
            val rootDir = File(intent.getStringExtra("fileSource")!!).parentFile!!
            progressDialog = ProgressDialogFragment().apply {
                k0(supportFragmentManager, "")
            }
            val pdfConfig = PdfConfiguration(
                pageSize = PageSize.LETTER,
                resolution = 300,
                only_file_name = true
            )
            // The activity is also passed as the listener, so onCreated or onError close the
            // progress dialog.
            val asyncTask = PdfCreatorTask(this, rootDir, pdfConfig, this)
            asyncTask.execute()
        }
        viewBinding.edit.setOnClickListener { showWatermarkDialog() }
        viewBinding.clear.setOnClickListener {
            // Clearing drops only the text; size, colour and transparency stay, and the adapter
            // redraws the pages.
            watermark.text = null
            pageAdapter.notifyDataSetChanged()
        }
        viewBinding.share.setOnClickListener {
            pageAdapter.watermark = watermark

            pageAdapter.documents.forEach {
                val bitmap = it.bitmap

                // apply changes the shared watermark's bounds in place, so after the loop they
                // match the last page's size.
                val drawable = watermark.apply {
                    bounds = Rect(
                        0,
                        0,
                        bitmap.width,
                        bitmap.height
                    )
                }

                // Draws straight into the page bitmap; Canvas throws IllegalStateException if that
                // bitmap is immutable.
                val canvas = Canvas(bitmap)
                drawable.draw(canvas)
            }
        }
        viewBinding.recycler.adapter = pageAdapter
        val path = checkNotNull(intent.getStringExtra("fileSource"))
        pageAdapter.submitList(JpgFile(path, 0).listFiles())

        // The settings dialog opens immediately each time the activity is created.
        showWatermarkDialog()
    }

    fun showWatermarkDialog() {
        // The dialog takes size in tenths and transparency in percent. For example, size 2.5
        // becomes 25, and transparency 0.456 becomes 45 because toInt truncates.
        val size = (watermark.size * 10).toInt()
        val transparency = (watermark.transparency * 100).toInt()
        WatermarkSettingsFragment().apply {
            c0(
                Bundle().apply {
                    putString("text", watermark.text)
                    putInt("size", size)
                    putInt("color", watermark.color)
                    putInt("transparency", transparency)
                }
            )
        }.k0(supportFragmentManager, "watermark_setting")
    }

    override fun onCreated(file: File, pageCount: Int) {
        shareFile(file)
        // The dialog reference is dropped on both success and error, so a later run starts clean.
        progressDialog?.g0(false, false)
        progressDialog = null
    }

    override fun onProgress(progress: Int) {
    }

    override fun onStarted() {
    }

    override fun onDestroy() {
        super.onDestroy()
        contextHelper?.extras = null
    }

    override fun onError(e: Exception) {
        e.printStackTrace()
        progressDialog?.g0(false, false)
        progressDialog = null
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.forActivity(this, super.defaultViewModelProviderFactory)

    companion object {

        // The file is kept in cacheDir, which the system may clear when storage runs low.
        fun getWatermarkFile(activity: WatermarkActivity) = File(activity.cacheDir, "watermark")
    }

}
