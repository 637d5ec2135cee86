package com.elritix.data

/** Kind 28 takes the first id of a one-column query result, 0 when it is empty. */
class ConversionFunction(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val list = value as List<*>
        return if (list.isNotEmpty()) (list[0] as Number).toInt() else 0
    }
}
