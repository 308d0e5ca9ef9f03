package org.lanriza.pdf.scanner.document.scan.utils

import android.content.Context

/**
 * value dp in pixels on this screen, rounded.
 */
fun Context.dp(value: Int): Int = Math.round(value * resources.displayMetrics.density)
