// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package r1

typealias h_2 = android.view.Window.OnFrameMetricsAvailableListener
