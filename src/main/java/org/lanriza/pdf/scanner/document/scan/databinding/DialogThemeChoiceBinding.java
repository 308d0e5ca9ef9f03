/*
 * Binds the theme-choice dialog: a confirm button, a toolbar used as the title, and three included
 * item views for dark, light and system. Each item view is wrapped in its own ItemThemeBinding.
 * inflate loads the layout and hands the root to bind. bind searches the ids in the order confirm,
 * dark, light, system, title and throws naming the first one it does not find.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class DialogThemeChoiceBinding implements ViewBinding {

   private final LinearLayoutCompat rootView;

   public final MaterialButton confirm;

   /**
    * These are nested bindings rather than plain views, so callers reach each option's inner
    * widgets through dark, light and system.
    */
   public final ItemThemeBinding dark;

   public final ItemThemeBinding light;

   public final ItemThemeBinding system;

   public final Toolbar title;

   private DialogThemeChoiceBinding(LinearLayoutCompat rootView, MaterialButton confirm, ItemThemeBinding dark, ItemThemeBinding light, ItemThemeBinding system, Toolbar title) {
      this.rootView = rootView;
      this.confirm = confirm;
      this.dark = dark;
      this.light = light;
      this.system = system;
      this.title = title;
   }

   public static DialogThemeChoiceBinding bind(View view) {
      int id = ViewIds.confirm;
      MaterialButton confirm = (MaterialButton)ViewBindings.findChildViewById(view, id);
      if (confirm != null) {
         id = ViewIds.dark;
         // Found as a plain View because the included layout's root is passed on to
         // ItemThemeBinding.bind. The itemView variable is reused for all three items.
         View itemView = ViewBindings.findChildViewById(view, id);
         if (itemView != null) {
            // Wrapping happens right after each find, so the dark item is bound before the light
            // one is searched.
            ItemThemeBinding dark = ItemThemeBinding.bind(itemView);
            id = ViewIds.light;
            itemView = ViewBindings.findChildViewById(view, id);
            if (itemView != null) {
               ItemThemeBinding light = ItemThemeBinding.bind(itemView);
               id = ViewIds.system;
               itemView = ViewBindings.findChildViewById(view, id);
               if (itemView != null) {
                  ItemThemeBinding system = ItemThemeBinding.bind(itemView);
                  id = ViewIds.title;
                  Toolbar title = (Toolbar)ViewBindings.findChildViewById(view, id);
                  if (title != null) {
                     // The root is cast to LinearLayoutCompat, so the layout's top element must be
                     // that type.
                     return new DialogThemeChoiceBinding((LinearLayoutCompat)view, confirm, dark, light, system, title);
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static DialogThemeChoiceBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static DialogThemeChoiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated with attach set to false. addView below attaches it only when requested, and that
      // requires a non-null parent.
      View view = inflater.inflate(LayoutIds.dialog_theme_choice, parent, false);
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
