package app.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;

import h7.m_2;

import java.util.ArrayList;
import java.util.List;

import app.customtabs.a_2;

/**
 * Holds a connected Custom Tabs service and opens sessions on it.
 */
public final class CustomTabsSession {
    public final ComponentName componentName;
    public final b.d_2 service;

    public CustomTabsSession(b.d_2 service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    /**
     * Creates a new session for the given callback.
     *
     * @param callback the callback to be associated with the new session.
     * @return the new session, or null if the service refuses it or the call fails.
     */
    public m_2 newSession(a_2 callback) {
        m_2 handle;
        // Each session gets its own stub, so callbacks are routed per session.
        CustomTabsCallbackStub stub = new CustomTabsCallbackStub(callback);
        try {
            // A false answer from the service gives null, as does a RemoteException.
            handle = ((b.b_2) this.service).R(stub) ? new m_2(this.service,
                    stub, this.componentName) : null;
        } catch (RemoteException exception) {
            handle = null;
        }
        return handle;
    }

    /**
     * Returns the package of the default browser if it provides a Custom Tabs
     * service, or <code>null</code> otherwise.
     *
     * @param context       the context to be used for querying the package manager.
     */
    public static String findCustomTabsPackage(Context context) {
        String packageName;
        List<String> originPackages;
        PackageManager pm;
        originPackages = new ArrayList<>();
        pm = context.getPackageManager();
        // Resolving a bare http URL finds the default browser, the only candidate checked.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://"));
        ResolveInfo resolveInfo = pm.resolveActivity(intent, 0);
        if (resolveInfo != null) {
            packageName = resolveInfo.activityInfo.packageName;
            // The list holds at most one package, so no other browser is tried.
            originPackages = new ArrayList<>(originPackages.size() + 1);
            originPackages.add(packageName);
        }
        Intent i = new Intent("android.support.customtabs.action.CustomTabsService");
        for (String originPackage : originPackages) {
            i.setPackage(originPackage);
            // The browser counts only if it also exports the Custom Tabs service action.
            if (pm.resolveService(i, 0) != null) {
                return originPackage;
            }
        }
        // From API 30, package visibility rules can hide these results, hence the warning.
        if (Build.VERSION.SDK_INT >= 30) {
            Log.w("CustomTabsClient", "Unable to find any Custom Tabs packages, you may need to add a <queries> element to your manifest. See the docs for CustomTabsClient#getPackageName.");
        }
        // Reached when no browser resolves or the browser has no Custom Tabs service.
        packageName = null;
        return packageName;
    }

}
