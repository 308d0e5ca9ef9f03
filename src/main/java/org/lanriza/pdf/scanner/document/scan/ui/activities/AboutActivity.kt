package org.lanriza.pdf.scanner.document.scan.ui.activities

import android.os.Bundle
import app.resources2.StringIds
import app.ui.callbacks.BaseActivity
import org.lanriza.pdf.scanner.document.scan.BuildConfig
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityAboutBinding

/**
 * The about screen: the app's name and version.
 */
class AboutActivity : BaseActivity<ActivityAboutBinding>(ActivityAboutBinding::class.java) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.run {
            toolbar.setNavigationOnClickListener { finish() }
            appName.setText(StringIds.app_name)
            version.text = "v" + BuildConfig.VERSION_NAME
        }
    }
}
