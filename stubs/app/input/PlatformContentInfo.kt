// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.input

class PlatformContentInfo(val uri: android.net.Uri, val description: android.content.ClipDescription, val linkUri: android.net.Uri)
