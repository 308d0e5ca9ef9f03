/*
 * Binds the item_camera_mode layout, which consists of a single RadioButton that serves as both
 * the root and the buttonDocs field.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import app.resources2.LayoutIds;

public final class ItemCameraModeBinding implements ViewBinding {
  private final RadioButton rootView;

  /**
   * Same object as the root, so changes made through either reference affect one button.
   */
  public final RadioButton buttonDocs;

  private ItemCameraModeBinding(RadioButton rootView, RadioButton buttonDocs) {
    this.rootView = rootView;
    this.buttonDocs = buttonDocs;
  }

  @Override
  public RadioButton getRoot() {
    return rootView;
  }

  public static ItemCameraModeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCameraModeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_camera_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCameraModeBinding bind(View rootView) {
    // bind looks up no children, so this null check is the only validation; with it a null view
    // fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RadioButton buttonDocs = (RadioButton) rootView;

    return new ItemCameraModeBinding((RadioButton) rootView, buttonDocs);
  }
}
