/*
 * Asks for the password of a protected PDF and checks it by opening the document with PDFBox on
 * the IO dispatcher. If the document opens, it posts the typed password together with all of its
 * own arguments under FR_enter_pdf_pass and dismisses itself. If it fails, it shows an error and
 * lets the user try again. Cancel posts PASS_CANCEL instead. Callers build it through create or
 * show, which store the document URI string under "uri" with any extra pairs.
 */
package org.lanriza.pdf.scanner.document.scan.ui.dialogs

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tom_roush.pdfbox.pdmodel.PDDocument
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.PasswordLayoutBinding

class EnterPasswordDialog : DialogFragment() {

    /**
     * Falls back to an empty string when no arguments were set.
     */
    private val path by lazy { arguments?.getString("uri") ?: "" }
    private val binding by lazy { PasswordLayoutBinding.inflate(layoutInflater) }
    /**
     * Blocks repeated taps while a check is running; the failure path resets it so the user can
     * retry.
     */
    private var isClicked = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding.toolbar.setTitle(R.string.str_protecteddocument)
        binding.passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Clears any earlier invalid-password error as soon as the text is edited.
                binding.passwordInput.error = null
            }

        })
        binding.setPassBtn.setOnClickListener {
            if (!isClicked) {
                isClicked = true
                // Keeps the dialog from being dismissed while the check is in progress.
                isCancelable = false
                val result = bundleOf(PASS_KEY to binding.passwordEditText.text.toString())
                // Copies every argument, including "uri" and any extra pairs, into the result so
                // the receiver gets its own context back. Because this runs after the password is
                // put in, an argument named "password" would replace the typed value.
                arguments?.let { result.putAll(it) }

                binding.progressBar.visibility = View.VISIBLE
                // Empties the button label so the progress bar shows in its place.
                binding.setPassBtn.text = ""
                lifecycleScope.launch(Dispatchers.IO) {
                    // Loading the document with the password verifies it
                    try {
                        val password = binding.passwordEditText.text.toString()
                        // Load throws when the password does not open the document, so reaching
                        // close means it is correct; close releases the loaded document right
                        // away.
                        PDDocument.load(
                            requireContext().contentResolver.openInputStream(Uri.parse(path)),
                            password
                        ).close()
                        withContext(Dispatchers.Main) {
                            setFragmentResult(FR_enter_pdf_pass, result)
                            dismiss()
                        }

                    } catch (e: Exception) {
                        // Any exception lands here, including one from opening the stream, and
                        // every one is shown as an invalid password.
                        isClicked = false
                        isCancelable = true
                        withContext(Dispatchers.Main) {
                            binding.passwordInput.error = getString(R.string.str_err_invalidpassword)
                            binding.progressBar.visibility = View.GONE
                            binding.setPassBtn.setText(R.string.ok)
                        }

                    }
                }
            }

        }
        binding.cancel.setOnClickListener {
            // The cancel result carries an empty bundle.
            setFragmentResult(PASS_CANCEL, bundleOf())
            dismiss()
        }

        return MaterialAlertDialogBuilder(
            requireContext(),
            R.style.MaterialAlertDialogRounded
        ).setView(binding.root).create()
    }

    companion object {
        const val FR_enter_pdf_pass = "enter_pass"
        const val PASS_KEY = "password"
        const val PASS_CANCEL = "password_cancel"

        /**
         * The extra pairs are packed into the same bundle after "uri", so a later pair with key
         * "uri" wins.
         */
        fun create(uriStr: String, vararg args: Pair<String, Any?>) =
            EnterPasswordDialog().apply {
                arguments = bundleOf("uri" to uriStr, *args)
            }

        fun show(fragmentManager: FragmentManager, uriStr: String, vararg args: Pair<String, Any?>) =
            create(uriStr, *args).show(fragmentManager, "pass_dialog")
    }
}
