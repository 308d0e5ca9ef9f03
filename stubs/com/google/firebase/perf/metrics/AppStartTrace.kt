// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package com.google.firebase.perf.metrics

class AppStartTrace(@JvmField val b: Recorder) {
    interface Recorder {
        fun c(session: yc.n0_2, state: yc.l_2)
    }
}
