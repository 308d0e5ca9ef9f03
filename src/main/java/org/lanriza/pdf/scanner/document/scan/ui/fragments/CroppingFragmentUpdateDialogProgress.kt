/*
 * Advances the progress dialog, or does nothing when none is shown.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

internal suspend fun CroppingFragment.updateDialogProgress() = progressAlertDialog?.updateProgress()
