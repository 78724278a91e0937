/*
 * Binds a TextView to text optionally prefixed with a name, so that taps on the name and on the
 * body reach LinkClickListener as TYPE_NAME or TYPE_CONTENT. bindText composes the string, records
 * mode, installs a touch handler that finds the tapped ClickableSpan itself, and sets the text
 * built by buildSpannable. applySpans reads name and mode, which bindText sets first. Calling
 * buildSpannable on its own therefore uses whatever the last bind left behind.
 */
package app.community.widget2;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 用户昵称和文字的点击处理
 */
public final class SimpleLinkText {

    /**
     * Values given to onLinkClick. They are non-final statics, so a change affects every instance.
     */
    public static int TYPE_CONTENT = 1;
    public static int TYPE_NAME = 2;
    public String name;
    public Integer nameColor = Color.parseColor("#232323");
    public Integer contentColor = Color.parseColor("#232323");
    /**
     * 1 when a name prefix is present, 0 otherwise; set by bindText and read by applySpans.
     */
    public int mode = 0;
    public LinkClickListener listener;

    public interface LinkClickListener {
        void onLinkClick(int type);
    }

    public void setListener(LinkClickListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void bindText(TextView textView, String name, String text) {
        // Any exception during binding is printed and swallowed, which can leave the TextView with
        // a listener but without new text.
        try {
            this.name = name;
            if (!TextUtils.isEmpty(name)) {
                this.mode = 1;
                // Example: name "ab" with text "cd" gives "ab cd", with the name at offsets 0 to
                // 2.
                text = name + " " + text;
            } else
                this.mode = 0;
            //消费触摸组件的TouchEvent
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // This listener runs before the TextView's own handling and returns true for every
            // event except an ACTION_UP that hits no ClickableSpan. Other events therefore never
            // reach the movement method.
            textView.setOnTouchListener((v, event) -> {
                int action = event.getAction();
                TextView widget = (TextView) v;
                CharSequence shownText = widget.getText();
                if (shownText instanceof SpannableString) {
                    if (action == MotionEvent.ACTION_UP) {
                        int x = (int) event.getX();
                        int y = (int) event.getY();
                        // The touch point is converted from view coordinates to layout coordinates
                        // before the offset lookup.
                        x -= widget.getTotalPaddingLeft();
                        y -= widget.getTotalPaddingTop();
                        x += widget.getScrollX();
                        y += widget.getScrollY();
                        Layout layout = widget.getLayout();
                        int line = layout.getLineForVertical(y);
                        int off = layout.getOffsetForHorizontal(line, x);
                        SpannableString spannableString = (SpannableString) shownText;
                        // A zero-length query at the tapped character returns the covering spans;
                        // only the first one found is clicked.
                        ClickableSpan[] link = spannableString.getSpans(off, off,
                                ClickableSpan.class);
                        if (link.length != 0) {
                            link[0].onClick(widget);
                        } else {
                            // A release that hits no span is handed back to the TextView.
                            return false;
                        }
                    }
                }
                return true;
            });
            textView.setText(buildSpannable(text));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final SpannableString buildSpannable(CharSequence target) {
        SpannableString spannableString = new SpannableString(target);
        applySpans(spannableString, target.toString());
        return spannableString;
    }

    /**
     * 用户昵称标记、生动形象部分点击的处理
     */
    public final void applySpans(SpannableString spannableString, String target) {
        try {
            // The name link covers 0 to name.length(). The content link starts right after it, so
            // the space belongs to the content; for "ab cd" that is 0 to 2 and 2 to 5.
            if (mode == 1) {
                ForegroundColorSpan span = new ForegroundColorSpan(nameColor);
                spannableString.setSpan(span, 0, name.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (listener != null) {
                            listener.onLinkClick(TYPE_NAME);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                }, 0, name.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(contentColor);
                spannableString.setSpan(colorSpan, name.length(), target.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (listener != null) {
                            listener.onLinkClick(TYPE_CONTENT);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                }, name.length(), target.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                // Without a name, the whole string is a single content link.
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(contentColor);
                spannableString.setSpan(colorSpan, 0, target.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (listener != null) {
                            listener.onLinkClick(TYPE_CONTENT);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                }, 0, target.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
