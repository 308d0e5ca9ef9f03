// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package loader

import com.bumptech.glide.load.data.e_2

interface Loader

interface LoaderRegistry {
    fun loaderFor(model: Class<*>, data: Class<*>): Loader
}

interface LoaderFactory {
    fun build(registry: LoaderRegistry): Loader
}

interface AssetFetcherFactory {
    fun createAssetFetcher(contentResolver: android.content.res.AssetManager, assetUri: String): e_2
}

interface UriFetcherFactory {
    fun createUriFetcher(uri: android.net.Uri): e_2
}

class FetcherLoader(val factory: Any?) : Loader

class ResourceLoader : Loader {
    constructor(assets: android.content.res.AssetManager, kind: Int, factory: Any?)
    constructor(resources: android.content.res.Resources, uriLoader: Loader)
}
