/*
 * Mirrors the pad's drawn or cleared state into the activity's hasSignature flag; the start of a
 * stroke changes nothing.
 */
package app.ui.callbacks

import com.github.gcacace.signaturepad.views.SignaturePad
import org.lanriza.pdf.scanner.document.scan.ui.activities.SignatureActivity

/**
 * The signature pad tells the screen whether something is drawn, so Save takes only a drawn
 * signature.
 */
class SignaturePadListener(private val activity: SignatureActivity) : SignaturePad.OnSignedListener {

    override fun onStartSigning() {
    }

    override fun onSigned() {
        activity.hasSignature = true
    }

    override fun onClear() {
        activity.hasSignature = false
    }
}
