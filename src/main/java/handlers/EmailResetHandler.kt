package handlers

/** Hands a Kotlin function to RxJava (here the ads sync as a flatMapCompletable mapper): FunctionAdapter. */
typealias EmailResetHandler = adapter.FunctionAdapter
