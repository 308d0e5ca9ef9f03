/*
 * Wraps the signature_pad_payout layout, whose single view is a SignaturePad acting as the root.
 * bind casts that root and stores it both as the root and as the signaturePad field, so both refer
 * to one object and no child lookup takes place.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.gcacace.signaturepad.views.SignaturePad;

import app.resources2.LayoutIds;

public final class SignaturePadPayoutBinding implements ViewBinding {
  @NonNull
  private final SignaturePad rootView;

  /**
   * The same object as rootView, exposed under a name that lets callers use it as the drawing pad
   * directly.
   */
  @NonNull
  public final SignaturePad signaturePad;

  private SignaturePadPayoutBinding(@NonNull SignaturePad rootView,
      @NonNull SignaturePad signaturePad) {
    this.rootView = rootView;
    this.signaturePad = signaturePad;
  }

  @Override
  @NonNull
  public SignaturePad getRoot() {
    return rootView;
  }

  @NonNull
  public static SignaturePadPayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignaturePadPayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the SignaturePad itself; when attachToParent is
    // true it is added by hand, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.signature_pad_payout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignaturePadPayoutBinding bind(@NonNull View rootView) {
    // A null root would otherwise cast silently and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the pad, so it is cast rather than searched for; any other root type throws
    // ClassCastException.
    SignaturePad signaturePad = (SignaturePad) rootView;

    return new SignaturePadPayoutBinding((SignaturePad) rootView, signaturePad);
  }
}
