/*
 * One adapter object that implements four callback interfaces and forwards each call to an untyped
 * target. The mode chosen at construction decides which type the target is cast to. accept and
 * apply branch on mode. onRefresh always treats the target as a HomeFragment, and mapToken always
 * treats it as an AuthHandler. A mode paired with a target of another type fails with a
 * ClassCastException when called.
 */
package app.ui.discover

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ads.AdsConfigMapper
import app.auth.line.AuthHandler
import app.auth.line.TokenMapper
import app.binding.HomePageBinding
import app.callbacks.CallbackDispatcher2
import app.callbacks.MixedCallback
import com.elritix.data.UserSessionFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function as Mapper
import home.ChannelResultHandler
import home.HomeFragment
import home.HomePageHandler
import java.util.Collections
import line.api.ApiResult
import line.auth.LineAccessToken
import line.client.LineApiDispatcher
import uritools.UriUtils

class HomeDispatcher(val target: Any, val mode: Int) : Consumer<Any?>, SwipeRefreshLayout.OnRefreshListener, Mapper<Any, Any?>, TokenMapper {

    override fun accept(d: Any?) {
        // Modes 1, 2 and 3 share HomePageHandler. Any mode not listed, such as 4, falls through to
        // MixedCallback.
        when (mode) {
            0 -> (target as HomeStateHandler).invoke(d)
            1, 2, 3 -> (target as HomePageHandler).invoke(d)
            7 -> (target as ChannelResultHandler).invoke(d)
            9 -> (target as UserSessionFunction).invoke(d)
            else -> (target as MixedCallback).invoke(d)
        }
    }

    /**
     * Ignores mode. It shows the refresh spinner and marks that more data exists before it resets
     * the channel view model and reloads it with the flag true. The fragment's binding must be
     * non-null.
     */
    override fun onRefresh() {
        val f = target as HomeFragment
        (f.binding!! as HomePageBinding).refreshLayout.setRefreshing(true)

        f.loadMoreListener.setHasMoreData(true)
        val channelViewModel = f.channelViewModel

        channelViewModel.reset()
        channelViewModel.loadChannel(true)
    }

    override fun apply(d: Any): Any? {

        // Modes 6, 11, 12 and 14, and any unlisted mode, all go to AdsConfigMapper; only 5, 8 and
        // 10 differ. Mode 8 here and mode 9 in accept both target UserSessionFunction.
        when (mode) {

            5 -> {
                return (target as ChannelResultHandler).invoke(d)
            }
            6 -> {
                return (target as AdsConfigMapper).invoke(d)
            }
            8 -> {
                return (target as UserSessionFunction).invoke(d)
            }
            10 -> {
                return (target as CallbackDispatcher2).invoke(d)
            }
            11 -> {
                return (target as AdsConfigMapper).invoke(d)
            }
            12 -> {
                return (target as AdsConfigMapper).invoke(d)
            }
            14 -> {
                return (target as AdsConfigMapper).invoke(d)
            }
            else -> {
                return (target as AdsConfigMapper).invoke(d)
            }
        }
    }


    /**
     * Appends the two path segments to the dispatcher's base URI. It sends a GET with headers
     * built from the token and no query parameters, then parses the reply with agreementParser.
     * The token may be null and is passed as is to buildHeaders.
     */
    override fun mapToken(d: LineAccessToken?): ApiResult {

        val segments: Array<String> = arrayOf(
            "openchat/v1", "terms/agreement"
        )
        val dispatcher = (target as AuthHandler).dispatcher
        return dispatcher.httpClient.get(
            UriUtils.buildUri(dispatcher.baseUri, segments),
            LineApiDispatcher.buildHeaders(d),
            Collections.emptyMap<String, String>(),
            LineApiDispatcher.agreementParser
        )
    }
}
