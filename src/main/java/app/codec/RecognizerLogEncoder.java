/*
 * Serializes a NetworkClient into an EventData as three named fields, in this order: its logEvent
 * as inferenceCommonLogEvent, then imageInfo, then recognizerOptions. The three descriptors are
 * built once in the static initializer, numbered 1, 2 and 3, and every encode call shares them
 * through static fields.
 */
package app.codec;

import encoding.EventData;
import encoding.Handler2;

import java.io.IOException;

public final class RecognizerLogEncoder implements Handler2 {
    public static final RecognizerLogEncoder INSTANCE;
    public static final encoding.FieldDescriptor LOG_EVENT_DESCRIPTOR;
    public static final encoding.FieldDescriptor IMAGE_INFO_DESCRIPTOR;
    public static final encoding.FieldDescriptor OPTIONS_DESCRIPTOR;

    /**
     * Casts value to NetworkClient and output to EventData, then adds each field under its
     * descriptor. An IOException from add stops the remaining adds and propagates to the caller.
     */
    @Override
    public void encode(Object value, Object output) throws IOException {
        NetworkClient event = (NetworkClient) value;
        EventData context = (EventData) output;
        ImageInfoMessage logEvent = event.logEvent;
        context.add(LOG_EVENT_DESCRIPTOR, logEvent);
        Object imageInfo = event.imageInfo;
        context.add(IMAGE_INFO_DESCRIPTOR, imageInfo);
        Object recognizerOptions = event.recognizerOptions;
        context.add(OPTIONS_DESCRIPTOR, recognizerOptions);
    }

    static {
        INSTANCE = new RecognizerLogEncoder();
        // Each descriptor pairs a field name with a copy, made by util.Helpers.copyOf, of the
        // v1_2.r result for RequestType.class and a numbered ExportDialogFragment.
        LOG_EVENT_DESCRIPTOR = new encoding.FieldDescriptor(
                "inferenceCommonLogEvent",
                util.Helpers.copyOf(com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2.r(
                        RequestType.class,
                        new ExportDialogFragment(1, DelayedClickRunnable.DEFAULT)
                ))
        );

        IMAGE_INFO_DESCRIPTOR = new encoding.FieldDescriptor(
                "imageInfo",
                util.Helpers.copyOf(com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2.r(
                        RequestType.class,
                        new ExportDialogFragment(2, DelayedClickRunnable.DEFAULT)
                ))
        );

        OPTIONS_DESCRIPTOR = new encoding.FieldDescriptor(
                "recognizerOptions",
                util.Helpers.copyOf(com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2.r(
                        RequestType.class,
                        new ExportDialogFragment(3, DelayedClickRunnable.DEFAULT)
                ))
        );
    }
}
