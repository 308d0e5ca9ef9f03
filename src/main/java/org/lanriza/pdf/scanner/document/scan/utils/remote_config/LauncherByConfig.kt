/*
 * Base for launchers that get a FireConfig by field injection and open a screen from a context,
 * with extras that are empty by default.
 */
package org.lanriza.pdf.scanner.document.scan.utils.remote_config

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import javax.inject.Inject

abstract class LauncherByConfig {
    @Inject
    lateinit var fireConfig: FireConfig

    abstract fun launch(context: Context, intentExtras: Bundle = bundleOf())
}
