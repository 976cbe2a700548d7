/*
 * Suspending extension that returns the result of the handler's start call, typed as nullable Any.
 */
package app.input

suspend fun InputController.startCoroutine(): Any? {
    return handler.start()
}
