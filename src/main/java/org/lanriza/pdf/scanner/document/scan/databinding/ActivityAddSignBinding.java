/*
 * Binds the add-signature screen's layout to typed fields for its buttons, frames, preview,
 * progress bar, list, toolbar and a SignatureAppender view. Both inflate overloads build the view
 * tree from the activity_add_sign layout and hand the root to bind. bind looks up eleven required
 * child views in a fixed order. Each lookup is nested inside the previous one's null check, so the
 * binding is built only when all eleven are present. Otherwise bind throws a NullPointerException
 * naming the first ID it could not find. Callers reach the views only through the public final
 * fields, and getRoot returns the ConstraintLayout root.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import org.lanriza.pdf.scanner.document.scan.utils.processing.SignatureAppender;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ActivityAddSignBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   public final ImageButton addSignButton;

   public final FrameLayout backFrame;

   public final LinearLayout colorsLayout;

   public final ImageView imagePreview;

   public final LinearLayoutCompat orientationLayout;

   public final ContentLoadingProgressBar progressBar;

   public final MaterialButton saveButton;

   public final RecyclerView signRecyclerView;

   /**
    * This is a view class from the app's own processing package, so the layout must declare this
    * exact type under the signature_appender ID.
    */
   public final SignatureAppender signatureAppender;

   public final FrameLayout sourceFrame;

   public final Toolbar toolbar;

   private ActivityAddSignBinding(ConstraintLayout rootView, ImageButton addSignButton, FrameLayout backFrame, LinearLayout colorsLayout, ImageView imagePreview, LinearLayoutCompat orientationLayout, ContentLoadingProgressBar progressBar, MaterialButton saveButton, RecyclerView signRecyclerView, SignatureAppender signatureAppender, FrameLayout sourceFrame, Toolbar toolbar) {
      this.rootView = rootView;
      this.addSignButton = addSignButton;
      this.backFrame = backFrame;
      this.colorsLayout = colorsLayout;
      this.imagePreview = imagePreview;
      this.orientationLayout = orientationLayout;
      this.progressBar = progressBar;
      this.saveButton = saveButton;
      this.signRecyclerView = signRecyclerView;
      this.signatureAppender = signatureAppender;
      this.sourceFrame = sourceFrame;
      this.toolbar = toolbar;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * Inflates without a parent, so the root gets no container layout params and is not attached
    * anywhere.
    */
   public static ActivityAddSignBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ActivityAddSignBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attach is passed as false so that attachToParent alone decides whether addView runs.
      // parent may be null only when attachToParent is false.
      View root = inflater.inflate(LayoutIds.activity_add_sign, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static ActivityAddSignBinding bind(View rootView) {
      // The order of these lookups sets which ID is reported. For example, if both back_frame and
      // toolbar are missing, the error names back_frame, because the chain stops at the first
      // null.
      int id = ViewIds.add_sign_button;
      ImageButton addSignButton = (ImageButton)ViewBindings.findChildViewById(rootView, id);
      if (addSignButton != null) {
         id = ViewIds.back_frame;
         FrameLayout backFrame = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
         if (backFrame != null) {
            id = ViewIds.colors_layout;
            LinearLayout colorsLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (colorsLayout != null) {
               id = ViewIds.image_preview;
               ImageView imagePreview = (ImageView)ViewBindings.findChildViewById(rootView, id);
               if (imagePreview != null) {
                  id = ViewIds.orientation_layout;
                  LinearLayoutCompat orientationLayout = (LinearLayoutCompat)ViewBindings.findChildViewById(rootView, id);
                  if (orientationLayout != null) {
                     id = ViewIds.progressBar;
                     ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar)ViewBindings.findChildViewById(rootView, id);
                     if (progressBar != null) {
                        id = ViewIds.save_button;
                        MaterialButton saveButton = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
                        if (saveButton != null) {
                           id = ViewIds.sign_recycler_view;
                           RecyclerView signRecyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                           if (signRecyclerView != null) {
                              id = ViewIds.signature_appender;
                              // findChildViewById returns the view cast to the declared field
                              // type; if the layout holds a different class under this ID, the
                              // cast throws ClassCastException instead of the missing-view error.
                              SignatureAppender signatureAppender = (SignatureAppender)ViewBindings.findChildViewById(rootView, id);
                              if (signatureAppender != null) {
                                 id = ViewIds.source_frame;
                                 FrameLayout sourceFrame = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
                                 if (sourceFrame != null) {
                                    id = ViewIds.toolbar;
                                    Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(rootView, id);
                                    if (toolbar != null) {
                                       // This line is reached only when every lookup above
                                       // succeeded. The root must itself be a ConstraintLayout, or
                                       // this cast fails.
                                       return new ActivityAddSignBinding((ConstraintLayout)rootView, addSignButton, backFrame, colorsLayout, imagePreview, orientationLayout, progressBar, saveButton, signRecyclerView, signatureAppender, sourceFrame, toolbar);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Control reaches this line after any failed lookup. id still holds the last ID tried, which
      // is the missing one, and getResourceName turns it into a readable resource name for the
      // exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
