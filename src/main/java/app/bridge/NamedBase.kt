/*
 * Gives subclasses a name-based identity: kind is always 1, so toString is the simple class name
 * and hashCode is that name's hash.
 */
package app.bridge

abstract class NamedBase {
    @JvmField
    val kind: Int = 1

    override fun hashCode(): Int = when (kind) {
        1 -> toString().hashCode()
        else -> super.hashCode()
    }

    override fun toString(): String = when (kind) {
        1 -> javaClass.kotlin.simpleName!!
        else -> super.toString()
    }
}
