package values

import config.Config
import io.reactivex.functions.Function as Mapper

/**
 * The value is a constant value
 */
class ConstantValue(@JvmField val value: Any?) : ValueProvider, Mapper<Throwable, Any?> {
    override fun get(config: Config): Any? = value
    /**
     * The error is ignored, so any failure maps to the same fixed value.
     */
    override fun apply(it: Throwable): Any? = value
}
