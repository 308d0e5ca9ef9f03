/*
 * Abstract base that combines BaseStub with RemoteRecognizerService and fixes DEFAULT_VALUE at
 * zero.
 */
package app.codec;

import app.proto.BaseStub;

public abstract class BaseNativeRecognizer extends BaseStub implements RemoteRecognizerService {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
