/*
 * Holds the layout settings of one child of a CoordinatorLayout: gravity, anchor, keyline, inset
 * edges, touch and scroll blocking, and an optional behavior object. The XML constructor reads
 * these from styled attributes. It turns the behavior class name into a full class name and finds
 * that class's constructor by reflection. It keeps found constructors in a per-thread map shared
 * through CoordinatorLayout.sConstructors, builds the behavior, and then tells the behavior it was
 * attached. The other constructors start from existing params, and isBlocking turns a type code
 * into one of the two blocking flags.
 */
package app.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import res.Styleables;

import util.Strings;

/**
 * Layout parameters for a child of a {@link CoordinatorLayout}.
 */
public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
  /**
   * A {@link ChildBehavior} implementation that the child view should obey.
   */
  public ChildBehavior behavior;

  /**
   * True whenever the behavior attribute is present, even when its name is empty and behavior
   * stays null.
   */
  public boolean behaviorResolved = false;

  public int gravity = Gravity.NO_GRAVITY;

  public int anchorGravity = Gravity.NO_GRAVITY;

  /**
   * -1 is the default when the keyline attribute is absent.
   */
  public int keyline = -1;

  public int anchorId = View.NO_ID;

  public View anchorView;

  public View dodgeAnchorView;

  public boolean blocksTouch;

  public boolean blocksNestedScroll;

  public int insetEdge = Gravity.NO_GRAVITY;

  public int dodgeInsetEdges = Gravity.NO_GRAVITY;

  public int insetOffsetX;

  public int insetOffsetY;

  public final Rect childRect = new Rect();

  public CoordinatorLayoutParams(Context context, AttributeSet attrs) {
    super(context, attrs);

    // The indices 0 to 6 used below are positions in the Styleables.COORDINATOR_LAYOUT_LAYOUT
    // array, so they must keep matching its order.
    TypedArray a = context.obtainStyledAttributes(attrs, Styleables.COORDINATOR_LAYOUT_LAYOUT);
    gravity = a.getInteger(0, Gravity.NO_GRAVITY);
    anchorId = a.getResourceId(1, View.NO_ID);
    anchorGravity = a.getInteger(2, Gravity.NO_GRAVITY);
    keyline = a.getInteger(6, -1);
    // A default of 0 is the same value as Gravity.NO_GRAVITY, which the field initializers use.
    insetEdge = a.getInt(5, 0);
    dodgeInsetEdges = a.getInt(4, 0);
    behaviorResolved = a.hasValue(3);
    if (behaviorResolved) {
      String name = a.getString(3);
      ChildBehavior parsed;
      if (TextUtils.isEmpty(name)) {
        parsed = null;
      } else {
        // Relative names use the app package, bare names the widget package
        if (name.startsWith(".")) {
          // For example, ".FooBehavior" in package "my.app" becomes "my.app.FooBehavior". Names
          // with a dot that is not the first character are used unchanged.
          name = context.getPackageName() + name;
        } else if (name.indexOf('.') < 0) {
          String packageName = CoordinatorLayout.WIDGET_PACKAGE_NAME;
          if (!TextUtils.isEmpty(packageName)) {
            name = packageName + "." + name;
          }
        }
        try {
          ThreadLocal constructors = CoordinatorLayout.sConstructors;
          // Each thread gets its own map, which is created the first time that thread resolves a
          // behavior.
          Map cache = (Map) constructors.get();
          if (cache == null) {
            cache = new HashMap<>();
            constructors.set(cache);
          }
          Constructor constructor = (Constructor) cache.get(name);
          if (constructor == null) {
            // Passing false delays the class's static initialization until newInstance runs. The
            // class is loaded through the context's class loader.
            constructor = Class.forName(name, false, context.getClassLoader())
                .getConstructor(CoordinatorLayout.CONSTRUCTOR_PARAMS);
            constructor.setAccessible(true);
            cache.put(name, constructor);
          }
          // The behavior gets the same context and attrs, so it can read its own attributes.
          parsed = (ChildBehavior) constructor.newInstance(context, attrs);
        } catch (Exception e) {
          throw new RuntimeException(Strings.concat("Could not inflate Behavior subclass ", name), e);
        }
      }
      behavior = parsed;
    }
    // The array is released only after every read, including getString; it must not be touched
    // after this call.
    a.recycle();

    // This runs only for XML-inflated params, and only when a non-null behavior was built.
    if (behavior != null) {
      // If we have a Behavior, dispatch that it has been attached
      behavior.onAttachedToLayoutParams(this);
    }
  }

  /**
   * Both sizes are WRAP_CONTENT, and every coordinator field keeps its default.
   */
  public CoordinatorLayoutParams() {
    super(WRAP_CONTENT, WRAP_CONTENT);
  }

  public CoordinatorLayoutParams(ViewGroup.LayoutParams p) {
    super(p);
  }

  /**
   * Only the superclass's size and margins are carried over. Behavior, gravity, anchor, keyline
   * and the inset fields start at their defaults.
   */
  public CoordinatorLayoutParams(CoordinatorLayoutParams p) {
    super(p);
  }

  public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams p) {
    super(p);
  }

  /**
   * Type 0 returns blocksTouch and type 1 returns blocksNestedScroll; any other value returns
   * false.
   */
  public boolean isBlocking(int type) {
    final boolean flag;
    switch (type) {
      case 0:
        flag = blocksTouch;
        break;
      case 1:
        flag = blocksNestedScroll;
        break;
      default:
        flag = false;
        break;
    }
    return flag;
  }
}
