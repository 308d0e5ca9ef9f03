/*
 * Turns a list of x0_2 captures into one future: the result of each capture's c() is wrapped, the
 * wrappers are combined, the combination goes to a TimeoutResolver on the given scheduler, and
 * that future is passed with the options and the original list to a CaptureListResolver.
 */
package app.proto;

import androidx.camera.core.impl.x0_2;
import capture.CaptureOptions;
import capture.CaptureScheduler;
import concurrent.ResultFuture;
import futures.CombinedFuture;
import futures.FutureUtils;
import java.util.ArrayList;
import java.util.List;
import resolvers.TimeoutResolver;
import transforms.CaptureListResolver;

public abstract class CaptureFutures {
    /**
     * Combines the futures of all captures into one result, waiting at most 5000 ms.
     */
    public static ResultFuture combineCaptureFutures(
            List captureList,
            CaptureOptions compatCompat,
            CaptureScheduler ioExecutor) {
        List captureFutureList = new ArrayList();
        for (Object capture : captureList) {
            // Every element must be an x0_2, or this cast throws ClassCastException.
            captureFutureList.add(FutureUtils.wrap(((x0_2) capture).c()));
        }
        CombinedFuture compatFutureList = new CombinedFuture(
                new ArrayList(captureFutureList), /*failFast=*/false, DirectExecutors.get());

        ResultFuture captureFuture = FutureAdapter.create(new TimeoutResolver(compatFutureList, ioExecutor, 5000L, 2));
        ResultFuture listFuture = FutureAdapter.create(new CaptureListResolver(captureFuture, compatCompat, captureList, 1));

        return listFuture;
    }
}
