/*
 * Suspending extension that passes a URI straight to the controller's handler.
 */
package app.input

import android.net.Uri

suspend fun InputController.handleUriCoroutine(uri: Uri) {
    handler.handleUri(uri)
}
