/*
 * Implements the EncodeTag annotation interface directly, holding a field tag number and its
 * integer encoding policy. The encoder classes build instances in their static blocks.
 */
package app.codec;

public final class ProtobufTagAnnotation implements EncodeTag {
    public final int tag;
    public final ConfigPolicy intEncoding;

    public ProtobufTagAnnotation(int i, ConfigPolicy configPolicy) {
        this.tag = i;
        this.intEncoding = configPolicy;
    }

    @Override
    public final Class annotationType() {
        return EncodeTag.class;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EncodeTag)) {
            return false;
        }
        EncodeTag encodeTag = (EncodeTag) obj;
        // Two instances are equal only when both the tag and the policy match.
        return this.tag == ((ProtobufTagAnnotation) encodeTag).tag && this.intEncoding.equals(((ProtobufTagAnnotation) encodeTag).intEncoding);
    }

    @Override
    public final int hashCode() {
        // Combines the tag and the policy hash, each XOR-ed with a fixed constant, so equal
        // instances hash alike.
        return (this.tag ^ 14552422) + (this.intEncoding.hashCode() ^ 2041407134);
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + this.intEncoding + ")";
    }
}
