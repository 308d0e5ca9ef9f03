// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.holder

class RetryResult(val kind: Int) {
    var localVersion = 0
    var remoteVersion = 0
    var selection = 0
}
