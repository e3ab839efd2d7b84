package app.flow

/** A flow whose block runs against a collector that checks the flow's rules. */
interface FlowSource<T> {
    suspend fun collectSafely(collector: ProducerScope<T>)
}
