/*
 * Final Type3Glyph subclass that takes an extending resource registry and adds no behavior.
 */
package type3;

import cache.ServiceRegistry;

import pdfobject.AbstractSingleList;

public final class Type3GlyphCopy extends Type3Glyph {
    public Type3GlyphCopy(AbstractSingleList pdStream, ServiceRegistry extendingResources) {
        super(pdStream, extendingResources);
    }
}
