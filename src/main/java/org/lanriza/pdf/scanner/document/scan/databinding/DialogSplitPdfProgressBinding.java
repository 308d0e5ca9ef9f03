/*
 * Wraps the split-PDF progress dialog layout, whose FrameLayout root must contain a
 * LinearProgressIndicator with the progressIndicator id. inflate loads the layout and delegates to
 * bind, which returns the binding or throws naming the missing id.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class DialogSplitPdfProgressBinding implements ViewBinding {

   private final FrameLayout rootView;

   public final LinearProgressIndicator progressIndicator;

   private DialogSplitPdfProgressBinding(FrameLayout rootView, LinearProgressIndicator progressIndicator) {
      this.rootView = rootView;
      this.progressIndicator = progressIndicator;
   }

   public static DialogSplitPdfProgressBinding bind(View view) {
      int id = ViewIds.progressIndicator;
      // With a single required child, the check is a plain if/else instead of nested lookups. The
      // error branch can therefore only ever name progressIndicator.
      LinearProgressIndicator progressIndicator = (LinearProgressIndicator)ViewBindings.findChildViewById(view, id);
      if (progressIndicator != null) {
         // The root is cast to FrameLayout, so a layout with any other top element fails here with
         // ClassCastException.
         return new DialogSplitPdfProgressBinding((FrameLayout)view, progressIndicator);
      } else {
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }

   public static DialogSplitPdfProgressBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static DialogSplitPdfProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated without attaching. A true attachToParent adds the view to parent afterward, so
      // parent cannot be null in that case.
      View view = inflater.inflate(LayoutIds.dialog_split_pdf_progress, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
