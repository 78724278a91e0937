/*
 * Runs a verification-code button as a text view that switches between a ready label and a
 * per-second countdown. initAttributes reads three colors from XML, falling back to resource
 * colors, loads the label texts and applies the before state. startCountdown disables the view and
 * counts down duration in whole seconds in the middle color. On finish it re-enables the view,
 * shows afterText in the after color and calls the listener. reset and onDetachedFromWindow cancel
 * the timer and re-enable the view, and reset also restores the before text and color.
 */
package com.renraria.base_component.widgets.countdown;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.renraria.base_component.R;

import app.widget.callback.VoidCallback;

/**
 * 获取验证码按钮，时间按秒计时
 */
public class VerificationCodeView extends AppCompatTextView {
    public String beforeText, secondSuffix, afterText;
    public int beforeTextColor, middleTextColor, afterTextColor;
    /**
     * Countdown length in milliseconds, one minute by default.
     */
    public long duration = 1 * 60000;
    public CountDownTimer countDownTimer;
    public VoidCallback finishListener;

    public VerificationCodeView(Context context) {
        super(context);

        initAttributes(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(context, attrs);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs);
    }

    public void setFinishListener(VoidCallback finishListener) {
        this.finishListener = finishListener;
    }

    /**
     * 设置可点击后的文本
     */
    public void setTextAfter(String text) {
        afterText = text;

        this.setText(text);
    }

    /**
     * 设置倒计时前的文本语句
     */
    public void setTextBefore(String text) {
        beforeText = text;

        this.setText(beforeText);
    }

    /**
     * 为时间框设定相关属性
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        // With null attrs from the one-argument constructor the default colors are used; the array
        // is recycled once the colors are read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeView);
        beforeTextColor = ta.getColor(R.styleable.VerificationCodeView_beforeTextColor, getResources().getColor(R.color.main_color));
        middleTextColor = ta.getColor(R.styleable.VerificationCodeView_middleTextColor, getResources().getColor(R.color.color_b1b8c5));
        afterTextColor = ta.getColor(R.styleable.VerificationCodeView_afterTextColor, getResources().getColor(R.color.main_color));

        ta.recycle();

        // The before and after texts start as the same string; setTextBefore and setTextAfter
        // replace them.
        beforeText = getContext().getResources().getString(R.string.getCode);
        secondSuffix = getContext().getResources().getString(R.string.s);
        afterText = getContext().getResources().getString(R.string.getCode);

        applyBeforeState();
    }

    /**
     * 设置初始状态
     */
    public final void applyBeforeState() {
        setTextBefore(beforeText);
        this.setTextColor(beforeTextColor);
    }

    /**
     * 开始
     */
    public VerificationCodeView startCountdown() {
        // Disabling blocks further taps from starting another countdown until onFinish or reset
        // enables the view again.
        setEnabled(false);
        // Cancels any earlier timer so only one ticks at a time.
        cancelTimer();

        this.setTextColor(middleTextColor);
        countDownTimer = new CountDownTimer(duration, 1000) {
            @Override
            public void onFinish() {
                VerificationCodeView.this.setEnabled(true);
                setTextAfter(afterText);
                VerificationCodeView.this.setTextColor(afterTextColor);

                if (finishListener != null) {
                    finishListener.onFinished();
                }
            }

            @Override
            public void onTick(long millis) {
                // Shows whole seconds left, e.g. 59400 ms shows 59 followed by secondSuffix.
                VerificationCodeView.this.setText(String.valueOf(millis / 1000));
                VerificationCodeView.this.append(secondSuffix);
            }
        };
        countDownTimer.start();

        return this;
    }

    /**
     * Takes effect only on the next startCountdown.
     */
    public VerificationCodeView setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public CountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    /**
     * 取消状态
     */
    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 重置
     */
    public void reset() {
        this.setEnabled(true);
        cancelTimer();
        applyBeforeState();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Only the timer stops here; the text and color stay as the last tick left them.
        setEnabled(true);
        cancelTimer();
    }
}
