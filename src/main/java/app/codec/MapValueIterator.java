/*
 * Iterator adapter over a source of Map.Entry elements whose transform returns each entry's value.
 */
package app.codec;

import java.util.Iterator;
import java.util.Map;

public final class MapValueIterator extends FilterFragment {
   public MapValueIterator(Iterator source) {
      super(source);
   }

   @Override
   public final Object transform(Object element) {
      return ((Map.Entry)element).getValue();
   }
}
