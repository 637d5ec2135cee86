package reactive

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.SingleSource

/** RxJava's Single creation types under the names that the multi-kind callbacks use. */
typealias SingleResultEmitter = SingleEmitter<Any?>
typealias SingleResultSource = SingleSource<*>
typealias SingleSubscribeAction = SingleOnSubscribe<Any?>
