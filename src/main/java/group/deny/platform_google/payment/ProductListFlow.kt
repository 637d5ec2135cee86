/*
 * Pushes the fetched product list to an RxJava observer, sending an empty list instead when the
 * fetch throws.
 */
package group.deny.platform_google.payment

import io.reactivex.Observer as o_2
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal suspend fun collectProductList(skus: List<Any>, ob: o_2<List<Any>>) {
    flow { emit(fetchProductList(skus)) }
        .catch {
            it.printStackTrace()
            ob.onNext(emptyList())
        }
        .collect { ob.onNext(it) }
}
