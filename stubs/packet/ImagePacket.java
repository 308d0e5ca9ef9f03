// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package packet;

public class ImagePacket {
    public Object image;
    public byte[] data;
    public Object exif;
    public int format;
    public android.util.Size size;
    public android.graphics.Rect cropRect;
    public int rotation;
    public android.graphics.Matrix transform;
    public Object cameraResult;

    public ImagePacket(byte[] data, Object exif, int format, android.util.Size size, android.graphics.Rect cropRect,
            int rotation, android.graphics.Matrix transform, Object cameraResult) {
        this.data = data;
        this.exif = exif;
        this.format = format;
        this.size = size;
        this.cropRect = cropRect;
        this.rotation = rotation;
        this.transform = transform;
        this.cameraResult = cameraResult;
    }
}
