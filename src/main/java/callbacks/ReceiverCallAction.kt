/*
 * Refreshes the dispatcher's enabled state; every kind makes the same updateEnabled call.
 */
package callbacks

class ReceiverCallAction(val kind: Int, private val jobContext: BackDispatcher) : () -> Unit {

    override fun invoke(): Unit = when (kind) {
        0 -> jobContext.updateEnabled()
        else -> jobContext.updateEnabled()
    }
}
