package unzip

/** Where an unzipped package ended up; set once its extraction has finished. */
class UnzipResult {
    @JvmField
    var destDirPath: String? = null
}
