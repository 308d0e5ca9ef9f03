/*
 * Serializes a FontKey, the type RecognizerConfig holds as sdkOptions, into an EventData under
 * three descriptors built once at class load. The descriptors are languageOption, isUsingLegacyApi
 * and sdkVersion, numbered 3, 4 and 5. Only languageOption takes data from the FontKey, namely its
 * key field, and the other two are added with a null value.
 */
package app.codec;

import encoding.EventData;
import encoding.Handler2;

import java.io.IOException;

public final class SdkInfoEncoder implements Handler2 {
    public static final SdkInfoEncoder INSTANCE;
    public static final encoding.FieldDescriptor LANGUAGE_OPTION_DESCRIPTOR;
    public static final encoding.FieldDescriptor LEGACY_API_DESCRIPTOR;
    public static final encoding.FieldDescriptor SDK_VERSION_DESCRIPTOR;

    /**
     * Casts value to FontKey and output to EventData, so a wrong type throws ClassCastException
     * before anything is added. An IOException from add propagates to the caller.
     */
    @Override
    public void encode(Object value, Object output) throws IOException {
        FontKey options = (FontKey) value;
        EventData context = (EventData) output;
        LanguageOption language = options.key;
        context.add(LANGUAGE_OPTION_DESCRIPTOR, language);
        Object legacyApi = null;
        context.add(LEGACY_API_DESCRIPTOR, legacyApi);
        Object sdkVersion = null;
        context.add(SDK_VERSION_DESCRIPTOR, sdkVersion);
    }

    static {
        INSTANCE = new SdkInfoEncoder();
        // Numbering here starts at 3 rather than 1. Each descriptor is built like those in
        // RecognizerLogEncoder, from a copied v1_2.r result.
        LANGUAGE_OPTION_DESCRIPTOR = new encoding.FieldDescriptor(
                "languageOption",
                util.Helpers.copyOf(com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2.r(
                        RequestType.class,
                        new ExportDialogFragment(3, DelayedClickRunnable.DEFAULT)
                ))
        );

        LEGACY_API_DESCRIPTOR = new encoding.FieldDescriptor(
                "isUsingLegacyApi",
                util.Helpers.copyOf(com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2.r(
                        RequestType.class,
                        new ExportDialogFragment(4, DelayedClickRunnable.DEFAULT)
                ))
        );

        SDK_VERSION_DESCRIPTOR = new encoding.FieldDescriptor(
                "sdkVersion",
                util.Helpers.copyOf(com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2.r(
                        RequestType.class,
                        new ExportDialogFragment(5, DelayedClickRunnable.DEFAULT)
                ))
        );
    }
}
