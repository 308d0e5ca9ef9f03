// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package services

interface ServiceRegistry {
    fun get(type: Class<*>): Any?
}
