/*
 * Walks a directory tree recursively, mapping LoadState.keyFor of each file's name to its absolute
 * path in fileIndex.
 */
package app.cache

import app.common.LoadState
import java.io.File

object CacheIndex {

    @JvmField
    val fileIndex = HashMap<String, String>()

    @JvmStatic
    fun indexFiles(dir: File) {
        if (!dir.exists()) {
            return
        }
        if (dir.isDirectory) {
            dir.listFiles()?.forEach {
                indexFiles(it)
            }
        } else if (dir.isFile) {
            val fileName = dir.name
            val fileId = LoadState.keyFor(fileName)
            val filePath = dir.absolutePath
            // A later file with the same key overwrites the earlier path.
            fileIndex[fileId] = filePath
        }
    }
}
