/*
 * Keeps up to five page fragments in step with a pager's recycled containers. Binding in e records
 * the container id under the item id, creates or restores the fragment, and places it when the
 * container is attached; i places it later, and j removes it when the container is recycled.
 * removeFragment saves state for valid ids and queues a remove transaction, deferring through
 * dataChangePending while the manager's N() holds. removeStaleFragments later sweeps what was
 * deferred or left unbound. d and g install and remove the mediator that placement relies on.
 */
package app.wiring;

import analytics.service.LapList;

import J.ViewFieldHolder;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.lifecycle.n_2;
import androidx.lifecycle.w_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import alarm.ui.AlarmFragment;

import app.actions.ActionsFragment;
import app.animation.ClockFragment;
import app.stopwatch.StopwatchFragment;

import b0.D;
import b0.E;
import b0.Q_2;
import b0.u_2;
import b0.v_2;
import b0.y_2;

import com.nordevo.stopwatch.MainActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import n.LongSparseArray;

import app.laps.MiddleTabFragment;

import o0.A_2;
import o0.Z_2;

/**
 * Pager adapter for five fixed pages, each backed by a fragment whose item id is its position.
 * fragments maps item id to fragment, savedStates maps item id to saved fragment state, and
 * viewIds maps item id to the container view it is bound to.
 *
 * Library internals (not built): androidx.viewpager2 FragmentStateAdapter as the shrinker inlined it
 * into the app's pager adapter. The app's MainPagerAdapter extends the real library class.
 */
public final class MainPagerAdapter extends A_2 {
    /**
     * Taken from the activity's host at construction; every N() check and every add and remove
     * transaction go to this one manager.
     */
    public final Q_2 fragmentManager;
    public final w_2 lifecycle;
    /**
     * Set in d and cleared in g; placeFragmentInView calls b(false) on it after queuing an add, so
     * fragments are only added while a RecyclerView is attached.
     */
    public C0.d mediator;
    /**
     * Set by removeFragment when the manager reports N(); removeStaleFragments does nothing until
     * it is set and clears it only on a pass that is not restoring.
     */
    public boolean dataChangePending = false;
    public final LongSparseArray fragments = new LongSparseArray();
    public final LongSparseArray savedStates = new LongSparseArray();
    public final LongSparseArray viewIds = new LongSparseArray();
    /**
     * Its r list is iterated before each add, state save and remove transaction, and a fresh list
     * is passed to T3.c_2.s afterwards.
     */
    public final T3.c_2 observers;
    /**
     * While true, removeStaleFragments keeps fragments that are merely unbound and leaves
     * dataChangePending set.
     */
    public boolean restoring = false;

    public MainPagerAdapter(MainActivity mainActivity) {
        T3.c_2 dispatcher = new T3.c_2(7, false);
        dispatcher.r = new CopyOnWriteArrayList();
        this.observers = dispatcher;
        // The cast requires the activity's J_3.r to be a y_2; its y field supplies the manager,
        // and the activity's q supplies the lifecycle.
        y_2 host = (y_2) mainActivity.J_3.r;
        this.fragmentManager = host.y;
        this.lifecycle = mainActivity.q;
        // Stable ids may only be enabled before any observer registers; this sets flag b.
        if (a.a()) {
            throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
        }
        this.b = true;
    }

    /**
     * The container holds at most one child. A different existing child is dropped, and the view
     * leaves its old parent first, since a view can have only one parent.
     */
    public static void attachView(View view, FrameLayout frameLayout) {
        if (frameLayout.getChildCount() > 1) {
            throw new IllegalStateException("Design assumption violated.");
        }
        // A view already in this container returns at once, so repeated placement of the same page
        // leaves the container untouched.
        if (view.getParent() == frameLayout) {
            return;
        }
        if (frameLayout.getChildCount() > 0) {
            frameLayout.removeAllViews();
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        frameLayout.addView(view);
    }

    @Override // o0.A_2
    public final int a() {
        // Fixed at five pages; isValidItemId must accept exactly ids 0 to 4 to match.
        return 5;
    }

    @Override // o0.A_2
    public final long b(int position) {
        // Item id equals position; pages never move, so ids stay stable.
        return (long) position;
    }

    @Override // o0.A_2
    public final void d(RecyclerView recyclerView) {
        // Only one RecyclerView may be attached at a time; a second attach throws.
        if (this.mediator != null) {
            throw new IllegalArgumentException();
        }
        // The mediator registers a page callback, a data observer and a lifecycle observer; g
        // unregisters all three.
        C0.d enforcer = new C0.d(this);
        this.mediator = enforcer;
        // g looks the pager up the same way from the RecyclerView, so it removes the exact
        // callback added here.
        ViewPager2 viewPager = C0.d.a(recyclerView);
        enforcer.d = viewPager;
        C0.b_2 pageCallback = new C0.b_2(0, enforcer);
        enforcer.a = pageCallback;
        ((ArrayList) viewPager.s.b).add(pageCallback);
        C0.c_2 dataObserver = new C0.c_2(0, enforcer);
        enforcer.b = dataObserver;
        this.a.registerObserver(dataObserver);
        s0.b_2 lifecycleObserver = new s0.b_2(1, enforcer);
        enforcer.c = lifecycleObserver;
        this.lifecycle.a(lifecycleObserver);
    }

    @Override // o0.A_2
    public final void e(Z_2 viewHolder, int position) {
        C0.e_2 holder = (C0.e_2) viewHolder;
        // holder.e is the id being bound, while pageId below comes from position; they agree
        // because b() makes every item id equal its position.
        long itemId = holder.e;
        FrameLayout frameLayout = (FrameLayout) holder.a;
        int id = frameLayout.getId();
        Long itemIdForViewId = getItemIdForViewId(id);
        LongSparseArray longSparseArray = this.viewIds;
        // If this container was showing another item, that item's fragment is removed and its
        // binding dropped before rebinding.
        if (itemIdForViewId != null && itemIdForViewId.longValue() != itemId) {
            removeFragment(itemIdForViewId);
            longSparseArray.f(itemIdForViewId.longValue());
        }
        // The binding is stored before the fragment is created, so removeStaleFragments at the end
        // sees this page as bound and never sweeps it.
        longSparseArray.e(itemId, id);
        long pageId = position;
        LongSparseArray longSparseArray2 = this.fragments;
        // A negative index means no fragment is held for the id, so one is created on the first
        // bind and again after removeFragment dropped it; a deferred removal keeps the old
        // fragment here.
        if (longSparseArray2.c(pageId) < 0) {
            // The app's part, createFragment, stays in src/main/java/app/wiring/MainPagerAdapter.java.
            v_2 fragment = createFragment(position);
            // Example: page 2 removed earlier saved a u_2 under id 2; its q becomes the new
            // fragment's r when page 2 binds again.
            u_2 savedState = (u_2) this.savedStates.b(pageId);
            if (fragment.J_3 != null) {
                throw new IllegalStateException("Fragment already added");
            }
            // Restores state kept by removeFragment for this id, if any; otherwise the fragment
            // starts fresh.
            fragment.r = (savedState == null || savedState.q == null) ? null : savedState.q;
            longSparseArray2.e(pageId, fragment);
        }
        Field field = ViewFieldHolder.a;
        // Placement needs an attached container; if not attached yet, i places the fragment on
        // attach.
        if (frameLayout.isAttachedToWindow()) {
            placeFragmentInView(holder);
        }
        // Runs after every bind, so removals deferred while N() held complete on a later bind or
        // attach.
        removeStaleFragments();
    }

    @Override // o0.A_2
    public final Z_2 f(ViewGroup viewGroup, int viewType) {
        int sentinel = C0.e_2.u;
        FrameLayout frameLayout = new FrameLayout(viewGroup.getContext());
        // -1 is MATCH_PARENT for both width and height, so each page container fills the pager.
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        Field field = ViewFieldHolder.a;
        frameLayout.setId(View.generateViewId());
        // The id is generated per container, so view state is not saved under it; fragment state
        // lives in savedStates instead.
        frameLayout.setSaveEnabled(false);
        return new C0.e_2(frameLayout);
    }

    @Override // o0.A_2
    public final void g(RecyclerView recyclerView) {
        // d must have run first: getClass() throws NullPointerException when mediator is null.
        C0.d enforcer = this.mediator;
        enforcer.getClass();
        ViewPager2 viewPager = C0.d.a(recyclerView);
        C0.b_2 pageCallback = enforcer.a;
        ((ArrayList) viewPager.s.b).remove(pageCallback);
        C0.c_2 dataObserver = enforcer.b;
        MainPagerAdapter mainPagerAdapter = enforcer.f;
        mainPagerAdapter.a.unregisterObserver(dataObserver);
        // The same three objects d registered are removed, and both references are cleared so d
        // may run again.
        mainPagerAdapter.lifecycle.f(enforcer.c);
        enforcer.d = null;
        this.mediator = null;
    }

    @Override // o0.A_2
    public final boolean h(Z_2 viewHolder) {
        C0.e_2 holder = (C0.e_2) viewHolder;
        return true;
    }

    @Override // o0.A_2
    public final void i(Z_2 viewHolder) {
        placeFragmentInView((C0.e_2) viewHolder);
        removeStaleFragments();
    }

    @Override // o0.A_2
    public final void j(Z_2 viewHolder) {
        // A recycled container gives up its fragment and its id binding.
        Long itemIdForViewId = getItemIdForViewId(((FrameLayout) ((C0.e_2) viewHolder).a).getId());
        if (itemIdForViewId != null) {
            // If removeFragment defers, the fragment stays in fragments while its binding is still
            // dropped here, so the later sweep finds it unbound.
            removeFragment(itemIdForViewId.longValue());
            this.viewIds.f(itemIdForViewId.longValue());
        }
    }

    /**
     * Acts only after a removal was deferred. First collects ids outside 0 to 4; then, unless
     * restoring, also unbound fragments whose views are not on screen.
     */
    public final void removeStaleFragments() {
        if (this.dataChangePending) {
            Q_2 manager = this.fragmentManager;
            // Does nothing while N() holds, the same condition under which removeFragment defers.
            if (!manager.N()) {
                n.f toRemove = new n.f(0);
                int index = 0;
                LongSparseArray longSparseArray;
                LongSparseArray longSparseArray2;
                while (true) {
                    longSparseArray = this.fragments;
                    int size = longSparseArray.g();
                    longSparseArray2 = this.viewIds;
                    if (index >= size) {
                        break;
                    }
                    long itemId = longSparseArray.d(index);
                    // Example: an id of 5 left in fragments fails isValidItemId, loses its binding
                    // at once and is queued for removal even when restoring.
                    if (!isValidItemId(itemId)) {
                        toRemove.add(Long.valueOf(itemId));
                        longSparseArray2.f(itemId);
                    }
                    index++;
                }
                if (!this.restoring) {
                    // Cleared only on a full pass; while restoring, the flag stays set for a later
                    // pass.
                    this.dataChangePending = false;
                    for (int position = 0; position < longSparseArray.g(); position++) {
                        long staleId = longSparseArray.d(position);
                        // Only fragments with no container binding are candidates, so a page bound
                        // by e is never swept.
                        if (longSparseArray2.c(staleId) < 0) {
                            v_2 fragment = (v_2) longSparseArray.b(staleId);
                            if (fragment != null) {
                                View view = fragment.W;
                                // Keeps a fragment whose view is still in a parent, even though no
                                // container id maps to it.
                                if (view != null && view.getParent() != null) {
                                    continue;
                                }
                            }
                            toRemove.add(Long.valueOf(staleId));
                        }
                    }
                }
                // Ids are collected first and removed afterwards, so fragments is not changed
                // while being scanned by index.
                n.a_2 iterator = new n.a_2(toRemove);
                // Each removal may itself defer and set dataChangePending again, leaving that
                // fragment for a later pass.
                while (iterator.hasNext()) {
                    removeFragment(((Long) iterator.next()).longValue());
                }
                return;
            }
        }
    }

    /**
     * Reverse lookup in viewIds; returns null when the view is unbound, and throws if two items
     * share one view.
     */
    public final Long getItemIdForViewId(int viewId) {
        Long itemId = null;
        int index = 0;
        while (true) {
            LongSparseArray longSparseArray = this.viewIds;
            if (index >= longSparseArray.g()) {
                return itemId;
            }
            // The loop keeps going after a match, so a second item bound to the same view is
            // caught instead of the first match being returned.
            if (((Integer) longSparseArray.h(index)).intValue() == viewId) {
                if (itemId != null) {
                    throw new IllegalStateException("Design assumption violated: a ViewHolder can only be bound to one item at a time.");
                }
                itemId = Long.valueOf(longSparseArray.d(index));
            }
            index++;
        }
    }

    /**
     * Puts the holder's fragment into its container by one of four routes: wait for view creation,
     * move an existing view, add the fragment by transaction, or retry through a lifecycle
     * observer when the manager cannot commit now.
     */
    public final void placeFragmentInView(C0.e_2 holder) {
        long itemId = holder.e;
        v_2 fragment = (v_2) this.fragments.b(itemId);
        // e creates the fragment before placement, so a holder whose id has no fragment means that
        // order was broken.
        if (fragment == null) {
            throw new IllegalStateException("Design assumption violated.");
        }
        FrameLayout frameLayout = (FrameLayout) holder.a;
        View view = fragment.W;
        // A fragment that is not added must not already have a view.
        if (!fragment.n() && view != null) {
            throw new IllegalStateException("Design assumption violated.");
        }
        boolean added = fragment.n();
        Q_2 manager = this.fragmentManager;
        // Added but its view not yet created: placement waits for the view-created callback.
        if (added && view == null) {
            LapList viewCreatedCallback = new LapList(this, fragment, frameLayout);
            E callbacks = manager.o;
            callbacks.getClass();
            ((CopyOnWriteArrayList) callbacks.s).add(new D(viewCreatedCallback));
            return;
        }
        // Entered when the fragment is not added, or is added with a view that has no parent; an
        // added fragment whose view sits in a parent goes to the else branch.
        if (!fragment.n() || view.getParent() == null) {
            if (fragment.n()) {
                attachView(view, frameLayout);
                return;
            }
            // When N() is false the fragment is added by transaction now; when it holds, the code
            // below either stops or waits on the lifecycle.
            if (!manager.N()) {
                // The view-created callback is registered before the add is queued, so it is in
                // place whenever the manager creates the fragment's view.
                LapList viewCreatedCallback2 = new LapList(this, fragment, frameLayout);
                E callbacks2 = manager.o;
                callbacks2.getClass();
                ((CopyOnWriteArrayList) callbacks2.s).add(new D(viewCreatedCallback2));
                T3.c_2 dispatcher = this.observers;
                dispatcher.getClass();
                ArrayList arrayList = new ArrayList();
                Iterator it = ((CopyOnWriteArrayList) dispatcher.r).iterator();
                if (it.hasNext()) {
                    throw j0.a_2.e(it);
                }
                try {
                    if (fragment.T) {
                        fragment.T = false;
                    }
                    b0.a_2 transaction = new b0.a_2(manager);
                    // Tag is "f" plus the item id, for example "f2" for the middle tab.
                    transaction.f(0, fragment, "f" + holder.e, 1);
                    // Caps the new fragment's lifecycle at STARTED.
                    transaction.i(fragment, n_2.STARTED);
                    if (transaction.g) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    transaction.q.A(transaction, false);
                    this.mediator.b(false);
                } finally {
                    T3.c_2.s(arrayList);
                }
                return;
            }
            // If manager.J is set, nothing is scheduled; otherwise placement retries through a
            // lifecycle observer.
            if (manager.J) {
                return;
            }
            // C0.a_2 keeps this adapter and the holder, and is added to the same lifecycle that d
            // registers its observer on.
            C0.a_2 attachObserver = new C0.a_2(this, holder);
            this.lifecycle.a(attachObserver);
        } else if (view.getParent() != frameLayout) {
            attachView(view, frameLayout);
        }
    }

    /**
     * Detaches and removes the fragment for an item. Saved state is kept only for ids 0 to 4. If
     * N() holds, removal is deferred through dataChangePending and the fragment stays in the map.
     */
    public final void removeFragment(long itemId) {
        LongSparseArray longSparseArray = this.fragments;
        // Returns quietly when no fragment is held, so a second call for the same id changes
        // nothing.
        v_2 fragment = (v_2) longSparseArray.b(itemId);
        if (fragment == null) {
            return;
        }
        View view = fragment.W;
        // The view leaves its container before the manager is asked, so even a deferred removal
        // clears the page on screen.
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                ((FrameLayout) parent).removeAllViews();
            }
        }
        boolean valid = isValidItemId(itemId);
        LongSparseArray longSparseArray2 = this.savedStates;
        // State for an id outside 0 to 4 is dropped, since b() yields only 0 to 4 and such an id
        // is never bound again.
        if (!valid) {
            longSparseArray2.f(itemId);
        }
        // A fragment never added to the manager is simply dropped from the map.
        if (!fragment.n()) {
            longSparseArray.f(itemId);
            return;
        }
        Q_2 manager = this.fragmentManager;
        // The fragment stays in fragments; removeStaleFragments retries it once N() is false,
        // through the invalid-id check or the unbound check.
        if (manager.N()) {
            this.dataChangePending = true;
            return;
        }
        // Only ids 0 to 4 store state, which e later hands to a recreated fragment for the same
        // page.
        if (fragment.n() && isValidItemId(itemId)) {
            this.observers.getClass();
            ArrayList arrayList = new ArrayList();
            Iterator it = ((CopyOnWriteArrayList) this.observers.r).iterator();
            if (it.hasNext()) {
                throw j0.a_2.e(it);
            }
            String who = fragment.u;
            b0.Z_2 stateManager = (b0.Z_2) ((HashMap) manager.c.r).get(who);
            u_2 noState = null;
            v_2 storedFragment;
            // The manager must still hold this exact fragment; otherwise the error is reported and
            // this throws.
            if (stateManager == null || !(storedFragment = stateManager.c).equals(fragment)) {
                manager.e0(new IllegalStateException(j0.a_2.j("Fragment ", fragment, " is not currently in the FragmentManager")));
                throw null;
            }
            // A stored null replaces any state saved earlier for this id.
            u_2 savedState = storedFragment.q > -1 ? new u_2(stateManager.o()) : noState;
            T3.c_2.s(arrayList);
            longSparseArray2.e(itemId, savedState);
        }
        this.observers.getClass();
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = ((CopyOnWriteArrayList) this.observers.r).iterator();
        if (it2.hasNext()) {
            throw j0.a_2.e(it2);
        }
        try {
            b0.a_2 transaction = new b0.a_2(manager);
            transaction.h(fragment);
            if (transaction.g) {
                throw new IllegalStateException("This transaction is already being added to the back stack");
            }
            transaction.q.A(transaction, false);
            // Dropped from the map only after the remove transaction is queued.
            longSparseArray.f(itemId);
        } finally {
            T3.c_2.s(arrayList2);
        }
    }

    public static boolean isValidItemId(long itemId) {
        // Must agree with a(): valid ids are 0 to 4, so 5 or -1 count as stale.
        return itemId >= 0 && itemId < 5;
    }
}
