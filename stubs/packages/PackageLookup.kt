// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package packages

object PackageLookup {
    class Vendor {
        fun getPackageInfo(flags: Int, packageName: String): android.content.pm.PackageInfo = throw UnsupportedOperationException()
    }

    @JvmStatic fun find(context: android.content.Context): Vendor? = throw UnsupportedOperationException()
}
