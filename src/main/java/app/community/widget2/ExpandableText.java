/*
 * Builds a collapsible TextView text that can be prefixed with an icon placeholder and a name, and
 * reports taps on the name or on the body. bindDetailed (or bind) composes the full string and
 * picks displayMode. setExpanded must run after it, because it reads the stored textView and text.
 * setExpanded installs a touch handler and then shows either the full text or the collapsed form
 * from buildText. buildText cuts the text to a pixel budget and appends expandText. buildSpannable
 * and applySpans then lay colour, click, bold and image spans over the result at offsets derived
 * from iconText, name and displayMode.
 */
package app.community.widget2;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.util.ScreenUtils;

/**
 * 可收起/展开的文字, 支持图标、昵称和文字的组合
 */
public final class ExpandableText {

    /**
     * Full composed string set by bindDetailed, including any placeholder and name prefix;
     * buildText cuts copies of it and leaves the field unchanged.
     */
    public String text;
    /**
     * Values passed to onLinkClick: TYPE_CONTENT for a tap on the body, TYPE_NAME for a tap on the
     * name. They are non-final statics, so reassigning one changes it for every instance.
     */
    public static int TYPE_CONTENT = 1;
    public static int TYPE_NAME = 2;
    public TextView textView;
    /**
     * One line's width as used by buildText, taken as 320/375 of the screen width rather than from
     * the TextView. On a 1080 px screen this is 1080 * 320 / 375 = 921 px after integer division.
     */
    public int textWidth = ScreenUtils.getScreenWidth() * 320 / 375;
    /**
     * iconText is the placeholder put in front of the text when showIcon is set. The image span
     * covers exactly its length, and applySpans adds 2 to that length for the two spaces that
     * follow it.
     */
    public String name, iconText = "[icon]";
    /**
     * Subtracted from the maxLines budget in buildText: 50/375 of the screen width, which is 144
     * px on a 1080 px screen.
     */
    public int reservedWidth = ScreenUtils.getScreenWidth() * 50 / 375;
    /**
     * True while collapsed, because setExpanded stores !expanded here. It gates the ellipsis
     * colour in EllipsisSpan and the bold style on the tail in buildSpannable.
     */
    public boolean boldEnabled = true;
    public Integer ellipsisColor = Color.parseColor("#232323");
    public Integer nameColor = Color.parseColor("#232323");
    public Integer contentColor = Color.parseColor("#232323");
    /**
     * Appended to cut text. buildSpannable styles only the last expandText.length() - 3 characters
     * of its input, so with this 5-character default the last 2 characters get the link style and
     * the three dots do not.
     */
    public String expandText = "...全文";
    /**
     * iconResId is the drawable resource id of the icon; 0 means no icon is drawn.
     */
    public int iconResId, maxLines = 2;
    public boolean showIcon = false;
    /**
     * 0 is plain text, 1 is icon plus text, 2 is name plus text, and 3 is icon, name and text.
     * bindDetailed sets it, and applySpans reads it to place its spans.
     */
    public int displayMode = 0;
    /**
     * May be null; every click handler checks it before calling.
     */
    public OnLinkClickListener listener;

    public interface OnLinkClickListener {
        void onLinkClick(int type);
    }

    public void setListener(OnLinkClickListener listener) {
        this.listener = listener;
    }

    /**
     * 去掉多余的点击事件,避免点击事件覆盖
     */
    public class EllipsisSpan extends ClickableSpan {


        /**
         * The ellipsis colour is applied only while collapsed; when expanded the paint keeps its
         * colour. Underline is always turned off.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            if (boldEnabled) {
                ds.setColor(ellipsisColor);
            }
            ds.setUnderlineText(false);
        }

        /**
         * Does nothing, so a tap that reaches this span has no effect of its own. The same tail
         * also lies inside the content span that applySpans sets.
         */
        @Override
        public void onClick(View widget) {
        }
    }

    /**
     * Affects only later buildText calls; returns this so calls can be chained.
     */
    public ExpandableText setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        return this;
    }

    /**
     * Same as bindDetailed with no icon; str is the name prefix and may be empty.
     */
    public void bind(String str, TextView textView, String text) {
        bindDetailed(false, 0, str, textView, text);
    }

    /**
     * 绑定文字, 可带图标和昵称前缀
     */
    public void bindDetailed(boolean showIcon, int iconResId, String str, TextView textView, String text) {
        // Example: with name "ab", text "cd" and showIcon set, the stored text becomes "[icon]  ab
        // cd" with mode 3; without showIcon it is "ab cd" with mode 2. An empty name drops the
        // prefix and its space.
        this.showIcon = showIcon;
        this.iconResId = iconResId;
        name = str;
        this.textView = textView;
        if (showIcon) {
            if (!TextUtils.isEmpty(name)) {
                displayMode = 3;
                this.text = iconText + "  " + name + " " + text;
            } else {
                displayMode = 1;
                this.text = iconText + "  " + text;
            }
            // Returning here keeps the non-icon branches below from overwriting the mode and text.
            return;
        }
        if (!TextUtils.isEmpty(name)) {
            displayMode = 2;
            this.text = name + " " + text;
        } else {
            displayMode = 0;
            this.text = text;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public ExpandableText setExpanded(boolean expanded) {
        boldEnabled = !expanded;
        // LinkMovementMethod makes the TextView treat its ClickableSpans as links. The touch
        // listener runs before the view's own handling, though, and consumes every event except an
        // ACTION_UP that hits no span.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            TextView widget = (TextView) v;
            CharSequence text = widget.getText();
            if (text instanceof SpannableString) {
                if (action == MotionEvent.ACTION_UP) {
                    // The touch point is moved into layout coordinates by removing the padding and
                    // adding the scroll offset, so that getLayout can map it to a character.
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();
                    x += widget.getScrollX();
                    y += widget.getScrollY();
                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    // getOffsetForHorizontal returns the nearest character on that line, so a tap
                    // past the end of a short line maps to its last character.
                    int off = layout.getOffsetForHorizontal(line, x);
                    SpannableString spannableString = (SpannableString) text;
                    // A zero-length query at off returns the ClickableSpans covering that
                    // character; only the first one found is clicked.
                    ClickableSpan[] link = spannableString.getSpans(off, off,
                            ClickableSpan.class);
                    if (link.length != 0) {
                        link[0].onClick(widget);
                    } else {
                        // Returning false lets the TextView handle a release that hit no span
                        // itself.
                        return false;
                    }

                }
            }
            return true;
        });
        // Expanded shows the whole text; collapsed shows the version cut to the width budget by
        // buildText.
        textView.setText(expanded ? buildSpannable(text) : buildText());
        return this;
    }

    /**
     * 获取收起时的文字
     */
    public final SpannableString buildText() {
        //空字符
        if (text.length() == 0) {
            // Empty text skips all measuring and gets only the mode spans.
            SpannableString spannableString = new SpannableString(text);
            applySpans(spannableString, text);
            return spannableString;
        }
        String targetStr = text;
        String ellipsisStr = targetStr + expandText;
        // This is the TextView's own paint, so setting the size and underline here changes the
        // paint the view draws with.
        TextPaint textPaint = textView.getPaint();
        textPaint.setTextSize(textView.getTextSize());
        textPaint.setUnderlineText(false);
        //控件宽度: maxLines行 * 文字宽度 - 右边保留宽度, 作为上限
        float maxTextWidth = maxLines * textWidth - reservedWidth;
        //measureText返回的是一行文字的宽度, 当这一行文字宽度小于上限时, 满足条件, 不用截取, 直接return
        if (textPaint.measureText(targetStr) < maxTextWidth) {
            // The whole text measured as one run is under the budget, so no cut and no expand link
            // are needed. With an icon, the placeholder is still replaced by the image. Example:
            // with maxLines 2 on a 1080 px screen the budget is 2 * 921 - 144 = 1698 px.
            if (showIcon && iconResId != 0) {
                SpannableString spannableString = new SpannableString(targetStr);
                applySpans(spannableString, targetStr);
                VerticalImageSpan imgSpan = new VerticalImageSpan(textView.getContext(), iconResId, VerticalImageSpan.ALIGN_CENTER);
                spannableString.setSpan(imgSpan, 0, iconText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                return spannableString;
            }
            //不够展开,直接展示
            SpannableString spannableString = new SpannableString(targetStr);
            applySpans(spannableString, targetStr);
            return spannableString;
        }

        //加上展开文字后仍小于上限时, 不用截取
        if (textPaint.measureText(ellipsisStr) < maxTextWidth) {
            return buildSpannable(targetStr);
        }

        // The loop grows the prefix one character at a time until its width reaches the budget. It
        // stops before index passes text.length(), because the full text is already known to be at
        // least as wide as the budget. The first prefix that reaches the budget is kept, and
        // expandText is appended after it.
        boolean ellipsis = false;
        int index = 0;
        while (!ellipsis) {
            index++;
            String trySubString = text.substring(0, index);
            //逐字截取, 直到宽度达到上限
            if (textPaint.measureText(trySubString) >= maxTextWidth) {
                ellipsis = true;
                targetStr = trySubString;
                targetStr +=  expandText;
            }
        }
        return buildSpannable(targetStr);
    }


    /**
     * 截取完之后的文字进行高亮处理
     */
    public final SpannableString buildSpannable(CharSequence target) {
        // The icon replaces the leading iconText characters with the drawable given by iconResId.
        if (showIcon && iconResId != 0) {
            // Spans go on in order: mode colours and clicks first, then the image over the
            // placeholder, then the ellipsis span and bold over the tail.
            SpannableString spannableString = new SpannableString(target);
            applySpans(spannableString, target.toString());
            //添加图片标签
            VerticalImageSpan imgSpan = new VerticalImageSpan(textView.getContext(), iconResId, VerticalImageSpan.ALIGN_CENTER);
            spannableString.setSpan(imgSpan, 0, iconText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            //展开文字部分
            EllipsisSpan span = new EllipsisSpan();
            // The tail starts at target.length() - expandText.length() + 3, clamped at 0. For a
            // 40-character target with the default expandText, that is 40 - 5 + 3 = 38, so
            // characters 38 to 40 are covered.
            spannableString.setSpan(span, Math.max(target.length() - expandText.length() + 3, 0), target.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            if (boldEnabled) {        //导致颜色加粗
                // Inside this if, boldEnabled is true, so the style is always BOLD.
                StyleSpan styleSpan = new StyleSpan(boldEnabled ? Typeface.BOLD : Typeface.NORMAL);
                spannableString.setSpan(styleSpan, Math.max(target.length() - expandText.length() + 3, 0), target.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            return spannableString;
        }
        // Same tail spans as above, without the image span.
        SpannableString spannableString = new SpannableString(target);
        applySpans(spannableString, target.toString());
        EllipsisSpan span = new EllipsisSpan();
        spannableString.setSpan(span, Math.max(target.length() - expandText.length() + 3, 0), target.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        if (boldEnabled) {        //导致颜色加粗
            StyleSpan styleSpan = new StyleSpan(boldEnabled ? Typeface.BOLD : Typeface.NORMAL);
            spannableString.setSpan(styleSpan, Math.max(target.length() - expandText.length() + 3, 0), target.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 用户昵称标记、生动形象部分点击的处理
     */
    public final void applySpans(SpannableString spannableString, String target) {
        // Offset errors from setSpan are caught and printed, which leaves the spans set before the
        // failure in place.
        try {
            // The whole string is a single content link.
            if (displayMode == 0) {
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
            } else if (displayMode == 1) {
                // Content starts after the placeholder and its two spaces: offset 6 + 2 = 8 with
                // the default "[icon]".
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(contentColor);
                spannableString.setSpan(colorSpan, iconText.length() + 2, target.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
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
                }, iconText.length() + 2, target.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else if (displayMode == 2) {
                // The name covers 0 to name.length() and is bold. Content starts at name.length(),
                // so the separating space belongs to the content link.
                ForegroundColorSpan span = new ForegroundColorSpan(nameColor);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, name.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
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
            } else if (displayMode == 3) {
                // The name span runs from iconText.length() to iconText.length() + 2 +
                // name.length(), so it takes the two spaces with the name. For "[icon]  ab cd"
                // that is 6 to 10, and content starts at the space at 10. Unlike mode 2, no bold
                // is applied.
                ForegroundColorSpan span = new ForegroundColorSpan(nameColor);
                spannableString.setSpan(span, iconText.length(), iconText.length() + 2 + name.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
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
                }, iconText.length(), iconText.length() + 2 + name.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(contentColor);
                spannableString.setSpan(colorSpan, iconText.length() + 2 + name.length(), target.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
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
                }, iconText.length() + 2 + name.length(), target.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
