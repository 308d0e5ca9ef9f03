// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package w6

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

interface f_2

interface c_2

interface d_2

abstract class h_2 : c_2, d_2 {
    abstract val b: Clock
    abstract val d: Config

    abstract fun a(): SQLiteDatabase

    abstract fun s(count: Int, reason: s6.c_2, transportName: String)

    abstract fun l(predicate: Any?): Iterable<*>

    interface Clock {
        fun a(): Long
    }

    class Config(@JvmField val d: Long)

    companion object {
        fun v(cursor: Cursor, handler: Any): Any? = null
    }
}
