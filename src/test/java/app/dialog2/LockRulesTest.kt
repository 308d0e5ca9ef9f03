/*
 * Checks the document-lock rules of PasswordStore and PasswordPurpose. A folder without a stored
 * password opens freely. A stored password is found case-insensitively by path, and only the right
 * password verifies. A PDF password is checked by trying to open the file.
 */
package app.dialog2

import app.main.PasswordStore
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(start.ProgramTestRunner::class)
class LockRulesTest {
    @get:Rule
    val root = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aLockedDocumentOpensOnlyWithItsPasswordUntilUnlocked() {
        val doc = root.newFolder("Scan Doc").absolutePath
        // Unlocked: the document opens without asking.
        assertTrue(PasswordStore.checkPassword(doc, ""))
        // Unlock verification fails with an empty password even when no password is stored.
        assertFalse(PasswordPurpose.DocUnlock.verify(context, doc, ""))

        // SetPasswordDialogFragment stores the password under the lower-cased path.
        PasswordStore.preferences.value.edit().putString(doc.lowercase(), "1234").commit()
        // The lookup uses the upper-cased path, so the key comparison ignores case.
        assertTrue(PasswordStore.hasPassword(doc.uppercase()))
        assertFalse(PasswordStore.checkPassword(doc, ""))
        assertFalse(PasswordPurpose.DocUnlock.verify(context, doc, "4321"))
        assertTrue(PasswordPurpose.DocUnlock.verify(context, doc, "1234"))

        PasswordStore.removePassword(doc)
        assertFalse(PasswordStore.hasPassword(doc))
        assertTrue(PasswordStore.checkPassword(doc, ""))
    }

    @Test
    fun aPdfPasswordIsCheckedByOpeningThePdf() {
        val notPdf = File(root.root, "a.pdf").apply { writeText("not a pdf") }
        // A file that does not parse as a PDF fails verification.
        assertFalse(PasswordPurpose.ValnoLia.verify(context, android.net.Uri.fromFile(notPdf).toString(), "x"))
    }
}
