package app.scan.host

/**
 * How a permission request ended: granted (DefaultSingleton.instance) or denied.
 */
interface PermissionRequestResult

/** The base of the granted result's single instance. */
abstract class SingletonBase : PermissionRequestResult

/** The request was denied; permission names the first permission refused. */
class PermissionDeniedResult(val permission: String) : PermissionRequestResult
