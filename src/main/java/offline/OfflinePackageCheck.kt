package offline

import app.cache.AppConfig
import app.cache.CacheIndex
import java.io.File

/** Checks the H5 offline package: indexes its files under the cache root; true once any is there. */
class OfflinePackageCheck(@JvmField val kind: Int) {
    fun check(): Boolean {
        CacheIndex.indexFiles(File(AppConfig.ROOT_DIR_PATH))
        return CacheIndex.fileIndex.isNotEmpty()
    }
}
