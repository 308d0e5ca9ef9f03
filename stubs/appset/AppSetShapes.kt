// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package appset

import android.os.IBinder

abstract class AppSetServiceClient : clients.ServiceClient

class AppSetServiceProxy(val remote: IBinder)

object ParcelHelper {
    const val FLAG = 1
}
