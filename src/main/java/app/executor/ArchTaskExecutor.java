/*
 * Keeps one process-wide ArchTaskExecutor, created lazily by getInstance, which holds a
 * DefaultTaskExecutor and shares a static thread factory.
 */
package app.executor;

import app.bridge.TaskExecutorBase;
import app.measurement.api.ThreadFactoryBase;

public final class ArchTaskExecutor extends TaskExecutorBase {

    public final DefaultTaskExecutor defaultExecutor = new DefaultTaskExecutor();

    public static volatile ArchTaskExecutor instance;

    public static final ThreadFactoryBase factory = new ThreadFactoryBase(1);

    /**
     * Double-checked locking: the unlocked read serves the common case, and because the field is
     * volatile, other threads see a fully built instance.
     */
    public static ArchTaskExecutor getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (ArchTaskExecutor.class) {
            if (instance == null) {
                instance = new ArchTaskExecutor();
            }
        }
        return instance;
    }
}
