/*
 * Binds the about screen's layout to typed view fields. Both inflate overloads build the view tree
 * from the activity_about layout and pass its root to bind. bind looks up four required child
 * views by ID in a fixed order and wraps them, with the root, in a new binding. If any lookup
 * fails, bind throws a NullPointerException naming the missing ID. A layout that drops or renames
 * one of these views therefore fails when it is bound, not when the field is later used.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ActivityAboutBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   public final AppCompatTextView appName;

   public final MaterialCardView icon;

   public final Toolbar toolbar;

   public final AppCompatTextView version;

   private ActivityAboutBinding(ConstraintLayout rootView, AppCompatTextView appName, MaterialCardView icon, Toolbar toolbar, AppCompatTextView version) {
      this.rootView = rootView;
      this.appName = appName;
      this.icon = icon;
      this.toolbar = toolbar;
      this.version = version;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * With no parent, the inflated root gets no layout params from a container and is never
    * attached.
    */
   public static ActivityAboutBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attach set to false and adding the view afterwards lets parent still supply
      // layout params, while attachToParent alone decides whether to attach. parent must be
      // non-null when attachToParent is true.
      View root = inflater.inflate(LayoutIds.activity_about, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static ActivityAboutBinding bind(View rootView) {
      // id is reassigned before each lookup, so on failure it still holds the ID of the view that
      // was not found.
      int id = ViewIds.appName;
      AppCompatTextView appName = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
      if (appName != null) {
         id = ViewIds.icon;
         MaterialCardView icon = (MaterialCardView)ViewBindings.findChildViewById(rootView, id);
         if (icon != null) {
            id = ViewIds.toolbar;
            Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
               id = ViewIds.version;
               AppCompatTextView version = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
               if (version != null) {
                  // The cast assumes the layout's root is a ConstraintLayout; any other root type
                  // throws ClassCastException here.
                  return new ActivityAboutBinding((ConstraintLayout)rootView, appName, icon, toolbar, version);
               }
            }
         }
      }

      // This line is reached only when a lookup returned null. getResourceName turns the numeric
      // ID into its resource name for the error message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
