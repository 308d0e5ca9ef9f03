/*
 * Copies a string to the clipboard as plain text and uppercases its first character.
 */
package org.lanriza.pdf.scanner.document.scan.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import splitties.init.appCtx
import java.util.Locale

fun String.copy(label: String = "OCR") {
    (appCtx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .setPrimaryClip(ClipData.newPlainText(label, this))
}

fun String.toCapitalized(): String {
    // Only the first character changes, using Locale.ROOT: "hello world" gives "Hello world". An
    // empty string is returned as is.
    return if (this.isNotEmpty())
        this[0].toString().uppercase(Locale.ROOT) + substring(1)
    else
        this
}
