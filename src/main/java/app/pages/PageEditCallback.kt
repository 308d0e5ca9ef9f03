/*
 * Rotates a crop page by a fixed step and remaps its corner points from the old fitted size to the
 * new one.
 */
package app.pages

import app.scan.points.PointsManager
import crop.CropImage

/**
 * Kind 2 turns a page of the crop step by [degrees] (a multiple of 90): the rotation grows and
 * the corners move with the picture, onto its new fitted size.
 */
class PageEditCallback(private val degrees: Int, private val kind: Int) : (CropImage) -> Unit {
    override fun invoke(photo: CropImage) {
        val oldSize = photo.fittedSize()
        // Wraps at 360, so 270 + 90 gives 0.
        photo.rotation = (photo.rotation + degrees) % 360
        val newSize = photo.fittedSize()
        PointsManager.transformCorners(photo.pointsManager.points, oldSize, newSize, degrees > 0)
    }
}
