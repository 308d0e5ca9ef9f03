// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package db

class HolderListener(val holder: Any?) : events.AnalyticsEventListener
