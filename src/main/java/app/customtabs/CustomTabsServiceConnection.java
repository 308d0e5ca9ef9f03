/*
 * Turns a bound Custom Tabs service into a CustomTabsSession. onServiceConnected resolves the
 * binder to a b.d_2 service and hands the session to the subclass through onSessionConnected.
 */
package app.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    /**
     * Must be assigned before the service connects; otherwise onServiceConnected throws
     * IllegalStateException.
     */
    public Context appContext;

    public abstract void onSessionConnected(CustomTabsSession session);

    @Override
    public final void onServiceConnected(ComponentName name, IBinder iBinder) {
        Context context = this.appContext;
        if (context == null) {
            throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
        }
        b.d_2 service;
        int i = b.c_2.a;
        // A null binder still produces a session, but one whose service is null.
        if (iBinder == null) {
            service = null;
        } else {
            // Use the local interface when in-process, else wrap the binder in a proxy.
            IInterface localInterface = iBinder.queryLocalInterface(b.d_2.s0);
            if (localInterface != null && localInterface instanceof b.d_2) {
                service = (b.d_2) localInterface;
            } else {
                b.b_2 proxy = new b.b_2();
                proxy.a = iBinder;
                service = proxy;
            }
        }
        // The session keeps the component name so later session handles can refer to the same
        // service.
        CustomTabsSession session = new CustomTabsSession(service, name);
        onSessionConnected(session);
    }
}
