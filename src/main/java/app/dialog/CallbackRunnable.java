/*
 * Runnable that switches on kind: 0 cancels the target ShareExportSheet's image compressor when
 * one is set, and any other kind marks the target Task cancelled before calling its execute.
 */
package app.dialog;

import app.media.ImageCompressor;
import app.tasks.Task;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CallbackRunnable(int i10, Object obj) {
        this.kind = i10;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ImageCompressor imageCompressor = ((ShareExportSheet) this.target).imageCompressor;
                if (imageCompressor != null) {
                    imageCompressor.cancel();
                }
                break;
            default:
                // Any kind other than 0 needs a Task target, or this cast throws
                // ClassCastException.
                Task task = (Task) this.target;
                task.cancelled = true;
                task.execute();
                break;
        }
    }
}
