/*
 * Draws a vertical strip of 27 index letters in equal slices of the view height. A touch turns the
 * finger's y position into a slice index, marks that letter as chosen and passes it to the
 * listener. Lifting or cancelling the touch clears the choice. onDraw and onTouchEvent share the
 * choose field, and each change triggers a redraw.
 */
package com.galdabex.homeandschool.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 通讯录右侧的字母索引，按下或滑动时回调手指下的字母
 */
public class MyLetterListView extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    // 与联系人的sortKey一致，“#”排在最前
    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 当前选中的字母，-1为未选中
    private int choose = -1;

    public MyLetterListView(Context context) {
        super(context);
    }

    public MyLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets an equal slice; at 810 px height that is 810 / 27 = 30 px, and the text
        // size is the smaller of 24 px and 14 sp.
        float singleHeight = (float) getHeight() / LETTERS.length;
        paint.setTextSize(Math.min(singleHeight * 0.8f, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics())));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#2196F3") : Color.DKGRAY);
            // Centres each letter horizontally by its measured width.
            float x = (getWidth() - paint.measureText(LETTERS[i])) / 2;
            // Places the baseline roughly in the middle of the slice: with 30 px slices and 24 px
            // text, letter i sits at 30 * i + 27.
            float y = singleHeight * i + (singleHeight + paint.getTextSize()) / 2;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Same slicing as onDraw: y = 95 on an 810 px view gives 95 / 810 * 27 = 3.17,
                // truncated to 3, which is "C".
                int c = (int) (event.getY() / getHeight() * LETTERS.length);
                // The listener fires only when the slice changes, so a move within one letter does
                // not repeat the callback. A finger above or below the view gives an index outside
                // 0 to 26 and is ignored.
                if (c != choose && c >= 0 && c < LETTERS.length) {
                    choose = c;
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[c]);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clears the highlight when the finger lifts or the gesture is cancelled.
                choose = -1;
                invalidate();
                break;
        }
        // Returns true for every event so the view keeps receiving the move and up events of the
        // gesture.
        return true;
    }
}
