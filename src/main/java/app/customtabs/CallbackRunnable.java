/*
 * Runnable that carries one named callback event and its extras from CustomTabsCallbackStub to the
 * main thread. When run, it passes the extras and the name to the stub's callback: kind 0 calls a,
 * and any other kind calls f.
 */
package app.customtabs;

import android.os.Bundle;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final String name;
    public final Bundle extras;
    public final CustomTabsCallbackStub stub;
    public CallbackRunnable(CustomTabsCallbackStub stub, String name, Bundle extras, int kind){
        this.kind = kind;
        this.stub = stub;
        this.name = name;
        this.extras = extras;
    }

    @Override
    public final void run() {
        switch (kind){
            case 0:
                stub.callback.a(this.extras, this.name);
                break;
            default:
                stub.callback.f(this.extras, this.name);
                break;
        }
    }
}
