package components;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Holds a Hilt component: the application, and each activity, fragment and dialog whose fields
 * are injected. Activities inject only when their application is one.
 */
public interface ComponentOwner extends GeneratedComponentManager<Object> {
}
