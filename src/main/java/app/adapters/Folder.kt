package app.adapters

/** Basic folder info model */
data class Folder(
    val path: String,
    val coverPath: String,
    val photoCount: Int
) {
    /**
     * The text after the last '/'. For example, "a/b" gives "b", and a path with no '/' is its own
     * name.
     */
    val name: String = path.substringAfterLast('/', path)
}
