/*
 * Sets the dim behind a dialog's window, if it has one, and returns the same dialog for chaining.
 */
package org.lanriza.pdf.scanner.document.scan.utils

import android.app.Dialog

fun <D : Dialog> D.setDimAmount(amount: Float): D =
    this.apply { window?.setDimAmount(amount) }
