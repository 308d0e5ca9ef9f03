// Compile-time shape of another version's list update that CallbackAdapter kind 2 names; the
// program never reaches that case.
package app.paywall

class ProductSelectionUpdater(val owner: Any?, val value: String, val flag: Boolean)
