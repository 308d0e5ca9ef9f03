/*
 * Holds six services taken from a ServiceRegistry when the object is built. Each is cast to its
 * concrete type and stays fixed for the object's life.
 */
package app.codec;

import v.ServiceRegistry;

public final class TextConfig {
    public final PageOptions pageOptions;
    public final SessionState sessionState;
    public final CacheStore cacheStore;
    public final NetworkClient networkClient;
    public final StorageEngine storageEngine;
    public final LogSink logSink;

    public TextConfig(ServiceRegistry serviceRegistry) {
        // Each cast throws ClassCastException if the registry holds a different type, so a
        // mismatch fails during construction rather than at first use.
        this.pageOptions = (PageOptions) serviceRegistry.pageOptions;
        this.sessionState = (SessionState) serviceRegistry.sessionState;
        this.cacheStore = (CacheStore) serviceRegistry.cacheStore;
        this.networkClient = (NetworkClient) serviceRegistry.networkClient;
        this.storageEngine = (StorageEngine) serviceRegistry.storageEngine;
        this.logSink = (LogSink) serviceRegistry.logSink;
    }
}
