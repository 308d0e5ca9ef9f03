/*
 * Base for LangSelectActivity that arranges field injection. The constructor registers a listener;
 * when a context becomes available, inject() obtains the component and passes the activity to
 * injectLangSelectActivity.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LangSelectActivity extends CommonActivity {
  private boolean injected = false;

  Hilt_LangSelectActivity() {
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
    // The flag makes injection run at most once per instance, even if inject() is also called from
    // elsewhere.
    if (!injected) {
      injected = true;
      ((LangSelectActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_LangSelectActivity>unsafeCast(this)).generatedComponent()).injectLangSelectActivity(UnsafeCasts.<LangSelectActivity>unsafeCast(this));
    }
  }
}
