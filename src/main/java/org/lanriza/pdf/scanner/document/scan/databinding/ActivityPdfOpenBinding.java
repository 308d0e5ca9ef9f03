/*
 * Binds the PDF-viewing layout: a ConstraintLayout root with a page label, a toolbar, a PDFView
 * from the barteksc viewer library and a nested banner layout. Unlike the other children, the
 * banner is found as a plain View and passed to BannerAdsBinding.bind, so this binding holds
 * another binding object rather than the view itself. inflate routes to bind, which either returns
 * a complete object or throws.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ActivityPdfOpenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the child with id banner, not that child view itself.
   */
  @NonNull
  public final BannerAdsBinding banner;

  @NonNull
  public final TextView pageLabel;

  @NonNull
  public final Toolbar pdfViewToolbar;

  @NonNull
  public final PDFView pdfViewer;

  private ActivityPdfOpenBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerAdsBinding banner, @NonNull TextView pageLabel,
      @NonNull Toolbar pdfViewToolbar, @NonNull PDFView pdfViewer) {
    this.rootView = rootView;
    this.banner = banner;
    this.pageLabel = pageLabel;
    this.pdfViewToolbar = pdfViewToolbar;
    this.pdfViewer = pdfViewer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent only provides layout parameters. addView attaches
    // the root when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(LayoutIds.activity_pdf_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfOpenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ViewIds.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it throws for its own
      // children propagates out of this method, and pageLabel, pdfViewToolbar and pdfViewer are
      // then never checked.
      BannerAdsBinding binding_banner = BannerAdsBinding.bind(banner);

      id = ViewIds.pageLabel;
      TextView pageLabel = ViewBindings.findChildViewById(rootView, id);
      if (pageLabel == null) {
        break missingId;
      }

      id = ViewIds.pdfViewToolbar;
      Toolbar pdfViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewToolbar == null) {
        break missingId;
      }

      id = ViewIds.pdfViewer;
      PDFView pdfViewer = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewer == null) {
        break missingId;
      }

      return new ActivityPdfOpenBinding((ConstraintLayout) rootView, binding_banner, pageLabel,
          pdfViewToolbar, pdfViewer);
    }
    // For example, with the banner bound and pageLabel found but no pdfViewToolbar child, id holds
    // ViewIds.pdfViewToolbar here and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
