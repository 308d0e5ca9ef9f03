/*
 * Shows a finished merge. It reads the output path from the "path" extra and displays the file's
 * name and containing folder. Open and share go to MergeSuccessClickListener, close calls finish,
 * and a native ad is inflated into nativeFrame.
 */
package org.lanriza.pdf.scanner.document.scan.utils.pdftool.merge.activity

import android.os.Bundle
import app.ads.NativeAdController
import app.hilt.HiltBaseActivity
import billing.BillingProvider
import app.proto.logEvent
import dagger.hilt.android.AndroidEntryPoint
import org.lanriza.pdf.scanner.document.scan.ad_loader.NativeViewHolder
import org.lanriza.pdf.scanner.document.scan.databinding.MergeActivitySuccessBinding
import org.lanriza.pdf.scanner.document.scan.databinding.NativeAdsBinding
import java.io.File
import app.ui.merge.MergeSuccessClickListener
import javax.inject.Inject

@AndroidEntryPoint
class MergeSuccessActivity : HiltBaseActivity<MergeActivitySuccessBinding>(MergeActivitySuccessBinding::class.java) {

    /**
     * Runs member injection through the generated injector, which sets billingProvider.
     */
    override fun inject() = (generatedComponent() as MergeSuccessActivity_GeneratedInjector).injectMergeSuccessActivity(this)


    @Inject
    lateinit var billingProvider: BillingProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logEvent(null, "show_merge_complete")

        // A missing extra throws here, so every caller must pass "path", as
        // MergeActivity.onMergeFinished does.
        val path = intent.getStringExtra("path") ?: throw NullPointerException("Extras doesn't contain a path")
        val file = File(path)

        (viewBinding as MergeActivitySuccessBinding).apply {
            name.text = file.name
            // parent is null for a bare file name, and a null text leaves the label empty.
            this.path.text = file.parent
            close.setOnClickListener {
                finish()
            }
            // The two listener constructors differ only in argument order: (activity, path) is
            // used for open and (path, activity) for share.
            open.setOnClickListener(MergeSuccessClickListener(this@MergeSuccessActivity, path))
            share.setOnClickListener(MergeSuccessClickListener(path, this@MergeSuccessActivity))
        }
        // The binding is attached directly to nativeFrame, then handed to NativeAdController
        // together with billingProvider.
        val adView = NativeAdsBinding.inflate(layoutInflater, (viewBinding as MergeActivitySuccessBinding).nativeFrame, true)
        NativeAdController(this@MergeSuccessActivity, this@MergeSuccessActivity, billingProvider, NativeViewHolder.create(adView))
    }
}
