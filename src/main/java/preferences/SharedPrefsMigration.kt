/*
 * Migrates shared preferences entries into a PrefsMap as a suspend transform that finishes without
 * suspending. invoke builds a fresh instance that holds the holder and the current map, then runs
 * invokeSuspend. That body filters the shared entries by the holder's key set, drops keys the
 * current map already has, turns the rest into typed keys and returns a new map. Values already in
 * the current map are never overwritten.
 */
package preferences

import app.bridge.KeyFactory
import app.bridge.ResultChecks
import app.prefs.SharedPrefsHolder
import coroutine.SuspendingLambda
import intrinsics.SuspendState
import lambdas.SuspendTransform
import lang.Empty
import preferences.store.PreferenceKey
import preferences.store.PrefsMap
import runtime.Resumable

class SharedPrefsMigration(arity: Int, completion: Resumable<Any?>?) : SuspendingLambda(arity, completion), SuspendTransform {
    lateinit var prefs: SharedPrefsHolder
    lateinit var preferences: PrefsMap

    /**
     * Each call works on a new instance with arity 3 and runs its body at once with Empty as the
     * resume result, so this instance's own fields are not used for the run.
     */
    override fun invoke(holderArg: Any?, preferencesArg: Any?, completionArg: Any?): Any? {
        val holder = holderArg as SharedPrefsHolder
        val current = preferencesArg as PrefsMap
        val continuation = completionArg as Resumable<Any?>
        val migration = SharedPrefsMigration(3, continuation)
        migration.prefs = holder
        migration.preferences = current
        return migration.invokeSuspend(Empty)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        ResultChecks.throwOnFailure(result)
        val prefs = this.prefs
        val preferences = this.preferences
        // These are the names of keys already present, used further down to keep those keys out of
        // the migration.
        val iterable = preferences.asMap().keys
        val list = ArrayList<String>(iterable.size)
        for (prefKey in iterable) {
            list.add(prefKey.name)
        }
        val all = prefs.prefs.all
        val map = LinkedHashMap<String, Any?>()
        val iterator = all.entries.iterator()
        // Keep only the shared preferences entries selected for migration (all when no key set is given)
        while (true) {
            val hasNext = iterator.hasNext()
            var include = true
            if (!hasNext) {
                break
            }
            val entry = iterator.next()
            val key = entry.key as String
            // A null key set admits every entry; otherwise only the listed keys pass.
            val allowedKeys = prefs.keys
            if (allowedKeys != null) {
                include = allowedKeys.contains(key)
            }
            if (include) {
                map[entry.key as String] = entry.value
            }
        }
        // Copy string sets so later changes to the shared preferences do not leak in
        val copied = LinkedHashMap<Any?, Any?>(map.size)
        for (entry in map.entries) {
            val key = entry.key
            var value = entry.value
            if (value is Set<*>) {
                value = value.toSet()
            }
            copied[key] = value
        }
        // Skip keys that already exist in the current preferences
        val migrating = LinkedHashMap<Any?, Any?>()
        for (entry in copied.entries) {
            if (!list.contains(entry.key as String)) {
                migrating[entry.key] = entry.value
            }
        }
        // Working on a copy of the current map leaves the input PrefsMap unchanged.
        val mutable = PrefsMap(preferences.asMap().toMutableMap(), false)
        // For example, if current holds "a" and shared holds "a"=1, "b"=true and "c"=2L, then "a"
        // is skipped, "b" becomes a Boolean entry and "c" a Long entry.
        for (entry in migrating.entries) {
            val key = entry.key as String
            val value = entry.value
            if (value is Boolean) {
                val prefKey = PreferenceKey(key)
                mutable.put(prefKey, value)
                continue
            }
            if (value is Float) {
                val prefKey = PreferenceKey(key)
                mutable.put(prefKey, value)
                continue
            }
            if (value is Int) {
                val prefKey = PreferenceKey(key)
                mutable.put(prefKey, value)
                continue
            }
            if (value is Long) {
                val prefKey = PreferenceKey(key)
                mutable.put(prefKey, value)
                continue
            }
            if (value is String) {
                val prefKey = PreferenceKey(key)
                mutable.put(prefKey, value)
                continue
            }
            // Sets get a string-set key; values of any other type fail every check and are
            // dropped.
            if (value is Set<*>) {
                val prefKey = KeyFactory.stringSetKey(key)
                val set = value as Set<String>
                mutable.put(prefKey, set)
            }
        }
        // The result is built from a further copy of the working map, with the second argument
        // true, unlike the working map's false.
        return PrefsMap(mutable.asMap().toMutableMap(), true)
    }
}
