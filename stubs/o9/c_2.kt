// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package o9

interface c_2 {
    fun onComplete(task: com.google.android.gms.tasks.Task<*>)
}
