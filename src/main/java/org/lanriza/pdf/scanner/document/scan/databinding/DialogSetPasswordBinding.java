/*
 * Holds typed references to the widgets of the set-password dialog layout, so callers can reach
 * them without repeated lookups. A binding comes from inflate, which loads the layout resource and
 * hands its root to bind, or from calling bind directly on a view that is already inflated. bind
 * looks up eight children by id in a fixed order and builds the instance only if every one is
 * present. If one is missing, it throws an exception naming the first missing id. The root is held
 * privately and exposed through getRoot.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class DialogSetPasswordBinding implements ViewBinding {

   /**
    * Root of the layout. bind casts the passed view itself to ConstraintLayout, so a root of any
    * other type fails with ClassCastException before construction.
    */
   private final ConstraintLayout rootView;

   public final MaterialButton cancel;

   public final TextInputEditText confirmEditText;

   public final TextInputLayout confirmInput;

   public final TextInputEditText passwordEditText;

   public final TextInputLayout passwordInput;

   public final ProgressBar progressBar;

   public final MaterialButton setPassBtn;

   public final Toolbar toolbar;

   /**
    * Private, so instances only come from bind, which passes an argument here only after checking
    * it is not null.
    */
   private DialogSetPasswordBinding(ConstraintLayout rootView, MaterialButton cancel, TextInputEditText confirmEditText, TextInputLayout confirmInput, TextInputEditText passwordEditText, TextInputLayout passwordInput, ProgressBar progressBar, MaterialButton setPassBtn, Toolbar toolbar) {
      this.rootView = rootView;
      this.cancel = cancel;
      this.confirmEditText = confirmEditText;
      this.confirmInput = confirmInput;
      this.passwordEditText = passwordEditText;
      this.passwordInput = passwordInput;
      this.progressBar = progressBar;
      this.setPassBtn = setPassBtn;
      this.toolbar = toolbar;
   }

   public static DialogSetPasswordBinding bind(View view) {
      // id is reassigned before each lookup, so when a lookup returns null it still holds that
      // view's id, and the message after the nested ifs names exactly the first missing child. For
      // example, if progressBar is absent, the error names progressBar and setPassBtn and toolbar
      // are never searched.
      int id = ViewIds.cancel;
      MaterialButton cancel = (MaterialButton)ViewBindings.findChildViewById(view, id);
      if (cancel != null) {
         id = ViewIds.confirmEditText;
         TextInputEditText confirmEditText = (TextInputEditText)ViewBindings.findChildViewById(view, id);
         if (confirmEditText != null) {
            id = ViewIds.confirmInput;
            TextInputLayout confirmInput = (TextInputLayout)ViewBindings.findChildViewById(view, id);
            if (confirmInput != null) {
               id = ViewIds.passwordEditText;
               TextInputEditText passwordEditText = (TextInputEditText)ViewBindings.findChildViewById(view, id);
               if (passwordEditText != null) {
                  id = ViewIds.passwordInput;
                  TextInputLayout passwordInput = (TextInputLayout)ViewBindings.findChildViewById(view, id);
                  if (passwordInput != null) {
                     id = ViewIds.progressBar;
                     ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, id);
                     if (progressBar != null) {
                        id = ViewIds.setPassBtn;
                        MaterialButton setPassBtn = (MaterialButton)ViewBindings.findChildViewById(view, id);
                        if (setPassBtn != null) {
                           id = ViewIds.toolbar;
                           Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(view, id);
                           if (toolbar != null) {
                              return new DialogSetPasswordBinding((ConstraintLayout)view, cancel, confirmEditText, confirmInput, passwordEditText, passwordInput, progressBar, setPassBtn, toolbar);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null. The resource name turns the numeric id into a
      // readable name for the error.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static DialogSetPasswordBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static DialogSetPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToParent is not passed to the inflater. Passing parent with false still lets the
      // inflater supply the parent's layout parameters, and attaching is done separately below.
      View view = inflater.inflate(LayoutIds.dialog_set_password, parent, false);
      if (attachToParent) {
         // parent must be non-null here. The one-argument inflate passes null with false, so it
         // never reaches this line.
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
