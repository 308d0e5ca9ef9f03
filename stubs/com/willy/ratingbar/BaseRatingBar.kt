// Stand-in for com.willy.ratingbar.BaseRatingBar (not served): the framework RatingBar with the library's listener.
package com.willy.ratingbar

import android.content.Context
import android.util.AttributeSet
import android.widget.RatingBar

open class BaseRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RatingBar(context, attrs) {

    fun interface OnRatingChangeListener {
        fun onRatingChange(ratingBar: BaseRatingBar, rating: Float, fromUser: Boolean)
    }

    init {
        stepSize = 1f
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        onRatingBarChangeListener =
            listener?.let { OnRatingBarChangeListener { _, rating, fromUser -> it.onRatingChange(this, rating, fromUser) } }
    }
}
