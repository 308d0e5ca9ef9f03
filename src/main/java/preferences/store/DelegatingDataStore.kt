package preferences.store

import datastore.Store
import flow.Stream

/**
 * [Store] wrapper that marks the preferences returned by every update as frozen.
 */
internal class DelegatingDataStore(private val delegate: Store<Preferences>) : Store<Preferences> {
    override val data: Stream<Preferences>
        get() = delegate.data

    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences {
        return delegate.updateData { preferences ->
            transform(preferences).also { newPreferences ->
                //
                // Mark the result as frozen
                //
                (newPreferences as MutablePreferences).frozen.set(true)
            }
        }
    }
}
