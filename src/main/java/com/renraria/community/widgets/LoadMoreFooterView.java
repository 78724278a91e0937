/*
 * Footer that switches between a spinner and an end-of-list text according to one status field.
 * The constructor builds both children and calls setStatus(GONE), so they start hidden. Every
 * later change goes through setStatus, which shows the spinner only for LOADING and the text only
 * for THE_END. canLoadMore lets a caller decide whether to start loading another page.
 */
package com.renraria.community.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renraria.community.R;

/**
 * IRecyclerView 的加载更多脚布局：GONE 不显示，LOADING 显示加载中，THE_END 显示没有更多，ERROR 可再次加载
 */
public class LoadMoreFooterView extends FrameLayout {

    public enum Status {
        GONE, LOADING, ERROR, THE_END
    }

    /**
     * 与 Status 相同的状态
     */
    public interface LoadMoreFooterStatus {
        /**
         * Aliases of the enum values, so code written against either name compares equal.
         */
        Status GONE = Status.GONE;
        Status LOADING = Status.LOADING;
        Status ERROR = Status.ERROR;
        Status THE_END = Status.THE_END;
    }

    /**
     * Kept in step with the children's visibility only by setStatus; assigning this field directly
     * changes nothing on screen.
     */
    public Status status = Status.GONE;
    public ProgressBar loadingView;
    public TextView theEndView;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        theEndView = new TextView(context);
        theEndView.setGravity(Gravity.CENTER);
        theEndView.setText(R.string.common_footer_text);
        addView(theEndView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setStatus(Status.GONE);
    }

    /**
     * For GONE and ERROR both children are hidden, while the FrameLayout keeps its own visibility,
     * background and padding.
     */
    public void setStatus(Status status) {
        this.status = status;
        loadingView.setVisibility(status == Status.LOADING ? View.VISIBLE : View.GONE);
        theEndView.setVisibility(status == Status.THE_END ? View.VISIBLE : View.GONE);
    }

    public Status getStatus() {
        return status;
    }

    /**
     * 空闲或上次加载失败时可以加载更多
     */
    public boolean canLoadMore() {
        // Example: after setStatus(ERROR) this returns true, and after LOADING or THE_END it
        // returns false, so a caller that checks first will not start a second load while one is
        // running.
        return status == Status.GONE || status == Status.ERROR;
    }

    /**
     * 没有更多时的文字、字号（sp）和上下留白（px）
     */
    public void setFooterText(int resId, int textSizeSp, int padding) {
        // Padding is applied to the top and bottom only; left and right are set to 0, which
        // replaces any earlier horizontal padding.
        theEndView.setText(resId);
        theEndView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        theEndView.setPadding(0, padding, 0, padding);
    }

    /**
     * Same effect as setFooterText; it forwards its arguments unchanged.
     */
    public void setFooterStyle(int resId, int textSizeSp, int padding) {
        setFooterText(resId, textSizeSp, padding);
    }

    public void setEndTextBackGroundColor(String color) {
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for a string it cannot parse.
        theEndView.setBackgroundColor(Color.parseColor(color));
    }
}
