/*
 * Narrows a CameraX camera list to the cameras that have a flash unit, keeping their original
 * order.
 */
package app.ui.callbacks

import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraFilter

class CameraInfoFilter : CameraFilter {
    override fun filter(infoList: List<CameraInfo>): List<CameraInfo> {
        val list2 = ArrayList<CameraInfo>()
        for (o in infoList) {
            if (o!!.hasFlashUnit()) {
                list2.add(o)
            }
        }
        // The list is empty when no camera has a flash.
        return list2
    }
}
