/*
 * Wraps a PDF dictionary or Type 3 font, and the kind field decides what delegate and payload
 * hold. With kind 1 they hold a dictionary and its document. With kind 2 they hold a dictionary
 * and a security handler chosen by the dictionary's Filter name. With kind 3 they hold a Type 3
 * font and one glyph content stream. Each accessor casts delegate or payload to the type its role
 * expects, so calling a method meant for another kind throws ClassCastException. The font
 * accessors supply a glyph's matrix, contents, resources and bounds, while the dictionary
 * accessors read annotations, named entries, flags, visibility and width.
 */
package type3;

import android.util.Log;

import annotation.PdfAnnotation;
import annotation.RefreshableAnnotation;

import bridge.GlyphStreamParser;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.d2_2;

import common.FontDescriptorBuilder;

import decode.StreamOptions;

import document.Resources;

import font.Type3Font;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import operator.Operator;

import parser.ContentStreamParser;

import pdfobject.AbstractSingleList;
import pdfobject.PdfDictionary;
import pdfobject.PdfName;
import pdfobject.PdfNumber;

import security.SecurityHandlerRegistry;

public final class PdfObjectWrapper implements common.FragmentBase, content.BaseViewHolder {
    /**
     * Holds the document (kind 1), a security handler or null (kind 2), or the glyph stream (kind
     * 3); it is left null otherwise.
     */
    public Object payload;
    public final common.FragmentBase delegate;
    public final int kind;

    public PdfObjectWrapper() {
        // Starts with a new empty dictionary and a null payload, so getSecurityHandler throws on
        // such an instance.
        this.kind = 2;
        this.delegate = new PdfDictionary();
    }

    public PdfObjectWrapper(
            PdfDictionary pdDict,
            document.PdfDocument pdDoc)
    {
        this.kind = 1;
        this.payload = pdDoc;
        this.delegate = pdDict;
    }

    public PdfObjectWrapper(PdfDictionary pdDict, int kind)
    {
        // Any kind other than 2 only stores the dictionary and leaves payload null.
        this.kind = kind;
        switch (kind) {
            case 2:
                this.delegate = pdDict;
                SecurityHandlerRegistry securityHandlerRegistry = SecurityHandlerRegistry.INSTANCE;
                String filterName = pdDict.getNameAsString(PdfName.FILTER);
                Class cls = (Class) securityHandlerRegistry.handlers.get(filterName);
                // The handler class registered for the Filter name is instantiated with empty
                // parameter-type and argument arrays; an unknown filter leaves payload null, which
                // getSecurityHandler reports.
                this.payload = cls == null ? null : SecurityHandlerRegistry.newInstance(cls, new Class[0], new Object[0]);
                break;
            default:
                this.delegate = pdDict;
                break;
        }
    }

    public PdfObjectWrapper(Type3Font pdFont, AbstractSingleList pdStream)
    {
        this.kind = 3;
        this.delegate = pdFont;
        this.payload = pdStream;
    }

    @Override
    public geometry.FragmentBase getMatrix() {
        return ((Type3Font) this.delegate).getFontMatrix();
    }

    @Override
    public InputStream getContents() {
        return ((AbstractSingleList) this.payload).createInputStream(StreamOptions.DEFAULT);
    }

    @Override
    public Resources getResources() {
        Object obj = this.payload;
        // A Resources entry in the glyph stream itself takes precedence over the font's, with
        // warnings logged.
        if (((AbstractSingleList) obj).items.containsKey(PdfName.RESOURCES)) {
            Log.w("PdfBox-Android",
                    "Using resources dictionary found in charproc entry");
            Log.w("PdfBox-Android",
                    "This should have been in the font or in the page dictionary");
            return new Resources((PdfDictionary) ((AbstractSingleList) obj).getObject(
                    PdfName.RESOURCES));
        }
        Type3Font font = (Type3Font) this.delegate;
        // Font resources are built once and cached on the font; if the entry is missing or not a
        // dictionary, null is returned and the lookup is retried on the next call.
        if (font.resources == null) {
            pdfobject.PdfObject resourcesObject = font.dictionary.getObject(PdfName.RESOURCES);
            if (resourcesObject instanceof PdfDictionary) {
                font.resources = new Resources(
                        (PdfDictionary) resourcesObject, font.resourceCache);
            }
        }
        return font.resources;
    }

    @Override
    public FontDescriptorBuilder getBoundingBox() {
        pdfobject.PdfObject bboxObject = ((Type3Font) this.delegate).dictionary.getObject(PdfName.FONT_BBOX);
        // A rectangle is built only when FontBBox is a pdfobject.BaseViewHolder; a missing entry
        // or one of any other type gives null.
        if (bboxObject instanceof pdfobject.BaseViewHolder) {
            return new FontDescriptorBuilder(
                    (pdfobject.BaseViewHolder) bboxObject);
        }
        return null;
    }

    public structure.DictionaryEntry getDictionaryEntry(PdfName pdfName) {
        pdfobject.PdfObject entries = ((PdfDictionary) this.delegate).getObject(
                PdfName.NAMED_ENTRIES);
        // Gives null when either the named-entries dictionary or the entry under pdfName is
        // missing or not a dictionary.
        if (entries instanceof PdfDictionary) {
            pdfobject.PdfObject entry = ((PdfDictionary) entries).getObject(pdfName);
            if (entry instanceof PdfDictionary) {
                PdfDictionary pdfDictionary = (PdfDictionary) entry;
                structure.DictionaryEntry dictionaryEntry = new structure.DictionaryEntry(10);
                dictionaryEntry.dictionary = pdfDictionary;
                return dictionaryEntry;
            }
            return null;
        }
        return null;
    }

    public Resources getFontResources() {
        pdfobject.PdfObject resourcesObject = ((PdfDictionary) this.delegate).getObject(
                PdfName.FONT_RESOURCES);
        if (resourcesObject instanceof PdfDictionary) {
            // The kind-1 document's resource cache is handed to the new Resources, so it is shared
            // with the document.
            return new Resources((PdfDictionary) resourcesObject,
                    ((document.PdfDocument) this.payload).resourceCache);
        }
        return null;
    }

    public List getAnnotationList() {
        pdfobject.BaseViewHolder annotations = ((PdfDictionary) this.delegate).getArray(PdfName.ANNOTATIONS);
        // A missing array gives an empty list; items that are not dictionaries, or for which
        // create returns null, are skipped, so the result can be shorter than the array.
        if (annotations == null) {
            return Collections.emptyList();
        }
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < annotations.objects.size(); i++) {
            pdfobject.PdfObject item = annotations.getObject(i);
            if (item instanceof PdfDictionary) {
                PdfAnnotation created = GlyphStreamParser.create(
                        this, (PdfDictionary) item, null);
                if (created != null) {
                    arrayList.add(created);
                }
            }
        }
        // The returned list is built from both the created annotations and the source array.
        return new common.BaseViewHolder(arrayList, annotations);
    }

    // Reads the operands of a leading "d1" operator as a rectangle.
    public FontDescriptorBuilder getGlyphBounds() {
        ArrayList operands = new ArrayList();
        ContentStreamParser tokenParser = new ContentStreamParser(
                this);
        Object token = tokenParser.parseNextToken();
        while (token != null) {
            if (token instanceof Operator) {
                // Only the first operator is considered, and anything other than d1 with exactly
                // six operands gives null.
                if (!((Operator) token).name.equals("d1") || operands.size() != 6) {
                    return null;
                }
                for (int i = 0; i < 6; i++) {
                    if (!(operands.get(i) instanceof PdfNumber)) {
                        return null;
                    }
                }
                // Operands are wx wy llx lly urx ury, so "0 0 10 20 110 220 d1" yields x 10, y 20,
                // width 100 and height 200.
                float x = ((PdfNumber) operands.get(2)).floatValue();
                float y = ((PdfNumber) operands.get(3)).floatValue();
                return new FontDescriptorBuilder(x,
                        y, ((PdfNumber) operands.get(4)).floatValue() - x,
                        ((PdfNumber) operands.get(5)).floatValue() - y);
            }
            operands.add((pdfobject.PdfObject) token);
            token = tokenParser.parseNextToken();
        }
        // The stream ended before any operator appeared.
        return null;
    }

    public int getDefaultWidth() {
        // Reads DEFAULT_WIDTH, passing 40 as the default-value argument.
        return ((PdfDictionary) this.delegate).getInt(
                PdfName.DEFAULT_WIDTH, null, 40);
    }

    @Override
    public final pdfobject.PdfObject getCosObject() {
        // Kinds 0 to 2 return the delegate dictionary; kind 3 returns the glyph stream, not the
        // font.
        switch (this.kind) {
            case 0: return (PdfDictionary) this.delegate;
            case 1: return (PdfDictionary) this.delegate;
            case 2: return (PdfDictionary) this.delegate;
            default: return (AbstractSingleList) this.payload;
        }
    }

    public security.SecurityHandler getSecurityHandler() throws IOException {
        security.SecurityHandler securityHandler = (security.SecurityHandler) this.payload;
        // Null when no handler class matched the filter, or for a kind that never sets one.
        if (securityHandler == null) {
            throw new IOException("No security handler for filter " + ((PdfDictionary) this.delegate).getNameAsString(
                    PdfName.FILTER));
        }
        return securityHandler;
    }

    public int getFlags() {
        return ((PdfDictionary) this.delegate).getInt(
                PdfName.FLAGS, null, 0);
    }

    public boolean isVisible() {
        pdfobject.PdfObject visibleObject = ((PdfDictionary) this.delegate).getObject(
                PdfName.VISIBLE);
        // Visible unless the entry is a PdfBoolean holding false; a missing entry or one of any
        // other type counts as visible.
        return !(visibleObject instanceof pdfobject.PdfBoolean) || ((pdfobject.PdfBoolean) visibleObject).value;
    }

    public void processAll() throws IOException {
        // Walks the iterator built over this wrapper and calls refresh only on items that are
        // RefreshableAnnotation.
        d2_2 iterator = new d2_2(this);
        while (iterator.hasNext()) {
            PdfAnnotation item = (PdfAnnotation) iterator.next();
            if (item instanceof RefreshableAnnotation) {
                ((RefreshableAnnotation) item).refresh();
            }
        }
    }
}
