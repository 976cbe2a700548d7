/*
 * A State subclass that only forwards its StateSource to State.
 */
package app.stopwatch.state;

public final class ResultState extends State {
    public ResultState(StateSource source) {
        super(source);
    }
}
