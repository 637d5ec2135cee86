package action

/** Maps any result back to the event that started the request. */
class EventMapper(@JvmField val event: Any, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(result: Any?): Any? = event
}
