// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package modules

interface ConfigModuleA {
    fun create(registry: services.ServiceRegistry): Any
}
