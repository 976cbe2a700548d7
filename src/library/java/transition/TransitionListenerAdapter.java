/*
 * Forwards transition callbacks to the stored transition in one of three ways, picked by mode. In
 * mode 1 the stored transition is a TransitionSet whose children report here: the first start
 * starts the set and the last end ends it. Mode 2 starts the stored transition once the observed
 * one ends. Mode 0 handles a cancelled child by taking it out of the set. The no-argument
 * constructor picks mode 1 but leaves transition unset, so the public field is assigned before any
 * callback arrives.
 */
package transition;

// The mode selects which callbacks act on the stored transition.
public final class TransitionListenerAdapter extends TransitionListener
{

  public final int mode;
  public Transition transition;

  public TransitionListenerAdapter()
  {
    super();
    mode = 1;
  }

  public TransitionListenerAdapter(Transition transition1, int i)
  {
    super();
    mode = i;
    transition = transition1;
  }

  @Override
  public void onTransitionEnd(Transition transition1)
  {
    switch(mode)
    {
    case 1:
      {
        TransitionSet transitionset = (TransitionSet)transition;
        // activeCount counts children still running, so only the end that brings it to zero
        // finishes the set; with three children, the third end does it.
        if(--transitionset.activeCount == 0)
        {
          transitionset.started = false;
          transitionset.endTransition();
        }
        // The listener detaches from the child that ended, so it gets no further callbacks from
        // it.
        transition1.removeListener(this);
        return;
      }

    case 2:
      {
        transition.start();
        transition1.removeListener(this);
        return;
      }

    default:
      return;
    }
  }

  @Override
  public void onTransitionStart(Transition transition1)
  {
    switch(mode)
    {
    case 1:
      {
        TransitionSet transitionset = (TransitionSet)transition;
        // The started flag makes only the first child's start call startTransitions; later child
        // starts find it true and do nothing.
        if(!transitionset.started)
        {
          transitionset.startTransitions();
          transitionset.started = true;
        }
        return;
      }

    default:
      return;
    }
  }

  @Override
  public void onTransitionCancel(Transition transition1)
  {
    switch(mode)
    {
    case 0:
      {
        TransitionSet transitionset = (TransitionSet)transition;
        transitionset.transitions.remove(transition1);
        if(!transitionset.hasAnimators())
        {
          // Listeners get CANCEL first, then terminated is set, then END is sent.
          transitionset.notifyListeners(transitionset, TransitionEvent.CANCEL, false);
          transitionset.terminated = true;
          transitionset.notifyListeners(transitionset, TransitionEvent.END, false);
        }
        return;
      }

    default:
      return;
    }
  }
}
