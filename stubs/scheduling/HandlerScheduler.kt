// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package scheduling

import android.os.Handler

class HandlerScheduler(val handler: Handler)
