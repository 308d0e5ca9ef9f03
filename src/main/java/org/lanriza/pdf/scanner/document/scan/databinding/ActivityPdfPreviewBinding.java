/*
 * Binds the PDF-preview layout, exposing a page-number TextView, a PDFView and a Toolbar under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind checks the three children in
 * order and returns the binding only when all exist; otherwise it throws NullPointerException
 * naming the first absent id.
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

public final class ActivityPdfPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pageNumber;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPdfPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pageNumber, @NonNull PDFView pdfView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.pageNumber = pageNumber;
    this.pdfView = pdfView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent only shapes layout parameters. addView attaches
    // when asked, so parent must then be non-null.
    View root = inflater.inflate(LayoutIds.activity_pdf_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfPreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The check order decides which id is reported when several children are absent: page_number
      // first, then pdf_view, then toolbar.
      id = ViewIds.page_number;
      TextView pageNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        break missingId;
      }

      id = ViewIds.pdf_view;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // three children exist.
      return new ActivityPdfPreviewBinding((ConstraintLayout) rootView, pageNumber, pdfView,
          toolbar);
    }
    // Example: if page_number and pdf_view are found but toolbar is not, id equals ViewIds.toolbar
    // here and getResourceName yields its package:id/toolbar name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
