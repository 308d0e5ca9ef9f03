/*
 * Carries the arguments of callback code 6 (request id, URI, prefetch flag and extras) from the
 * binder thread to the main thread. run passes them unchanged to the callback's g method.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Bundle;

public final class UriCallRunnable implements Runnable {

    public final int requestId;
    public final Uri uri;
    public final boolean mayPrefetch;
    public final Bundle extras;
    public final CustomTabsCallbackStub stub;

    public UriCallRunnable(CustomTabsCallbackStub stub, int requestId, Uri uri, boolean mayPrefetch, Bundle extras) {
        this.stub = stub;
        this.requestId = requestId;
        this.uri = uri;
        this.mayPrefetch = mayPrefetch;
        this.extras = extras;
    }

    @Override
    public final void run() {
        stub.callback.g(requestId, uri, mayPrefetch, extras);
    }
}
