package app.ui.callbacks

import androidx.camera.core.impl.f0_2
import camera.CameraInfoListFilter

class CameraInfoFilter : CameraInfoListFilter {
    override fun filterAvailable(infoList: List<f0_2?>): ArrayList<f0_2> {
        val list2 = ArrayList<f0_2>()
        for (o in infoList) {
            // Entries must be non-null, because !! throws on a null entry. Kept entries stay in
            // input order.
            if (o!!.f()) {
                list2.add(o)
            }
        }
        return list2
    }
}
