// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package config

class ConfigContext(val kind: Int) {
    companion object {
        val DEFAULT = ConfigContext(0)
    }
}
