/*
 * Records finger strokes into one Path and paints it with a black, round-capped stroke.
 * onTouchEvent extends the path and marks the pad as used, onDraw paints it, and clear resets
 * both. getSignatureBitmap redraws the same path onto a new white bitmap the size of the view.
 */
package com.yf.module_app_generaluser.ui.widget.signaturepad.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A pad to sign on with a finger: each stroke follows the touch; clear wipes the pad, and
 * getSignatureBitmap gives the signature in black on white.
 */
public class SignaturePad extends View {

    /**
     * Holds every stroke; each ACTION_DOWN starts a new sub-path with moveTo.
     */
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Becomes false on the first handled touch and true again only through clear.
     */
    private boolean empty = true;

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Five density units in pixels: at density 3 the stroke is 15 px wide.
        paint.setStrokeWidth(5 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the gesture over in the middle of a stroke.
                getParent().requestDisallowInterceptTouchEvent(true);
                path.moveTo(event.getX(), event.getY());
                // A 0.1 px segment lets a tap with no movement still leave a round dot.
                path.lineTo(event.getX() + 0.1f, event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                path.lineTo(event.getX(), event.getY());
                break;
            default:
                // Other actions, such as a second finger, are not handled and change neither the
                // path nor empty.
                return false;
        }
        empty = false;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    public void clear() {
        path.reset();
        empty = true;
        invalidate();
    }

    public boolean isEmpty() {
        return empty;
    }

    public Bitmap getSignatureBitmap() {
        // At least 1×1, because Bitmap.createBitmap rejects a zero width or height before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filled white first; otherwise the background would be transparent.
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        return bitmap;
    }
}
