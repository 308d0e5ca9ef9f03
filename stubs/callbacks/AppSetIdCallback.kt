// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package callbacks

import android.os.Binder

class AppSetIdCallback(val completion: Any) : Binder()
