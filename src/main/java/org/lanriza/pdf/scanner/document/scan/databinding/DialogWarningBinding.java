/*
 * Holds the four text views of a warning dialog: title, description, and cancel and confirm. The
 * cancel and confirm views are text views rather than buttons. bind looks up cancel, confirm,
 * description and title in that order under a LinearLayoutCompat root. It either builds the
 * binding or throws with the resource name of the first missing id. inflate loads the layout and
 * calls bind.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class DialogWarningBinding implements ViewBinding {

   private final LinearLayoutCompat rootView;

   public final AppCompatTextView cancel;

   public final AppCompatTextView confirm;

   public final AppCompatTextView description;

   public final AppCompatTextView title;

   private DialogWarningBinding(LinearLayoutCompat rootView, AppCompatTextView cancel, AppCompatTextView confirm, AppCompatTextView description, AppCompatTextView title) {
      this.rootView = rootView;
      this.cancel = cancel;
      this.confirm = confirm;
      this.description = description;
      this.title = title;
   }

   public static DialogWarningBinding bind(View view) {
      // id tracks the current lookup. If confirm is absent, the message names confirm, and
      // description and title are never searched.
      int id = ViewIds.cancel;
      AppCompatTextView cancel = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
      if (cancel != null) {
         id = ViewIds.confirm;
         AppCompatTextView confirm = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
         if (confirm != null) {
            id = ViewIds.description;
            AppCompatTextView description = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
            if (description != null) {
               id = ViewIds.title;
               AppCompatTextView title = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
               if (title != null) {
                  // The root is cast to LinearLayoutCompat, so the layout's top element must be
                  // that type.
                  return new DialogWarningBinding((LinearLayoutCompat)view, cancel, confirm, description, title);
               }
            }
         }
      }

      // Reached only after a lookup returned null. id still holds the failing view's id at this
      // point.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static DialogWarningBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static DialogWarningBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated without attaching. A true attachToParent adds the view below and needs a non-null
      // parent.
      View view = inflater.inflate(LayoutIds.dialog_warning, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   public LinearLayoutCompat getRoot() {
      return this.rootView;
   }
}
