/*
 * Builds a PDF font descriptor entry from a FontSpec. The one static method reads each spec field,
 * wraps strings as PdfName or PdfString, and writes them into the entry's dictionary with the
 * bounding box and metrics. It sets the symbolic or non-symbolic flag from the encoding scheme and
 * copies the cap height onto the entry itself.
 */
package app.codec;

import mf.PdfDictionary;
import mf.PdfName;
import mf.PdfString;
import sf.FontDescriptorBuilder;
import te.FontSpec;
import zf.FontDictionaryEntry;

public abstract class FontDictionaryFactory {
    public static FontDictionaryEntry createFontDictionary(FontSpec spec) {
        PdfName pdfName;
        // A spec is treated as symbolic only when encodingScheme is exactly "FontSpecific"; a null
        // encodingScheme throws here before the entry is created.
        boolean equals = spec.encodingScheme.equals("FontSpecific");
        FontDictionaryEntry fontDictionaryEntry = new FontDictionaryEntry();
        PdfDictionary pdfDictionary = fontDictionaryEntry.dictionary;
        String str = spec.fontName;
        if (str != null) {
            pdfName = PdfName.of(str);
        } else {
            pdfName = null;
        }
        pdfDictionary.setItem(PdfName.FONT_NAME, pdfName);
        String str2 = spec.familyName;
        pdfDictionary.setItem(PdfName.FONT_FAMILY, str2 != null ? new PdfString(str2) : null);
        // flag 32 marks a non-symbolic font, flag 4 a symbolic one
        fontDictionaryEntry.setFlag(32, !equals);
        // The two flags always take opposite values: "FontSpecific" gives flag 4 true and flag 32
        // false, and any other scheme gives the reverse.
        fontDictionaryEntry.setFlag(4, equals);
        pdfDictionary.setItem(PdfName.FONT_BBOX, new FontDescriptorBuilder(spec.fontBBox).value);
        pdfDictionary.setFloat(PdfName.ITALIC_ANGLE, spec.italicAngle);
        pdfDictionary.setFloat(PdfName.ASCENT, spec.ascender);
        pdfDictionary.setFloat(PdfName.DESCENT, spec.descender);
        float capHeight = spec.capHeight;
        pdfDictionary.setFloat(PdfName.CAP_HEIGHT, capHeight);
        // The cap height is kept in two places, in the dictionary and on the entry, so code
        // reading the entry directly need not look it up.
        fontDictionaryEntry.capHeight = capHeight;
        pdfDictionary.setFloat(PdfName.XHEIGHT, spec.xHeight);
        pdfDictionary.setFloat(PdfName.AVG_WIDTH, spec.averageWidth());
        String str3 = spec.characterSet;
        PdfString pdfString = null;
        if (str3 != null) {
            pdfString = new PdfString(str3);
        }
        pdfDictionary.setItem(PdfName.CHAR_SET, pdfString);
        // StemV is written as 0 whatever the spec holds.
        pdfDictionary.setFloat(PdfName.STEM_V, 0.0f);
        return fontDictionaryEntry;
    }
}
