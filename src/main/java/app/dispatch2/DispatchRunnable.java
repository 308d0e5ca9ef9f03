/*
 * Bundles many unrelated deferred tasks into one Runnable type: each constructor records a kind
 * code plus two captured objects, and run() switches on that code to cast payload and target back
 * to the types that branch expects. Constructors with a fixed kind set both fields themselves,
 * while the two generic constructors take the kind from the caller, so the objects passed must
 * match what that kind's branch casts to or run() throws ClassCastException. Kind 9 drains a
 * shared queue through workOnQueue and reuses payload as the slot for the task currently running,
 * which toString reports.
 */
package app.dispatch2;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.security.NetworkSecurityPolicy;
import android.util.Log;
import android.view.View;


import com.android.billingclient.api.c0_2;
import com.android.billingclient.api.e0_2;
import com.android.billingclient.api.r_2;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.gu;
import com.google.android.gms.internal.ads.kh_2;
import com.google.android.gms.internal.ads.kp;
import com.google.android.gms.internal.ads.ks;
import com.google.android.gms.internal.ads.ts;
import com.google.android.gms.internal.measurement.b0_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.y_2;
import com.google.android.gms.internal.measurement.z_2;
import com.google.android.gms.internal.play_billing.u_2;
import com.google.android.gms.internal.play_billing.v_2;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.gms.tasks.RuntimeExecutionException;

import app.dispatch2.b_2;
import app.dispatch2.c_2;
import app.dispatch2.d_2;
import app.dispatch2.j;

import h7.u1_2;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Level;

import ji.q_2;

import app.shared.a3_2;
import app.shared.c4_2;
import app.shared.e1_2;
import app.shared.g1_2;
import app.shared.g2_2;
import app.shared.i3_2;
import app.shared.o0_2;
import app.shared.o2_2;
import app.shared.o_2;
import app.shared.q1_2;
import app.shared.r1_2;
import app.shared.u0_2;
import app.shared.v0_2;
import app.shared.v2_2;
import app.shared.w0_2;
import app.shared.x0_2;
import app.shared.x3_2;
import app.shared.y2_2;
import app.shared.z2_2;

import o9.n_2;

import org.json.JSONException;
import org.json.JSONObject;

// Runnable whose behaviour is selected by kind; payload and target hold the captured values.
public final class DispatchRunnable implements Runnable {

  /**
   * Selects the run() branch; codes 0 through 28 each have a case, and any other code falls to the
   * default branch, which unregisters lifecycle callbacks.
   */
  public final int kind;

  /**
   * Not final because kind 9 overwrites it with each polled task and resets it to null afterwards;
   * every other kind sets it once in a constructor.
   */
  public Object payload;

  public final Object target;

  /**
   * The null check fails fast with NullPointerException before run() could dereference the
   * service.
   */
  public DispatchRunnable(AppMeasurementDynamiteService service, q_2 interceptor) {
    this.kind = 17;
    this.payload = interceptor;
    Objects.requireNonNull(service);
    this.target = service;
  }

  /**
   * Payload stays null here; workOnQueue fills it only while a polled task is running.
   */
  public DispatchRunnable(gb.l_2 executor) {
    this.kind = 9;
    this.target = executor;
  }

  /**
   * Kind comes from the caller, so state must be of the type that kind's branch casts payload to,
   * and caller of the type it casts target to.
   */
  public DispatchRunnable(Object state, int flags, Object caller) {
    this.kind = flags;
    this.payload = state;
    this.target = caller;
  }

  // The boolean only tells this overload apart from the one above.
  public DispatchRunnable(Object caller, Object state, boolean marker, int flags) {
    // Same mapping as the three-argument form: caller becomes target and state becomes payload.
    this.kind = flags;
    this.target = caller;
    this.payload = state;
  }

  public DispatchRunnable(a3_2 serviceClient, o2_2 screen) {
    this.kind = 18;
    this.payload = screen;
    Objects.requireNonNull(serviceClient);
    this.target = serviceClient;
  }

  public DispatchRunnable(g2_2 host, l0_2 receiver) {
    this.kind = 15;
    this.payload = receiver;
    Objects.requireNonNull(host);
    this.target = host;
  }

  public DispatchRunnable(g2_2 host, o_2 consent) {
    this.kind = 16;
    this.payload = consent;
    Objects.requireNonNull(host);
    this.target = host;
  }

  public DispatchRunnable(w0_2 referrerClient, b0_2 referrerService, w0_2 otherClient) {
    this.kind = 14;
    this.payload = referrerService;
    Objects.requireNonNull(referrerClient);
    this.target = referrerClient;
  }

  public DispatchRunnable(x0_2 owner, x3_2 service, Runnable callback) {
    this.kind = 20;
    this.payload = service;
    this.target = callback;
    Objects.requireNonNull(owner);
  }

  public DispatchRunnable(z2_2 connection, ComponentName name) {
    this.kind = 19;
    this.payload = name;
    Objects.requireNonNull(connection);
    this.target = connection;
  }

  // Moves the worker to the foreground once its ForegroundInfo is available.
  private final void updateForegroundNotification() {
    q4.l_2 self = (q4.l_2) target;
    try {
      // Any throwable from reading the future in payload, or from the null check below, lands in
      // the catch at the end and goes to self.a instead of leaving run().
      g4.i info = (g4.i) ((r4.j) payload).get();
      if (info == null) {
        // A null info is treated as an error whose message names the job, because this worker was
        // marked important.
        throw new IllegalStateException("Worker was marked important (" + self.c.c + ") but did not provide ForegroundInfo");
      } else {
        g4.o_2 logger = g4.o_2.f();
        String tag = q4.l_2.g;
        p4.i job = self.c;
        logger.a(tag, "Updating notification for " + job.c);
        ListenableWorker worker = self.d;
        // The run-in-foreground flag is set on the worker before the update task is built and
        // submitted.
        worker.setRunInForeground(true);
        r4.j future = self.a;
        q4.m_2 updater = self.e;
        Context context = self.b;
        UUID id = worker.getId();
        r4.j update = new r4.j();
        // Packs the updater, a fresh future, the worker id, the info and the context into one task
        // and submits it through updater.a.m.
        gu invoker = new gu(updater, update, id, info, context, 6);
        updater.a.m(invoker);
        // self.a is handed the fresh update future through m, after the task that will complete it
        // has been submitted.
        future.m(update);
      }
    } catch (Throwable t) {
      // Failures go to self.a via l, so the caller never sees an exception from this branch.
      self.a.l(t);
    }
  }

  public void workOnQueue() {
    // Ensures the RUNNING claim and the counter bump happen once per call; later loop passes only
    // poll.
    boolean drainStarted = false;
    // Gathers interrupt status cleared between tasks so it can be restored on exit, keeping one
    // task's interrupt from leaking into the next while still reporting it.
    boolean interrupted = false;
    try {
      while (true) {
        // The queue b is the monitor; state c and counter d change only while holding it.
        synchronized (((gb.l_2) target).b) {
          if (!drainStarted) {
            gb.l_2 queue = (gb.l_2) target;
            // If another worker already holds RUNNING, this call returns without polling, so only
            // one drain runs at a time for a given queue.
            if (queue.c == gb.k_2.RUNNING) {
              return;
            }
            // Counts drains started; two drains that each reach this line raise d by 2.
            queue.d += 1L;
            queue.c = gb.k_2.RUNNING;
            drainStarted = true;
          }

          // An empty poll switches to IDLE within the same lock hold, so code that enqueues under
          // this lock cannot slip a task in between the empty check and the state change
          // unnoticed.
          payload = (Runnable) ((gb.l_2) target).b.poll();
          if (payload == null) {
            ((gb.l_2) target).c = gb.k_2.IDLE;
            return;
          }
        }

        // Thread.interrupted() clears the flag before each task; the |= keeps any earlier true.
        interrupted |= Thread.interrupted();

        try {
          ((Runnable) payload).run();
        } catch (RuntimeException e) {
          // RuntimeExceptions are logged at SEVERE and draining continues with the next task;
          // Errors escape to the kind 9 branch of run().
          gb.l_2.f.log(Level.SEVERE, "Exception while executing runnable " + (Runnable) payload, e);
        } finally {
          // Cleared after each task so toString falls back to reporting the queue state.
          payload = null;
        }
      }
    } finally {
      // Restores any interrupt seen during the drain for the thread's later code.
      if (interrupted) {
        Thread.currentThread().interrupt();
      }
    }
  }

  @Override
  public final void run() {
    // Each branch casts payload and target to the types its constructor stored; a wrong pairing
    // throws ClassCastException at the first cast.
    switch (this.kind) {
      case 0: {
        c_2 callback = (c_2) this.target;
        Object result;
        try {
          // j.a reads the result of the future in payload; any failure is routed to onFailure and
          // the success call only happens when nothing was thrown.
          result = j.a((xa.d_2) payload);
        } catch (ExecutionException e) {
          Throwable throwable = e.getCause();
          // A wrapper with no cause is passed as is; otherwise the cause is unwrapped so the
          // callback sees the original failure.
          if (throwable == null) {
            callback.onFailure(e);
            return;
          }
          callback.onFailure(throwable);
          return;
        } catch (RuntimeException e) {
          callback.onFailure(e);
          return;
        } catch (Error e) {
          // Errors are also delivered to the callback rather than thrown out of the executor
          // thread.
          callback.onFailure(e);
          return;
        }
        // Called outside the try, so an exception thrown by onSuccess itself is not reported again
        // through onFailure.
        callback.onSuccess(result);
        return;
      }
      case 1: {
        a8.m_2 connection = (a8.m_2) this.payload;
        IBinder binder = (IBinder) this.target;
        // Runs under the connection's monitor; a null binder fails it through a with code 0 and a
        // message.
        synchronized (connection) {
          if (binder == null) {
            connection.a(0, "Null service connection");
          } else {
            try {
              // Building the wrapper can throw RemoteException; then a gets code 0 and the error
              // message, and the state field and the follow-up task are skipped.
              connection.c = new ue.b0_2(binder);
            } catch (RemoteException e) {
              connection.a(0, e.getMessage());
              return;
            }
            // State 2 is set only after the wrapper exists; follow-up work is then posted to the
            // executor held in f.d instead of being run under this lock.
            connection.a = 2;
            ((ScheduledExecutorService) connection.f.d).execute(new a8.k_2(connection, 0));
          }
        }
        return;
      }
      case 2: {
        u1.b_2 callback = (u1.b_2) ((jb.c_2) this.payload).a;
        // The callback is optional; when a is null the Typeface in target is not delivered.
        if (callback != null) {
          callback.j((Typeface) this.target);
        }
        return;
      }
      case 3: {
        b5.c_2 factory = (b5.c_2) this.target;
        // When d is set, the policy makes any network access on this thread crash the process; it
        // is installed on every run, before the task.
        if (factory.d) {
          StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath()
                  .build());
        }
        try {
          ((Runnable) this.payload).run();
        } catch (Throwable t) {
          // Throwables from the task are swallowed and logged only when the tag allows level 6
          // (Log.ERROR), so the pool thread keeps running.
          if (Log.isLoggable("GlideExecutor", 6)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", t);
          }
        }
        return;
      }
      case 4: {
        b7.k_2 baseAdView = (b7.k_2) this.payload;
        b7.f_2 adRequest = (b7.f_2) this.target;
        // An IllegalStateException from loading is reported through kp's d with a label instead of
        // being thrown.
        try {
          baseAdView.a.b(adRequest.a);
        } catch (IllegalStateException e) {
          kp.a(baseAdView.getContext()).d("BaseAdView.loadAd", e);
        }
        return;
      }
      case 5: {
        com.android.billingclient.api.d_2 billingClientImpl = (com.android.billingclient.api.d_2) this.payload;
        com.android.billingclient.api.g queryPurchaseResult = (com.android.billingclient.api.g) this.target;
        // Delivers the result with a null purchase list to the listener in f.c; with none set it
        // only logs a warning.
        if ((com.android.billingclient.api.o_2) billingClientImpl.f.c != null) {
          ((com.android.billingclient.api.o_2) billingClientImpl.f.c).onPurchasesUpdated(queryPurchaseResult, null);
        } else {
          u_2.h("BillingClient", "No valid listener is set in BroadcastManager");
        }
        return;
      }
      case 6: {
        // The timeout is first recorded through z with code 7 and the async-timeout reason, then
        // the same result is sent to the listener.
        com.google.android.gms.internal.play_billing.a3_2 reason = com.google.android.gms.internal.play_billing.a3_2.EXECUTE_ASYNC_TIMEOUT;
        com.android.billingclient.api.g timeoutResult = c0_2.k;
        ((com.android.billingclient.api.d_2) this.payload).z(7, timeoutResult, reason);
        com.google.android.gms.internal.play_billing.o_2 emptyList = com.google.android.gms.internal.play_billing.q_2.b;
        v_2 empty = v_2.e;
        // The listener always receives a details object built from v_2.e rather than null.
        r_2 details = new r_2(empty);
        ((com.android.billingclient.api.m_2) this.target).onProductDetailsResponse(timeoutResult, details);
        return;
      }
      case 7: {
        e0_2 apiCallbacks = (e0_2) this.target;
        // Looks up the holder registered under key c; if none is found the connection result is
        // dropped.
        d8.m_2 clientHolder = (d8.m_2) ((d8.d_2) apiCallbacks.f).j_2.get((d8.a_2) apiCallbacks.c);
        if (clientHolder != null) {
          ConnectionResult result = (ConnectionResult) this.payload;
          // Error code 0 is ConnectionResult.SUCCESS; any other result goes to the holder's l
          // unchanged.
          if (result.getErrorCode() == 0) {
            apiCallbacks.a = true;
            c8.c_2 client = (c8.c_2) apiCallbacks.b;
            // When m() is true, c is called only if accessor d is non-null, with the scopes in e;
            // otherwise c is called with a null accessor and the client's d().
            if (client.m()) {
              if (apiCallbacks.a) {
                f8.g accountAccessor = (f8.g) apiCallbacks.d;
                if (accountAccessor != null) {
                  client.c(accountAccessor, (Set) apiCallbacks.e);
                }
              }
            } else {
              try {
                client.c(null, client.d());
              } catch (SecurityException e) {
                // A SecurityException is logged, passed to e as a message, and reported to the
                // holder as a ConnectionResult with code 10, ConnectionResult.DEVELOPER_ERROR.
                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                client.e("Failed to get service from broker.");
                clientHolder.l(new ConnectionResult(10), null);
              }
            }
          } else {
            clientHolder.l(result, null);
          }
        }
        return;
      }
      case 8:
        try {
          d_2 future = (b_2) this.target;
          // j.b reads the source future; its value goes to the completer's a, a cancelled source
          // cancels target with false, and an ExecutionException passes its cause to the
          // completer's b; g on target is cleared in the finally on every path.
          Object result = j.b((xa.d_2) this.payload);
          h1.h_2 completer = future.b;
          // With no completer in b, the value is dropped.
          if (completer != null) {
            completer.a(result);
          }
        } catch (CancellationException e) {
          ((b_2) this.target).cancel(false);
        } catch (ExecutionException e) {
          d_2 future = (b_2) this.target;
          Throwable cause = e.getCause();
          h1.h_2 completer = future.b;
          if (completer != null) {
            completer.b(cause);
          }
        } finally {
          ((b_2) this.target).g = null;
        }
        return;
      case 9:
        try {
          this.workOnQueue();
          return;
        } catch (Error e) {
          // An Error thrown by a task aborts the drain while state is still RUNNING; resetting to
          // IDLE under the same lock lets a later worker start, then the Error is rethrown.
          synchronized (((gb.l_2) this.target).b) {
            ((gb.l_2) this.target).c = gb.k_2.IDLE;
          }
          throw e;
        }
      case 10: {
        // Unwraps the object behind target with r8.b_2.G2 and adds it as a child of the view group
        // held in payload.l.
        View view = (View) r8.b_2.G2((r8.a_2) this.target);
        ((u1_2) this.payload).l.addView(view);
        return;
      }
      case 11: {
        g4.o_2 logger = g4.o_2.f();
        String tag = i4.a_2.d;
        // Logs the spec id, then passes a one-element array holding that spec to target.a.a.
        p4.i[] workSpecs = new p4.i[1];
        p4.i workSpec = (p4.i) this.payload;
        String workSpecId = workSpec.a;
        workSpecs[0] = workSpec;
        logger.a(tag, mf.i.g("Scheduling work ", workSpecId));
        ((i4.a_2) this.target).a.a(workSpecs);
        return;
      }
      case 12: {
        g7.i adsGlobals = g7.i.C;
        b0.d_2 consentStore = adsGlobals.o;
        k7.i params = (k7.i) this.payload;
        Context context = params.a;
        // When f returns false for the context and both strings, b is called on the shared store
        // with the same values; only when f returns true is a k7.b_2 task queued on the executor
        // in target.
        if (!consentStore.f(context, params.d, params.e)) {
          String first = params.d;
          String second = params.e;
          adsGlobals.o.b(context, first, second);
        } else {
          k7.b_2 task = new k7.b_2(params, 4);
          ((ts) this.target).execute(task);
        }
        return;
      }
      case 13: {
        k7.e0_2 adPreferences = (k7.e0_2) this.payload;
        // Mode 0 is MODE_PRIVATE; the preferences and editor are fetched before taking the lock,
        // and every read below falls back to the field's current value when the key is absent.
        SharedPreferences sharedPref = ((Context) this.target).getSharedPreferences("admob", 0);
        SharedPreferences.Editor editor = sharedPref.edit();
        try {
          Object lock = adPreferences.a;
          synchronized (lock) {
            adPreferences.f = sharedPref;
            adPreferences.g = editor;
            NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
            adPreferences.h = adPreferences.f.getBoolean("use_https", adPreferences.h);
            adPreferences.u = adPreferences.f.getBoolean("content_url_opted_out", adPreferences.u);
            adPreferences.i_2 = adPreferences.f.getString("content_url_hashes", adPreferences.i_2);
            adPreferences.k = adPreferences.f.getBoolean("gad_idless", adPreferences.k);
            adPreferences.v = adPreferences.f.getBoolean("content_vertical_opted_out", adPreferences.v);
            adPreferences.j_2 = adPreferences.f.getString("content_vertical_hashes", adPreferences.j_2);
            adPreferences.r = adPreferences.f.getInt("version_code", adPreferences.r);
            // When both flags hold, the app settings are replaced with a new ks built from "" and
            // 0 rather than loaded from stored JSON and timestamp.
            if ((Boolean) kh_2.g.p() && h7.q_2.d.c.j) {
              adPreferences.n = new ks("", 0L);
            } else {
              String settingsJson = adPreferences.f.getString("app_settings_json", adPreferences.n.e);
              long lastUpdateMs = adPreferences.f.getLong("app_settings_last_update_ms", adPreferences.n.f);
              adPreferences.n = new ks(settingsJson, lastUpdateMs);
            }
            adPreferences.o = adPreferences.f.getLong("app_last_background_time_ms", adPreferences.o);
            adPreferences.q = adPreferences.f.getInt("request_in_session_count", adPreferences.q);
            adPreferences.p = adPreferences.f.getLong("first_ad_req_time_ms", adPreferences.p);
            adPreferences.s = adPreferences.f.getStringSet("never_pool_slots", adPreferences.s);
            adPreferences.w = adPreferences.f.getString("display_cutout", adPreferences.w);
            adPreferences.B = adPreferences.f.getInt("app_measurement_npa", adPreferences.B);
            adPreferences.C = adPreferences.f.getInt("sd_app_measure_npa", adPreferences.C);
            adPreferences.D = adPreferences.f.getLong("sd_app_measure_npa_ts", adPreferences.D);
            adPreferences.x = adPreferences.f.getString("inspector_info", adPreferences.x);
            adPreferences.y = adPreferences.f.getBoolean("linked_device", adPreferences.y);
            adPreferences.z = adPreferences.f.getString("linked_ad_unit", adPreferences.z);
            adPreferences.A = adPreferences.f.getString("inspector_ui_storage", adPreferences.A);
            adPreferences.l = adPreferences.f.getString("IABTCF_TCString", adPreferences.l);
            adPreferences.m = adPreferences.f.getInt("gad_has_consent_for_cookies", adPreferences.m);
            try {
              // A missing key defaults to "{}", so only a stored malformed string reaches the
              // JSONException path, which logs and leaves t as it was.
              String nativeSettings = adPreferences.f.getString("native_advanced_settings", "{}");
              adPreferences.t = new JSONObject(nativeSettings);
            } catch (JSONException e) {
              l7.j.j("Could not convert native advanced settings to json object", e);
            }
            // m() runs while the lock is still held, after every field is loaded.
            adPreferences.m();
          }
        } catch (Throwable t) {
          // Any throwable during loading is reported both to the shared reporter h and to the log
          // helper, and is never rethrown.
          g7.i.C.h.h("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread", t);
          k7.b0_2.n("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread, errorMessage = ", t);
        }
        return;
      }
      case 14: {
        w0_2 referrerClient = (w0_2) this.target;
        g1_2 measurement = (g1_2) referrerClient.b.b;
        e1_2 scheduler = measurement.g;
        // Each component passes through g1_2.l before use, and the scheduler's C() runs both
        // before and after the binder call.
        g1_2.l(scheduler);
        scheduler.C();
        Bundle request = new Bundle();
        request.putString("package_name", referrerClient.a);
        b0_2 referrerService = (b0_2) this.payload;
        try {
          // Sends a Bundle holding the package name in a raw transaction with code 1 and reads a
          // Bundle back; a null reply Bundle is logged, not thrown.
          b9.a_2 proxy = (z_2) referrerService;
          Parcel data = proxy.E1();
          y_2.b(data, request);
          Parcel reply = proxy.g0(data, 1);
          Bundle response = (Bundle) y_2.a(reply, Bundle.CREATOR);
          reply.recycle();
          if (response == null) {
            o0_2 log = measurement.f;
            g1_2.l(log);
            log.g.f("Install Referrer Service returned a null response");
          }
        } catch (Exception e) {
          o0_2 log = measurement.f;
          g1_2.l(log);
          String message = e.getMessage();
          log.g.g(message, "Exception occurred while retrieving the Install Referrer");
        }
        e1_2 laterScheduler = measurement.g;
        g1_2.l(laterScheduler);
        laterScheduler.C();
        // Every path that gets here throws, so run() for kind 14 always ends with this exception.
        throw new IllegalStateException("Unexpected call on client side");
      }
      case 15: {
        androidx.fragment.app.j host = (g2_2) this.target;
        i3_2 sessionManager = ((g1_2) host.b).h;
        g1_2.k(sessionManager);
        g1_2 measurement = (g1_2) sessionManager.b;
        v0_2 store = measurement.e;
        g1_2.j(store);
        Long sessionId;
        // No session id is returned when analytics storage consent is denied, when M is true for
        // the current time, or when the stored id reads 0, which serves as the no-id value.
        if (!store.J().i(q1_2.ANALYTICS_STORAGE)) {
          o0_2 log = measurement.f;
          g1_2.l(log);
          log.l.f("Analytics storage consent denied; will not get session id");
          sessionId = null;
        } else {
          v0_2 sessionStore = measurement.e;
          g1_2.j(sessionStore);
          if (!sessionStore.M(System.currentTimeMillis())) {
            u0_2 lastSessionId = sessionStore.r;
            if (lastSessionId.a() != 0L) {
              sessionId = lastSessionId.a();
            } else {
              sessionId = null;
            }
          } else {
            sessionId = null;
          }
        }
        g1_2 hostMeasurement = (g1_2) host.b;
        l0_2 receiver = (l0_2) this.payload;
        // A found id goes through utils.k0; otherwise the receiver still gets k1(null), so it is
        // answered in both cases.
        if (sessionId != null) {
          c4_2 utils = hostMeasurement.i;
          g1_2.j(utils);
          utils.k0(receiver, sessionId);
        } else {
          try {
            // Keeps the checked catch below legal.
            if (false) {
              throw (RemoteException) null;
            }
            receiver.k1(null);
          } catch (RemoteException e) {
            o0_2 log = hostMeasurement.f;
            g1_2.l(log);
            log.g.g(e, "getSessionId failed with exception");
          }
        }
        return;
      }
      case 16: {
        androidx.fragment.app.j host = (g2_2) this.target;
        g1_2 measurement = (g1_2) host.b;
        v0_2 store = measurement.e;
        g1_2.j(store);
        store.C();
        store.C();
        // The stored settings string may be absent, in which case null is passed to o_2.b; its
        // source code a is then compared with the proposed one.
        o_2 storedConsent = o_2.b(store.G().getString("dma_consent_settings", null));
        o_2 proposedConsent = (o_2) this.payload;
        int storedSource = storedConsent.a;
        int proposedSource = proposedConsent.a;
        // r1_2.l decides precedence from the two source codes; on false nothing is stored and only
        // the proposed source is logged.
        boolean accepted = r1_2.l(proposedSource, storedSource);
        o0_2 log = measurement.f;
        if (accepted) {
          SharedPreferences.Editor editor = store.G().edit();
          editor.putString("dma_consent_settings", proposedConsent.b);
          // apply() writes asynchronously, so the new value is visible in memory at once but may
          // not be on disk yet.
          editor.apply();
          g1_2.l(log);
          log.o.g(proposedConsent, "Setting DMA consent(FE)");
          g1_2 hostMeasurement = (g1_2) host.b;
          // If M() is true a y2_2 task with variant 1 is queued; otherwise a v2_2 task carrying
          // fresh app info is queued only when L() is true, so nothing is queued when both checks
          // fail.
          if (hostMeasurement.o().M()) {
            a3_2 serviceClient = hostMeasurement.o();
            serviceClient.C();
            serviceClient.D();
            serviceClient.Q(new y2_2(serviceClient, 1));
          } else {
            a3_2 serviceClient = hostMeasurement.o();
            serviceClient.C();
            serviceClient.D();
            if (serviceClient.L()) {
              zzr appInfo = serviceClient.S(false);
              serviceClient.Q(new v2_2(serviceClient, appInfo, 1));
            }
          }
        } else {
          g1_2.l(log);
          Integer source = proposedSource;
          log.m.g(source, "Lower precedence consent source ignored, proposed source");
        }
        return;
      }
      case 17: {
        g2_2 host = ((AppMeasurementDynamiteService) this.target).a.m;
        g1_2.k(host);
        q_2 interceptor = (q_2) this.payload;
        host.C();
        host.D();
        q_2 current = host.e;
        // Setting the same interceptor again skips the check; a different one passes the message
        // and whether current is null to f8.y_2.j before being stored.
        if (interceptor != current) {
          f8.y_2.j("EventInterceptor already set.", current == null);
        }
        host.e = interceptor;
        return;
      }
      case 18: {
        a3_2 serviceClient = (a3_2) this.target;
        k9.c0_2 service = serviceClient.e;
        g1_2 measurement = (g1_2) serviceClient.b;
        // With no bound service the screen is dropped and only a failure is logged.
        if (service == null) {
          o0_2 log = measurement.f;
          g1_2.l(log);
          log.g.f("Failed to send current screen to service");
        } else {
          try {
            // Keeps the checked catch below legal.
            if (false) {
              throw (RemoteException) null;
            }
            o2_2 screen = (o2_2) this.payload;
            // A null screen is sent as 0 with two nulls, together with the package name.
            if (screen == null) {
              service.y1(0L, null, null, measurement.a.getPackageName());
            } else {
              service.y1(screen.c, screen.a, screen.b, measurement.a.getPackageName());
            }
            // P() runs only after y1 returns without a RemoteException.
            serviceClient.P();
          } catch (RemoteException e) {
            o0_2 log = ((g1_2) serviceClient.b).f;
            g1_2.l(log);
            log.g.g(e, "Failed to send current screen to the service");
          }
        }
        return;
      }
      // Forwards the component name to N on the connection's c.
      case 19:
        ((z2_2) this.target).c.N((ComponentName) this.payload);
        return;
      case 20: {
        x3_2 service = (x3_2) this.payload;
        service.A();
        service.c().C();
        // The list p is created on first use; the callback is appended and q() is called after
        // each add.
        if (service.p == null) {
          service.p = new ArrayList<>();
        }
        service.p.add((Runnable) this.target);
        service.q();
        return;
      }
      case 21: {
        f5.v_2 configState = f5.v_2.a();
        s5.m_2.a();
        // Sets the shared flag d and target.b.b, removes the listener in payload from target's
        // view, then clears target.b.a.
        configState.d.set(true);
        ((l5.d_2) this.target).b.b = true;
        View view = ((l5.d_2) this.target).a;
        l5.d_2 listener = (l5.d_2) this.payload;
        view.getViewTreeObserver().removeOnDrawListener(listener);
        ((l5.d_2) this.target).b.a.clear();
        return;
      }
      case 22: {
        Log.d("AttributionParams", "Request Huawei App Gallery install referrer");
        Context context = ((me.b_2) this.target).a;
        oe.a_2 referrerClient = new oe.a_2(context, 0);
        referrerClient.g = new x0_2(5, this);
        // When h() returns false the latch in payload is counted down at once, so a waiting thread
        // is released; on true this branch leaves the latch alone after installing an x0_2 that
        // holds this runnable as g.
        if (!referrerClient.h()) {
          ((CountDownLatch) this.payload).countDown();
        }
        return;
      }
      case 23:
        // Each controller in payload gets b set to target.e, then d is called with the
        // controller's own d and that value.
        for (m4.b_2 controller : (ArrayList<m4.b_2>) this.payload) {
          Object value = controller.b = ((n4.d_2) this.target).e;
          controller.d(controller.d, value);
        }
        return;
      case 24: {
        o9.j continuation = (o9.j) this.target;
        Task task;
        try {
          // w maps the finished task to the next Task; a RuntimeExecutionException whose cause is
          // an Exception is unwrapped, and any other failure goes to d.n as is.
          task = (Task) continuation.c.w((Task) this.payload);
        } catch (RuntimeExecutionException e) {
          if (e.getCause() instanceof Exception) {
            continuation.d.n((Exception) e.getCause());
            return;
          }
          continuation.d.n(e);
          return;
        } catch (Exception e) {
          continuation.d.n(e);
          return;
        }
        // A null next task fails the continuation; a non-null one gets the continuation registered
        // through d, c and a on the executor o9.h_2.b.
        if (task == null) {
          continuation.p(new NullPointerException("Continuation returned null"));
        } else {
          f0.a_2 executor = o9.h_2.b;
          task.d(executor, continuation);
          task.c(executor, continuation);
          task.a(executor, continuation);
        }
        return;
      }
      case 25:
        // Holds lock c while reading listener d, so a listener cleared under the same lock is not
        // called; the failure from f() passes through f8.y_2.h and then to p.
        synchronized (((o9.k_2) this.target).c) {
          o9.d_2 listener = (o9.d_2) ((o9.k_2) this.target).d;
          if (listener != null) {
            Exception e = ((Task) this.payload).f();
            f8.y_2.h(e);
            listener.p(e);
          }
        }
        return;
      case 26: {
        o9.k_2 continuation = (o9.k_2) this.target;
        n_2 nextTask;
        try {
          // Failures from g() or s are sorted: an Exception cause is unwrapped for p, a
          // CancellationException calls b() instead, and anything else goes to p unchanged.
          nextTask = ((o9.f_2) continuation.c).s(((Task) this.payload).g());
        } catch (RuntimeExecutionException e) {
          if (e.getCause() instanceof Exception) {
            continuation.p((Exception) e.getCause());
            return;
          }
          continuation.p(e);
          return;
        } catch (CancellationException e) {
          continuation.b();
          return;
        } catch (Exception e) {
          continuation.p(e);
          return;
        }
        // A null next task fails the continuation with a NullPointerException instead of leaving
        // it pending.
        if (nextTask == null) {
          continuation.p(new NullPointerException("Continuation returned null"));
          return;
        }
        // Registers the continuation on the returned task through d, c and a on the same executor
        // as kind 24.
        f0.a_2 executor = o9.h_2.b;
        nextTask.d(executor, continuation);
        nextTask.c(executor, continuation);
        nextTask.a(executor, continuation);
        return;
      }
      case 27: {
        q4.i serialExecutor = (q4.i) this.payload;
        try {
          ((Runnable) this.target).run();
        } finally {
          // a() runs in finally, so the serial executor moves on even when the task throws.
          serialExecutor.a();
        }
        return;
      }
      case 28:
        this.updateForegroundNotification();
        return;
      // Any kind without a case, such as one chosen through a generic constructor, unregisters the
      // callbacks in target from the Application in payload.
      default:
        ((Application) this.payload).unregisterActivityLifecycleCallbacks((r1.c_2) this.target);
        return;
    }
  }

  @Override
  public String toString() {
    // Kind 0 names the class and the callback; kind 9 shows the running task when payload is set
    // and otherwise the queue state c; all others use Object's form.
    switch (this.kind) {
      case 0:
        return DispatchRunnable.class.getSimpleName() + "," + (c_2) this.target;
      case 9: {
        Runnable running = (Runnable) this.payload;
        return running != null ? "SequentialExecutorWorker{running=" + running + "}"
                : "SequentialExecutorWorker{state=" + ((gb.l_2) this.target).c + "}";
      }
      default:
        return super.toString();
    }
  }
}
