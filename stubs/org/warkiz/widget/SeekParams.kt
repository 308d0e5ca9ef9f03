// Stand-in for warkiz IndicatorSeekBar's SeekParams (not served).
package org.warkiz.widget

class SeekParams(@JvmField val seekBar: IndicatorSeekBar, @JvmField val progress: Int, @JvmField val fromUser: Boolean)
