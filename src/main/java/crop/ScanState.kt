/*
 * The four stages that a scan reports, from opening the progress dialog to closing it.
 */
package crop

/**
 * Stages of a page scan, in the order ProgressObserver branches on: the dialog opens on Start,
 * advances on Progress and closes on End; Idle shows nothing.
 */
enum class ScanState {
    Start,
    Progress,
    End,
    Idle,
}
