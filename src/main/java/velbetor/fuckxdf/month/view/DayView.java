/*
 * A checkable day cell for the month grid that can mark itself as today and draw a small arc of
 * dots around its text. setHistoryOrFuture turns a date relation into the custom state_today
 * drawable state, bold text and dimming. setDotNum sets how many dots onDraw adds after the normal
 * text drawing.
 */
package velbetor.fuckxdf.month.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

import velbetor.fuckxdf.R;

public class DayView extends CheckedTextView {
   private static final int[] TODAY_STATE_SET = new int[] {
           R.attr.state_today
   };
   // 是否是今天
   private boolean isToday;
   // 点点
   private int dotCount;
   private float density;

   public DayView(Context context) {
      super(context);
   }
   public DayView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
   public DayView(Context context, AttributeSet attrs,
                       int defStyle) {
      super(context, attrs, defStyle);
   }
   @TargetApi(Build.VERSION_CODES.LOLLIPOP)
   public DayView(Context context, AttributeSet attrs,
                       int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
   }

   private int dpToPx(float dp) {
      if (density < 0.01f) {
         density = getContext().getResources().getDisplayMetrics().density;
      }
      // Truncates toward zero: at density 2, 1.5dp gives 3 pixels and 4dp gives 8.
      return (int) (density * dp);
   }

   @Override
   protected int[] onCreateDrawableState(int extraSpace) {
      // One extra slot is requested so state_today can be merged into the array without
      // overflowing it.
      int[] drawableState = super.onCreateDrawableState(extraSpace+1);
      if (isToday) {
         mergeDrawableStates(drawableState, TODAY_STATE_SET);
      }
      return drawableState;
   }

   @Override
   protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);

      if (dotCount > 0) {
         Paint paint = getPaint();
         paint.setAlpha(100);
         int w = getWidth(), h = getHeight();
         // Dots sit 16 degrees apart, and the start angle centres the fan on -90 degrees. For 3
         // dots the canvas first turns to -106, and the dots land at -106, -90 and -74. For 2 dots
         // it turns to -98, and they land at -98 and -82.
         if (dotCount % 2 == 0) {
            // 是偶数时围绕 -90度旋转
            canvas.rotate(-90 - 16 * ((float) dotCount/2 - 0.5f), w/2, h/2);
         } else {
            // 是奇数时让正中那个点位于-90度
           canvas.rotate(-90 - 16*(dotCount/2), w/2, h/2);
         }
         for (int i = 0; i < dotCount; i++) {

            // Every dot is drawn at the same point, 4dp from the left edge at mid height; the
            // rotation about the centre after each dot moves the next one along the arc.
            canvas.drawCircle(dpToPx(4), h/2, dpToPx(1.5f), paint);
            canvas.rotate(16, w/2, h /2);
         }
      }
   }

   @Override
   protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // The width spec is passed for both dimensions, so the height is measured under the same
      // constraints as the width.
      super.onMeasure(widthMeasureSpec, widthMeasureSpec);
   }


   public void setDotNum(int dotCount) {
      this.dotCount = dotCount;
   }

   public void setHistoryOrFuture(int dateRelation) {
      isToday = (dateRelation == 0);
      // Rebuilds the drawable state so onCreateDrawableState adds or drops state_today.
      refreshDrawableState();
      setAlpha(dateRelation < 0 ? 0.3f : 1);
      // 今天用粗体
      setTypeface(Typeface.defaultFromStyle(isToday ? Typeface.BOLD : Typeface.NORMAL));
   }

}
