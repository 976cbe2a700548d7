/*
 * Builds a table from ClockHandsMode ordinals to case numbers: PLAY 1, EDIT 2, MINUTE_HAND_DRAG 3,
 * SECOND_HAND_DRAG 4. Unlisted ordinals stay 0. Each assignment has its own NoSuchFieldError
 * catch, so a missing constant leaves its slot 0 instead of failing class initialisation.
 */
package clock.hands;

import com.nordevo.stopwatch.base.view.ClockHandsView;

public abstract class ClockHandsModeMap
{

  public ClockHandsModeMap()
  {
  }

  public static final int[] $SwitchMap$com$nordevo$stopwatch$base$view$ClockHandsView$ClockHandsMode;

  static
  {
    // The array is sized to the enum's constant count when the class is initialised.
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
