/*
 * Suspending extension that hands a URI and an input event to the controller's handler.
 */
package app.input

import android.net.Uri
import android.view.InputEvent

suspend fun InputController.handleEventCoroutine(uri: Uri, event: InputEvent) {
    handler.handleEvent(uri, event)
}
