/*
 * Gives a content stream typed GLYPH_TYPE the matrix, contents, resources and bounding-box
 * accessors. Each one reads from or writes to the dictionary of the wrapped stream. Resources
 * found in the stream are combined with the optional registry passed at construction, which is
 * null for the other two constructors. Setters write straight into the stream dictionary, so
 * changes show through every later getter.
 */
package type3;

import cache.ServiceRegistry;

import common.FontDescriptorBuilder;

import decode.StreamOptions;

import document.Resources;

import java.io.InputStream;

import pdfobject.AbstractSingleList;
import pdfobject.PdfDictionary;
import pdfobject.PdfFloat;
import pdfobject.PdfName;

public class Type3Glyph extends wrapper.FragmentBase implements content.BaseViewHolder {
    /**
     * No constructor here sets parent.
     */
    public PdfObjectWrapper parent;
    public final ServiceRegistry resources;

    public Type3Glyph(AbstractSingleList pdStream) {
        super(pdStream, PdfName.GLYPH_TYPE);
        this.resources = null;
    }

    public Type3Glyph(AbstractSingleList pdStream, ServiceRegistry extendingResources) {
        super(pdStream, PdfName.GLYPH_TYPE);
        this.resources = extendingResources;
    }

    public Type3Glyph(document.PdfDocument pdDocument) {
        super(pdDocument, PdfName.GLYPH_TYPE);
        this.resources = null;
    }

    @Override
    public final geometry.FragmentBase getMatrix() {
        // createMatrix receives whatever the Matrix entry holds, including null when it is absent.
        return geometry.FragmentBase.createMatrix(((AbstractSingleList) this.stream.object).getObject(PdfName.MATRIX));
    }

    @Override
    public final InputStream getContents() {
        pdstream.BaseViewHolder baseViewHolder = this.stream;
        return ((AbstractSingleList) baseViewHolder.object).createInputStream(StreamOptions.DEFAULT);
    }

    @Override
    public final Resources getResources() {
        pdstream.BaseViewHolder baseViewHolder = this.stream;
        PdfDictionary resourcesDict = ((AbstractSingleList) baseViewHolder.object).getDictionary(PdfName.RESOURCES);
        // There are three outcomes: a dictionary gives Resources backed by the registry, an entry
        // of another type gives an empty Resources, and no entry gives null.
        if (resourcesDict != null) {
            return new Resources(resourcesDict, this.resources);
        }
        if (((AbstractSingleList) baseViewHolder.object).items.containsKey(PdfName.RESOURCES)) {
            return new Resources();
        }
        return null;
    }

    @Override
    public final FontDescriptorBuilder getBoundingBox() {
        // The cast assumes BBox, when present, is a pdfobject.BaseViewHolder; any other type
        // throws ClassCastException.
        pdfobject.BaseViewHolder baseViewHolder = (pdfobject.BaseViewHolder) ((AbstractSingleList) this.stream.object).getObject(PdfName.BBOX);
        if (baseViewHolder != null) {
            return new FontDescriptorBuilder(baseViewHolder);
        }
        return null;
    }

    public final void setBoundingBox(FontDescriptorBuilder rectangle) {
        pdstream.BaseViewHolder baseViewHolder = this.stream;
        // A null rectangle removes the BBox entry instead of storing null.
        if (rectangle == null) {
            ((AbstractSingleList) baseViewHolder.object).removeItem(PdfName.BBOX);
        } else {
            ((AbstractSingleList) baseViewHolder.object).setItem(PdfName.BBOX, rectangle.array);
        }
    }

    public final void setMatrix(transform.BaseViewHolder aFMatrix) {
        pdfobject.BaseViewHolder baseViewHolder = new pdfobject.BaseViewHolder();
        // The transform fills six doubles, which are stored as PdfFloat values, so precision
        // beyond float is lost.
        double[] values = new double[6];
        aFMatrix.getMatrix(values);
        for (int i = 0; i < 6; i++) {
            baseViewHolder.add(new PdfFloat((float) values[i]));
        }
        ((AbstractSingleList) this.stream.object).setItem(PdfName.MATRIX, baseViewHolder);
    }
}
