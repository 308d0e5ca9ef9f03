// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.dialogs

class RenameDialog(val uri: android.net.Uri, val description: android.content.ClipDescription, val linkUri: android.net.Uri, val kind: Int)
