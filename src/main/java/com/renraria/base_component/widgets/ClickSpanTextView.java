/*
 * Tells a tap on a ClickableSpan apart from a tap on the whole TextView. When
 * ClickSpanMovementMethod is set as the view's movement method, it runs span clicks and sets the
 * view's spanClicked flag. performClick then returns without calling the OnClickListener while the
 * flag is set. onTouchEvent clears the flag at the start of every touch event, so a flag from an
 * earlier span tap cannot block a later plain click.
 */
package com.renraria.base_component.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Description:可点击的TextView，可区分点击事件与部分span点击事件 (textView clickable=true 情况下会抢占点击事件）
 */

@SuppressLint({"AppCompatCustomView"})
public class ClickSpanTextView extends TextView {
    public ClickSpanTextView(Context context) {
        super(context);
    }

    public ClickSpanTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ClickSpanTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public boolean spanClicked;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // 手指点击会先调用ACTION_DOWN方法，然后试着回调setOnTouchListener里面的onTouch，
        // 最后再执行onTouchEvent方法，为了确保onClickListener能不能调用的通，我们这里先重置spanClicked状态
        this.spanClicked = false;

        return super.onTouchEvent(motionEvent);
    }

    @Override
    public boolean performClick() {
        // spanClicked为true的话不执行后面流程，不再回调onClickListener，区分点击事件
        if (this.spanClicked) {
            return true;
        }
        return super.performClick();
    }

    public static class ClickSpanMovementMethod extends LinkMovementMethod {
        public static ClickSpanMovementMethod instance;

        public static ClickSpanMovementMethod getInstance() {
            // Creates the shared instance on first call and returns that same one afterwards.
            if (instance == null) {
                instance = new ClickSpanMovementMethod();
            }

            return instance;
        }

        @Override
        public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
            int action = motionEvent.getAction();

            // Moves and other actions go to Touch.onTouchEvent, which scrolls the text and does no
            // span handling.
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
                return Touch.onTouchEvent(textView, spannable, motionEvent);
            } else {
                // 获取点击位置
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();

                // 减去textView的内边距
                x -= textView.getTotalPaddingLeft();
                y -= textView.getTotalPaddingTop();
                // 这里分别加上textView的滚动x,y值，才能得到真实坐标(因为view是可以滚动的)
                x += textView.getScrollX();
                y += textView.getScrollY();

                // 得到点击的位置在文字布局中的行和偏移
                Layout textLayout = textView.getLayout();
                // With a touch at y=50, a top padding of 20 and scrollY 0, y is 30 in layout
                // space, and getLineForVertical picks the line covering that height.
                int line = textLayout.getLineForVertical(y);
                int off = textLayout.getOffsetForHorizontal(line, (float) x);

                // 得到这点下面的所有span
                ClickableSpan[] spans = spannable.getSpans(off, off, ClickableSpan.class);

                if (spans.length != 0) {
                    // Only the first span at the offset is used: on ACTION_DOWN its text is
                    // selected, and on ACTION_UP its onClick runs.
                    if (action == MotionEvent.ACTION_UP) {
                        spans[0].onClick(textView);
                    } else {
                        Selection.setSelection(spannable, spannable.getSpanStart(spans[0]), spannable.getSpanEnd(spans[0]));
                    }

                    // 标记span已被点击，避免再回调onClickListener
                    if (textView instanceof ClickSpanTextView) {
                        ((ClickSpanTextView) textView).spanClicked = true;
                    }

                    // Returning true consumes the event for the span.
                    return true;
                } else {
                    // With no span under the touch, the selection is cleared and
                    // LinkMovementMethod still sees the event. Returning false lets the TextView's
                    // own handling, including its click, go ahead, and spanClicked stays false.
                    Selection.removeSelection(spannable);
                    super.onTouchEvent(textView, spannable, motionEvent);
                    return false;
                }
            }
        }

    }
}
