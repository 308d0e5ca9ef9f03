/*
 * Binds the layout_quick_tool layout: a LinearLayoutCompat root with eight FrameLayout tiles, each
 * found by its own id. inflate creates the tree and hands the root to bind. bind runs the eight
 * lookups in sequence and builds the holder only when every tile is present. The fields are final
 * and public, so callers set listeners on them directly.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class LayoutQuickToolBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final FrameLayout convert;

  public final FrameLayout createFolder;

  public final FrameLayout extractText;

  public final FrameLayout importPdf;

  public final FrameLayout itp;

  public final FrameLayout moreTools;

  public final FrameLayout qrCode;

  public final FrameLayout scanID;

  private LayoutQuickToolBinding(LinearLayoutCompat rootView,
      FrameLayout convert, FrameLayout createFolder,
      FrameLayout extractText, FrameLayout importPdf, FrameLayout itp,
      FrameLayout moreTools, FrameLayout qrCode, FrameLayout scanID) {
    this.rootView = rootView;
    this.convert = convert;
    this.createFolder = createFolder;
    this.extractText = extractText;
    this.importPdf = importPdf;
    this.itp = itp;
    this.moreTools = moreTools;
    this.qrCode = qrCode;
    this.scanID = scanID;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static LayoutQuickToolBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added to parent after inflation; the parent must then be
   * non-null, or addView throws.
   */
  public static LayoutQuickToolBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_quick_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tiles are checked in the order convert, createFolder, extractText, importPdf, itp, moreTools,
   * qrCode, scanID. If both importPdf and qrCode are missing, only importPdf is reported, because
   * the search stops at the first break.
   */
  public static LayoutQuickToolBinding bind(View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = ViewIds.convert;
      FrameLayout convert = ViewBindings.findChildViewById(rootView, id);
      if (convert == null) {
        break missingId;
      }

      id = ViewIds.createFolder;
      FrameLayout createFolder = ViewBindings.findChildViewById(rootView, id);
      if (createFolder == null) {
        break missingId;
      }

      id = ViewIds.extractText;
      FrameLayout extractText = ViewBindings.findChildViewById(rootView, id);
      if (extractText == null) {
        break missingId;
      }

      id = ViewIds.importPdf;
      FrameLayout importPdf = ViewBindings.findChildViewById(rootView, id);
      if (importPdf == null) {
        break missingId;
      }

      id = ViewIds.itp;
      FrameLayout itp = ViewBindings.findChildViewById(rootView, id);
      if (itp == null) {
        break missingId;
      }

      id = ViewIds.moreTools;
      FrameLayout moreTools = ViewBindings.findChildViewById(rootView, id);
      if (moreTools == null) {
        break missingId;
      }

      id = ViewIds.qrCode;
      FrameLayout qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = ViewIds.scanID;
      FrameLayout scanID = ViewBindings.findChildViewById(rootView, id);
      if (scanID == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, so reordering either side silently
      // swaps which tile each field refers to.
      return new LayoutQuickToolBinding((LinearLayoutCompat) rootView, convert, createFolder,
          extractText, importPdf, itp, moreTools, qrCode, scanID);
    }
    // id still holds the failed tile's id; getResourceName converts it to a readable name so the
    // exception identifies the layout entry to fix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
