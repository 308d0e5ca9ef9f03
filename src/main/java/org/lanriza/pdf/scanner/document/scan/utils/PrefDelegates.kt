/*
 * Builds property delegates on SharedPreferences so that a `by` property reads and writes one
 * preference entry. Each delegate uses the given key, or the property's own name when the key is
 * null. Each write goes through apply(), which does not wait for the write to reach disk. The long
 * variant differs from the others because it stores its default on the first read.
 */
package org.lanriza.pdf.scanner.document.scan.utils

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun SharedPreferences.stringDelegate(key: String? = null, defaultValue: String = "") =
    object : ReadWriteProperty<Any, String> {

        // getString's result type is nullable, so the elvis supplies the default to keep this
        // property non-null.
        override fun getValue(thisRef: Any, property: KProperty<*>): String =
            getString(key ?: property.name, defaultValue) ?: defaultValue

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String) =
            edit().putString(key ?: property.name, value).apply()
    }

/**
 * The default is evaluated once, when the delegate is created, so with no argument it is that
 * creation time and not the time of each read.
 */
fun SharedPreferences.longDelegate(
    key: String? = null,
    defaultValue: Long = System.currentTimeMillis()
) = object : ReadWriteProperty<Any, Long> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Long {
        val value = getLong(key ?: property.name, defaultValue)

        // A read that returns the default writes it back, so a delegate created at time T keeps
        // returning T after that. A stored value that equals the default is also rewritten, which
        // leaves it unchanged.
        if (value == defaultValue) edit().putLong(key ?: property.name, value).apply()
        return value
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) =
        edit().putLong(key ?: property.name, value).apply()
}

fun SharedPreferences.intDelegate(key: String? = null, defaultValue: Int = 0) =
    object : ReadWriteProperty<Any, Int> {

        override fun getValue(thisRef: Any, property: KProperty<*>): Int =
            getInt(key ?: property.name, defaultValue)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) =
            edit().putInt(key ?: property.name, value).apply()
    }

fun SharedPreferences.floatDelegate(key: String? = null, defaultValue: Float = 0f) =
    object : ReadWriteProperty<Any, Float> {

        override fun getValue(thisRef: Any, property: KProperty<*>): Float =
            getFloat(key ?: property.name, defaultValue)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Float) =
            edit().putFloat(key ?: property.name, value).apply()
    }

fun SharedPreferences.booleanDelegate(key: String? = null, defaultValue: Boolean = false) =
    object : ReadWriteProperty<Any, Boolean> {

        override fun getValue(thisRef: Any, property: KProperty<*>): Boolean =
            getBoolean(key ?: property.name, defaultValue)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) =
            edit().putBoolean(key ?: property.name, value).apply()

    }
