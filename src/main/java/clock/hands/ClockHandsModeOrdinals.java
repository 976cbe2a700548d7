/*
 * Holds the same ClockHandsMode ordinal-to-case table as ClockHandsModeMap, filled the same way.
 * Each catch around an assignment lets a missing constant leave its slot at 0 without stopping the
 * rest.
 */
package clock.hands;

import com.nordevo.stopwatch.base.view.ClockHandsView;

public abstract class ClockHandsModeOrdinals
{

  public static final int[] $SwitchMap$com$nordevo$stopwatch$base$view$ClockHandsView$ClockHandsMode;

  static
  {
    // Slots are indexed by ordinal, so the order of the enum's constants does not matter here.
    int[] mapping = new int[ClockHandsView.ClockHandsMode.values().length];
    try
    {
      mapping[ClockHandsView.ClockHandsMode.PLAY.ordinal()] = 1;
    } catch(NoSuchFieldError e) {}
    try
    {
      mapping[ClockHandsView.ClockHandsMode.EDIT.ordinal()] = 2;
    } catch(NoSuchFieldError e) {}
    try
    {
      mapping[ClockHandsView.ClockHandsMode.MINUTE_HAND_DRAG.ordinal()] = 3;
    } catch(NoSuchFieldError e) {}
    try
    {
      mapping[ClockHandsView.ClockHandsMode.SECOND_HAND_DRAG.ordinal()] = 4;
    } catch(NoSuchFieldError e) {}
    $SwitchMap$com$nordevo$stopwatch$base$view$ClockHandsView$ClockHandsMode = mapping;
  }
}
