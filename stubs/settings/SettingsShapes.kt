// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package settings

class BackoffPolicy

interface ConfigModuleB {
    fun parse(context: config.ConfigContext, json: org.json.JSONObject): BackoffPolicy
}
