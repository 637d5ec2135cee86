package actions

/** A unit of work run by RxJava (Completable.fromAction); the same type as io.reactivex.functions.Action. */
typealias ActionTask = io.reactivex.functions.Action
