// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package handler

interface Handler2 {
    fun handle(key: Any?, observer: Any?)
}

class HandlerContext
