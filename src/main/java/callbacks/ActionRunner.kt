/*
 * Runs one back-dispatch action chosen by kind. Kinds 0 and 2 call onBackPressed, and kind 1
 * clears the in-progress callback. Any other kind returns the result of o0_2.c on jobContext cast
 * to a1_2.
 */
package callbacks

import androidx.lifecycle.a1_2
import androidx.lifecycle.o0_2

class ActionRunner(val kind: Int, val jobContext: Any) : () -> Any? {

    override fun invoke(): Any? {
        // Kinds 0 to 2 need jobContext to be a BackDispatcher; otherwise the cast throws
        // ClassCastException.
        when (kind) {
            0 -> (jobContext as BackDispatcher).onBackPressed()
            1 -> {
                val dispatcher = jobContext as BackDispatcher
                // The looked-up callback is not used here.
                dispatcher.callbacks.lastOrNull { it.isEnabled }
                dispatcher.inProgressCallback = null
            }
            2 -> (jobContext as BackDispatcher).onBackPressed()
            else -> return o0_2.c(jobContext as a1_2)
        }
        return Unit
    }
}
