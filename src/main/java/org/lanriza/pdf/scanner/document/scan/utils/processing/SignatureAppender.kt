/*
 * Places a signature image inside a box marked by four corner point views in a FrameLayout.
 * setPoints moves the corners and then calls updateSignLayout. That method sorts the corners by
 * position with getPoints and then places and sizes the sign view from the sorted box.
 * dispatchDraw outlines the box only once the sign view has a parent. Point keys are 0 upper-left,
 * 1 upper-right, 2 lower-left and 3 lower-right.
 */
package org.lanriza.pdf.scanner.document.scan.utils.processing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.util.SparseArray
import android.widget.FrameLayout
import android.widget.ImageView
import app.resources2.DimenRes
import app.resources2.DrawableResources

class SignatureAppender(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val linePaint = Paint()
    /**
     * A newly created bitmap is transparent, and setPoints shows whatever bitmap is held here, so
     * it has to be reassigned for a signature to appear.
     */
    var signBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
    val topLeftCorner: ImageView
    val topRightCorner: ImageView
    val bottomLeftCorner: ImageView
    val bottomRightCorner: ImageView
    var signView: ImageView

    private var pointsMap = SparseArray<PointF>()


    init {
        topLeftCorner = createPointView(0, 0)
        // Width and height are still 0 during construction, so all four corners start at (0, 0)
        // and the sign view's initial layout size is 0 by 0.
        topRightCorner = createPointView(width, 0)
        topRightCorner.setImageResource(DrawableResources.ic_close_orange)
        bottomLeftCorner = createPointView(0, height)
        bottomRightCorner = createPointView(width, height)
        val x = topLeftCorner.x
        val y = topLeftCorner.y
        val imageView = ImageView(context)
        imageView.layoutParams =
            LayoutParams(
                (topRightCorner.x - topLeftCorner.x).toInt(),
                (bottomRightCorner.y - topRightCorner.y).toInt()
            )
        // These move the whole layout, not signView, to the top-left corner's position.
        setX(x)
        setY(y)
        signView = imageView
        pointsMap = SparseArray<PointF>()
        // The left corners stay in the view; the add-signature screen adds the sign and the right
        // corners when a signature is chosen.
        addView(topLeftCorner)
        addView(bottomLeftCorner)

    }

    // Orders the corners: the two leftmost become 0 (upper) and 2 (lower), the others 1 (upper) and 3 (lower)
    private fun getPoints(): SparseArray<PointF> {
        val pointFList = mutableListOf<PointF>()
        pointFList.add(PointF(topLeftCorner.x, topLeftCorner.y))
        pointFList.add(PointF(topRightCorner.x, topRightCorner.y))
        pointFList.add(PointF(bottomLeftCorner.x, bottomLeftCorner.y))
        pointFList.add(PointF(bottomRightCorner.x, bottomRightCorner.y))
        var leftMostX: PointF? = null
        var secondLeftMostX: PointF? = null
        // The first pass keeps the two smallest x values, and a new minimum pushes the old one
        // down to second. The strict comparison keeps the earlier point on ties.
        pointFList.forEach { point ->
            val leftMost = leftMostX
            if (leftMost == null || leftMost.x > point.x) {
                secondLeftMostX = leftMostX
                leftMostX = point
            } else {
                val secondLeftMost = secondLeftMostX
                if (secondLeftMost == null || secondLeftMost.x > point.x) {
                    secondLeftMostX = point
                }
            }
        }
        var topMostY: PointF? = null
        var bottomMostY: PointF? = null
        // The second pass orders the two remaining points by y: the smaller y becomes topMostY and
        // the other becomes bottomMostY.
        pointFList.forEach { point ->
            if (point !== leftMostX && point !== secondLeftMostX) {
                val topMost = topMostY
                if (topMost != null && !(topMost.y > point.y)) {
                    bottomMostY = point
                } else {
                    bottomMostY = topMostY
                    topMostY = point
                }
            }
        }
        val sortedPoints = SparseArray<PointF>()
        sortedPoints.put(1, topMostY)
        sortedPoints.put(3, bottomMostY)
        // Both are non-null because four points are always listed and the second point always
        // fills one of the two slots.
        val leftMost = leftMostX!!
        val secondLeftMost = secondLeftMostX!!
        // Of the two left points, the one with the larger y is the lower one. For example,
        // TL(10,10), TR(110,12), BL(8,60) and BR(112,58) give BL as key 2, TL as key 0, TR as key
        // 1 and BR as key 3.
        if (leftMost.y > secondLeftMost.y) {
            sortedPoints.put(2, leftMost)
            sortedPoints.put(0, secondLeftMost)
        } else {
            sortedPoints.put(0, leftMost)
            sortedPoints.put(2, secondLeftMost)
        }
        return sortedPoints
    }

    fun createPointView(x: Int, y: Int): ImageView {
        val imageView = ImageView(context)
        val dimension = resources.getDimension(DimenRes.signatureAppenderCircleWidth)
        imageView.layoutParams = LayoutParams(dimension.toInt(), dimension.toInt())
        imageView.setImageResource(DrawableResources.signature_point)
        imageView.x = x.toFloat()
        imageView.y = y.toFloat()
        return imageView
    }

    fun updateSignLayout() {
        pointsMap = getPoints()
        // The sign view starts 1 px past the centre of the key-0 point, since all point views
        // share a size. Its width is the x gap from key 0 to key 1 and its height the y gap from
        // key 1 to key 3. With the points above and 20 px views, this gives x 21, width 100 and
        // height 46, each truncated to an int.
        signView.x = 1.0F + (pointsMap[0].x + (bottomRightCorner.width / 2.0f))
        signView.y = 1.0F + (pointsMap[0].y + (bottomRightCorner.height / 2.0f))
        val newWidth: Float = Math.abs((pointsMap[1].x) - pointsMap[0].x)
        val newHeight: Float = Math.abs((pointsMap[3].y) - pointsMap[1].y)
        val params = LayoutParams(newWidth.toInt(), newHeight.toInt())
        signView.layoutParams = params
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The lines join point centres top-left, top-right, bottom-right, bottom-left, and the
        // child views are drawn over them afterwards.
        if (signView.parent != null) {
            val left = (topLeftCorner.x + (topRightCorner.width / 2.0f))
            val top = (topLeftCorner.y + (topRightCorner.height / 2.0f))
            val right = (topRightCorner.x + (topRightCorner.width / 2.0f))
            val bottom = (topRightCorner.y + (topRightCorner.height / 2.0f))
            val topRightX = (bottomRightCorner.x + (bottomRightCorner.width / 2.0f))
            val topRightY = (bottomRightCorner.y + (bottomRightCorner.height / 2.0f))
            val bottomLeftX = (bottomLeftCorner.x + (bottomRightCorner.width / 2.0f))
            val bottomLeftY = (bottomLeftCorner.y + (bottomRightCorner.height / 2.0f))
            canvas.drawLine(left, top, bottomLeftX, bottomLeftY, linePaint)
            canvas.drawLine(left, top, right, bottom, linePaint)
            canvas.drawLine(right, bottom, topRightX, topRightY, linePaint)
            canvas.drawLine(bottomLeftX, bottomLeftY, topRightX, topRightY, linePaint)
        }
        super.dispatchDraw(canvas)
    }

    val sign: ImageView
        get() = signView

    fun  setPoints(pointFMap: SparseArray<PointF>) {
        // Anything but four points is ignored. The sign view is first put at point 0's centre,
        // then updateSignLayout re-sorts the moved corners and overrides that position with its
        // own offset.
        if (pointFMap.size() == 4) {
            signView.x = (pointFMap[0].x + (topLeftCorner.width / 2.0f))
            signView.y = (pointFMap[0].y + (topLeftCorner.height / 2.0f))
            topLeftCorner.x = pointFMap[0].x
            topLeftCorner.y = pointFMap[0].y
            topRightCorner.x = pointFMap[1].x
            topRightCorner.y = pointFMap[1].y
            bottomLeftCorner.x = pointFMap[2].x
            bottomLeftCorner.y = pointFMap[2].y
            bottomRightCorner.x = pointFMap[3].x
            bottomRightCorner.y = pointFMap[3].y
            updateSignLayout()
            signView.setImageBitmap(signBitmap)
            invalidate()
        }
    }

    /**
     * This only swaps the reference: the new view is neither added to this layout nor positioned
     * here, and the next updateSignLayout or setPoints lays it out.
     */
    fun setSign(sign: ImageView) {
        signView = sign
    }
}
