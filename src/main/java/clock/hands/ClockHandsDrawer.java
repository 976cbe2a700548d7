/*
 * Draws hour, minute and second hands for an elapsed time in milliseconds, and draggable knobs for
 * the minute and second hands. onSizeChanged must run before drawing, because every length, width
 * and radius is a fraction of the smaller view side, and center is the middle of the view.
 * setColors sets the hand paints and tints the icons. drawHands draws around the center and,
 * outside PLAY mode, places the touch points on two circles. Callers hit-test those points through
 * getTouchRadius and the touch-point getters.
 */
package clock.hands;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import com.nordevo.stopwatch.base.view.ClockHandsView;

import compat.CompatUtils;
import drawing.PaintFactory;
import kotlin.NoWhenBranchMatchedException;
import util.ResourceUtils;
import theme.ColorScheme;

public final class ClockHandsDrawer
    implements HandsDrawer
{

  /**
   * When false, the hour hand appears only after more than one hour has elapsed.
   */
  public final boolean alwaysShowHourHand;
  public final PointF center;
  public final Drawable minuteIcon;
  /**
   * The smaller of the view's width and height; every size below scales from it.
   */
  public int minSize;
  public float minuteCircleRadius;
  public float minuteHandLength;
  public float minuteHandWidth;
  /**
   * Holds view coordinates. drawHands updates it only outside PLAY mode, so in PLAY it keeps the
   * last position.
   */
  public final PointF minuteTouchPoint = new PointF();
  public float secondCircleRadius;
  public float secondHandLength;
  public float secondHandWidth;
  public final Drawable secondIcon;
  public final PointF secondTouchPoint = new PointF();
  public final Paint shadowPaint;
  public float knobRadius;
  public float touchRadius;
  public float innerDotRadius;
  public final Path hourPath = new Path();
  public final Paint hourPaint = PaintFactory.create(Paint.Style.FILL);
  public float hourHandLength;
  public final Path hourTailPath = new Path();
  public float hourHandWidth;
  public final boolean hideSecondHand;
  public final Paint minutePaint = PaintFactory.create(Paint.Style.FILL);
  public final Path minutePath = new Path();
  public final Path minuteTailPath = new Path();
  public final Paint secondPaint = PaintFactory.create(Paint.Style.FILL);
  public final Path secondPath = new Path();
  public final Paint tailPaint = PaintFactory.create(Paint.Style.FILL);

  public ClockHandsDrawer(Context context, boolean flag, boolean flag1)
  {
    alwaysShowHourHand = flag;
    hideSecondHand = flag1;
    Paint paint = PaintFactory.create(Paint.Style.FILL);
    paint.setColor(-2013265920);
    shadowPaint = paint;
    minuteIcon = ResourceUtils.getDrawable(context, 2131165385);
    secondIcon = ResourceUtils.getDrawable(context, 2131165386);
    center = new PointF();
  }

  // draws a draggable knob with its icon at the given point
  public final void drawCenterKnob(Canvas canvas, PointF pointf, Paint paint, Drawable drawable)
  {
    // Translating to the point lets the circles and the icon, whose bounds are centred on the
    // origin, land on it; restore then undoes the translation.
    canvas.save();
    canvas.translate(pointf.x, pointf.y);
    canvas.drawCircle(0.0F, 0.0F, knobRadius, shadowPaint);
    // Sets FILL on the hand paint that was passed in, which is the same paint used to draw that
    // hand.
    paint.setStyle(Paint.Style.FILL);
    canvas.drawCircle(0.0F, 0.0F, innerDotRadius, paint);
    if(drawable != null)
    {
      drawable.draw(canvas);
    }
    canvas.restore();
  }

  @Override
  public final void setColors(ColorScheme colorscheme)
  {
    hourPaint.setColor(colorscheme.hourColor);
    minutePaint.setColor(colorscheme.minuteColor);
    if(minuteIcon != null)
    {
      // The icon is tinted with a text colour readable on the hand colour. SRC_IN replaces the
      // icon's colours and keeps its alpha shape.
      minuteIcon.setColorFilter(new PorterDuffColorFilter(CompatUtils.readableTextColor(minutePaint.getColor()), PorterDuff.Mode.SRC_IN));
    }
    secondPaint.setColor(colorscheme.secondColor);
    if(secondIcon != null)
    {
      secondIcon.setColorFilter(new PorterDuffColorFilter(CompatUtils.readableTextColor(secondPaint.getColor()), PorterDuff.Mode.SRC_IN));
    }
    tailPaint.setColor(colorscheme.tailColor);
  }

  @Override
  public final void onSizeChanged(int i, int j)
  {
    // For a 1080 x 1200 view, minSize is 1080, the hour hand is 270 long and the knob radius is
    // 43.2.
    minSize = Math.min(i, j);
    center.set(i / 2.0F, j / 2.0F);
    hourHandWidth = 0.02F * (float)minSize;
    hourHandLength = 0.25F * (float)minSize;
    minuteHandWidth = 0.014F * (float)minSize;
    minuteHandLength = 0.37F * (float)minSize;
    minuteCircleRadius = 0.2F * (float)minSize;
    secondHandWidth = 0.0025F * (float)minSize;
    secondHandLength = 0.33F * (float)minSize;
    secondCircleRadius = 0.3F * (float)minSize;
    knobRadius = 0.04F * (float)minSize;
    touchRadius = 0.045F * (float)minSize;
    innerDotRadius = 0.035F * (float)minSize;
    float f = (float)minSize;
    // i is reused as the icon half-size, 3% of minSize: (int)(0.03 * 1080) = 32 gives a 64 x 64
    // icon centred on the origin.
    i = (int)(0.03F * f);
    if(minuteIcon != null)
    {
      minuteIcon.setBounds(-i, -i, i, i);
    }
    if(secondIcon != null)
    {
      secondIcon.setBounds(-i, -i, i, i);
    }
  }

  @Override
  public final float getTouchRadius()
  {
    return touchRadius;
  }

  @Override
  public final PointF getMinuteTouchPoint()
  {
    return minuteTouchPoint;
  }

  @Override
  public final PointF getSecondTouchPoint()
  {
    return secondTouchPoint;
  }

  @Override
  public final void drawHands(Canvas canvas, ClockHandsView.ClockHandsMode clockhandsmode, long l)
  {
    canvas.save();
    canvas.translate(center.x, center.y);
    // f is elapsed hours; the hour test and the rotation both use it.
    float f = (float)l / 3600000F;
    if(alwaysShowHourHand || f > 1.0f)
    {
      canvas.save();
      // Hands are drawn along +x, which points to 3 o'clock, so 90 degrees is subtracted. At 30
      // degrees per hour, 3 hours gives 0 and the hand points right.
      canvas.rotate(f % 12F * 30F - 90F);
      Path path = hourPath;
      path.reset();
      // The hour shape tapers from the centre to a tip at full length; the inset tail path drawn
      // next fills its middle in tailPaint.
      path.moveTo(0.0F, (-hourHandWidth) * 0.1f);
      path.lineTo(hourHandLength * 0.2f, -hourHandWidth);
      path.lineTo(hourHandLength * 0.75f, -hourHandWidth);
      path.lineTo(hourHandLength, 0.0F);
      path.lineTo(hourHandLength * 0.75f, hourHandWidth);
      path.lineTo(hourHandLength * 0.2f, hourHandWidth);
      path.lineTo(0.0F, hourHandWidth * 0.1f);
      path.close();
      canvas.drawPath(path, hourPaint);
      path = hourTailPath;
      path.reset();
      path.moveTo(hourHandLength * 0.1f, 0.0F);
      path.lineTo(hourHandLength * 0.2f, (-hourHandWidth) * 0.5f);
      path.lineTo(hourHandLength * 0.75f, (-hourHandWidth) * 0.5f);
      path.lineTo(hourHandLength * 0.85f, 0.0F);
      path.lineTo(hourHandLength * 0.75f, hourHandWidth * 0.5f);
      path.lineTo(hourHandLength * 0.2f, hourHandWidth * 0.5f);
      path.close();
      canvas.drawPath(path, tailPaint);
      canvas.restore();
    }
    float f1 = (float)l / 60000F;
    canvas.save();
    // At 6 degrees per minute, 15 minutes gives 0, pointing right.
    canvas.rotate(f1 % 60F * 6F - 90F);
    Path path1 = minutePath;
    path1.reset();
    path1.moveTo(0.0F, (-minuteHandWidth) * 0.1f);
    path1.lineTo(minuteHandLength * 0.2f, -minuteHandWidth);
    path1.lineTo(minuteHandLength * 0.75f, -minuteHandWidth);
    // The minute tip stops at 0.9 of minuteHandLength, unlike the hour tip at full length.
    path1.lineTo(0.9f * minuteHandLength, 0.0F);
    path1.lineTo(minuteHandLength * 0.75f, minuteHandWidth);
    path1.lineTo(minuteHandLength * 0.2f, minuteHandWidth);
    path1.lineTo(0.0F, minuteHandWidth * 0.1f);
    path1.close();
    canvas.drawPath(path1, minutePaint);
    Path path2 = minuteTailPath;
    path2.reset();
    path2.moveTo(minuteHandLength * 0.15f, 0.0F);
    path2.lineTo(minuteHandLength * 0.2f, (-minuteHandWidth) * 0.6f);
    path2.lineTo(minuteHandLength * 0.75f, (-minuteHandWidth) * 0.6f);
    path2.lineTo(minuteHandLength * 0.8f, 0.0F);
    path2.lineTo(minuteHandLength * 0.75f, minuteHandWidth * 0.6f);
    path2.lineTo(minuteHandLength * 0.2f, minuteHandWidth * 0.6f);
    path2.close();
    canvas.drawPath(path2, tailPaint);
    canvas.restore();
    float f2 = (float)l / 1000F;
    if(!hideSecondHand)
    {
      canvas.save();
      canvas.rotate(f2 % 60F * 6F - 90F);
      canvas.drawRect(0.0F, -secondHandWidth, secondHandLength, secondHandWidth, secondPaint);
      // The arrowhead starts 5 widths before the end of the bar and reaches 15 widths past that
      // start, so it reaches 10 widths beyond the bar.
      canvas.translate(secondHandLength - secondHandWidth * 5F, 0.0F);
      Path path = secondPath;
      path.reset();
      path.moveTo(0.0F, 0.0F);
      path.lineTo((-secondHandWidth) * 1.5f, -secondHandWidth * 4.5F);
      path.lineTo(secondHandWidth * 15F, 0.0F);
      path.lineTo((-secondHandWidth) * 1.5f, secondHandWidth * 4.5F);
      path.close();
      canvas.drawPath(path, secondPaint);
      canvas.restore();
    }
    // This matches the save before translating to the centre, so touch points and knobs below are
    // in view coordinates.
    canvas.restore();
    if(clockhandsmode != ClockHandsView.ClockHandsMode.PLAY)
    {
      // Uses the same angles as the hands, in radians. The minute knob sits on a circle of 0.2 *
      // minSize, not at the hand tip; at 15 minutes it lands at (center.x + radius, center.y).
      double d = (float)Math.toRadians(f1 % 60D * 6D - 90D);
      minuteTouchPoint.set((float)Math.cos(d) * minuteCircleRadius + center.x, (float)Math.sin(d) * minuteCircleRadius + center.y);
      double d1 = (float)Math.toRadians(f2 % 60D * 6D - 90D);
      secondTouchPoint.set((float)Math.cos(d1) * secondCircleRadius + center.x, (float)Math.sin(d1) * secondCircleRadius + center.y);
    }
    // Ordinal 0 draws no knob, 1 draws both knobs, 2 only the minute knob and 3 only the second
    // knob; any other ordinal throws.
    switch(clockhandsmode.ordinal())
    {
    case 0:
        break;

    case 1:
        drawCenterKnob(canvas, minuteTouchPoint, minutePaint, minuteIcon);
        drawCenterKnob(canvas, secondTouchPoint, secondPaint, secondIcon);
        return;

    case 2:
        drawCenterKnob(canvas, minuteTouchPoint, minutePaint, minuteIcon);
        return;

    case 3:
        drawCenterKnob(canvas, secondTouchPoint, secondPaint, secondIcon);
        return;

    default:
        throw new NoWhenBranchMatchedException();
    }
  }

}
