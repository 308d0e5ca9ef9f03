/*
 * Wraps a serial descriptor so that it is marked as nullable. It forwards kind, elements, element
 * names, annotations and the inline flag to the wrapped descriptor. It differs in only two ways:
 * it reports itself as nullable, and it appends '?' to the serial name. Element names are gathered
 * once, when the object is built, so cachedNames can return them without walking the descriptor
 * again.
 */
package serialization

import descriptors.SerialDescriptor
import kinds.SerialKind

class NullableDescriptor(val original: SerialDescriptor) : SerialDescriptor, CachedNames {
    override val serialName: String = original.serialName + '?'

    // Reuse the wrapped descriptor's cached names when it has them, otherwise collect them once
    private val elementNames: Set<String> = if (original is CachedNames) original.cachedNames()
    else List(original.elementsCount) { idx -> original.getElementName(idx) }.toHashSet()


    override fun getElementIndex(name: String): Int {
        return original.getElementIndex(name)
    }

    override val kind: SerialKind
        get() = original.kind

    override fun getElementName(index: Int): String {
        return original.getElementName(index)
    }

    override val elementsCount: Int
        get() = original.elementsCount

    override fun cachedNames(): Set<String> {
        return elementNames
    }

    override val isNullable: Boolean
        get() = true


    override val annotations: List<Annotation>
        get() = original.annotations


    override fun getElementAnnotations(index: Int): List<Annotation> {
        return original.getElementAnnotations(index)
    }

    /**
     * The hash comes only from the wrapped descriptor, which matches equals, since equals compares
     * nothing else.
     */
    override fun hashCode(): Int = original.hashCode() * 31

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NullableDescriptor) return false

        if (original != other.original) return false
        return true
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)

    override val isInline: Boolean
        get() = original.isInline

    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)

    /**
     * For example, if the wrapped descriptor prints as X, this one prints as X?.
     */
    override fun toString(): String = "$original?"
}
