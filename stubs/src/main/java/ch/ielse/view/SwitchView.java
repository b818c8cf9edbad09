// Stand-in for SwitchView (ch.ielse.view), written from the app's calls.
package ch.ielse.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for ch.ielse SwitchView: an on/off switch. A tap flips it before the click listener
 * runs, so the listener reads the new state from isOpened().
 */
public class SwitchView extends View {

    private boolean opened;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    @Override
    public boolean performClick() {
        setOpened(!opened);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec), resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        paint.setColor(opened ? Color.parseColor("#4CD964") : Color.parseColor("#9E9E9E"));
        canvas.drawRoundRect(0, 0, w, h, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(opened ? w - h / 2 : h / 2, h / 2, h / 2 - 2, paint);
    }
}
