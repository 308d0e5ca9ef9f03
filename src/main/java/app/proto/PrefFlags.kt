/*
 * Holds a mutable process-wide flag that Java sees as a plain static field.
 */
package app.proto

/**
 * Process-wide flags: awaitingPermission is true while a permission request started by the camera
 * or gallery button is open.
 */
object PrefFlags {
    @JvmField
    var awaitingPermission = false
}
