/*
 * Gives the settings sheet its host's watermark through one property, whatever type the host is.
 */
package dialogs

import app.watermark.WatermarkDrawable

/**
 * The host of the watermark settings sheet: it holds the watermark that the sheet edits and that
 * the exported pages carry.
 */
interface WatermarkSettingsListener {
    val watermarkSettings: WatermarkDrawable
}
