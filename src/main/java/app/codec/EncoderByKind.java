/*
 * Adapts the Handler2 encode callback to a kind fixed at construction, so one class can stand in
 * for several encoders. Both branches cast the second argument to EventData.
 */
package app.codec;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.util.Map;

import app.encoding.EventData;
import app.encoding.Handler2;

public final class EncoderByKind implements Handler2 {
    public final int kind;

    public EncoderByKind(int kind) {
        this.kind = kind;
    }

    // Kind 0 writes a map entry's key and value; any other kind has no encoder.
    @Override
    public final void encode(Object abstractEntity, Object metricsCollector) throws IOException {
        switch (kind) {
            case 0:
                // A kind-0 call with anything other than a Map.Entry fails here with
                // ClassCastException.
                Map.Entry entry = (Map.Entry) abstractEntity;
                EventData encodedEvent = (EventData) metricsCollector;
                encodedEvent.add(MapEntryFields.KEY_FIELD, entry.getKey());
                encodedEvent.add(MapEntryFields.VALUE_FIELD, entry.getValue());
                return;
            default:
                EventData transportBuilder = (EventData) metricsCollector;
                // String.valueOf turns a null canonical name, as for anonymous or local classes,
                // into the text "null". A null entity throws NullPointerException first.
                throw new EncodingException("Couldn't find encoder for type " + String.valueOf(abstractEntity.getClass().getCanonicalName()));
        }
    }
}
