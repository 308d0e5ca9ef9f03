/*
 * Holds resume state for FilterFragment.applyFilterPreview, with a label, a result and two bitmap
 * fields. When resumed, it stores the incoming value and calls that function again with itself as
 * the continuation.
 */
package app.filter;

import android.graphics.Bitmap;

import coroutine.InterceptedContinuation;

public final class BitmapRenderContinuation extends InterceptedContinuation {

    public final FilterFragment owner;

    public int label;

    public Object result;


    public Bitmap firstBitmap;

    public Bitmap secondBitmap;

    public BitmapRenderContinuation(FilterFragment fragment, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = fragment;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // flags the call as a resumption of the suspended function
        label |= Integer.MIN_VALUE;
        return FilterFragment.applyFilterPreview(owner, null, null, null, null, this);
    }
}
