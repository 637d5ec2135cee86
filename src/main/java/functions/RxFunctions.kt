package functions

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/** RxJava's functional interfaces under the names that the multi-kind callbacks implement. */
typealias ValueConsumer = Consumer<Any?>
typealias ValueMapper = Function<Any, Any?>
typealias ValuePredicate = Predicate<Any>
typealias EmptyPopularDramaCallback = Consumer<Any?>
typealias PopularDramaMapper = Function<Any, Any?>
typealias PopularDramaFilter = Predicate<Any>
