/*
 * Ties flow collection to a lifecycle.
 */
package flows

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Collects the flow into action while owner is at least started, on the main thread. */
fun <T> Flow<T>.collectWithLifecycle(owner: LifecycleOwner, action: (T) -> Any?) {
    owner.lifecycleScope.launch {
        // repeatOnLifecycle cancels the collection when the owner drops below STARTED and starts a
        // fresh collect when it is started again. A cold flow therefore runs from its beginning
        // each time, and collection ends for good when the owner is destroyed.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collect { action(it) }
        }
    }
}
