/*
 * Static helpers pass view bounds and transition-visibility changes to one implementation, chosen
 * once in the static initializer by API level. ViewUtilsApi29 is used on 29 and above,
 * ViewUtilsBase below.
 */
package transition;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewUtils
{

  public static ViewUtilsBase impl;
  public static final PropertyCompat translationAlphaProperty;

  public ViewUtils()
  {
  }

  public static void setLeftTopRightBottom(View view, int i, int j, int k, int l)
  {
    impl.setLeftTopRightBottom(view, i, j, k, l);
  }

  public static void setTransitionVisibility(View view, int i)
  {
    impl.setTransitionVisibility(view, i);
  }

  static
  {
    if(Build.VERSION.SDK_INT >= 29)
    {
      impl = new ViewUtilsApi29();
    } else
    {
      impl = new ViewUtilsBase();
    }
    translationAlphaProperty = new PropertyCompat(Float.class, "translationAlpha", 5);
    new PropertyCompat(Rect.class, "clipBounds", 6);
  }
}
