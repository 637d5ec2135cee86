/*
 * Fetches subscription and in-app products concurrently on the IO dispatcher, then joins them with
 * in-app entries first.
 */
package group.deny.platform_google.payment

import kotlinx.coroutines.Dispatchers as d
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal suspend fun fetchProductList(skus: List<Any>): List<Any> = withContext(d.IO) {
    val subsProductsReq = async { fetchSubsProducts(skus) }
    val iapProductsReq = async { fetchIapProducts(skus) }
    // A failure in either request fails the whole call.
    buildList {
        addAll(iapProductsReq.await())
        addAll(subsProductsReq.await())
    }
}
