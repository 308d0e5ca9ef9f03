/*
 * Chooses how a typed password is checked. DocUnlock and DocRemovePass both use the default check
 * against PasswordStore, which fails when no password is stored for the uri. ValnoLia instead
 * tries to open the PDF itself with the password.
 */
package app.dialog2

import android.content.Context
import android.net.Uri
import app.main.PasswordStore
import com.tom_roush.pdfbox.pdmodel.PDDocument

/**
 * Why the password dialog is shown: to open a locked document (DocUnlock), to take a document's
 * password off (DocRemovePass), or to open a password-protected PDF (ValnoLia, the default).
 */
enum class PasswordPurpose {
    ValnoLia {
        /** The PDF at uri opens with this password, or loading it throws. */
        override fun verify(context: Context, uri: String, password: String): Boolean = try {
            // The document is closed right after loading. Any exception while opening the stream
            // or loading the PDF counts as a wrong password.
            context.contentResolver.openInputStream(Uri.parse(uri)).use { PDDocument.load(it, password).close() }
            true
        } catch (e: Exception) {
            false
        }
    },
    DocUnlock,
    DocRemovePass;

    /** A scanned document's password is the one stored for its folder. */
    open fun verify(context: Context, uri: String, password: String): Boolean =
        PasswordStore.hasPassword(uri) && PasswordStore.checkPassword(uri, password)
}
