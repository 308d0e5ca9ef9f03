// Compile-time shape of library internals (DataStore and file-info states) that StateCollector kinds
// 1, 3 and 4 name; the app never reaches those kinds.
package app.data

abstract class DataStoreState {
    abstract val file: java.io.File
}

abstract class FileInfoLoader {
    abstract var fileInfoState: DataStoreState
    abstract fun loadFileInfo(path: String, kind: Kind)
}

enum class Kind { GENERAL }

abstract class v1_2
class d_2(val b: Any?) : v1_2()
class l1_2(val b: Throwable) : v1_2()
class y0_2 : v1_2()
class x1_2 : v1_2()

abstract class o0_2 {
    abstract val h: StateSource

    companion object {
        fun e(owner: o0_2, refresh: Boolean) {}
    }
}

interface StateSource {
    fun o(): Any?
}
