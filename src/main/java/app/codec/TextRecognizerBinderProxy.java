/*
 * Binder proxy that hands the ITextRecognizer descriptor string and the value 4 to
 * BaseBinderProxy.
 */
package app.codec;

import android.os.IBinder;

import app.proto.BaseBinderProxy;

public final class TextRecognizerBinderProxy extends BaseBinderProxy {
   public TextRecognizerBinderProxy(IBinder binder) {
      super(binder, "com.google.mlkit.vision.text.aidls.ITextRecognizer", 4);
   }
}
