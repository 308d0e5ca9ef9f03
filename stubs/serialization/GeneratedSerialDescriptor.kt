// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package serialization

abstract class GeneratedSerialDescriptor {
    abstract val serialName: String
    abstract val elementNames: Array<String>

    abstract fun getElementDescriptor(index: Int): GeneratedSerialDescriptor
}
