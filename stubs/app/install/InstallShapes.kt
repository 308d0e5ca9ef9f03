// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.install

class InstallClient : app.client.BaseClient()

class InstallService : app.proto.BaseProxy()

class InstallCallback(val source: app.completion.CompletionSource, val kind: Int) : android.os.Binder()
