// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.state

class ViewModelDelegate(var first: Any?, var second: Any?, var third: Any?, var fourth: Any?)
