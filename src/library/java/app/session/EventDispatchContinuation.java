/*
 * Holds resume state for EventDispatcher.dispatch; n stores the resumed value and re-enters
 * dispatch with this same object.
 */
package app.session;

public final class EventDispatchContinuation extends n4.c_2 {

    public EventDispatcher dispatcher;
    public Object result;
    public int label;
    public final EventDispatcher receiver;

    public EventDispatchContinuation(EventDispatcher eventDispatcher, n4.c_2 continuationImpl) {
        super(continuationImpl);
        this.receiver = eventDispatcher;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, leaving the lower bits of label as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return EventDispatcher.dispatch(this.receiver, this);
    }
}
