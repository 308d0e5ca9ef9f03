// Stand-in for UMP's FormError (not served): a consent error code and message.
package com.google.android.ump

class FormError(val errorCode: Int, val message: String)
