/*
 * Handles a BackEvent by kind: kind 0 stores the last enabled callback of owner as in progress,
 * and other kinds change no state.
 */
package callbacks

class BackEventHandler(val owner: BackDispatcher, val kind: Int) : (BackEvent) -> Unit {

    override fun invoke(backEvent: BackEvent) {
        when (kind) {
            0 -> owner.inProgressCallback = owner.callbacks.lastOrNull { it.isEnabled }
            // The looked-up callback is not used here.
            else -> owner.callbacks.lastOrNull { it.isEnabled }
        }
    }
}
