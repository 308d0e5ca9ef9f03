/*
 * Runs background work on a fixed pool of four threads and builds Handler objects whose messages
 * are asynchronous. The way a Handler is built depends on the platform level. The static helper
 * needs no instance state.
 */
package app.executor;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.handler.HandlerFactory;

import app.bridge.TaskExecutorBase;

import app.threads.NamedThreadFactory;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DefaultTaskExecutor extends TaskExecutorBase {

    public final ExecutorService executor =
            Executors.newFixedThreadPool(4, new NamedThreadFactory(2));

    public final Object lock = new Object();

    public volatile Handler mainHandler;

    // builds an asynchronous handler; falls back to a plain one when the hidden constructor is unavailable
    public static Handler createAsync(Looper looper) {
        // From API 28 the public factory is used; older releases need reflection on the
        // three-argument constructor, passing no callback and true for async.
        if (Build.VERSION.SDK_INT >= 28) {
            return HandlerFactory.createAsync(looper);
        }
        try {
            return Handler.class
                    .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                    .newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            return new Handler(looper);
        }
    }
}
