/*
 * Runnable that CustomTabsCallbackStub posts for codes 9 through 12. For every kind, run only
 * dereferences the stub's callback, so it throws NullPointerException if the callback is null.
 */
package app.customtabs;

import android.os.Bundle;

public final class DelayedCall implements Runnable {
    public final int kind;
    public final CustomTabsCallbackStub stub;

    /**
     * This form always sets kind to 2; code 10 builds it with five ints and a bundle.
     */
    public DelayedCall(CustomTabsCallbackStub stub, int first, int second, int third, int fourth, int fifth, Bundle bundle) {
        this.kind = 2;
        this.stub = stub;
    }

    /**
     * Callers pass kind 0, 1 or 3 for codes 12, 9 and 11.
     */
    public DelayedCall(CustomTabsCallbackStub stub, Bundle bundle, int kind) {
        this.kind = kind;
        this.stub = stub;
    }
    @Override
    public final void run() {
        // Every kind only requires the callback to be present.
        switch (kind) {
            case 2:
                stub.callback.getClass();
                break;
            case 3:
                stub.callback.getClass();
                break;
            case 1:
                stub.callback.getClass();
                break;
            default:
                stub.callback.getClass();
                break;
        }
    }
}
