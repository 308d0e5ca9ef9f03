// Stand-in for org.opencv.android.Utils (Android-only in OpenCV): copies pixels between a Bitmap and an RGBA Mat.
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class Utils {

    /**
     * Fills mat with the bitmap's pixels as 8-bit RGBA (CV_8UC4), reallocating it to the bitmap's
     * size.
     */
    public static void bitmapToMat(Bitmap bitmap, Mat mat) {
        // OpenCV's native copy keeps Android's premultiplied alpha and rejects configs other than
        // ARGB_8888 or RGB_565; getPixels here gives unpremultiplied colors from any config, so
        // translucent pixels differ.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] rgba = new byte[pixels.length * 4];
        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            rgba[i * 4] = (byte) (color >> 16);
            rgba[i * 4 + 1] = (byte) (color >> 8);
            rgba[i * 4 + 2] = (byte) color;
            rgba[i * 4 + 3] = (byte) (color >>> 24);
        }
        mat.create(height, width, CvType.CV_8UC4);
        mat.put(0, 0, rgba);
    }

    /**
     * Writes an 8-bit gray (CV_8UC1), RGB (CV_8UC3) or RGBA (CV_8UC4) mat into a bitmap of the same
     * size.
     */
    public static void matToBitmap(Mat mat, Bitmap bitmap) {
        int width = mat.cols();
        int height = mat.rows();
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            throw new IllegalArgumentException("Bitmap and Mat sizes differ");
        }
        int channels = mat.channels();
        if (mat.depth() != CvType.CV_8U || (channels != 1 && channels != 3 && channels != 4)) {
            throw new IllegalArgumentException("Mat type must be CV_8UC1, CV_8UC3 or CV_8UC4");
        }
        byte[] data = new byte[width * height * channels];
        mat.get(0, 0, data);
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int base = i * channels;
            int r = data[base] & 0xff;
            int g = channels == 1 ? r : data[base + 1] & 0xff;
            int b = channels == 1 ? r : data[base + 2] & 0xff;
            int a = channels == 4 ? data[base + 3] & 0xff : 0xff;
            pixels[i] = (a << 24) | (r << 16) | (g << 8) | b;
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }
}
