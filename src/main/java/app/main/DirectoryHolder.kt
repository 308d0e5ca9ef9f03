/*
 * Wraps a directory File in a ProtoBase subclass.
 */
package app.main

import common.ProtoBase
import java.io.File

class DirectoryHolder (
    val dir: File
) : ProtoBase()
