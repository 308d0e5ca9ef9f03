package app.qrcode

import com.google.mlkit.vision.barcode.common.Barcode

/**
 * A code the QR scanner read, handed from the scanner screen to the result screen.
 */
class ScanResult(val barcode: Barcode)
