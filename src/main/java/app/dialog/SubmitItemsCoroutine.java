/*
 * Coroutine body that hands its captured list to the dialog's FolderAdapter through submitList, in
 * one step with no suspension.
 */
package app.dialog;

import java.util.List;

import app.adapters.FolderAdapter;
import app.bridge.z5_2;

public final class SubmitItemsCoroutine extends ph.i implements wh.p_2 {
    public final FolderSelectionDialog owner;
    /**
     * List captured at construction; create passes this same list reference to each new instance.
     */
    public final List $items;

    public SubmitItemsCoroutine(FolderSelectionDialog folderSelectionDialog, List list, nh.c_2 continuation) {
        super(2, continuation);
        this.owner = folderSelectionDialog;
        this.$items = list;
    }

    @Override
    public final nh.c_2 create(Object obj, nh.c_2 continuation) {
        return new SubmitItemsCoroutine(this.owner, this.$items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for this continuation, runs its body with Unit, and returns
        // Unit.
        SubmitItemsCoroutine submitItemsCoroutine = (SubmitItemsCoroutine) create((gi.v_2) obj, (nh.c_2) obj2);
        lh.u_2 unitValue = lh.u_2.a;
        submitItemsCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        oh.a_2 coroutineSingletons = oh.a_2.COROUTINE_SUSPENDED;
        z5_2.b(obj);
        ((FolderAdapter) this.owner.adapter.getValue()).submitList(this.$items);
        return lh.u_2.a;
    }
}
