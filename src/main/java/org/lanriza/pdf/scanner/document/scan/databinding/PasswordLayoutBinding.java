/*
 * Binds the password_layout screen: a ConstraintLayout root holding a toolbar, a password text
 * field with its surrounding input layout, a progress bar and two buttons, cancel and setPassBtn.
 * Callers inflate, or bind an already inflated view, and then reach these six children through
 * final fields filled once in bind. bind checks the children in a fixed order and stops at the
 * first absent one, so a layout missing several ids reports only the earliest of them in that
 * order.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class PasswordLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final TextInputEditText passwordEditText;

  /**
   * Looked up by its own id rather than reached through passwordEditText, so both ids must be
   * present in the layout.
   */
  @NonNull
  public final TextInputLayout passwordInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton setPassBtn;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the single path that builds an instance, and it passes the six children only
   * after all were found.
   */
  private PasswordLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancel, @NonNull TextInputEditText passwordEditText,
      @NonNull TextInputLayout passwordInput, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton setPassBtn, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.passwordEditText = passwordEditText;
    this.passwordInput = passwordInput;
    this.progressBar = progressBar;
    this.setPassBtn = setPassBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching layout params; attach stays false so the
    // inflater returns the layout root, and adding to the parent happens below. If attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(LayoutIds.password_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // A break jumps to the code after this block while id keeps the last id tried. For example, if
    // setPassBtn is absent, id equals ViewIds.setPassBtn when the break fires, the message names
    // that resource, and toolbar is never looked up.
    missingId: {
      id = ViewIds.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = ViewIds.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = ViewIds.passwordInput;
      TextInputLayout passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      // The variable's declared type is what the lookup result is cast to, so a view with this id
      // that is not a ProgressBar throws ClassCastException instead of returning null.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.setPassBtn;
      MaterialButton setPassBtn = ViewBindings.findChildViewById(rootView, id);
      if (setPassBtn == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new PasswordLayoutBinding((ConstraintLayout) rootView, cancel, passwordEditText,
          passwordInput, progressBar, setPassBtn, toolbar);
    }
    // getResourceName turns the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
