package app.ui.callbacks

import androidx.camera.core.CameraInfo as f0_2
import androidx.camera.core.CameraFilter as CameraInfoListFilter

class CameraInfoFilter : CameraInfoListFilter {
    override fun filter(infoList: List<f0_2>): List<f0_2> {
        val list2 = ArrayList<f0_2>()
        for (o in infoList) {
            // Entries must be non-null, because !! throws on a null entry. Kept entries stay in
            // input order.
            if (o!!.hasFlashUnit()) {
                list2.add(o)
            }
        }
        return list2
    }
}
