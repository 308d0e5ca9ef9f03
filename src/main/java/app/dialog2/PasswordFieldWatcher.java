/*
 * Clears the error shown on one of the set-password dialog's two inputs as soon as its text
 * changes. The inputIndex field picks the password or the confirmation field, and the
 * before-change and on-change callbacks do nothing.
 */
package app.dialog2;

import android.text.Editable;
import android.text.TextWatcher;

import org.lanriza.pdf.scanner.document.scan.databinding.DialogSetPasswordBinding;

public final class PasswordFieldWatcher implements TextWatcher {
 // 0 watches the password field, any other value the confirmation field
 public final int inputIndex;

 public final DialogSetPasswordBinding binding;

 public PasswordFieldWatcher(DialogSetPasswordBinding dialogSetPasswordBinding, int i) {
  this.inputIndex = i;
  this.binding = dialogSetPasswordBinding;
 }

 private void beforePasswordChanged(int i, int i2, int i3, CharSequence charSequence) {
 }

 private void beforeConfirmChanged(int i, int i2, int i3, CharSequence charSequence) {
 }

 private void onPasswordTextChanged(int i, int i2, int i3, CharSequence charSequence) {
 }

 private void onConfirmTextChanged(int i, int i2, int i3, CharSequence charSequence) {
 }

 @Override
 public final void afterTextChanged(Editable editable) {
  // Clearing on every edit removes a stale validation message once the user starts correcting the
  // value; index 1, or any other non-zero value, goes to confirmInput.
  switch (inputIndex) {
   case 0:
    this.binding.passwordInput.setError(null);
    return;
   default:
    this.binding.confirmInput.setError(null);
    return;
  }
 }

 @Override
 public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
  switch (inputIndex) {
   case 0:
    return;
   default:
    return;
  }
 }

 @Override
 public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
  int index = inputIndex;
 }
}
