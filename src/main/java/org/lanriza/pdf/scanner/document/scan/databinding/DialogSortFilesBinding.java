/*
 * Gives typed access to the sort dialog's radio group and its four sort-order radio buttons:
 * alphabetical, alphabetical descending, newest and oldest. Instances are built only through bind,
 * called either directly or by inflate after it loads the layout. bind requires all five views and
 * otherwise throws with the name of the first missing one. Reading which option is checked is left
 * to callers through the public fields.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.google.android.material.radiobutton.MaterialRadioButton;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class DialogSortFilesBinding implements ViewBinding {

   private final LinearLayout rootView;

   public final MaterialRadioButton btnAlphabet;

   public final MaterialRadioButton btnAlphabetDesc;

   public final MaterialRadioButton btnNewest;

   public final MaterialRadioButton btnOldest;

   /**
    * The group is looked up by id just like the buttons. bind does not check that the buttons are
    * inside this group.
    */
   public final RadioGroup radioGroup;

   private DialogSortFilesBinding(LinearLayout rootView, MaterialRadioButton btnAlphabet, MaterialRadioButton btnAlphabetDesc, MaterialRadioButton btnNewest, MaterialRadioButton btnOldest, RadioGroup radioGroup) {
      this.rootView = rootView;
      this.btnAlphabet = btnAlphabet;
      this.btnAlphabetDesc = btnAlphabetDesc;
      this.btnNewest = btnNewest;
      this.btnOldest = btnOldest;
      this.radioGroup = radioGroup;
   }

   public static DialogSortFilesBinding bind(View view) {
      // Lookups run in field order, btn_alphabet first and radioGroup last, and the nesting stops
      // at the first null. With btn_newest missing, for example, the error names btn_newest and
      // btn_oldest is never searched.
      int id = ViewIds.btn_alphabet;
      MaterialRadioButton btnAlphabet = (MaterialRadioButton)ViewBindings.findChildViewById(view, id);
      if (btnAlphabet != null) {
         id = ViewIds.btn_alphabet_desc;
         MaterialRadioButton btnAlphabetDesc = (MaterialRadioButton)ViewBindings.findChildViewById(view, id);
         if (btnAlphabetDesc != null) {
            id = ViewIds.btn_newest;
            MaterialRadioButton btnNewest = (MaterialRadioButton)ViewBindings.findChildViewById(view, id);
            if (btnNewest != null) {
               id = ViewIds.btn_oldest;
               MaterialRadioButton btnOldest = (MaterialRadioButton)ViewBindings.findChildViewById(view, id);
               if (btnOldest != null) {
                  id = ViewIds.radioGroup;
                  RadioGroup radioGroup = (RadioGroup)ViewBindings.findChildViewById(view, id);
                  if (radioGroup != null) {
                     // The passed view becomes the root through a cast, so it must be a
                     // LinearLayout.
                     return new DialogSortFilesBinding((LinearLayout)view, btnAlphabet, btnAlphabetDesc, btnNewest, btnOldest, radioGroup);
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static DialogSortFilesBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static DialogSortFilesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // When a parent is given, it only informs the layout params here. Attaching happens in the
      // next step if it was requested.
      View view = inflater.inflate(LayoutIds.dialog_sort_files, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
