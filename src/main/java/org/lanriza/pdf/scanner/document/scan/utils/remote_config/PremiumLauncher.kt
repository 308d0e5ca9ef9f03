/*
 * A LauncherByConfig whose launch ignores its context and extras and starts nothing.
 */
package org.lanriza.pdf.scanner.document.scan.utils.remote_config

import android.content.Context
import android.os.Bundle
import javax.inject.Inject

class PremiumLauncher @Inject constructor() : LauncherByConfig() {
    override fun launch(context: Context, intentExtras: Bundle) {
    }
}
