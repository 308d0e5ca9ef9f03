/*
 * Holds typed references to the views of the tools screen layout, whose root is a ScrollView.
 * Callers either inflate the layout through one of the inflate overloads, which always end in
 * bind, or pass an already inflated view straight to bind. bind looks up every required child by
 * id in a fixed order and throws on the first one absent, so a constructed instance always has
 * every field non-null. The tool request section is wrapped in its own LayoutToolRequestBinding
 * rather than exposed as a raw view.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class FragmentToolsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with the narrower ScrollView
   * type.
   */
  private final ScrollView rootView;

  public final FrameLayout compress;

  public final FrameLayout convert;

  public final FrameLayout extractText;

  public final FrameLayout importPdf;

  public final FrameLayout itp;

  public final FrameLayout mergePdf;

  /**
   * Binding for the request section, built from the child found under ViewIds.newToolRequest, so
   * that section's views are reached through this object.
   */
  public final LayoutToolRequestBinding newToolRequest;

  public final FrameLayout qrCode;

  public final FrameLayout scanID;

  public final FrameLayout sign;

  public final FrameLayout splitPdf;

  public final AppCompatTextView titleCompress;

  public final AppCompatTextView titleConvert;

  public final AppCompatTextView titleConvertTools;

  public final AppCompatTextView titleEditTools;

  public final AppCompatTextView titleImportPdf;

  public final AppCompatTextView titleImportTools;

  public final AppCompatTextView titleItp;

  public final AppCompatTextView titleQr;

  public final AppCompatTextView titleScanId;

  public final AppCompatTextView titleScanTools;

  public final AppCompatTextView titleWatermark;

  public final FrameLayout watermark;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private FragmentToolsBinding(ScrollView rootView, FrameLayout compress,
      FrameLayout convert, FrameLayout extractText,
      FrameLayout importPdf, FrameLayout itp, FrameLayout mergePdf,
      LayoutToolRequestBinding newToolRequest, FrameLayout qrCode,
      FrameLayout scanID, FrameLayout sign, FrameLayout splitPdf,
      AppCompatTextView titleCompress, AppCompatTextView titleConvert,
      AppCompatTextView titleConvertTools, AppCompatTextView titleEditTools,
      AppCompatTextView titleImportPdf, AppCompatTextView titleImportTools,
      AppCompatTextView titleItp, AppCompatTextView titleQr,
      AppCompatTextView titleScanId, AppCompatTextView titleScanTools,
      AppCompatTextView titleWatermark, FrameLayout watermark) {
    this.rootView = rootView;
    this.compress = compress;
    this.convert = convert;
    this.extractText = extractText;
    this.importPdf = importPdf;
    this.itp = itp;
    this.mergePdf = mergePdf;
    this.newToolRequest = newToolRequest;
    this.qrCode = qrCode;
    this.scanID = scanID;
    this.sign = sign;
    this.splitPdf = splitPdf;
    this.titleCompress = titleCompress;
    this.titleConvert = titleConvert;
    this.titleConvertTools = titleConvertTools;
    this.titleEditTools = titleEditTools;
    this.titleImportPdf = titleImportPdf;
    this.titleImportTools = titleImportTools;
    this.titleItp = titleItp;
    this.titleQr = titleQr;
    this.titleScanId = titleScanId;
    this.titleScanTools = titleScanTools;
    this.titleWatermark = titleWatermark;
    this.watermark = watermark;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the root is returned detached and the caller decides
   * where it goes.
   */
  public static FragmentToolsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentToolsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the return value is the layout root
    // rather than parent; a non-null parent still lets the inflater build layout params for it.
    View root = inflater.inflate(LayoutIds.fragment_tools, parent, false);
    // Attaching is done by hand after inflating; when attachToParent is true, parent must be
    // non-null or addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflation; rootView must be the ScrollView root of this layout, with each listed id
   * present somewhere below it. Each found view is cast to its declared type, so a view of another
   * class under a known id raises ClassCastException rather than the missing view error.
   */
  public static FragmentToolsBinding bind(View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Any break leaves this block, skipping the return, and falls through to the throw below;
    // reaching the return means all lookups succeeded.
    missingId: {
      id = ViewIds.compress;
      FrameLayout compress = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (compress == null) {
        break missingId;
      }

      id = ViewIds.convert;
      FrameLayout convert = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (convert == null) {
        break missingId;
      }

      id = ViewIds.extractText;
      FrameLayout extractText = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (extractText == null) {
        break missingId;
      }

      id = ViewIds.importPdf;
      FrameLayout importPdf = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (importPdf == null) {
        break missingId;
      }

      id = ViewIds.itp;
      FrameLayout itp = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (itp == null) {
        break missingId;
      }

      id = ViewIds.mergePdf;
      FrameLayout mergePdf = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mergePdf == null) {
        break missingId;
      }

      id = ViewIds.newToolRequest;
      // Looked up as a plain View because it is only handed to the nested binding, which is
      // created only after the null check passes.
      View newToolRequest = ViewBindings.findChildViewById(rootView, id);
      if (newToolRequest == null) {
        break missingId;
      }
      LayoutToolRequestBinding binding_newToolRequest = LayoutToolRequestBinding.bind(newToolRequest);

      id = ViewIds.qrCode;
      FrameLayout qrCode = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = ViewIds.scanID;
      FrameLayout scanID = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (scanID == null) {
        break missingId;
      }

      id = ViewIds.sign;
      FrameLayout sign = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = ViewIds.splitPdf;
      FrameLayout splitPdf = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (splitPdf == null) {
        break missingId;
      }

      id = ViewIds.titleCompress;
      AppCompatTextView titleCompress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleCompress == null) {
        break missingId;
      }

      id = ViewIds.titleConvert;
      AppCompatTextView titleConvert = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleConvert == null) {
        break missingId;
      }

      id = ViewIds.titleConvertTools;
      AppCompatTextView titleConvertTools = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleConvertTools == null) {
        break missingId;
      }

      id = ViewIds.titleEditTools;
      AppCompatTextView titleEditTools = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleEditTools == null) {
        break missingId;
      }

      id = ViewIds.titleImportPdf;
      AppCompatTextView titleImportPdf = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleImportPdf == null) {
        break missingId;
      }

      id = ViewIds.titleImportTools;
      AppCompatTextView titleImportTools = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleImportTools == null) {
        break missingId;
      }

      id = ViewIds.titleItp;
      AppCompatTextView titleItp = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleItp == null) {
        break missingId;
      }

      id = ViewIds.titleQr;
      AppCompatTextView titleQr = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleQr == null) {
        break missingId;
      }

      id = ViewIds.titleScanId;
      AppCompatTextView titleScanId = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleScanId == null) {
        break missingId;
      }

      id = ViewIds.titleScanTools;
      AppCompatTextView titleScanTools = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleScanTools == null) {
        break missingId;
      }

      id = ViewIds.titleWatermark;
      AppCompatTextView titleWatermark = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleWatermark == null) {
        break missingId;
      }

      id = ViewIds.watermark;
      FrameLayout watermark = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the inflated layout's root is not a
      // ScrollView.
      return new FragmentToolsBinding((ScrollView) rootView, compress, convert, extractText,
          importPdf, itp, mergePdf, binding_newToolRequest, qrCode, scanID, sign, splitPdf,
          titleCompress, titleConvert, titleConvertTools, titleEditTools, titleImportPdf,
          titleImportTools, titleItp, titleQr, titleScanId, titleScanTools, titleWatermark,
          watermark);
    }
    // Example: if compress and convert are found but extractText is not, id still holds
    // ViewIds.extractText, and getResourceName turns it into the full resource name for the
    // message. The local variable sharing the label's name is legal because labels and variables
    // live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
