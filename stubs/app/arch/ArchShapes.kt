// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.arch

object NewFolderDialogArgs {
    @JvmField val state: Any? = null
}

object ResultArgs {
    @JvmField val state: Any? = null
}

interface ServiceRegistry
