package androidx.work.impl.model

/**
 * Links a generation of a work spec to its system id.
 *
 * @property workSpecId The identifier of the work spec
 * @property generation The generation of the work spec
 * @property systemId The system id assigned to it
 */
data class SystemIdInfo(
    @JvmField
    val workSpecId: String,
    @JvmField
    val generation: Int,
    @JvmField
    val systemId: Int
)
