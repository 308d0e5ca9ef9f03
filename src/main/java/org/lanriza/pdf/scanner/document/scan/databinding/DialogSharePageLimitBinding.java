/*
 * Binds three required widgets of the share page-limit dialog layout to typed fields: a close
 * image, a continue button and a pages container. inflate loads the layout and calls bind. bind
 * checks close, continueBtn and pagesBox in that order, then either builds the binding or throws
 * naming the first id it could not find.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class DialogSharePageLimitBinding implements ViewBinding {

   private final LinearLayoutCompat rootView;

   public final AppCompatImageView close;

   public final MaterialButton continueBtn;

   public final LinearLayoutCompat pagesBox;

   private DialogSharePageLimitBinding(LinearLayoutCompat rootView, AppCompatImageView close, MaterialButton continueBtn, LinearLayoutCompat pagesBox) {
      this.rootView = rootView;
      this.close = close;
      this.continueBtn = continueBtn;
      this.pagesBox = pagesBox;
   }

   public static DialogSharePageLimitBinding bind(View view) {
      // Each lookup updates id first, so a null result leaves id pointing at the missing view for
      // the error message.
      int id = ViewIds.close;
      AppCompatImageView close = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
      if (close != null) {
         id = ViewIds.continueBtn;
         MaterialButton continueBtn = (MaterialButton)ViewBindings.findChildViewById(view, id);
         if (continueBtn != null) {
            id = ViewIds.pagesBox;
            LinearLayoutCompat pagesBox = (LinearLayoutCompat)ViewBindings.findChildViewById(view, id);
            if (pagesBox != null) {
               // The root itself is cast to LinearLayoutCompat, so the layout's top element must
               // be of that type.
               return new DialogSharePageLimitBinding((LinearLayoutCompat)view, close, continueBtn, pagesBox);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static DialogSharePageLimitBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static DialogSharePageLimitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated with attach set to false, so the parent only supplies layout params. If
      // attachToParent is true, the view is added explicitly below, which needs a non-null parent.
      View view = inflater.inflate(LayoutIds.dialog_share_page_limit, parent, false);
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
