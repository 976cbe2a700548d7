/*
 * Runs per-thread delayed transitions for scene roots. beginDelayedTransition registers a laid-out
 * root in pendingScenes and clones the transition. It pauses the root's running transitions,
 * captures start values, and attaches a TransitionPreDrawListener that finishes the work on the
 * next frame. getRunningTransitions maps each scene root to its running transitions. That map is
 * kept per thread behind a weak reference, so once it is collected a fresh empty map is created on
 * demand.
 */
package transition;

import android.view.ViewGroup;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import collection.ArrayMap;

public abstract class TransitionManager
{

  public static final TransitionSet defaultTransition = new TransitionSet();
  public static final ThreadLocal runningTransitions = new ThreadLocal();
  public static final ArrayList pendingScenes = new ArrayList();

  public TransitionManager()
  {
  }

  public static void beginDelayedTransition(ViewGroup viewgroup, Transition transition)
  {
    ArrayList arraylist = pendingScenes;
    // A root that is already pending, or not yet laid out, is ignored, so a second call before the
    // next draw does nothing.
    if(!arraylist.contains(viewgroup) && viewgroup.isLaidOut())
    {
      arraylist.add(viewgroup);
      if(transition == null)
      {
        transition = (Transition)defaultTransition;
      }
      // Cloning keeps captured values out of the caller's instance and out of the shared
      // defaultTransition.
      transition = transition.clone();
      ArrayList running = (ArrayList)getRunningTransitions().get(viewgroup);
      if(running != null && running.size() > 0)
      {
        for(Transition runningTransition : (ArrayList<Transition>)running)
        {
          runningTransition.pause(viewgroup);
        }
      }
      // true captures start values before the layout change; the pre-draw listener later captures
      // end values with false.
      transition.captureValues(viewgroup, true);
      // the tag slot must still be empty here
      if(viewgroup.getTag(2131231164) != null)
      {
        ClassCastException classcastexception = new ClassCastException();
        throw classcastexception;
      }
      viewgroup.setTag(2131231164, null);
      TransitionPreDrawListener transitionpredrawlistener = new TransitionPreDrawListener();
      transitionpredrawlistener.transition = transition;
      transitionpredrawlistener.sceneRoot = viewgroup;
      viewgroup.addOnAttachStateChangeListener(transitionpredrawlistener);
      viewgroup.getViewTreeObserver().addOnPreDrawListener(transitionpredrawlistener);
    }
  }

  public static ArrayMap getRunningTransitions()
  {
    ThreadLocal threadlocal = runningTransitions;
    // If there is no reference yet, or its map has been collected, the code falls through and
    // installs a new empty map.
    Reference weakreference1 = (WeakReference)threadlocal.get();
    if(weakreference1 != null)
    {
      ArrayMap arraymap1 = (ArrayMap)weakreference1.get();
      if(arraymap1 != null)
      {
        return arraymap1;
      }
    }
    ArrayMap arraymap = new ArrayMap(0);
    weakreference1 = new WeakReference(arraymap);
    threadlocal.set(weakreference1);
    return arraymap;
  }

}
