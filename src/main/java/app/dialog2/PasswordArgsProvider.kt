package app.dialog2

import org.lanriza.pdf.scanner.document.scan.databinding.PasswordLayoutBinding

class PasswordArgsProvider(
    private val owner: PasswordDialogFragment,
    private val kind: Int,
) {
    /**
     * Callers cast the result, so each kind must match its cast. An unknown lock_type name makes
     * valueOf throw, while a missing one falls back to ValnoLia.
     */
    operator fun invoke(): Any = when (kind) {
        0 -> owner.arguments?.getString("uri") ?: ""
        1 -> owner.arguments?.getString("lock_type")?.let { PasswordPurpose.valueOf(it) } ?: PasswordPurpose.ValnoLia
        else -> PasswordLayoutBinding.inflate(owner.layoutInflater)
    }
}
