/*
 * Makes a clickable text span that opens the "/base1/path_web" ARouter route with its url as the
 * "url" extra. It draws the text in a color resource on a white background, with no underline.
 */
package app.util;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.R;

public class WebLinkSpan extends ClickableSpan{
    public String url;
    public Context context;
    /**
     * Holds a color resource ID, not a color value; it is resolved through context each time the
     * span is drawn.
     */
    public int textColor = R.color.textColor;

    public WebLinkSpan(Context context, String url) {
        this.url = url;
        this.context = context;
    }

    public WebLinkSpan(Context context, String url, int textColor) {
        this.url = url;
        this.context = context;
        this.textColor = textColor;
    }

    @Override
    public void onClick(View widget) {
        // Navigates without a context and ignores the clicked view, so the route opens the same
        // way from any widget.
        ARouter.getInstance().build("/base1/path_web").withString("url",url).navigation();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(context.getResources().getColor(textColor));
        ds.bgColor = context.getResources().getColor(R.color.color_ffffff);
        ds.setUnderlineText(false);    //去除下划线
    }
}
