/*
 * Supplies shared objects lazily, each built on first access. Moshi comes from a lazy built with
 * this component, and the two base-class adapters are lazies of LazyInitializer kinds 10 and 11.
 */
package app.di

import androidx.work.impl.o_2
import app.common.LazyInitializer
import app.core.BaseComponent
import com.cylemex.app.CyleMexApp
import com.squareup.moshi.Moshi as b0_2
import json.JsonProvider

class AppComponent(context: CyleMexApp) : BaseComponent(context), JsonProvider {

    val moshiLazy = lazy(o_2(this, 17))
    val apiLazy = lazy(LazyInitializer(10))
    val dbLazy = lazy(LazyInitializer(11))

    override val cloudBookModelAdapter: Lazy<Any?> get() = apiLazy

    override val bookShelfListAdapter: Lazy<Any?> get() = dbLazy

    override fun getMoshi(): b0_2 = moshiLazy.value as b0_2
}
