/*
 * Packs several small actions into one callable: kind picks a branch, which casts payload to the
 * type that branch needs and returns its value as Any. The results differ by kind, from strings
 * and bindings to Unit, so callers must cast them. A payload of the wrong type throws
 * ClassCastException.
 */
package offer

import androidx.appcompat.app.AppCompatActivity
import app.adapters.FolderAdapter
import app.dialog.ConvertProcessDialogFragment
import app.dialog.FeedbackThankDialogFragment
import app.dialog.FolderSelectDialogFragment
import app.dialog.FolderSelectionDialog
import app.dialog.OcrBlankDialog
import app.dialog.ProgressDialogFragment2
import app.dialog.SortFilesDialog
import app.dialog.ThemeChoiceDialogFragment
import app.dialog2.SetPasswordDialogFragment
import app.main.ThemePrefs
import app.proto.ResourceLookup
import billing.PremiumState
import org.lanriza.pdf.scanner.document.scan.databinding.DialogConvertProcessBinding
import org.lanriza.pdf.scanner.document.scan.databinding.DialogOcrBlankBinding
import org.lanriza.pdf.scanner.document.scan.databinding.ProgressBinding

class OfferFactory(val kind: Int, val payload: Any) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val premiumState = payload as PremiumState
                "premium state in offer dialog: isPremium = " + premiumState.isPremium
            }
            1 ->  {
                val activity = payload as AppCompatActivity
                // Returns Unit; the key is matched exactly as spelled.
                activity.supportFragmentManager.clearFragmentResultListener("confrim_positive")
            }
            2 ->  { val dialog = payload as FolderSelectDialogFragment
                // Throws if the fragment has no arguments or if the argument is missing.
                dialog.requireArguments().getString("arg_doc_path")!!
            }
            3 ->  { val dialog = payload as FeedbackThankDialogFragment
                dialog.requireActivity().finish() }
            4 ->  {
                val f = payload as FolderSelectionDialog
                FolderAdapter(f.requireContext(), f)
            }
            5 ->  { val dialog = payload as OcrBlankDialog
                // Inflated without a parent, from the dialog's own inflater; kinds 6 and 7 do the
                // same for their bindings.
                DialogOcrBlankBinding.inflate(dialog.layoutInflater) }
            6 ->  {
                val convertProcessDialog = payload as ConvertProcessDialogFragment
                DialogConvertProcessBinding.inflate(convertProcessDialog.layoutInflater)
            }
            7 ->  { val dialog = payload as ProgressDialogFragment2
                ProgressBinding.inflate(dialog.layoutInflater) }
            8 ->  {  val f = payload as SortFilesDialog
                ResourceLookup.create(f.requireContext()) }
            9 ->  {
                val dialog = payload as ThemeChoiceDialogFragment
                ThemePrefs(dialog.requireContext())}
            else -> {
                val fragment = payload as SetPasswordDialogFragment
                fragment.arguments?.getString("path") ?: ""
            }
        }
    }
}
