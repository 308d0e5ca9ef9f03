/*
 * Continuation object for a suspended permission request. It stores the fragment manager, the
 * permission fragments, and the result as state, and on resumption re-enters
 * PermissionUtils.requestPermission with null arguments and itself.
 */
package app.scan.host;

import androidx.fragment.app.s0_2;

import app.proto.PermissionUtils;

import app.ui.permissions.PermissionFragment;

import app.coroutines.Continuation;
import app.coroutines.ContinuationBase;

public final class FragmentContinuation extends ContinuationBase {
    public s0_2 fragmentManager;
    public PermissionFragment pendingFlow;
    public PermissionFragment resultFlow;
    public int resumeLabel;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the lower bits; for example, a label of 1 becomes
        // -2147483647.
        label |= Integer.MIN_VALUE;
        return PermissionUtils.requestPermission(null, null, null, this);
    }

    public FragmentContinuation(Continuation continuation) {
        super(continuation);
    }
}
