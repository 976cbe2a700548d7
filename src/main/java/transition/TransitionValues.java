/*
 * Holds captured property values for one view as a string-keyed map, plus a targets list. Two
 * instances are equal only for the very same view instance with equal maps. hashCode combines the
 * same two parts, so it agrees with equals. toString prints each key and value on its own line.
 */
package transition;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;


public final class TransitionValues
{

  public final HashMap values = new HashMap();
  public final ArrayList targets = new ArrayList();
  public final View view;

  public TransitionValues(View view1)
  {
    view = view1;
  }

  @Override
  public final boolean equals(Object obj)
  {
    if(!(obj instanceof TransitionValues))
    {
      return false;
    }
    TransitionValues transitionvalues = (TransitionValues)obj;
    if(view == transitionvalues.view && values.equals(transitionvalues.values))
    {
      return true;
    } else
    {
      return false;
    }
  }

  @Override
  public final int hashCode()
  {
    // Equal objects share the same view instance and equal maps, so they get the same hash.
    return values.hashCode() + view.hashCode() * 31;
  }

  @Override
  public final String toString()
  {
    String s = (new StringBuilder("TransitionValues@")).append(Integer.toHexString(hashCode())).append(":\n").toString();
    s = (new StringBuilder(String.valueOf(s))).append("    view = ").append(view).append("\n").toString() + "    values:";
    for(String s1 : (Set<String>)values.keySet())
    {
      s = s + "    " + s1 + ": " + values.get(s1) + "\n";
    }

    return s;
  }
}
