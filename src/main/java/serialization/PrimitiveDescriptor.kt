/*
 * Describes a primitive serial type by its name and kind. It has no elements, is never nullable or
 * inline, and carries no annotations. Every accessor that takes an element index or name throws
 * IllegalStateException. Callers should therefore check elementsCount, which is always zero,
 * before asking about elements. Two instances are equal when both the name and the kind match.
 */
package serialization

import descriptors.PrimitiveKind
import descriptors.SerialDescriptor

class PrimitiveDescriptor(override val serialName: String, override val kind: PrimitiveKind) : SerialDescriptor {

    override val isNullable: Boolean get() = false

    override val elementsCount: Int get() = 0

    override fun getElementIndex(name: String): Int = throw IllegalStateException("Primitive descriptor does not have elements")

    override fun getElementAnnotations(index: Int): List<Annotation> {
        throw IllegalStateException("Primitive descriptor does not have elements")
    }

    override val annotations: List<Annotation> get() = emptyList()

    override fun getElementDescriptor(index: Int): SerialDescriptor = throw IllegalStateException("Primitive descriptor does not have elements")

    override val isInline: Boolean get() = false

    override fun isElementOptional(index: Int): Boolean {
        throw IllegalStateException("Primitive descriptor does not have elements")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrimitiveDescriptor) return false

        return if (serialName != other.serialName) false
        else kind == other.kind
    }

    override fun hashCode(): Int {
        var result = serialName.hashCode()
        // Mixes the kind's hash into the name's hash. Equal descriptors match on both name and
        // kind, so they also hash alike.
        result = 31 * kind.hashCode() + result
        return result
    }

    override fun getElementName(index: Int): String = throw IllegalStateException("Primitive descriptor does not have elements")

    override fun toString() = "PrimitiveDescriptor($serialName)"
}
