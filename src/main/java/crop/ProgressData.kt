/*
 * Scan state with progress against a maximum; defaults to idle and zero.
 */
package crop

data class ProgressData(
    val state: ScanState = ScanState.Idle,
    val max: Int = 0,
    val progress: Int = 0
)
