/*
 * Base for OcrCompleteActivity that defers injection until a context exists. The constructor adds
 * a listener that calls inject(), which casts the component to the matching injector and fills the
 * activity's fields.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OcrCompleteActivity extends CommonActivity {
  private boolean injected = false;

  Hilt_OcrCompleteActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Set before injecting, so any later inject() call on this instance does nothing.
    if (!injected) {
      injected = true;
      ((OcrCompleteActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_OcrCompleteActivity>unsafeCast(this)).generatedComponent()).injectOcrCompleteActivity(UnsafeCasts.<OcrCompleteActivity>unsafeCast(this));
    }
  }
}
