package org.lanriza.pdf.scanner.document.scan.utils.processing

import android.graphics.Bitmap
import android.graphics.PointF
import android.util.Log
import android.util.SparseArray
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.MatOfInt
import org.opencv.core.MatOfPoint
import org.opencv.core.MatOfPoint2f
import org.opencv.core.Point
import org.opencv.imgproc.Imgproc
import kotlin.math.sqrt

class SearchQuadrilateral {

    /**
     * Ordered corner points of the detected quadrilateral
     **/
    private var orderedPoints = SparseArray<PointF>()

    private fun addPoints(points: MatOfPoint) {
        // Needs at least four points, and only the first four are used. Every candidate here is a
        // 4-vertex approximation or the 4-corner fallback.
        val pointsArray = points.toArray()
        val pointFS = ArrayList<PointF>()

        pointFS.add(PointF(pointsArray[0].x.toFloat(), pointsArray[0].y.toFloat()))
        pointFS.add(PointF(pointsArray[1].x.toFloat(), pointsArray[1].y.toFloat()))
        pointFS.add(PointF(pointsArray[2].x.toFloat(), pointsArray[2].y.toFloat()))
        pointFS.add(PointF(pointsArray[3].x.toFloat(), pointsArray[3].y.toFloat()))

        orderedPoints = getOrderedPoints(pointFS)
        Log.d("SearchShapes", "Ordered point " + orderedPoints.size() + " added")
    }

    /**
     * helper function:
     * finds a cosine of angle between vectors from pt0->pt1 and from pt0->pt2
     */
    private fun angle(pt1: Point, pt2: Point, pt0: Point): Double {
        val dx1 = pt1.x - pt0.x
        val dy1 = pt1.y - pt0.y
        val dx2 = pt2.x - pt0.x
        val dy2 = pt2.y - pt0.y
        // 1e-10 keeps the division finite when a vector has zero length.
        return (dx1 * dx2 + dy1 * dy2) / sqrt((dx1 * dx1 + dy1 * dy1) * (dx2 * dx2 + dy2 * dy2) + 1e-10)
    }

    private var srcGray = Mat()
    private var src = Mat()

    /**
     * Keys of the squares found by Canny edge detection, and all candidate squares
     */
    private val indexes = ArrayList<Int>()
    private val squares = ArrayList<MatOfPoint>()
    private fun findCannySquares(
        srcGray: Mat,
        cannySquares: SparseArray<MatOfPoint>,
        index: Int
    ) {
        val contours = ArrayList<MatOfPoint>()
        Imgproc.findContours(srcGray, contours, Mat(), Imgproc.RETR_TREE, Imgproc.CHAIN_APPROX_SIMPLE)
        val approx = MatOfPoint2f()

        // test each contour
        for (i in contours.indices) {
            val contour2f = MatOfPoint2f()
            contour2f.fromArray(*contours[i].toArray())
            // approximate contour with accuracy proportional to the contour perimeter
            Imgproc.approxPolyDP(contour2f
                    , approx
                    , Imgproc.arcLength(contour2f, true) * 0.03, true)
            val approxF = MatOfPoint()
            approxF.fromArray(*approx.toArray())

            // square contours should have 4 vertexes after approximation
            // relatively large area (to filter out noisy contours)
            // and be convex.
            // Note: absolute value of an area is used because
            // area may be positive or negative - in accordance with the
            // contour orientation
            if (approx.total() == 4L && Math.abs(Imgproc.contourArea(approx)) > src.size().width / 5 * (src.size().height / 5) && Imgproc.isContourConvex(approxF)) {
                var maxCosine = 0.0
                for (j in 2..4) {
                    // Vertex j-1 is the corner, and j%4 wraps to vertex 0 when j is 4.
                    val cosine = Math.abs(angle(approx.toArray()[j % 4], approx.toArray()[j - 2], approx.toArray()[j - 1]))
                    maxCosine = Math.max(maxCosine, cosine)
                }
                // A cosine below 0.5 keeps each checked corner between 60 and 120 degrees.
                if (maxCosine < 0.5) {
                    cannySquares.put(index, approxF)
                    indexes.add(index)
                }
            }
        }
    }

    private fun findThreshSquares(srcGray: Mat, threshSquares: MutableList<MatOfPoint>) {
        val contours = ArrayList<MatOfPoint>()
        Imgproc.findContours(srcGray, contours, Mat(), Imgproc.RETR_TREE, Imgproc.CHAIN_APPROX_SIMPLE)
        val approx = MatOfPoint2f()

        // test each contour
        for (i in contours.indices) {
            val contour2f = MatOfPoint2f()
            contour2f.fromArray(*contours[i].toArray())
            // approximate contour with accuracy proportional to the contour perimeter
            Imgproc.approxPolyDP(contour2f
                    , approx
                    , Imgproc.arcLength(contour2f, true) * 0.03, true)
            val approxF = MatOfPoint()
            approxF.fromArray(*approx.toArray())

            // square contours should have 4 vertexes after approximation
            // relatively large area (to filter out noisy contours)
            // and be convex.
            // Note: absolute value of an area is used because
            // area may be positive or negative - in accordance with the
            // contour orientation
            if (approx.total() == 4L && Math.abs(Imgproc.contourArea(approx)) > src.size().width / 5 * (src.size().height / 5) && Imgproc.isContourConvex(approxF)) {
                var maxCosine = 0.0
                for (j in 2..4) {
                    val cosine = Math.abs(angle(approx.toArray()[j % 4], approx.toArray()[j - 2], approx.toArray()[j - 1]))
                    maxCosine = Math.max(maxCosine, cosine)
                }
                if (maxCosine < 0.5) {
                    threshSquares.add(approxF)
                }
            }
        }
    }

    /**
     * Ordering the points to fit the requirements of the processing method
     */
    private fun getOrderedPoints(points: List<PointF>): SparseArray<PointF> {
        // Expects exactly four distinct PointF objects. The pairs are separated by reference
        // identity, and a missing pair throws on the !! below. On equal x, the earlier point stays
        // leftmost.
        val orderedPoints = SparseArray<PointF>()

        // the two leftmost points
        var left1: PointF? = null
        var left2: PointF? = null
        for (pointF in points) {
            if (left1 == null || left1.x > pointF.x) {
                left2 = left1
                left1 = pointF
            } else if (left2 == null || left2.x > pointF.x) {
                left2 = pointF
            }
        }

        // the remaining two points, split into upper and lower
        var top: PointF? = null
        var bottom: PointF? = null
        for (pointF in points) {
            if (pointF !== left1 && pointF !== left2) {
                if (top == null || top.y > pointF.y) {
                    bottom = top
                    top = pointF
                } else {
                    bottom = pointF
                }
            }
        }
        // Resulting keys are 0 for upper-left, 1 for upper-right, 2 for lower-left and 3 for
        // lower-right, with y growing downward.
        orderedPoints.put(1, top)
        orderedPoints.put(3, bottom)
        if (left1!!.y > left2!!.y) {
            orderedPoints.put(2, left1)
            orderedPoints.put(0, left2)
        } else {
            orderedPoints.put(0, left1)
            orderedPoints.put(2, left2)
        }
        return orderedPoints
    }

    /**
     * Largest element of the list, or -1 if there is none greater
     */
    private fun maxi(arr: List<Int>): Int {
        var m = -1
        for (i in arr) {
            m = if (i > m) i else m
        }
        return m
    }

    private fun searchPoints(scaled: Mat): MatOfPoint {
        val pyr = Mat()
        // Kernel size 9 smooths texture and noise before edge and threshold search.
        Imgproc.medianBlur(scaled, pyr, 9)
        val out = Mat(pyr.size(), CvType.CV_8UC1)

        //Vector to store contours
        val contours = ArrayList<MatOfPoint>()

        //Squares found by Canny, keyed by channel and threshold
        val cannySquares = SparseArray<MatOfPoint>()

        // find squares in every color plane of the image
        for (c in 0..2) {
            val ch = intArrayOf(c, 0)
            val mat1 = MatOfInt(*ch)
            val sourceList = ArrayList<Mat>()
            sourceList.add(pyr)
            val destinationList = ArrayList<Mat>()
            destinationList.add(out)
            // Copies channel c of the blurred image into the single-channel out.
            Core.mixChannels(sourceList, destinationList, mat1)

            // try several threshold levels
            for (l in 0..2) {
                if (l == 0) {

                    var timeThresh = 10
                    while (timeThresh < 70) {
                        // Hysteresis pair is t and 2t for t = 10, 20, ..., 60. Two dilations with
                        // the default 3x3 kernel close small gaps in the edges.
                        Imgproc.Canny(out, srcGray, timeThresh.toDouble(), (timeThresh * 2).toDouble())
                        Imgproc.dilate(srcGray, srcGray, Mat(), Point(-1.0, -1.0), 2)
                        // Key is channel plus threshold, from 10 to 62 with no collisions because
                        // the channel is below 10. For example, channel 1 at threshold 30 gives
                        // key 31. The highest key, meaning the highest threshold and then the
                        // later channel, wins later.
                        findCannySquares(srcGray, cannySquares, c + timeThresh)
                        timeThresh += 10
                    }
                } else {
                    // apply threshold if l!=0:
                    Imgproc.threshold(out, srcGray, (200 - 175 / (l + 2).toFloat()).toDouble(), 256.0, Imgproc.THRESH_BINARY)
                    findThreshSquares(srcGray, contours)
                }
            }
        }

        /**
         * The Canny square with the highest key goes first
         */
        val i = maxi(indexes)
        // A Canny square always takes precedence. When any was found it lands at squares[0], and
        // the threshold pick below becomes second.
        if (i != -1) {
            squares.add(cannySquares[i])
        }

        /**
         * Keep threshold squares that stay clear of the image border
         */
        val filterSquares = ArrayList<MatOfPoint>()
        // The margin is 1% of the width and is used on both axes. For example, 1000 px wide gives
        // a 10 px border.
        val offset = (0.01f * srcGray.size().width).toInt()

        // filter possible squares
        for (square in contours) {
            // True means every vertex lies inside the margin.
            var intersect = true
            for (point in square.toList()) {
                // filter squares if their coordinates intersect the border
                if (point.x < offset || point.x >= srcGray.size().width - offset
                        || point.y < offset || point.y >= srcGray.size().height - offset) {
                    intersect = false
                    break
                }
            }
            if (intersect) {
                filterSquares.add(square)
            }
        }

        /**
         * Find individual points with the largest area from groups
         */
        var k: Int
        var max = -1.0
        var val0 = MatOfPoint()
        if (filterSquares.size != 0) {
            k = 0
            for (c in filterSquares.indices) {
                val cArea = Imgproc.contourArea(filterSquares[c] as Mat?, false)
                // Excludes a contour that spans the whole frame.
                if (cArea > max && cArea < srcGray.size().height * srcGray.size().width) {
                    max = cArea
                    k = c
                }
            }
            if (filterSquares.size > 0) {
                val0 = filterSquares[k]
            } else {
                val corners = ArrayList<Point>()
                corners.add(Point(0.0, 0.0))
                corners.add(Point(scaled.size().width, 0.0))
                corners.add(Point(0.0, scaled.size().height))
                corners.add(Point(scaled.size().width, scaled.size().height))
                val0.fromList(corners)
            }
        } else {
            k = 0
            for (c in contours.indices) {
                val cArea = Imgproc.contourArea(contours[c], false)
                if (cArea > max && cArea < srcGray.size().height * srcGray.size().width) {
                    max = cArea
                    k = c
                }
            }
            if (contours.size > 0) {
                val0 = contours[k]
            } else {
                val corners = ArrayList<Point>()
                corners.add(Point(0.0, 0.0))
                corners.add(Point(scaled.size().width, 0.0))
                corners.add(Point(0.0, scaled.size().height))
                corners.add(Point(scaled.size().width, scaled.size().height))
                val0.fromList(corners)
            }
        }
        squares.add(val0)

        for (c in indexes) {
            if (c != i) {
                squares.add(cannySquares[c])
            }
        }
        for (c in contours.indices) {
            if (c != k) {
                squares.add(contours[c])
            }
        }
        return squares[0] // returns first square in squares contours
    }

    fun analyze(bitmap: Bitmap): SparseArray<PointF> {
        // All search state is instance-level. Without this reset, indexes and squares would carry
        // over from the previous bitmap. src must be filled before searchPoints, because the area
        // filter reads its size.
        orderedPoints.clear()
        squares.clear()
        srcGray = Mat()
        src = Mat()
        indexes.clear()
        Utils.bitmapToMat(bitmap, src)
        addPoints(searchPoints(src))
        return orderedPoints
    }
}
