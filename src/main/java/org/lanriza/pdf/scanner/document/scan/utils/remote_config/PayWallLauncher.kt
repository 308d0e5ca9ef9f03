/*
 * Picks a paywall version from the remote paywall template, either as an activity started from a
 * context or as a fragment to embed. Both paths read AppConfig fresh and map "v1" through "v4" to
 * the matching class. Any other template value falls back to V1. Both paths pass the configured
 * default subscription id under the price_id key.
 */
package org.lanriza.pdf.scanner.document.scan.utils.remote_config

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import javax.inject.Inject
import org.lanriza.pdf.scanner.document.scan.ui.activities.prem.PayWallActivityV1
import org.lanriza.pdf.scanner.document.scan.ui.activities.prem.PayWallActivityV2
import org.lanriza.pdf.scanner.document.scan.ui.activities.prem.PayWallActivityV3
import org.lanriza.pdf.scanner.document.scan.ui.activities.prem.PayWallActivityV4
import org.lanriza.pdf.scanner.document.scan.ui.fragments.paywall.PayWallFragmentV1
import org.lanriza.pdf.scanner.document.scan.ui.fragments.paywall.PayWallFragmentV2
import org.lanriza.pdf.scanner.document.scan.ui.fragments.paywall.PayWallFragmentV3
import org.lanriza.pdf.scanner.document.scan.ui.fragments.paywall.PayWallFragmentV4

class PayWallLauncher @Inject constructor(): LauncherByConfig() {
    override fun launch(context: Context, intentExtras: Bundle) {
        val paywallConfig = fireConfig.getAppConfig().paywall
        val payWallIntent = Intent(
            context,
            when (paywallConfig.template) {
                "v1" -> PayWallActivityV1::class.java
                "v2" -> PayWallActivityV2::class.java
                "v3" -> PayWallActivityV3::class.java
                "v4" -> PayWallActivityV4::class.java
                else -> PayWallActivityV1::class.java
            }
        )
        payWallIntent.putExtra(SUBS_ID, paywallConfig.config.default)
        // Caller extras are added after the price id, so an extra under the same key replaces the
        // configured default.
        payWallIntent.putExtras(intentExtras)
        context.startActivity(payWallIntent)
    }

    fun paywallFragment(intentExtras: Bundle): Fragment {
        val paywallConfig = fireConfig.getAppConfig().paywall
        val fragment = when (paywallConfig.template) {
            "v1" -> PayWallFragmentV1()
            "v2" -> PayWallFragmentV2()
            "v3" -> PayWallFragmentV3()
            "v4" -> PayWallFragmentV4()
            else -> PayWallFragmentV1()
        }
        // Writes into the caller's bundle itself and then hands it over as the fragment's
        // arguments, so the caller's bundle is changed too.
        intentExtras.putString(SUBS_ID, paywallConfig.config.default)
        fragment.arguments = intentExtras
        return fragment
    }

    companion object {
        const val SUBS_ID = "price_id"
    }
}
