// Stand-in for jaygoo VerticalRangeSeekBar (not served): the RangeSeekBar stand-in, upright.
package com.jaygoo.widget

import android.content.Context
import android.util.AttributeSet

class VerticalRangeSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RangeSeekBar(context, attrs) {
    init {
        rotation = 270f
    }
}
