/*
 * Coroutine body that runs in one step without suspending: it shows an "Images not found!" toast
 * and then calls the owning FolderSelectionDialog's l0.
 */
package app.dialog;

import android.content.Context;

import app.bridge.ToastUtil;
import app.proto.AppContextProvider;
import app.bridge.z5_2;

public final class ImageNotFoundToastCoroutine extends ph.i implements wh.p_2 {
    public final FolderSelectionDialog owner;

    public ImageNotFoundToastCoroutine(FolderSelectionDialog folderSelectionDialog, nh.c_2 continuation) {
        super(2, continuation);
        this.owner = folderSelectionDialog;
    }

    @Override
    public final nh.c_2 create(Object obj, nh.c_2 continuation) {
        return new ImageNotFoundToastCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation, runs its body with Unit, and
        // returns Unit rather than the body's result.
        ImageNotFoundToastCoroutine imageNotFoundToastCoroutine = (ImageNotFoundToastCoroutine) create((gi.v_2) obj, (nh.c_2) obj2);
        lh.u_2 unitValue = lh.u_2.a;
        imageNotFoundToastCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        oh.a_2 coroutineSingletons = oh.a_2.COROUTINE_SUSPENDED;
        z5_2.b(obj);
        FolderSelectionDialog folderSelectionDialog = this.owner;
        Context contextU = folderSelectionDialog.s();
        // Falls back to the application-wide context from AppContextProvider when the dialog's own
        // lookup yields null, so the toast can still be shown.
        if (contextU == null) {
            contextU = AppContextProvider.get();
        }
        ToastUtil.makeText(contextU, "Images not found!").show();
        folderSelectionDialog.l0();
        return lh.u_2.a;
    }
}
