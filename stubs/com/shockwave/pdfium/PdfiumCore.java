// Stand-in for pdfium's PdfiumCore (its natives are built for Android only): the members the PDF view calls, handed on to pdfbox-android.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDDocumentInformation;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class PdfiumCore {
    private static final Map<PdfDocument, PDDocument> documents = new WeakHashMap<>();
    private final int dpi;

    public PdfiumCore(Context ctx) {
        PDFBoxResourceLoader.init(ctx.getApplicationContext());
        dpi = ctx.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        PdfDocument document = open(PDDocumentLoader.load(new FileInputStream(fd.getFileDescriptor()), password));
        document.parcelFileDescriptor = fd;
        return document;
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        return open(PDDocumentLoader.load(data, password));
    }

    private static PdfDocument open(PDDocument pdDocument) {
        PdfDocument document = new PdfDocument();
        synchronized (documents) {
            documents.put(document, pdDocument);
        }
        return document;
    }

    private static PDDocument pd(PdfDocument doc) {
        synchronized (documents) {
            return documents.get(doc);
        }
    }

    public int getPageCount(PdfDocument doc) {
        return pd(doc).getNumberOfPages();
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        doc.mNativePagesPtr.put(pageIndex, (long) pageIndex);
        return pageIndex;
    }

    public Size getPageSize(PdfDocument doc, int index) {
        PDRectangle box = pd(doc).getPage(index).getCropBox();
        return new Size((int) (box.getWidth() * dpi / 72), (int) (box.getHeight() * dpi / 72));
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) {
        try {
            PDDocument pdDocument = pd(doc);
            PDRectangle box = pdDocument.getPage(pageIndex).getCropBox();
            float scale = drawSizeX / box.getWidth();
            Bitmap page;
            synchronized (pdDocument) {
                page = new PDFRenderer(pdDocument).renderImage(pageIndex, scale);
            }
            Canvas canvas = new Canvas(bitmap);
            Matrix matrix = new Matrix();
            matrix.postScale(drawSizeX / (float) page.getWidth(), drawSizeY / (float) page.getHeight());
            matrix.postTranslate(startX, startY);
            canvas.drawBitmap(page, matrix, null);
            page.recycle();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void closeDocument(PdfDocument doc) {
        PDDocument pdDocument;
        synchronized (documents) {
            pdDocument = documents.remove(doc);
        }
        try {
            if (pdDocument != null) pdDocument.close();
            if (doc.parcelFileDescriptor != null) doc.parcelFileDescriptor.close();
        } catch (IOException ignored) {
        }
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        PDDocumentInformation info = pd(doc).getDocumentInformation();
        PdfDocument.Meta meta = new PdfDocument.Meta();
        meta.title = info.getTitle();
        meta.author = info.getAuthor();
        meta.subject = info.getSubject();
        meta.keywords = info.getKeywords();
        meta.creator = info.getCreator();
        meta.producer = info.getProducer();
        return meta;
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        return new ArrayList<>();
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        return new ArrayList<>();
    }

    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY,
                                 int rotate, RectF coords) {
        PDRectangle box = pd(doc).getPage(pageIndex).getCropBox();
        float sx = sizeX / box.getWidth();
        float sy = sizeY / box.getHeight();
        return new RectF(startX + coords.left * sx, startY + (box.getHeight() - coords.top) * sy,
                startX + coords.right * sx, startY + (box.getHeight() - coords.bottom) * sy);
    }

    /** Opens with pdfbox; a wrong or missing password is reported as pdfium reports it. */
    private static final class PDDocumentLoader {
        static PDDocument load(java.io.InputStream in, String password) throws IOException {
            try {
                return PDDocument.load(in, password == null ? "" : password);
            } catch (InvalidPasswordException e) {
                throw new PdfPasswordException(e.getMessage());
            }
        }

        static PDDocument load(byte[] data, String password) throws IOException {
            try {
                return PDDocument.load(data, password == null ? "" : password);
            } catch (InvalidPasswordException e) {
                throw new PdfPasswordException(e.getMessage());
            }
        }
    }
}
