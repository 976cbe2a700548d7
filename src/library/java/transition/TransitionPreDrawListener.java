/*
 * Completes a delayed transition on the first pre-draw after the scene root changes. It claims the
 * root from pendingScenes, records the transition as running, captures end values and cancels
 * older transitions on the root. It then pairs start and end TransitionValues by the transition's
 * matchOrder and passes the pairs to createAnimators before start. If the root detaches first, the
 * listener instead drops the pending entry, cancels the root's running transitions and ends the
 * transition's animators. Each callback removes the listener from both the pre-draw and
 * attach-state observers.
 */
package transition;

import android.animation.Animator;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowId;

import java.util.ArrayList;

import collection.ArrayMap;
import collection.LongSparseArray;
import collection.SimpleArrayMap;
import transitionvalues.TransitionValuesMaps;

public final class TransitionPreDrawListener
    implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener
{

  /**
   * Both fields are assigned by TransitionManager before the listener is registered.
   */
  public Transition transition;
  public ViewGroup sceneRoot;

  public TransitionPreDrawListener()
  {
  }

  @Override
  public final void onViewAttachedToWindow(View view)
  {
  }

  @Override
  public final void onViewDetachedFromWindow(View view)
  {
    sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
    sceneRoot.removeOnAttachStateChangeListener(this);
    TransitionManager.pendingScenes.remove(sceneRoot);
    ArrayList arraylist = (ArrayList)TransitionManager.getRunningTransitions().get(sceneRoot);
    if(arraylist != null && arraylist.size() > 0)
    {
      for(Transition running : (ArrayList<Transition>)arraylist)
      {
        running.cancel(sceneRoot);
      }
    }
    transition.endAnimators(true);
  }

  @Override
  public final boolean onPreDraw()
  {
    sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
    sceneRoot.removeOnAttachStateChangeListener(this);
    // If the root is no longer pending, for example after a detach removed it, nothing is
    // animated, and returning true lets the frame draw.
    if(!TransitionManager.pendingScenes.remove(sceneRoot))
    {
      return true;
    }
    ArrayMap arraymap = TransitionManager.getRunningTransitions();
    ArrayList arraylist = (ArrayList)arraymap.get(sceneRoot);
    Object obj;
    // obj takes a snapshot of the transitions already running before the new one is appended, so
    // the new one is not cancelled with them and the cancel loop never iterates the live list.
    if(arraylist == null)
    {
      arraylist = new ArrayList();
      arraymap.put(sceneRoot, arraylist);
      obj = null;
    } else
    if(arraylist.size() > 0)
    {
      obj = new ArrayList(arraylist);
    } else
    {
      obj = null;
    }
    arraylist.add(transition);
    transition.addListener(new RunningTransitionListener(this, arraymap));
    // false captures end values now that the layout change has been applied.
    transition.captureValues(sceneRoot, false);
    // Older transitions are cancelled only after the new end values exist.
    if(obj != null)
    {
      for(Transition transition1 : (ArrayList<Transition>)obj)
      {
        transition1.cancel(sceneRoot);
      }
    }
    // The two lists grow in step, so index i of startValuesList pairs with index i of
    // endValuesList, and either side may be null.
    transition.startValuesList = new ArrayList();
    transition.endValuesList = new ArrayList();
    TransitionValuesMaps transitionvaluesmaps = transition.startValues;
    TransitionValuesMaps transitionvaluesmaps1 = transition.endValues;
    // Copies of the view-to-values maps; matched entries are removed from these copies only,
    // leaving the originals whole for createAnimators.
    SimpleArrayMap arraymap2 = new ArrayMap(((ArrayMap) (transitionvaluesmaps.viewValues)));
    SimpleArrayMap arraymap3 = new ArrayMap(((ArrayMap) (transitionvaluesmaps1.viewValues)));
    int index = 0;
    // Each pass applies one match kind from matchOrder and advances index. Because matched entries
    // leave the copies, earlier kinds take priority. Once matchOrder is exhausted, the leftovers
    // and running animators are handled and the method returns.
    do
    {
      int ai[] = transition.matchOrder;
      if(index < ai.length)
      {
        // pair start and end values by the current match kind
        switch(ai[index])
        {
        // Matches the same View instance in both maps. The loop runs backwards because removeAt(i)
        // shifts later entries; with three entries, removing index 2 and then 1 keeps index 0
        // valid.
        case 1:
          for(int i = arraymap2.size - 1; i >= 0; i--)
          {
            View view = (View)arraymap2.keyAt(i);
            if(view != null && transition.isValidTarget(view))
            {
              TransitionValues transitionvalues = (TransitionValues)arraymap3.remove(view);
              if(transitionvalues != null && transition.isValidTarget(transitionvalues.view))
              {
                TransitionValues transitionvalues1 = (TransitionValues)arraymap2.removeAt(i);
                transition.startValuesList.add(transitionvalues1);
                transition.endValuesList.add(transitionvalues);
              }
            }
          }

          break;

        // Matches by name key, so the start and end views may be different instances that share a
        // name.
        case 2:
          SimpleArrayMap arraymap5 = (ArrayMap)transitionvaluesmaps.nameValues;
          ArrayMap arraymap6 = (ArrayMap)transitionvaluesmaps1.nameValues;
          int k = arraymap5.size;
          for(int j = 0; j < k; j++)
          {
            View view1 = (View)arraymap5.valueAt(j);
            if(view1 != null && transition.isValidTarget(view1))
            {
              View view3 = (View)arraymap6.get(arraymap5.keyAt(j));
              if(view3 != null && transition.isValidTarget(view3))
              {
                TransitionValues transitionvalues5 = (TransitionValues)arraymap2.get(view1);
                TransitionValues transitionvalues6 = (TransitionValues)arraymap3.get(view3);
                // Both views must still have unmatched values; a view already taken by an earlier
                // match kind is no longer in the copies and is skipped.
                if(transitionvalues5 != null && transitionvalues6 != null)
                {
                  transition.startValuesList.add(transitionvalues5);
                  transition.endValuesList.add(transitionvalues6);
                  arraymap2.remove(view1);
                  arraymap3.remove(view3);
                }
              }
            }
          }

          break;

        // Matches by integer view id through the idValues sparse arrays.
        case 3:
          SparseArray sparsearray4 = (SparseArray)transitionvaluesmaps.idValues;
          SparseArray sparsearray5 = (SparseArray)transitionvaluesmaps1.idValues;
          int l = sparsearray4.size();
          for(int i1 = 0; i1 < l; i1++)
          {
            View view2 = (View)sparsearray4.valueAt(i1);
            if(view2 != null && transition.isValidTarget(view2))
            {
              View view4 = (View)sparsearray5.get(sparsearray4.keyAt(i1));
              if(view4 != null && transition.isValidTarget(view4))
              {
                TransitionValues transitionvalues7 = (TransitionValues)arraymap2.get(view2);
                TransitionValues transitionvalues8 = (TransitionValues)arraymap3.get(view4);
                if(transitionvalues7 != null && transitionvalues8 != null)
                {
                  transition.startValuesList.add(transitionvalues7);
                  transition.endValuesList.add(transitionvalues8);
                  arraymap2.remove(view2);
                  arraymap3.remove(view4);
                }
              }
            }
          }

          break;

        // Matches by long item id through the itemIdValues arrays.
        case 4:
          LongSparseArray longsparsearray2 = (LongSparseArray)transitionvaluesmaps.itemIdValues;
          LongSparseArray longsparsearray3 = (LongSparseArray)transitionvaluesmaps1.itemIdValues;
          int l1 = longsparsearray2.size();
          for(int j1 = 0; j1 < l1; j1++)
          {
            View view5 = (View)longsparsearray2.valueAt(j1);
            if(view5 != null && transition.isValidTarget(view5))
            {
              long l3 = longsparsearray2.keyAt(j1);
              View view6 = (View)longsparsearray3.get(l3);
              if(view6 != null && transition.isValidTarget(view6))
              {
                TransitionValues transitionvalues9 = (TransitionValues)arraymap2.get(view5);
                TransitionValues transitionvalues10 = (TransitionValues)arraymap3.get(view6);
                if(transitionvalues9 != null && transitionvalues10 != null)
                {
                  transition.startValuesList.add(transitionvalues9);
                  transition.endValuesList.add(transitionvalues10);
                  arraymap2.remove(view5);
                  arraymap3.remove(view6);
                }
              }
            }
          }

          break;
        }
        index++;
      } else
      {
        // whatever stayed unmatched gets a null partner
        for(int i2 = 0; i2 < arraymap2.size; i2++)
        {
          TransitionValues transitionvalues2 = (TransitionValues)arraymap2.valueAt(i2);
          if(transition.isValidTarget(transitionvalues2.view))
          {
            transition.startValuesList.add(transitionvalues2);
            transition.endValuesList.add(null);
          }
        }

        int j2 = 0;
        while(j2 < arraymap3.size)
        {
          TransitionValues transitionvalues3 = (TransitionValues)arraymap3.valueAt(j2);
          if(transition.isValidTarget(transitionvalues3.view))
          {
            transition.endValuesList.add(transitionvalues3);
            transition.startValuesList.add(null);
          }
          j2++;
        }
        // The running animators of all transitions are scanned backwards, because entries can be
        // removed during the loop.
        SimpleArrayMap arraymap4 = Transition.getRunningAnimators();
        int k2 = arraymap4.size;
        WindowId windowid = sceneRoot.getWindowId();
        for(int l2 = k2 - 1; l2 >= 0; l2--)
        {
          Animator animator = (Animator)arraymap4.keyAt(l2);
          if(animator != null)
          {
            AnimationInfo animationinfo = (AnimationInfo)arraymap4.get(animator);
            if(animationinfo != null)
            {
              View view = animationinfo.view;
              // Only animators whose recorded window is the scene root's window are considered.
              if(view != null && windowid.equals(animationinfo.windowId))
              {
                TransitionValues transitionvalues11 = transition.getTransitionValues(view, true);
                TransitionValues transitionvalues12 = transition.getMatchedTransitionValues(view, true);
                // When neither lookup finds values for the view, the end values captured for it
                // directly are used instead.
                if(transitionvalues11 == null && transitionvalues12 == null)
                {
                  transitionvalues12 = (TransitionValues)((ArrayMap)transition.endValues.viewValues).get(view);
                }
                if((transitionvalues11 != null || transitionvalues12 != null) && animationinfo.transition.isTransitionRequired(animationinfo.values, transitionvalues12))
                {
                  animationinfo.transition.getTransitionState();
                  // An animator that has started is cancelled; one that has not yet started is
                  // just dropped from the map.
                  if(animator.isRunning() || animator.isStarted())
                  {
                    animator.cancel();
                  } else
                  {
                    arraymap4.remove(animator);
                  }
                }
              }
            }
          }
        }

        // createAnimators receives the full captured maps together with the paired lists built
        // above.
        transition.createAnimators(sceneRoot, transition.startValues, transition.endValues, transition.startValuesList, transition.endValuesList);
        transition.start();
        return true;
      }
    } while(true);
  }
}
