/*
 * Adapts one wrapped function object to several callback interfaces, with an integer tag set at
 * construction choosing how each call is forwarded. accept, apply and test cast the wrapped object
 * to a type picked by the tag and return its result cast to the expected type. subscribe reads the
 * intro of an ActionTypeSixViewModel's detail and emits it. The two video-engine listener methods
 * pass their arguments to static helpers on the wrapped object's class. A tag that does not match
 * the wrapped object's type fails with a ClassCastException when the method is called.
 */
package com.cylemex.app.ui.settings.account

import app.callbacks.CallbackDispatcher2
import android.view.Surface
import com.cylemex.app.MultiMapper
import com.cylemex.app.ui.web.ReportErrorCallbacks
import com.cylemex.app.view.actiondialog.viewmodel.ActionTypeSixViewModel
import com.cylemex.app.view.actiondialog.viewmodel.BookshelfLambda
import com.ss.texturerender.VideoSurface
import com.ss.ttvideoengine.TTVideoEngineImpl
import com.ss.ttvideoengine.strategy.StrategyManager
import com.ss.ttvideoengine.strategy.preload.PreloadListener
import com.ss.ttvideoengine.strategy.preload.StrategyPreload
import com.elritix.data.AuthActionFunction
import com.elritix.data.AuthModelPublisher
import functions.ValueConsumer
import functions.ValueMapper
import functions.ValuePredicate
import app.model.EmailRequestResult
import com.elritix.data.network.model.AuthModel
import reactive.SingleResultEmitter
import reactive.SingleResultSource
import reactive.SingleSubscribeAction
import state.CollectLoadResult

class DelegatingCallback(val function: Any, private val invoke: Int) : ValueConsumer, ValueMapper, ValuePredicate, SingleSubscribeAction,
    VideoSurface.OnSetSurfaceListener , PreloadListener {
    /**
     * Any tag without its own branch treats the wrapped object as an AuthActionFunction.
     */
    override fun accept(t: Any?) {
        when(invoke){
            0 -> (function as AccountSettingsEventHandler).invoke(t)
            3 -> (function as CallbackDispatcher2).invoke(t)
            4,7,8,9,10 -> (function as ReportErrorCallbacks).invoke(t)
            6 ->  (function as MultiMapper).invoke(t)
            12,13 -> (function as BookshelfLambda).invoke(t)
            // Tags 22 and 27 cast the value to AuthModel? before passing it on.
            22,27 -> (function as AuthModelPublisher).invoke(t as AuthModel?)
            else -> (function as AuthActionFunction).invoke(t)
        }
    }

    /**
     * The cast on each result only checks its type, since the value is returned as Any?.
     */
    override fun apply(t: Any): Any? {
        return when(invoke){
            1,2 -> (function as MultiMapper).invoke(t) as CollectLoadResult<*>?
            11 -> (function as BookshelfLambda).invoke(t) as SingleResultSource?
            16 -> (function as MultiMapper).invoke(t) as List<*>?
            20,23 -> (function as MultiMapper).invoke(t) as Boolean?
            21,24,26 -> (function as AuthActionFunction).invoke(t) as SingleResultSource?
            25 -> (function as MultiMapper).invoke(t) as EmailRequestResult?
            else -> (function as MultiMapper).invoke(t) as Boolean?
        }
    }

    /**
     * Both branches do the same thing, and a null result throws at the cast to non-null Boolean.
     */
    override fun test(t: Any): Boolean {
        return when(invoke){
            5 -> (function as MultiMapper).invoke(t) as Boolean
            else -> (function as MultiMapper).invoke(t) as Boolean
        }
    }

    /**
     * The wrapped object must be an ActionTypeSixViewModel whatever the tag is, and the emitter
     * always succeeds with detail.intro.
     */
    override fun subscribe(emitter: SingleResultEmitter) {
        (function as ActionTypeSixViewModel).apply {
            val intro: String = detail.intro
            emitter.onSuccess(intro)
        }
    }

    /**
     * Only tag 0x12 goes to StrategyManager, and every other tag goes to StrategyPreload.
     */
    override fun onResult(p0: Int, p1: String?) {
        when(invoke){
            0x12 -> StrategyManager.e(function as StrategyManager, p0, p1)
            else -> StrategyPreload.a(function as StrategyPreload, p0, p1)
        }
    }

    /**
     * Returns the helper's integer result unchanged.
     */
    override fun onSetSurface(p0: VideoSurface?, p1: Surface?): Int {
        return TTVideoEngineImpl.g(function as TTVideoEngineImpl, p0, p1)
    }
}
