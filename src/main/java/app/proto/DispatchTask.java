/*
 * Runs one deferred job chosen by an integer kind. Each value from 0 to 22 has its own branch, and
 * any other value falls through to a rewarded-interstitial ad load. The constructors place their
 * arguments into four untyped slots, each constructor in its own order, and run() casts the slots
 * back for the selected kind, so a constructor and its branch must agree on the layout. The jobs
 * include calls to a remote measurement service, storage of queued upload batches and default
 * event parameters, ad loads and ad-cache reads, WorkManager progress updates, audio track
 * release, and building request payloads with a cached system language list. Kind 8 does not
 * finish the work itself: it queues a new kind-12 task on the same client. Shared state between
 * runs is limited to these: the static language caches, the fc1 release counter and executor, and
 * the AtomicReference monitors that the remote-call branches synchronize on.
 */
package app.proto;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteException;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Log;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import app.proto.ge_2;
import app.proto.hc_2;
import app.proto.n0_2;
import app.proto.vf_2;
import app.proto.wf_2;
import app.proto.zg;

import com.google.android.gms.internal.ads.ar;
import com.google.android.gms.internal.ads.ej0;
import com.google.android.gms.internal.ads.fc1;
import com.google.android.gms.internal.ads.fr;
import com.google.android.gms.internal.ads.gu;
import com.google.android.gms.internal.ads.hp;
import com.google.android.gms.internal.ads.kp;
import com.google.android.gms.internal.ads.ld0;
import com.google.android.gms.internal.ads.ml_2;
import com.google.android.gms.internal.ads.ob0;
import com.google.android.gms.internal.ads.p90;
import com.google.android.gms.internal.ads.pr;
import com.google.android.gms.internal.ads.qs;
import com.google.android.gms.internal.ads.ti0;
import com.google.android.gms.internal.ads.vs;
import com.google.android.gms.internal.ads.xb0;
import com.google.android.gms.internal.ads.xb1;
import com.google.android.gms.internal.ads.yi0;
import com.google.android.gms.internal.ads.z70;
import com.google.android.gms.internal.ads.zzbbl;
import com.google.android.gms.internal.ads.zzbbo;
import com.google.android.gms.internal.ads.zzbze;
import com.google.android.gms.internal.measurement.zzmq;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zzol;
import com.google.android.gms.measurement.internal.zzon;
import com.google.android.gms.measurement.internal.zzop;
import com.google.android.gms.measurement.internal.zzr;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

// Runnable whose work is chosen by kind; the four slots hold the arguments of that task.
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(). The typed constructors fix it at 8, 11, 15, 12, 10 or 9, while
     * the generic constructors take it from the caller.
     */
    public final int kind;
    /**
     * The four slots are declared as Object, so a wrong layout compiles. It only fails with a
     * ClassCastException when run() casts the slot for its kind.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    /**
     * Kind 8 layout: callback in primary, event in secondary, package name in tertiary, service in
     * quaternary. A null service throws NullPointerException here at construction, not later on
     * the thread that runs the task.
     */
    public DispatchTask(AppMeasurementDynamiteService service, com.google.android.gms.internal.measurement.l0_2 callback, zzbg event, String packageName) {
        this.kind = 8;
        this.primary = callback;
        this.secondary = event;
        this.tertiary = packageName;
        Objects.requireNonNull(service);
        this.quaternary = service;
    }

    /**
     * Kind 11 layout: screenClass goes to tertiary and screenName to secondary. run() passes
     * tertiary then secondary to gu, so gu receives them in that order.
     */
    public DispatchTask(AppMeasurementDynamiteService service, com.google.android.gms.internal.measurement.l0_2 callback, String screenClass,
            String screenName) {
        this.kind = 11;
        this.primary = callback;
        this.tertiary = screenClass;
        this.secondary = screenName;
        Objects.requireNonNull(service);
        this.quaternary = service;
    }

    /**
     * Kind 15 layout, read by sendBundledEvent: event name in primary, params in secondary, app id
     * in tertiary. The owner in quaternary must be non-null.
     */
    public DispatchTask(f4.k_2 owner, String appId, String eventName, Bundle params) {
        this.kind = 15;
        this.tertiary = appId;
        this.primary = eventName;
        this.secondary = params;
        Objects.requireNonNull(owner);
        this.quaternary = owner;
    }

    /**
     * Generic layout: the third argument lands in quaternary and the fourth in tertiary, not in
     * declaration order.
     */
    public DispatchTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
        this.quaternary = third;
        this.tertiary = fourth;
    }

    // Same slots as above, filled in another order; the flag only selects this overload.
    public DispatchTask(Object first, Object second, Object third, Object fourth, int kind, boolean altOrder) {
        this.kind = kind;
        // The mapping is first to tertiary, second to primary, third to secondary, fourth to
        // quaternary.
        this.tertiary = first;
        this.primary = second;
        this.secondary = third;
        this.quaternary = fourth;
    }

    /**
     * The String argument goes to tertiary. Branches 5, 16 and 22 and the default branch read a
     * String ad unit id from that slot.
     */
    public DispatchTask(Object first, String text, Object second, Object third, int kind) {
        this.kind = kind;
        this.primary = first;
        this.tertiary = text;
        this.secondary = second;
        this.quaternary = third;
    }

    /**
     * Kind 12 layout, the task that kind 8 queues: event in primary, callback in secondary,
     * package name in tertiary, service in quaternary. There is no null check on the service.
     */
    public DispatchTask(k9.a3_2 service, zzbg event, String packageName, com.google.android.gms.internal.measurement.l0_2 callback) {
        this.kind = 12;
        this.primary = event;
        this.tertiary = packageName;
        this.secondary = callback;
        this.quaternary = service;
    }

    /**
     * Kind 10 layout: callback reference in primary, arg2 in secondary, arg1 in tertiary. The
     * manager must be non-null.
     */
    public DispatchTask(k9.g2_2 manager, AtomicReference callbackRef, String arg1, String arg2) {
        this.kind = 10;
        this.primary = callbackRef;
        this.tertiary = arg1;
        this.secondary = arg2;
        Objects.requireNonNull(manager);
        this.quaternary = manager;
    }

    /**
     * Kind 9 layout. The service in primary is not null-checked, so a null fails only when run()
     * reads its engine.
     */
    public DispatchTask(k9.l1_2 service, Bundle params, String appId, zzr appInfo) {
        this.kind = 9;
        this.primary = service;
        this.secondary = params;
        this.tertiary = appId;
        this.quaternary = appInfo;
    }

    /**
     * Kind 14: asks the remote service in client.e for upload batches. It passes a t2_2 built from
     * the client and the same lock as the object that receives the answer.
     */
    private final void fetchUploadBatches() {
        k9.a3_2 client = (k9.a3_2) this.primary;
        AtomicReference lock = (AtomicReference) this.secondary;
        zzr appInfo = (zzr) this.quaternary;
        zzon options = (zzon) this.tertiary;
        // The whole request runs while holding the monitor of the shared AtomicReference.
        // Object.notifyAll below requires that monitor, and other threads synchronizing on the
        // reference wait until this block exits.
        synchronized (lock) {
            try {
                k9.c0_2 remote = client.e;
                if (remote == null) {
                    k9.o0_2 log = ((k9.g1_2) client.b).f;
                    k9.g1_2.l(log);
                    log.g.f("[sgtm] Failed to get upload batches; not connected to service");
                } else {
                    // P() on the client runs only after y3 returns without throwing.
                    remote.y3(appInfo, options, new k9.t2_2(client, lock));
                    client.P();
                }
            } catch (RemoteException e) {
                k9.o0_2 log = ((k9.g1_2) client.b).f;
                k9.g1_2.l(log);
                log.g.g(e, "[sgtm] Failed to get upload batches; remote exception");
                // Woken threads cannot proceed until this synchronized block releases the monitor,
                // which happens right after the log call.
                lock.notifyAll();
            }
        }
    }

    /**
     * Kind 13: the same pattern as fetchUploadBatches, but it sends the Bundle from tertiary
     * through U2 and uses an s2_2 as the receiver.
     */
    private final void requestTriggerUris() {
        k9.a3_2 client = (k9.a3_2) this.primary;
        AtomicReference lock = (AtomicReference) this.secondary;
        zzr appInfo = (zzr) this.quaternary;
        Bundle bundle = (Bundle) this.tertiary;
        // The reference held in secondary is the monitor. The caller is expected to wait on it.
        synchronized (lock) {
            try {
                k9.c0_2 remote = client.e;
                if (remote == null) {
                    k9.o0_2 log = ((k9.g1_2) client.b).f;
                    k9.g1_2.l(log);
                    log.g.f("Failed to request trigger URIs; not connected to service");
                } else {
                    remote.U2(appInfo, bundle, new k9.s2_2(client, lock));
                    client.P();
                }
            } catch (RemoteException e) {
                k9.o0_2 log = ((k9.g1_2) client.b).f;
                k9.g1_2.l(log);
                log.g.g(e, "Failed to request trigger URIs; remote exception");
                lock.notifyAll();
            }
        }
    }

    /**
     * Kind 4: flushes and releases the track, then notifies a listener and decrements a
     * process-wide count of pending releases.
     */
    private final void releaseAudioTrack() {
        AudioTrack audioTrack = (AudioTrack) this.primary;
        ej0 listener = (ej0) this.secondary;
        Handler handler = (Handler) this.quaternary;
        xb1 session = (xb1) this.tertiary;
        try {
            // flush comes before release because a released AudioTrack can no longer be flushed.
            // The finally block keeps the bookkeeping even if either call throws.
            audioTrack.flush();
            audioTrack.release();
        } finally {
            // A listener is optional. The notification is posted only while the handler's looper
            // thread is still alive, because a post to a dead looper would not run.
            if (listener != null && handler.getLooper().getThread().isAlive()) {
                handler.post(new ob0(listener, 25, session));
            }
            // fc1.f0 counts outstanding releases under the fc1.d0 monitor. The release that brings
            // it to zero shuts down fc1.e0 and clears it. For example, with two pending releases
            // the first leaves 1 and the second leaves 0 and triggers the shutdown.
            synchronized (fc1.d0) {
                int remaining = fc1.f0 - 1;
                fc1.f0 = remaining;
                if (remaining == 0) {
                    fc1.e0.shutdown();
                    fc1.e0 = null;
                }
            }
        }
    }

    /**
     * Kind 15: builds an event from the name and params and hands it to the engine for the app id
     * in tertiary.
     */
    private final void sendBundledEvent() {
        k9.x3_2 engine = (k9.x3_2) ((f4.k_2) quaternary).b;
        k9.c4_2 utils = engine.j0();
        ((o8.b_2) engine.e()).getClass();
        // The cast and the getClass() call on e() fail fast if it is null or not an o8.b_2. The
        // timestamp itself comes straight from System.currentTimeMillis().
        long now = System.currentTimeMillis();
        // The event is built with origin "auto", the current time and a false final flag.
        zzbg event = utils.d0((String) this.primary, (Bundle) this.secondary, "auto", now, false);
        f8.y_2.h(event);
        engine.h(event, (String) this.tertiary);
    }

    /**
     * Kind 16: interstitial load. Only IllegalStateException is caught and reported under the
     * "InterstitialAd.load" tag. Any other exception propagates out of run().
     */
    private final void loadInterstitialAd() {
        Context context = (Context) this.primary;
        String adUnitId = (String) this.tertiary;
        b7.f_2 request = (b7.f_2) this.secondary;
        d7.a_2 callback = (d7.a_2) this.quaternary;
        try {
            new ml_2(context, adUnitId).d(request.a, callback);
        } catch (IllegalStateException e) {
            kp.a(context).d("InterstitialAd.load", e);
        }
    }

    /**
     * Kind 17: optionally closes an opened menu, then forwards the item if it opens a submenu.
     */
    private final void collapseMenuItem() {
        n.c_2 openedMenu = (n.c_2) this.primary;
        // primary may be null. In that case only the submenu step below runs.
        if (openedMenu != null) {
            k7.q_2 holder = (k7.q_2) this.tertiary;
            ((n.d_2) holder.a).z = true;
            openedMenu.b.c(false);
            ((n.d_2) holder.a).z = false;
        }
        n.l_2 item = (n.l_2) this.secondary;
        // Items that are disabled or have no submenu are left alone. Otherwise q receives the
        // item, null and 4.
        if (item.isEnabled() && item.hasSubMenu()) {
            ((n.j) this.quaternary).q(item, null, 4);
        }
    }

    /**
     * Kind 18: stores the given progress for a WorkManager work spec and completes the future, or
     * fails the future on error.
     */
    private final void updateWorkProgress() {
        r4.j future = (r4.j) this.quaternary;
        UUID id = (UUID) this.primary;
        String workSpecId = id.toString();
        g4.o_2 logger = g4.o_2.f();
        String tag = q4.n_2.c;
        String idText = String.valueOf(id);
        g4.g progress = (g4.g) this.secondary;
        logger.a(tag, "Updating progress for " + idText + " (" + progress + ")");
        q4.n_2 updater = (q4.n_2) this.tertiary;
        o3.h_2 database = updater.a;
        WorkDatabase workDatabase = updater.a;
        // c() runs before the lookup and f() after it on each normal path. h() is reached only
        // when the lookup and any progress write finish without throwing.
        database.c();
        try {
            p4.i workSpec = workDatabase.n().k(workSpecId);
            // A missing work spec is treated as an error. The exception is caught just below,
            // logged, and delivered to the future instead of escaping run().
            if (workSpec == null) {
                throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
            }
            // Progress is written only for a RUNNING spec. Any other state just logs, and the
            // future is still completed with null.
            if (workSpec.b == g4.x_2.RUNNING) {
                p4.g workProgress = new p4.g(workSpecId, progress);
                h7.m_2 progressDao = workDatabase.m();
                o3.h_2 daoDatabase = (WorkDatabase_Impl) progressDao.b;
                // The progress row is written on the DAO's own database handle with its own
                // b/c/h/f sequence. f() sits in a finally block so it runs even if the insert
                // throws.
                daoDatabase.b();
                daoDatabase.c();
                try {
                    ((p4.b_2) progressDao.c).e(workProgress);
                    daoDatabase.h();
                } finally {
                    daoDatabase.f();
                }
            } else {
                g4.o_2.f().i(tag, "Ignoring setProgressAsync(...). WorkSpec (" + workSpecId + ") is not in a RUNNING state.");
            }
            future.k(null);
            workDatabase.h();
        } catch (Throwable th) {
            try {
                g4.o_2.f().e(q4.n_2.c, "Error updating Worker progress", th);
                future.l(th);
            } catch (Throwable th2) {
                workDatabase.f();
                throw th2;
            }
        }
        // Reached after success or after a handled failure, so f() runs once on each of those
        // paths.
        workDatabase.f();
    }

    /**
     * Kind 19: registers the target with the registrar's context unless the key is already known
     * or the registrar's own check applies.
     */
    private final void registerIfAbsent() {
        r7.k_2 registrar = (r7.k_2) this.primary;
        String key = (String) this.tertiary;
        r7.i target = (r7.i) this.secondary;
        zzbze info = (zzbze) this.quaternary;
        r7.r_2 registry = registrar.b;
        // e() is called on the registry before the membership test.
        registry.e();
        boolean contains;
        // Only the contains check is done under registry.d. The outgoing Z1 call happens after the
        // lock is released.
        synchronized (registry.d) {
            contains = registry.a.contains(key);
        }
        // Both a known key and a true result from registrar.b() skip the call. Z1 then receives
        // the context wrapped in r8.b_2, the info object and null.
        if (contains || registrar.b()) {
            return;
        }
        Context context = registrar.a;
        target.Z1(new r8.b_2(context), info, null);
    }

    /**
     * Kind 22: rewarded load. Only IllegalStateException is caught and reported under the
     * "RewardedAd.load" tag.
     */
    private final void loadRewardedAd() {
        Context context = (Context) this.primary;
        String adUnitId = (String) this.tertiary;
        b7.f_2 request = (b7.f_2) this.secondary;
        p90 callback = (p90) this.quaternary;
        try {
            new ar(context, adUnitId).b(request.a, callback);
        } catch (IllegalStateException e) {
            kp.a(context).d("RewardedAd.load", e);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Branches are tested in a fixed order. Each branch returns, and any kind not matched
        // falls to the final else.
        int i = this.kind;
        // Kind 8: checks availability, then either answers the callback at once or queues the real
        // work as a kind-12 task on the client.
        if (i == 8) {
            k9.a3_2 client = ((AppMeasurementDynamiteService) this.quaternary).a.o();
            client.C();
            client.D();
            k9.g1_2 app = (k9.g1_2) client.b;
            androidx.fragment.app.j utilsHolder = app.i;
            k9.g1_2.j(utilsHolder);
            // The check uses the app context held by the utils holder and a fixed constant. A
            // status of 0 continues. Any other value is treated as unavailable.
            int status = b8.d_2.b.c(((k9.g1_2) utilsHolder.b).a, 12451000);
            com.google.android.gms.internal.measurement.l0_2 callback = (com.google.android.gms.internal.measurement.l0_2) this.primary;
            if (status != 0) {
                k9.o0_2 log = app.f;
                k9.g1_2.l(log);
                log.j.f("Not bundling data. Service unavailable or out of date");
                k9.c4_2 utils = app.i;
                k9.g1_2.j(utils);
                // On the unavailable path the callback still gets an answer: an empty byte array
                // rather than nothing.
                utils.m0(callback, new byte[0]);
                return;
            }
            // The queued task reuses the event, the package name and the callback, with the client
            // as its service.
            client.Q(new DispatchTask(client, (zzbg) this.secondary, (String) this.tertiary, callback));
            return;
        }
        // Kind 12: asks the connected remote service to bundle the event and always reports a
        // result to the callback.
        if (i == 12) {
            com.google.android.gms.internal.measurement.l0_2 callback = (com.google.android.gms.internal.measurement.l0_2) this.secondary;
            k9.a3_2 client = (k9.a3_2) this.quaternary;
            // Stays null unless E0 returns. That covers the not-connected case, a RemoteException,
            // and any unchecked exception from the call.
            byte[] bundled = null;
            try {
                try {
                    k9.c0_2 remote = client.e;
                    if (remote == null) {
                        k9.o0_2 log = ((k9.g1_2) client.b).f;
                        k9.g1_2.l(log);
                        log.g.f("Discarding data. Failed to send event to service to bundle");
                    } else {
                        bundled = remote.E0((zzbg) this.primary, (String) this.tertiary);
                        client.P();
                    }
                    return;
                } catch (RemoteException e) {
                    k9.o0_2 log = ((k9.g1_2) client.b).f;
                    k9.g1_2.l(log);
                    log.g.g(e, "Failed to send event to the service to bundle");
                    return;
                }
            } finally {
                // The finally block runs on every exit from the try, including the early returns,
                // so the callback receives m0 exactly once with either the bundled bytes or null.
                k9.c4_2 utils = ((k9.g1_2) client.b).i;
                k9.g1_2.j(utils);
                utils.m0(callback, bundled);
            }
        }
        if (i == 14) {
            fetchUploadBatches();
            return;
        }
        if (i == 18) {
            updateWorkProgress();
            return;
        }
        // Kind 7: collects the app's queued upload batches, filters out those in backoff or not
        // yet due for retry, re-stamps them, and returns them through the callback.
        if (i == 7) {
            k9.g0_2 callback = (k9.g0_2) this.quaternary;
            k9.x3_2 engine = ((k9.l1_2) this.primary).a;
            // The engine and store checks A(), c().C(), k0() and S(store) run before the store is
            // queried.
            engine.A();
            engine.c().C();
            engine.k0();
            k9.m_2 store = engine.c;
            k9.x3_2.S(store);
            // The limit on how many stored batches H returns is read from flag z_2.B.
            int intValue = ((Integer) k9.z_2.B.a(null)).intValue();
            String str = (String) this.tertiary;
            List list = store.H(str, (zzon) this.secondary, intValue);
            ArrayList<zzol> batches = new ArrayList<>();
            Iterator it = list.iterator();
            while (true) {
                // When the iterator is exhausted, the batches that survived are wrapped in a zzop
                // and sent. A RemoteException is only logged, and the collected batches are
                // dropped.
                if (!it.hasNext()) {
                    zzop result = new zzop(batches);
                    try {
                        callback.M2(result);
                        engine.a().o.h(str, result.zza.size(), "[sgtm] Sending queued upload batches to client. appId, count");
                    } catch (RemoteException e) {
                        engine.a().g.h(str, e, "[sgtm] Failed to return upload batches for app");
                    }
                    return;
                }
                k9.y3_2 batch = (k9.y3_2) it.next();
                // Batches whose destination URL is refused by engine.s are logged and left out.
                if (!engine.s(str, batch.c)) {
                    k9.o0_2 log = engine.a();
                    long rowId = batch.a;
                    log.o.i("[sgtm] batch skipped due to destination in backoff. appId, rowId, url", str, Long.valueOf(rowId), batch.c);
                } else {
                    // A retry count of 0 means no delay. Only batches that were already retried go
                    // through the wait check.
                    int retryCount = batch.i;
                    if (retryCount > 0) {
                        int maxRetries = ((Integer) k9.z_2.z.a(null)).intValue();
                        long lastUploadMillis = batch.h;
                        boolean retryDue = false;
                        if (retryCount <= maxRetries) {
                            // The wait doubles per retry, capped by flag y: base times
                            // 2^(retryCount-1). For example, retryCount 3 gives 4 times the base
                            // value of flag x. A count above flag z's maximum is never due, so
                            // that batch is always skipped.
                            long min = Math.min(((Long) k9.z_2.x.a(null)).longValue() * (1L << (retryCount - 1)), ((Long) k9.z_2.y.a(null)).longValue());
                            ((o8.b_2) engine.e()).getClass();
                            if (System.currentTimeMillis() >= lastUploadMillis + min) {
                                retryDue = true;
                            }
                        }
                        if (!retryDue) {
                            k9.o0_2 log = engine.a();
                            long rowId = batch.a;
                            log.o.i("[sgtm] batch skipped waiting for next retry. appId, rowId, lastUploadMillis", str, Long.valueOf(rowId), Long.valueOf(lastUploadMillis));
                            continue;
                        }
                    }
                    // Header entries are copied into a Bundle as strings. The keys and values are
                    // cast to String.
                    Bundle bundle = new Bundle();
                    Iterator entries = batch.d.entrySet().iterator();
                    while (entries.hasNext()) {
                        Map.Entry entry = (Map.Entry) entries.next();
                        bundle.putString((String) entry.getKey(), (String) entry.getValue());
                    }
                    byte[] data = batch.b.a();
                    int destinationType = batch.e.a();
                    String name = batch.c;
                    long creationMillis = batch.g;
                    long rowId = batch.a;
                    // The upload carries the row id, payload bytes, URL, headers, destination
                    // type, creation time and an empty final string.
                    zzol upload = new zzol(rowId, data, name, bundle, destinationType, creationMillis, "");
                    try {
                        // The payload is parsed, each contained bundle gets the current time
                        // through f0, and the result is reserialized into upload.zzb. The data
                        // sent therefore reflects send time, not queue time.
                        com.google.android.gms.internal.measurement.b5_2 batchBuilder = (com.google.android.gms.internal.measurement.d3_2) k9.r0_2.p0(com.google.android.gms.internal.measurement.e3_2.w(), upload.zzb);
                        for (int index = 0; index < ((com.google.android.gms.internal.measurement.e3_2) batchBuilder.b).q(); index++) {
                            com.google.android.gms.internal.measurement.b5_2 bundleBuilder = (com.google.android.gms.internal.measurement.f3_2) ((com.google.android.gms.internal.measurement.e3_2) batchBuilder.b).r(index).i();
                            ((o8.b_2) engine.e()).getClass();
                            long now = System.currentTimeMillis();
                            bundleBuilder.b();
                            ((com.google.android.gms.internal.measurement.g3_2) bundleBuilder.b).f0(now);
                            batchBuilder.b();
                            ((com.google.android.gms.internal.measurement.e3_2) batchBuilder.b).y(index, (com.google.android.gms.internal.measurement.g3_2) bundleBuilder.e());
                        }
                        upload.zzb = ((com.google.android.gms.internal.measurement.e3_2) batchBuilder.e()).a();
                        // Priority 2 is Log.VERBOSE. A readable form of the batch is filled into
                        // zzg only when verbose logging is enabled for the engine's tag.
                        if (Log.isLoggable(engine.a().M(), 2)) {
                            k9.r0_2 serializer = engine.g;
                            k9.x3_2.S(serializer);
                            upload.zzg = serializer.f0((com.google.android.gms.internal.measurement.e3_2) batchBuilder.e());
                        }
                    } catch (zzmq e) {
                        engine.a().j.g(str, "Failed to parse queued batch. appId");
                        continue;
                    }
                    // Only batches that passed the destination, retry and parse steps reach the
                    // result.
                    batches.add(upload);
                }
            }
        } else {
            // Kind 11: reads app info through S(false) and queues a gu task carrying the screen
            // class, the screen name, that info, the callback and the value 5.
            if (i == 11) {
                k9.a3_2 client = ((AppMeasurementDynamiteService) this.quaternary).a.o();
                client.C();
                client.D();
                zzr appInfo = client.S(false);
                client.Q(new gu(client, (String) this.tertiary, (String) this.secondary, appInfo, (com.google.android.gms.internal.measurement.l0_2) this.primary, 5));
                return;
            }
            // Kind 10: same pattern, but gu receives the AtomicReference callback and the two
            // strings in tertiary then secondary order.
            if (i == 10) {
                k9.a3_2 client = ((k9.g1_2) ((k9.g2_2) this.quaternary).b).o();
                client.C();
                client.D();
                client.Q(new gu(client, (AtomicReference) this.primary, (String) this.tertiary, (String) this.secondary, client.S(false)));
                return;
            }
            // Kind 0: completes the event with a payload built from the client's fields and
            // dispatches it through client.c.
            if (i == 0) {
                zg client = (zg) this.primary;
                a9.g event = (a9.g) this.secondary;
                hc_2 fetch = (hc_2) this.quaternary;
                String identifier = (String) this.tertiary;
                client.getClass();
                v.g1_2 details = (v.g1_2) event.c;
                // The fetch object is attached to the event's detail before the payload is built.
                details.c = fetch;
                wf_2 options = (wf_2) details.b;
                // The label stays "NA" unless the options exist and their d value is non-null and
                // non-empty.
                String label = "NA";
                if (options != null) {
                    String value = options.d;
                    if (value != null && !value.isEmpty()) {
                        f8.y_2.h(value);
                        label = value;
                    }
                }
                vf_2 payload = new vf_2();
                payload.a = client.a;
                payload.b = client.b;
                n0_2 languages;
                // The language list is computed once per process and cached in zg.k under the
                // class lock. Nothing in this method resets it, so a later change of system
                // locales is not reflected.
                synchronized (zg.class) {
                    languages = zg.k;
                    if (languages == null) {
                        LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
                        a2.f_2 localeList = new a2.f_2(new a2.g(locales));
                        androidx.appcompat.widget.a_2 builder = new androidx.appcompat.widget.a_2();
                        for (int index = 0; index < localeList.c(); index++) {
                            Locale locale = localeList.b(index);
                            com.android.billingclient.api.p_2 ignoredConfig = rd.c_2.a;
                            // Tags are added in the order of the system locale list, so the user's
                            // preferred language comes first.
                            builder.d(locale.toLanguageTag());
                        }
                        languages = builder.f();
                        zg.k = languages;
                    }
                }
                payload.k = languages;
                payload.g = Boolean.TRUE;
                payload.d = label;
                payload.c = identifier;
                // e comes from client.f when i() reports a value. Otherwise it falls back to
                // client.d.a().
                payload.e = client.f.i() ? (String) client.f.g() : client.d.a();
                payload.j = client.h;
                payload.i = 10;
                event.d = payload;
                // client.c.a runs after event.d is set, so the sent event always carries the
                // payload.
                client.c.a(event);
                return;
            }
            // Kind 1: the same flow as kind 0 with different types. The payload goes to request.c,
            // and a non-empty options value is used without the extra f8 check.
            if (i == 1) {
                c9.ma_2 client = (c9.ma_2) this.primary;
                ue.b0_2 request = (ue.b0_2) this.secondary;
                c9.k7_2 fetch = (c9.k7_2) this.quaternary;
                String identifier = (String) this.tertiary;
                u8.e_2 details = (u8.e_2) request.b;
                details.c = fetch;
                c9.m9_2 options = (c9.m9_2) details.b;
                String label = "NA";
                if (options != null) {
                    int ignoredFlag = c9.s2_2.a;
                    String value = options.d;
                    if (value != null && !value.isEmpty()) {
                        label = value;
                    }
                }
                vf_2 payload = new vf_2();
                payload.a = client.a;
                payload.b = client.b;
                c9.va_2 languages;
                synchronized (c9.ma_2.class) {
                    languages = c9.ma_2.j;
                    if (languages == null) {
                        LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
                        a2.f_2 localeList = new a2.f_2(new a2.g(locales));
                        // Tags go into a growable array that starts at 4 slots. count tracks how
                        // many slots are filled.
                        Object[] tags = new Object[4];
                        int index = 0;
                        int count = 0;
                        while (index < localeList.c()) {
                            Locale locale = localeList.b(index);
                            com.android.billingclient.api.p_2 ignoredConfig = rd.c_2.a;
                            String languageTag = locale.toLanguageTag();
                            languageTag.getClass();
                            int needed = count + 1;
                            int capacity = tags.length;
                            if (capacity < needed) {
                                // Capacity grows by about one and a half times plus one. For
                                // example, 4 slots full gives 7, and then 7 gives 11.
                                int newCapacity = capacity + (capacity >> 1) + 1;
                                if (newCapacity < needed) {
                                    // If the grown size is still too small, the fallback is twice
                                    // the highest one-bit of count.
                                    int highestOneBit = Integer.highestOneBit(count);
                                    newCapacity = highestOneBit + highestOneBit;
                                }
                                // An int overflow in the growth step yields a negative size. That
                                // is clamped to Integer.MAX_VALUE before copying.
                                if (newCapacity < 0) {
                                    newCapacity = Integer.MAX_VALUE;
                                }
                                tags = Arrays.copyOf(tags, newCapacity);
                            }
                            tags[count] = languageTag;
                            index++;
                            count = needed;
                        }
                        c9.ra_2 ignoredList = c9.ta_2.b;
                        // With no locales, the shared empty list c9.va_2.e is used. Otherwise the
                        // list covers the first count entries of the possibly longer array.
                        if (count == 0) {
                            languages = c9.va_2.e;
                        } else {
                            languages = new c9.va_2(tags, count);
                        }
                        c9.ma_2.j = languages;
                    }
                }
                payload.k = languages;
                payload.g = Boolean.TRUE;
                payload.d = label;
                payload.c = identifier;
                payload.e = client.f.i() ? (String) client.f.g() : client.d.a();
                payload.j = client.h;
                payload.i = 10;
                request.c = payload;
                client.c.a(request);
                return;
            }
            // Kind 2: reads an entry from the ad cache service and completes result with a stream
            // over its contents, or fails result.
            if (i == 2) {
                hp cacheClient = (hp) this.primary;
                com.google.android.gms.internal.ads.sd_2 connection = (com.google.android.gms.internal.ads.sd_2) this.secondary;
                vs result = (com.google.android.gms.internal.ads.vd_2) this.tertiary;
                com.google.android.gms.internal.ads.ud_2 cacheService;
                boolean useAlternate;
                try {
                    cacheService = (com.google.android.gms.internal.ads.ud_2) connection.t();
                    // The service instance and the A() flag are obtained together. If either
                    // throws, result fails and r is applied to cacheClient.d.
                    useAlternate = connection.A();
                } catch (IOException e) {
                    l7.j.g("Unable to obtain a cache service instance.", e);
                    result.d(e);
                    l5.o_2.r((l5.o_2) cacheClient.d);
                    return;
                } catch (RemoteException e) {
                    l7.j.g("Unable to obtain a cache service instance.", e);
                    result.d(e);
                    l5.o_2.r((l5.o_2) cacheClient.d);
                    return;
                }
                zzbbo request = (zzbbo) this.quaternary;
                try {
                    zzbbl entry;
                    // The A() flag chooses transaction code 2 or 1 for the m3 call. Both branches
                    // send the same request parcel and read a zzbbl back.
                    if (useAlternate) {
                        Parcel data = cacheService.E1();
                        com.google.android.gms.internal.ads.ic_2.c(data, request);
                        Parcel reply = cacheService.m3(data, 2);
                        entry = (zzbbl) com.google.android.gms.internal.ads.ic_2.a(reply, zzbbl.CREATOR);
                        reply.recycle();
                    } else {
                        Parcel data = cacheService.E1();
                        com.google.android.gms.internal.ads.ic_2.c(data, request);
                        Parcel reply = cacheService.m3(data, 1);
                        entry = (zzbbl) com.google.android.gms.internal.ads.ic_2.a(reply, zzbbl.CREATOR);
                        reply.recycle();
                    }
                    // An entry whose Q() is false has no contents. result fails with a
                    // RuntimeException and the same r cleanup as the other failures.
                    if (!entry.Q()) {
                        result.d(new RuntimeException("No entry contents."));
                        l5.o_2.r((l5.o_2) cacheClient.d);
                        return;
                    }
                    ParcelFileDescriptor.AutoCloseInputStream stream = entry.P();
                    com.google.android.gms.internal.ads.wd_2 input = new com.google.android.gms.internal.ads.wd_2(cacheClient, stream);
                    // One byte is read first to detect an empty stream. -1 raises an IOException,
                    // which the catch below turns into a failure.
                    int read = input.read();
                    if (read == -1) {
                        throw new IOException("Unable to read from cache.");
                    }
                    // The byte is pushed back so the consumer of wd_2 reads the stream from its
                    // first byte.
                    input.unread(read);
                    boolean firstFlag;
                    // Fields b and d are read while holding the entry's own monitor.
                    synchronized (entry) {
                        firstFlag = entry.b;
                    }
                    boolean secondFlag = entry.S();
                    long entryValue;
                    synchronized (entry) {
                        entryValue = entry.d;
                    }
                    boolean thirdFlag = entry.R();
                    // r is not called on success. Only the failure paths release through
                    // cacheClient.d.
                    result.c(new com.google.android.gms.internal.ads.xd_2(input, firstFlag, secondFlag, entryValue, thirdFlag));
                    return;
                } catch (IOException e) {
                    l7.j.g("Unable to obtain a cache service instance.", e);
                    result.d(e);
                    l5.o_2.r((l5.o_2) cacheClient.d);
                    return;
                } catch (RemoteException e) {
                    l7.j.g("Unable to obtain a cache service instance.", e);
                    result.d(e);
                    l5.o_2.r((l5.o_2) cacheClient.d);
                    return;
                }
            } else if (i == 3) {
                // Kind 3: reads pr.e without using it, then calls ld0.c with the secondary,
                // quaternary and tertiary slots in that order.
                Object ignoredState = ((pr) this.primary).e;
                ld0.c((yi0) this.secondary, (ti0) this.quaternary, (xb0) this.tertiary);
                return;
            } else if (i == 4) {
                releaseAudioTrack();
                return;
            } else if (i == 5) {
                Context context = (Context) this.primary;
                String adUnitId = (String) this.tertiary;
                b7.f_2 request = (b7.f_2) this.secondary;
                d7.a_2 callback = (d7.a_2) this.quaternary;
                try {
                    h7.t1 adRequest = request.a;
                    new com.google.android.gms.internal.ads.p5_2(context, adUnitId, adRequest, callback).b();
                    return;
                } catch (IllegalStateException e) {
                    kp.a(context).d("AppOpenAd.load", e);
                    return;
                }
            } else if (i == 6) {
                // Kind 6: the same flow as kind 0 with d9 types. The label is replaced when ge_2.b
                // rejects the value as unusable.
                d9.og_2 client = (d9.og_2) this.primary;
                a9.g event = (a9.g) this.secondary;
                d9.xb fetch = (d9.xb) this.quaternary;
                String identifier = (String) this.tertiary;
                client.getClass();
                v.g1_2 details = (v.g1_2) event.c;
                details.c = fetch;
                d9.nf_2 options = (d9.nf_2) details.b;
                String label = "NA";
                if (options != null) {
                    String value = options.d;
                    if (!ge_2.b(value)) {
                        f8.y_2.h(value);
                        label = value;
                    }
                }
                vf_2 payload = new vf_2();
                payload.a = client.a;
                payload.b = client.b;
                d9.v_2 languages;
                synchronized (d9.og_2.class) {
                    languages = d9.og_2.k;
                    if (languages == null) {
                        LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
                        a2.f_2 localeList = new a2.f_2(new a2.g(locales));
                        Object[] tags = new Object[4];
                        int index = 0;
                        int count = 0;
                        while (index < localeList.c()) {
                            Locale locale = localeList.b(index);
                            com.android.billingclient.api.p_2 ignoredConfig = rd.c_2.a;
                            String languageTag = locale.toLanguageTag();
                            languageTag.getClass();
                            int needed = count + 1;
                            int capacity = tags.length;
                            if (capacity < needed) {
                                int newCapacity = capacity + (capacity >> 1) + 1;
                                if (newCapacity < needed) {
                                    int highestOneBit = Integer.highestOneBit(count);
                                    newCapacity = highestOneBit + highestOneBit;
                                }
                                if (newCapacity < 0) {
                                    newCapacity = Integer.MAX_VALUE;
                                }
                                tags = Arrays.copyOf(tags, newCapacity);
                            }
                            tags[count] = languageTag;
                            index++;
                            count = needed;
                        }
                        // d9.q_2.h receives the filled count with the array, so slots past count
                        // are ignored. The result is cached in d9.og_2.k.
                        languages = d9.q_2.h(count, tags);
                        d9.og_2.k = languages;
                    }
                }
                payload.k = languages;
                payload.g = Boolean.TRUE;
                payload.d = label;
                payload.c = identifier;
                payload.e = client.f.i() ? (String) client.f.g() : client.d.a();
                payload.j = client.h;
                payload.i = 10;
                event.d = payload;
                client.c.a(event);
                return;
            } else if (i == 9) {
                k9.x3_2 engine = ((k9.l1_2) this.primary).a;
                // The clear-on-empty behavior depends on flag V0. With the flag off, an empty
                // bundle is stored like any other.
                boolean clearWhenEmpty = engine.d0().M(null, k9.z_2.V0);
                Bundle params = (Bundle) this.secondary;
                boolean isEmpty = params.isEmpty();
                String appId = (String) this.tertiary;
                if (isEmpty && clearWhenEmpty) {
                    k9.m_2 store = engine.c;
                    k9.x3_2.S(store);
                    store.C();
                    store.D();
                    try {
                        // Deletes every default_event_params row for the app. A SQLiteException is
                        // logged, not rethrown.
                        store.t0().execSQL("delete from default_event_params where app_id=?", new String[]{appId});
                    } catch (SQLiteException e) {
                        k9.o0_2 log = ((k9.g1_2) store.b).f;
                        k9.g1_2.l(log);
                        log.g.g(e, "Error clearing default event params");
                    }
                } else {
                    k9.m_2 store = engine.c;
                    k9.x3_2.S(store);
                    store.C();
                    store.D();
                    k9.g1_2 app = (k9.g1_2) store.b;
                    // The params are wrapped in a qs with name "", origin "dep" and zero times,
                    // serialized through e0, and stored as the parameters blob.
                    qs eventParams = new qs(app, "", appId, "dep", 0L, 0L, params);
                    k9.r0_2 serializer = store.c.g;
                    k9.x3_2.S(serializer);
                    byte[] data = serializer.e0(eventParams).a();
                    k9.o0_2 log = app.f;
                    k9.g1_2.l(log);
                    int length = data.length;
                    log.o.h(appId, Integer.valueOf(length), "Saving default event parameters, appId, data size");
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("app_id", appId);
                    contentValues.put("parameters", data);
                    try {
                        // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a
                        // conflicting row is replaced. A return of -1 from the insert is logged as
                        // a failure.
                        if (store.t0().insertWithOnConflict("default_event_params", null, contentValues, 5) == -1) {
                            k9.g1_2.l(log);
                            log.g.g(k9.o0_2.K(appId), "Failed to insert default event parameters (got -1). appId");
                        }
                    } catch (SQLiteException e) {
                        k9.g1_2.l(log);
                        k9.n0_2 appIdText = k9.o0_2.K(appId);
                        log.g.h(appIdText, e, "Error storing default event parameters. appId");
                    }
                    k9.m_2 backfillStore = engine.c;
                    k9.x3_2.S(backfillStore);
                    // Events at or after the app info's zzD timestamp are the candidates for
                    // backfill.
                    long timestamp = ((zzr) this.quaternary).zzD;
                    String[] strArr = {appId, String.valueOf(timestamp)};
                    try {
                        // The backfill runs only if no event since the timestamp has a name that
                        // does not start with a literal underscore, and at least one does start
                        // with one. The escape '!' makes '_' literal instead of a wildcard. For
                        // example, rows named only like _abc lead to the write below.
                        if (backfillStore.Z("select count(*) from raw_events where app_id=? and timestamp >= ? and name not like '!_%' escape '!' limit 1;", strArr, 0L) > 0) {
                            return;
                        }
                        if (backfillStore.Z("select count(*) from raw_events where app_id=? and timestamp >= ? and name like '!_%' escape '!' limit 1;", new String[]{appId, String.valueOf(timestamp)}, 0L) <= 0) {
                            return;
                        }
                    } catch (SQLiteException e) {
                        k9.o0_2 backfillLog = ((k9.g1_2) backfillStore.b).f;
                        k9.g1_2.l(backfillLog);
                        backfillLog.g.g(e, "Error checking backfill conditions");
                        return;
                    }
                    k9.m_2 writeStore = engine.c;
                    k9.x3_2.S(writeStore);
                    // W receives the app id, the timestamp, null and the params that were just
                    // stored.
                    writeStore.W(appId, timestamp, null, params);
                }
                return;
            } else if (i == 16) {
                loadInterstitialAd();
                return;
            } else if (i == 15) {
                sendBundledEvent();
                return;
            } else if (i == 17) {
                collapseMenuItem();
                return;
            } else if (i == 19) {
                registerIfAbsent();
                return;
            } else if (i == 13) {
                requestTriggerUris();
                return;
            } else if (i == 20) {
                r7.b0_2 reporter = (r7.b0_2) this.primary;
                z70 source = (z70) this.secondary;
                reporter.d(source, (ArrayDeque) this.quaternary, "to");
                reporter.d(source, (ArrayDeque) this.tertiary, "of");
                return;
            } else if (i == 21) {
                b7.f_2 request = (b7.f_2) this.quaternary;
                b7.a_2 adFormat = (b7.a_2) this.secondary;
                Context context = (Context) this.primary;
                h7.t1 adRequest = request.a;
                new hp(context, adFormat, adRequest, 0).l((t7.a_2) this.tertiary);
                return;
            } else if (i == 22) {
                loadRewardedAd();
                return;
            } else {
                Context context = (Context) this.primary;
                String adUnitId = (String) this.tertiary;
                b7.f_2 request = (b7.f_2) this.secondary;
                p90 callback = (p90) this.quaternary;
                try {
                    new fr(context, adUnitId).b(request.a, callback);
                    return;
                } catch (IllegalStateException e) {
                    kp.a(context).d("RewardedInterstitialAd.load", e);
                    return;
                }
            }
        }
    }
}
