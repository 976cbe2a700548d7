/*
 * One adapter type implements many callback interfaces, and each method forwards to target cast to
 * the type that interface needs. The targets are a CascadingPopup for delayed submenu dispatch, a
 * LayoutManager for child bounds and padding, a CoordinatorLayout for window insets and an
 * ActionMenuView for menu clicks. An ApiClient or ConnectionHandler takes connection results,
 * billing callback proxies take errors, an event connector takes analytics and a ReportTask takes
 * crash reports. The constructors fix kind and target together, and after construction kind is
 * read only in sendError and createInstance. schedule and cancel pair up through the popup's
 * handler, using the root menu as the message token.
 */
package app.delegate;

import analytics.service.DelayedDispatch;

import app.layout.CoordinatorLayoutParams;

import billing.override.ErrorInfo;

import core.AppServices;
import core.InsetsImpl;
import core.Observer;
import core.ViewHelper;
import core.WindowInsetsState;

import results.ErrorParcel;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import menus.MenuProviderItem;

import com.nordevo.stopwatch.App;
import com.nordevo.stopwatch.settings.SettingsActivity;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.measurement.x0_2;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import widget.MenuCallback;
import widget.MenuModeListener;

import recycler.BoundsCallback;
import recycler.LayoutManager;
import recycler.LayoutParams;

import ads.ErrorCallbackProxy;
import ads.LoadCallbackProxy;
import ads.NativeAdImage;
import ads.NativeAdImageProxy;
import ads.NativeAdImageWrapper;
import ads.NativeAdProxy;
import ads.ParcelUtils;
import ads.ResultCallbackProxy;

import prefs.ColorSettings;

import checks.NullChecks;

import menu.CascadingPopup;
import menu.MenuEntry;
import menu.MenuInfo;
import menu.MenuModel;
import menu.Scheduler;

import api.ApiClient;
import api.ItemListener;
import api.ScrollListener;

import flow.Collector;
import flow.Flow;
import flow.FlowSource;

import handlers.ErrorHandler;

import construct.Provider;

import tasks.PendingTask;
import tasks.SettingsProvider;

import reporting.Reporter;

import collectors.CollectorAdapter;

import coroutines.CoroutineState;

import continuations.Continuation;

import base.Unit;

import connection.ConnectionHandler;

import status.ConnectionStatus;

import analytics.EventConnector;
import analytics.EventConnectorImpl;

import events.EventFilter;

import lists.FixedList;

import json.JsonException;

import futures.HandsFactory;

import crash.CrashController;
import crash.ReportTask;

import logging.CrashLogger;

import callbacks.HandlerCallback;

/**
 * The behaviour depends on kind and on the runtime type of target. Each method casts target to the
 * type it needs, so calling a method that does not match the stored target throws
 * ClassCastException.
 */
public final class ForwardingAdapter implements Listener, MenuModeListener, Scheduler, MenuCallback,
        ScrollListener, ItemListener, BoundsCallback, Flow, ErrorHandler, Provider, SettingsProvider, Reporter,
        Observer {
    public static ForwardingAdapter sharedInstance;

    public static ForwardingAdapter secondarySharedInstance;

    /**
     * Chooses between target types only in sendError and createInstance; every other method
     * ignores it and relies on target's runtime type.
     */
    public final int kind;

    /**
     * Not final: one constructor leaves it null and another sets it to a new list, and each method
     * casts it to the type it needs.
     */
    public Object target;

    /**
     * Stores the pair without checks, so a target that does not match the methods later called on
     * it fails at the first cast.
     */
    public ForwardingAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public ForwardingAdapter(int kind) {
        this.kind = kind;

        // Kind 20 gets an AtomicBoolean that starts false. Every other kind gets a plain Object as
        // target and builds a main-looper Handler whose callback refers back to this adapter; that
        // Handler is not kept in a field.
        switch (kind) {
            case 20:
                target = new AtomicBoolean(false);
                return;
            default:
                target = new Object();
                new Handler(Looper.getMainLooper(), new HandlerCallback(0, this));
                return;
        }
    }

    /**
     * Here target is left null, so any method that reads through target throws
     * NullPointerException on an adapter built this way.
     */
    public ForwardingAdapter(int kind, boolean stopped) {
        this.kind = kind;
    }


    /**
     * Collects target's flow through a CollectorAdapter of kind 1, so values reach the caller's
     * collector only through that wrapper.
     */
    @Override
    public Object collect(Collector collector, Continuation continuation) {
        CollectorAdapter collector2 = new CollectorAdapter(collector, 1);

        Object obj = ((FlowSource) target).collect(collector2, continuation);
        // The COROUTINE_SUSPENDED marker is passed back so the caller suspends; any other return
        // means collection finished and becomes Unit.INSTANCE.
        return obj == CoroutineState.COROUTINE_SUSPENDED?obj:Unit.INSTANCE;
    }

    /**
     * Posts a delayed dispatch for the menu that follows root among the showing menus, so a later
     * cancel(root) or another schedule call can still withdraw it before it runs.
     */
    @Override
    public void schedule(MenuModel root, MenuEntry menu) {
        CascadingPopup preparedPopup = (CascadingPopup) target;

        // The delay, in milliseconds, before the submenu dispatch runs.
        long key = 200L;

        // Removes every pending callback and message for every token before posting, so at most
        // one dispatch from this method is waiting at a time.
        preparedPopup.handler.removeCallbacksAndMessages(null);
        ArrayList<MenuInfo> items = preparedPopup.showingMenus;
        int index = 0;
        int next = -1;
        int size = items.size();
        // Finds root among the showing menus. next is the index after it, or stays -1 when root is
        // not showing, and then nothing is posted. When root is the last entry, next equals size
        // and null is passed as the following menu.
        for (; index < size; ++index) {
            if (root == items.get(index).menu) {
                next = index + 1;
                break;
            }
        }

        if (next != -1) {
            // The dispatch carries this adapter, the menu after root or null, the menu entry, root
            // itself and kind 10.
            DelayedDispatch dispatch = new DelayedDispatch(
                    this,
                    next < items.size()?items.get(next):null,
                    menu,
                    root,
                    10
            );

            // postAtTime needs an absolute uptime, so the 200 ms delay is added to now; for
            // example, uptime 5000 gives 5200.
            key += SystemClock.uptimeMillis();

            // root is the token, which lets cancel remove exactly this posted dispatch.
            preparedPopup.handler.postAtTime(dispatch, root, key);
        }
    }

    @Override
    public void sendError(ErrorInfo info) {
        // Kinds 21 and 22 pass 3 to A0 on their proxy type. Every other kind casts to
        // ErrorCallbackProxy and passes 4. A RemoteException is only logged, so the caller never
        // sees the failure.
        switch (kind) {
            // Kinds 21 and 22 differ only in the proxy class they cast target to.
            case 21:
                Parcel parcel;

                try {
                    // The error is converted before any parcel is built, and a conversion failure
                    // is not caught here because only RemoteException is handled.
                    ErrorParcel result = info.toBillingResult();

                    parcel = ((LoadCallbackProxy) target).n();
                    ParcelUtils.writeParcelable(parcel, result);

                    ((LoadCallbackProxy) target).A0(parcel, 3);
                } catch (RemoteException e3) {
                    // Logged with an empty message, and the call returns normally.
                    CrashLogger.logError("", e3);
                }

                break;
            case 22:
                try {
                    ErrorParcel result = info.toBillingResult();

                    parcel = ((ResultCallbackProxy) target).n();
                    ParcelUtils.writeParcelable(parcel, result);

                    ((ResultCallbackProxy) target).A0(parcel, 3);
                } catch (RemoteException e3) {
                    CrashLogger.logError("", e3);
                }

                break;
            default:
                try {
                    ErrorParcel result = info.toBillingResult();

                    parcel = ((ErrorCallbackProxy) target).n();
                    ParcelUtils.writeParcelable(parcel, result);

                    ((ErrorCallbackProxy) target).A0(parcel, 4);
                } catch (RemoteException e3) {
                    CrashLogger.logError("", e3);
                }

                break;
        }
    }

    /**
     * Forwards removal to the menu view's builder callback; when none is set, the call does
     * nothing.
     */
    @Override
    public void removeItem(MenuModel root) {
        MenuBuilder b;

        b = ((ActionMenuView) target).mMenuBuilderCallback;
        if (b != null) {
            b.removeItem(root);
        }
    }

    @Override
    public void dispatch(ConnectionStatus response) {
        // Code 0 makes the client request the service again with its own scopes. Any other code
        // goes to the failure listener, and is dropped when no listener is set.
        boolean canceled = response.code == 0;
        ApiClient apiImpl = (ApiClient) target;

        // For example, code 0 goes to requestService, and code 7 with no failure listener is
        // ignored.
        if (canceled) {
            apiImpl.requestService(null, apiImpl.getScopes());
        } else {
            ItemListener callback = apiImpl.failureListener;
            if (callback != null) {
                callback.onEvent(response);
            }
        }
    }



    /**
     * Used for child lookups; the index is not checked here.
     */
    @Override
    public View getChildAt(int index) {
       return ((LayoutManager)target).getChild(index);
    }

    @Override
    public void onEvent(ConnectionStatus response) {
        ((ConnectionHandler)target).onEvent(response);
    }

    @Override
    public int getMaxScroll() {
        // Width minus right padding; for example, 1080 - 32 = 1048.
        return ((LayoutManager)target).width - ((LayoutManager)target).getRightPadding();
    }

    /**
     * The insets passed in are returned as is on every path, including when they equal the last
     * seen value.
     */
    @Override
    public WindowInsetsState onApplyWindowInsets(View v, WindowInsetsState insets) {
        CoordinatorLayout cl = ((CoordinatorLayout)target);

        // Equal insets return at once, so the draw flag and the layout request are skipped.
        if (!Objects.equals(cl.mLastInsets, insets)) {
            // Stored before the other steps, so equality is always checked against the most recent
            // insets.
            cl.mLastInsets = insets;

            // A top inset of 0 turns the status bar background off; for example, 63 turns it on.
            boolean drawBackground = insets.getTopInset() > 0;
            cl.mDrawStatusBarBackground = drawBackground;

            // The view may skip drawing only when there is neither a top inset to paint behind nor
            // a background drawable.
            cl.setWillNotDraw(!drawBackground && cl.getBackground() == null);

            // The consumed state is read from the shared impl, so the loop's check sees any change
            // at each step.
            InsetsImpl impl = insets.impl;
            if (!impl.isConsumed()) {
                // The child count is read once, so children added during the loop are not visited.
                int count = cl.getChildCount();
                // The loop ends early once the insets report consumed.
                for (int index = 0; index < count; ++index) {
                    View child = cl.getChildAt(index);
                    Field field = ViewHelper.cachedField;

                    if (child.getFitsSystemWindows() && ((CoordinatorLayoutParams)child.getLayoutParams()).behavior != null) {
                        if (impl.isConsumed()) {
                            break;
                        }
                    }
                }
            }

            // Layout is requested on every change of insets, whether or not any were consumed.
            cl.requestLayout();
        }

        return insets;
    }

    @Override
    public int getPaddingStart() {
        return ((LayoutManager)target).getLeftPadding();
    }

    @Override
    public void logEvent(Bundle bundle) {
        // Target must be an EventConnectorImpl; the cast through EventConnector fails for any
        // other implementation.
        EventConnectorImpl connector = (EventConnectorImpl) (EventConnector) target;

        // Nothing is logged when the origin or the event is on the excluded lists, or when the
        // bundle holds any excluded parameter key.
        if (!EventFilter.excludedOrigins.contains("clx")) {
            // Log only when the event is not excluded and the bundle holds none of the excluded parameters
            boolean shouldLog = false;
            // The origin "clx" and the event name "_ae" are fixed, so only the bundle's keys vary
            // between calls.
            if (!EventFilter.excludedEvents.contains("_ae")) {
                FixedList params = EventFilter.excludedParams;
                int size = params.size();
                shouldLog = true;
                for (int index = 0; index < size; index++) {
                    // For example, a bundle holding one excluded key stops the search, and nothing
                    // is logged.
                    if (bundle.containsKey((String) params.get(index))) {
                        shouldLog = false;
                        break;
                    }
                }
            }

            if (shouldLog) {
                // This writes into the caller's bundle, so the caller sees the added key
                // afterwards.
                bundle.putLong("_r", 1);

                o0_2 e = (o0_2) connector.sdk.client;
                e.getClass();
                e.f(new x0_2(e, "clx", "_ae", bundle, true));
            }
        }
    }

    @Override
    public int getDecoratedRight(View v) {
        LayoutParams p;

        // getLayoutParams returns the same object on both calls, and the manager's getClass call
        // only requires target to be non-null.
        p = (LayoutParams)v.getLayoutParams();
        ((LayoutManager)target).getClass();

        // Right edge plus the decoration inset plus the right margin; for example, 300 + 8 + 4 =
        // 312.
        return v.getRight() + ((LayoutParams)v.getLayoutParams()).decorInsets.right + p.rightMargin;
    }

    /**
     * Only messages and callbacks posted with root as the token are removed, which matches how
     * schedule posts; menu is not read.
     */
    @Override
    public void cancel(MenuModel root, MenuEntry menu) {
        ((CascadingPopup)target).handler.removeCallbacksAndMessages(root);
    }


    @Override
    public int getDecoratedLeft(View v) {
        LayoutParams p;

        p = (LayoutParams)v.getLayoutParams();
        ((LayoutManager)target).getClass();

        // Left edge minus the decoration inset and the left margin; for example, 20 - 8 - 4 = 8.
        return v.getLeft() - ((LayoutParams)v.getLayoutParams()).decorInsets.left - p.leftMargin;
    }

    /**
     * Builds a new object on each call; nothing is cached between calls.
     */
    @Override
    public Object createInstance() {
        Object instance;

        // Kind 0 treats target as a Class, and any failure becomes a RuntimeException. Other kinds
        // treat target as a Type that must be parameterized with a Class as its first argument, as
        // in EnumMap<K, V>. Anything else throws JsonException.
        CONSTRUCTOR_CACHE:switch (kind) {
            case 0:{
                Class<?> clazz = (Class<?>)target;
                try {
                    // Any Exception from the allocator is wrapped with the class name in the
                    // message, while Errors pass through unwrapped.
                    instance = InstanceFactory.allocator.newInstance(clazz);
                } catch (Exception e3) {
                    throw new RuntimeException("Unable to create instance of " + clazz + ". Registering an InstanceCreator" + " or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e3);
                }
            } break CONSTRUCTOR_CACHE;
            default: {
                Type type = (Type)target;

                if (!(type instanceof ParameterizedType)) {
                    throw new JsonException("Invalid EnumMap type: " + type.toString());
                } else {
                    // For example, EnumMap<Color, String> yields Color here, which becomes the
                    // map's key class; a wildcard or type variable in that position fails the
                    // Class check.
                    Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];

                    if (!(elementType instanceof Class))
                        throw new JsonException("Invalid EnumMap type: " + type.toString());
                    else
                        instance = new EnumMap((Class) elementType);
                }
            }
        }

        // Returns either the new instance or the EnumMap, since every failure path throws before
        // this line.
        return instance;
    }

    @Override
    public PendingTask checkSettings(Object appSettingsData) {
        final PendingTask res;

        // Null settings still return an already completed task with a null result, so callers
        // waiting on it are not left pending.
        if (appSettingsData == null) {
            // Logged as a warning, and neither report processing nor sending is started.
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            res = HandsFactory.completed(null);
        } else {
            ReportTask bundle = (ReportTask)target;
            CrashController controller = bundle.controller;
            PendingTask[] array = new PendingTask[2];
            CrashController comp = controller;

            array[0] = CrashController.processReports(comp);
            array[1] = comp.reportManager.sendReports(comp.metadata.identifier, null);

            // The combined task completes only after both the report processing task and the send
            // task complete.
            res = HandsFactory.whenAll((List) Arrays.asList(array));
        }

        return res;
    }


    /**
     * Reached through target as an ActionMenuView, while the provider search runs on the Toolbar
     * behind that view's listener.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Without a click listener on the menu view, the result is false and no provider is asked.
        MenuCallback callback = ((ActionMenuView)target).mOnMenuItemClickListener;

        if (callback != null) {
            // The listener is assumed to be a ForwardingAdapter wrapping a Toolbar, and any other
            // listener type throws ClassCastException.
            Toolbar toolbar = ((Toolbar)((ForwardingAdapter) callback).target);

            // The providers come from the toolbar's menu host helper and must be a
            // CopyOnWriteArrayList for the cast to hold.
            Iterator<MenuProviderItem> iterator = ((CopyOnWriteArrayList<MenuProviderItem>) toolbar.mMenuHostHelper.mMenuProviders).iterator();
            MenuProviderItem obj;

            // With no providers registered the result is false. Otherwise the first provider whose
            // owner handles the selection ends the search with true. The copy-on-write list lets
            // providers change while this iteration runs.
            while (!iterator.hasNext()) {
                return false;
            }

            while (iterator.hasNext()) {
                obj = iterator.next();

                if (obj.owner.handleItemSelected()) return true;
            }
        }

        return false;
    }


    /**
     * Kind 19 holds a list of image wrappers read from the proxy. The string from the first call
     * is read and discarded. A RemoteException from either call is logged, leaving the list empty
     * or only partly filled.
     */
    public ForwardingAdapter(NativeAdProxy geoLocationResult) {
        // Built directly from the proxy, so the list is filled at construction and not refreshed
        // afterwards.
        kind = 19;
        target = new ArrayList<NativeAdImageWrapper>();

        try {
            // The two reads use codes 2 and 3 in turn, and each parcel is recycled right after it
            // is read.
            Parcel parcel = geoLocationResult.z0(geoLocationResult.n(), 2);
            parcel.readString();
            // Recycling hands the parcel back to Android's pool, so it must not be read after this
            // line.
            parcel.recycle();
        } catch (RemoteException e3) {
            // A failure in the first read does not stop the second, which has its own try.
            CrashLogger.logError("", e3);
        }
        try {
            final Parcel parcel = geoLocationResult.z0(geoLocationResult.n(), 3);
            // Elements are read with ParcelUtils.classLoader, so the unparcelled values resolve
            // against it.
            final List<Object> obtainedList = parcel.readArrayList(ParcelUtils.classLoader);
            parcel.recycle();

            for (Object element : obtainedList) {
                NativeAdImage element2 = null;

                // Elements that are not binders are skipped. A local interface of the expected
                // type is used as is; any other binder is wrapped in a proxy.
                if (element instanceof IBinder) {
                    IBinder u = (IBinder)element;
                    if (u != null) {
                        // queryLocalInterface returns an implementation only when the binder lives
                        // in this process; otherwise it returns null and the proxy path is taken.
                        IInterface newInterface = u.queryLocalInterface(
                                "com.google.android.gms.ads.internal.formats.client.INativeAdImage"
                        );

                        if (newInterface instanceof NativeAdImage) {
                            element2 = (NativeAdImage)newInterface;
                        } else {
                            element2 = new NativeAdImageProxy(u);
                        }
                    }
                }

                // A null here means the element was not a binder, and nothing is added to the
                // list.
                if (element2 != null) {
                    ((ArrayList) target).add(new NativeAdImageWrapper(element2));
                }
            }
        } catch (RemoteException e3) {
            CrashLogger.logError("", e3);
        }
    }

    /**
     * Only the task is stored as target, and bundleId is not kept.
     */
    public ForwardingAdapter(ReportTask bundle, String bundleId) {
        // Kind 18 carries a ReportTask, which checkSettings reads to reach the crash controller.
        kind = 18;

        // Stored as is; checkSettings casts it back to ReportTask.
        target = bundle;
    }
}
