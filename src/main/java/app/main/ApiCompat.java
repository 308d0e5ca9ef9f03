/*
 * Thin static wrappers around Android 9 (API 28) platform calls: display cutouts, ImageDecoder
 * settings, WebView tracing and looper, PrecomputedText parameters, and accessibility headings,
 * pane titles and tooltip actions. Each wrapper passes its arguments to exactly one platform
 * member. Callers must check the running API level first, because these classes and members are
 * absent on older releases and a call would fail at run time.
 */
package app.main;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Looper;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.util.Size;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.webkit.TracingController;
import android.webkit.WebView;

import java.io.OutputStream;
import java.util.concurrent.Executor;

import android.graphics.ImageDecoder.OnPartialImageListener;

public abstract class ApiCompat {
    /**
     * A null cutout throws NullPointerException here, so callers check for one first.
     */
    public static int getCutoutHash(DisplayCutout displayCutout) {
        return displayCutout.hashCode();
    }

    public static DisplayCutout getDisplayCutout(WindowInsets windowInsets) {
        // Returns null when the window has no cutout.
        return windowInsets.getDisplayCutout();
    }

    public static WindowInsets consumeDisplayCutout(WindowInsets windowInsets) {
        // Returns a new insets object with the cutout consumed and leaves the argument unchanged.
        return windowInsets.consumeDisplayCutout();
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams) {
        // Stores the raw integer 1 from the platform's LAYOUT_IN_DISPLAY_CUTOUT_MODE numbering.
        // The change only takes effect once these params are applied to the window.
        layoutParams.layoutInDisplayCutoutMode = 1;
    }

    public static Size getImageSize(ImageDecoder.ImageInfo imageInfo) {
        return imageInfo.getSize();
    }

    public static ColorSpace getColorSpace(ImageDecoder.ImageInfo imageInfo) {
        return imageInfo.getColorSpace();
    }

    public static void setSoftwareAllocator(ImageDecoder imageDecoder) {
        // The allocator and memory-policy values are raw ImageDecoder constants. They must be set
        // inside the header-decoded callback, since the decoder accepts settings only before
        // decoding starts.
        imageDecoder.setAllocator(1);
    }

    public static void setHardwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(3);
    }

    public static void setDefaultMemorySizePolicy(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(0);
    }

    public static boolean stopTracing(TracingController tracingController, OutputStream outputStream, Executor executor) {
        // Returns false when tracing was not active; trace data is written to the stream through
        // the given executor.
        return tracingController.stop(outputStream, executor);
    }

    public static Looper getWebViewLooper(WebView webView) {
        // Returns the looper of the thread that created the WebView; WebView methods must be
        // called on that thread.
        return webView.getWebViewLooper();
    }

    public static TextDirectionHeuristic getTextDirection(PrecomputedText.Params params) {
        return params.getTextDirection();
    }

    public static PrecomputedText.Params.Builder setTextDirection(PrecomputedText.Params.Builder builder, TextDirectionHeuristic textDirectionHeuristic) {
        // Builder setters return the same builder, so calls can be chained before buildParams.
        return builder.setTextDirection(textDirectionHeuristic);
    }

    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static TextPaint getTextPaint(PrecomputedText.Params params) {
        return params.getTextPaint();
    }

    public static void setOnPartialImageListener(ImageDecoder imageDecoder, OnPartialImageListener listener) {
        imageDecoder.setOnPartialImageListener(listener);
    }

    public static void setHeading(AccessibilityNodeInfo accessibilityNodeInfo, boolean heading) {
        accessibilityNodeInfo.setHeading(heading);
    }

    public static void setPaneTitle(AccessibilityNodeInfo accessibilityNodeInfo, CharSequence charSequence) {
        accessibilityNodeInfo.setPaneTitle(charSequence);
    }

    public static void setScreenReaderFocusable(AccessibilityNodeInfo accessibilityNodeInfo, boolean focusable) {
        accessibilityNodeInfo.setScreenReaderFocusable(focusable);
    }

    public static AccessibilityNodeInfo.AccessibilityAction getShowTooltipAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getHideTooltipAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP;
    }

    public static int getBreakStrategy(PrecomputedText.Params params) {
        return params.getBreakStrategy();
    }

    public static int getHyphenationFrequency(PrecomputedText.Params params) {
        return params.getHyphenationFrequency();
    }

    public static PrecomputedText.Params.Builder setHyphenationFrequency(PrecomputedText.Params.Builder builder, int frequency) {
        return builder.setHyphenationFrequency(frequency);
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }
}
