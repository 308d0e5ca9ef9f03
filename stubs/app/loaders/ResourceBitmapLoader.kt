// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.loaders

class ResourceBitmapLoader {
    constructor(kind: Int, config: Any?)
    constructor(source: Any?)
}
