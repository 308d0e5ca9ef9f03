package app.scan.util

import android.graphics.PointF
import android.view.View
import androidx.recyclerview.widget.r_2
import app.bridge.PooledBitmap
import org.opencv.core.Point
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.DetectedActivity
import fileutil.FileNames
import files.FileEntry
import items.SortableItem
import preconditions.ObjectsUtil
import splitmodel.SplitPageItem
import viewcompat.ViewZCompat
import java.io.File
import java.util.Comparator
import java.util.Locale

/**
 * Single Comparator whose ordering is selected by [kind].
 */
class SortComparator(@JvmField val kind: Int) : Comparator<Any?> {
    /**
     * DEFAULT orders Longs ascending. Each kind casts both arguments, and other types throw
     * ClassCastException.
     */
    companion object {
        @JvmField
        val DEFAULT = SortComparator(16)
    }
        override fun compare(a: Any?, b: Any?): Int = when (kind) {
        // ---- pair by first component, ascending ----
        0 -> { val p = a as Pair<*, *>; val d = (p.first as Number).toDouble()
                val p2 = b as Pair<*, *>; val d2 = (p2.first as Number).toDouble(); d.compareTo(d2) }
        // by FileEntry.lastModified desc
        1 -> (b as FileEntry).file.lastModified().compareTo((a as FileEntry).file.lastModified())
        // r_2: entries without d last, then entries with flag a first, then larger b, then smaller c
        2 -> { val left = a as r_2; val right = b as r_2
            // Entries with null d go last before a is looked at, whatever their flag.
            if ((left.d == null) != (right.d == null)) (if (left.d == null) 1 else -1)
            else if (left.a == right.a) {
                // Subtracting left from right puts the larger b first.
                val c0 = right.b - left.b
                if (c0 != 0) c0 else left.c - right.c
            } else (if (left.a) -1 else 1)
        }
        // IntArray by first element
        3 -> { val ar = a as IntArray; val br = b as IntArray; ar[0] - br[0] }
        // map.Entry.value asc
        4 -> { val (_, va) = a as Map.Entry<*, *>; val (_, vb) = b as Map.Entry<*, *>; (va as Int).compareTo(vb as Int) }
        // view by getTop
        5 -> (a as View).top - (b as View).top
        // This cast is unchecked, so a must accept b in compareTo or it throws at runtime.
        6 -> (a as Comparable<Any?>).compareTo(b)
        // PointF y asc
        7 -> ((a as PointF).y.compareTo((b as PointF).y))
        // Point.y asc
        8 -> ((a as Point).y.compareTo((b as Point).y))
        // PointF x asc
        9 -> ((a as PointF).x.compareTo((b as PointF).x))
        // PointF X desc
        10 -> ((b as PointF).x.compareTo((a as PointF).x))
        // Point x asc
        11 -> ((a as Point).x.compareTo((b as Point).x))
        // Point X desc
        12 -> ((b as Point).x.compareTo((a as Point).x))
        // ActivityTransition by a, then b
        13 -> { val t1 = a as ActivityTransition; val t2 = b as ActivityTransition
            ObjectsUtil.checkNotNull(t1); ObjectsUtil.checkNotNull(t2)
            val byType = t1.a.compareTo(t2.a)
            if (byType != 0) byType else t1.b.compareTo(t2.b) }
        // DetectedActivity by b desc, then clamped a asc
        14 -> { val d1 = a as DetectedActivity; val d2 = b as DetectedActivity
            ObjectsUtil.checkNotNull(d1); ObjectsUtil.checkNotNull(d2)
            // An a outside 0..22 is compared as 4, so a = 30 ties with a = 4.
            d2.b.compareTo(d1.b).let { if (it != 0) it else
                (if (d1.a > 22 || d1.a < 0) 4 else d1.a)
                    .compareTo(if (d2.a > 22 || d2.a < 0) 4 else d2.a) } }
        // SortableItem.position asc
        15 -> { val k1 = a as SortableItem; val k2 = b as SortableItem
                k1.position - k2.position
        }
        // Long asc
        16 -> (a as Long).compareTo(b as Long)
        // SplitPageItem weight asc
        17 -> ((a as SplitPageItem).pageNumber.compareTo((b as SplitPageItem).pageNumber))
        // views by z, descending
        19 -> { val v1 = a as View; val v2 = b as View
            // Larger z sorts first. A NaN z is neither greater nor less, so it compares equal to
            // anything.
            val cf = ViewZCompat.getZ(v1); val cs = ViewZCompat.getZ(v2)
            if (cf > cs) -1 else if (cf < cs) 1 else 0
        }
        // File.lastModified asc
        20 -> ((a as File).lastModified().compareTo((b as File).lastModified()))
        // file base name as integer, asc
        21 -> { val fa = a as File; val fb = b as File
            // Names compare by number, so "10" sorts after "9". A base name that is not an integer
            // throws NumberFormatException.
            FileNames.baseName(fa).toInt().compareTo(FileNames.baseName(fb).toInt()) }
        // FileEntry.lastModified asc
        22 -> ((a as FileEntry).file.lastModified().compareTo((b as FileEntry).file.lastModified()))
        // FileEntry.name asc
        23 -> (a as FileEntry).name.lowercase(Locale.ROOT).compareTo((b as FileEntry).name.lowercase(Locale.ROOT))
        // FileEntry.lastModified desc
        24 -> ((b as FileEntry).file.lastModified().compareTo((a as FileEntry).file.lastModified()))
        // FileEntry.name desc
        25 -> (b as FileEntry).name.lowercase(Locale.ROOT).compareTo((a as FileEntry).name.lowercase(Locale.ROOT))
        // IntArray by first element
        26 -> { val s1 = a as IntArray; val s2 = b as IntArray; s1[0].compareTo(s2[0]) }
        // PooledBitmap.rank asc
        else -> { val p1 = a as PooledBitmap; val p2 = b as PooledBitmap
            // Equal ranks give 0, so a stable sort keeps their existing order.
            if (p1.rank == p2.rank) 0 else if (p1.rank > p2.rank) 1 else -1 }
    }
}
