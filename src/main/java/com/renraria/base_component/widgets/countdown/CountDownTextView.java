/*
 * Shows a countdown inside a text view as beforeText, then the remaining time, then afterText,
 * refreshed once a second by an Android CountDownTimer. Callers set the total with setTotalMillis
 * and may set a format code, the surrounding text and a finish callback before calling
 * startCountdown. Each tick stores the remaining millis in millisUntilFinished and rebuilds the
 * text through formatMillis. When time runs out, or when the total is not positive, the localized
 * finish text takes the place of the time. Only one timer is kept: starting again, stopTimer and
 * detaching from the window all cancel it.
 */
package com.renraria.base_component.widgets.countdown;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.renraria.base_component.R;

import app.widget.callback.VoidCallback;

/**
 * 倒计时样式的文字
 */
public class CountDownTextView extends AppCompatTextView {
    /**
     * These wrap the time on every redraw and start empty, so by default the text is just the
     * time.
     */
    public String beforeText = "", afterText = "";
    /**
     * Each call to startCountdown counts this whole span again.
     */
    public long totalMillis; //总时间
    public long millisUntilFinished;
    public CountDownTimer countDownTimer;
    public VoidCallback finishListener;
    /**
     * Picks a layout in formatMillis; any value outside 1 to 7 falls through to the default
     * layout.
     */
    public int format = 0; // 0 - 默认  1 - 多少天H时mm分ss秒  2 - HH:mm:ss  3 - 多少天HH时mm分ss秒(总显示天)  4 - HH:mm  5 - HH时mm分  6 - mm:ss  7 - mm分ss秒

    public String dayText, hourText, minuteText, secondText, finishText;

    public CountDownTextView(Context context) {
        super(context);
        loadStrings();
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadStrings();
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadStrings();
    }

    /**
     * Reads the localized finish text and unit labels and resets format to 0; every constructor
     * calls it, so the labels are set before formatMillis or showCurrentText can use them.
     */
    public final void loadStrings() {
        finishText = getContext().getResources().getString(R.string.countdown_finishTimeText);
        String yearText = getContext().getResources().getString(R.string.year);
        String monthText = getContext().getResources().getString(R.string.month);
        dayText = getContext().getResources().getString(R.string.day);
        hourText = getContext().getResources().getString(R.string.hour);
        minuteText = getContext().getResources().getString(R.string.minute);
        secondText = getContext().getResources().getString(R.string.second);
        format = 0;
    }

    public CountDownTextView setFormat(int format) {
        this.format = format;
        return this;
    }

    /**
     * Despite its name this shows the finished state: beforeText, the finish text and afterText,
     * with no time.
     */
    public final void showCurrentText() {
        this.setText(beforeText);
        this.append(finishText);
        this.append(afterText);
    }

    public CountDownTextView setFinishListener(VoidCallback finishListener) {
        this.finishListener = finishListener;
        return this;
    }

    public CountDownTextView setAfterText(String afterText) {
        this.afterText = afterText;
        return this;
    }

    /**
     * 通过字符串资源设置后缀文本
     */
    public CountDownTextView setAfterTextRes(int textRes) {
        this.setAfterText(getContext().getResources().getString(textRes));
        return this;
    }

    /**
     * 设置总毫秒数
     */
    public CountDownTextView setTotalMillis(long millis) {
        // Also sets millisUntilFinished, so getMillisUntilFinished reports the full span before
        // the first tick.
        this.totalMillis = millis;
        this.millisUntilFinished = millis;
        return this;
    }

    /**
     * 开始
     */
    public CountDownTextView startCountdown() {
        // A zero or negative total shows the finish text at once and creates no timer, and the
        // finish listener is not called on this path.
        if (totalMillis <= 0) {
            showCurrentText();
        } else {
            // Cancels a running timer first so two timers never write into the same view.
            stopTimer();
            countDownTimer = new CountDownTimer(totalMillis, 1000) {
                @Override
                public void onFinish() {
                    showCurrentText();

                    // The listener runs after the finish text is already shown.
                    if (finishListener != null) {
                        finishListener.onFinished();
                    }
                }

                @Override
                public void onTick(long millis) {
                    // Keeps the latest remaining time; e.g. a tick of 59400 shows 00:00:59 in the
                    // default format because formatMillis drops partial seconds.
                    millisUntilFinished = millis;
                    setText(beforeText);
                    append(formatMillis(millis));
                    append(afterText == null ? "" : afterText);
                }
            };
            countDownTimer.start();
        }

        return this;
    }

    public CountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    public long getMillisUntilFinished() {
        return millisUntilFinished;
    }

    /**
     * 取消状态
     */
    public CountDownTextView stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        return this;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Cancels the timer so ticks stop updating a view that has left the window.
        stopTimer();
    }

    public final String formatMillis(long millis) {
        // Splits millis into whole days, hours within the day, minutes within the hour and seconds
        // within the minute, dropping leftover milliseconds; e.g. 90061000 gives day 1, hour 1,
        // minute 1, second 1.
        long day = millis / (1000 * 60 * 60 * 24);
        long hour = (millis % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minute = (millis % (1000 * 60 * 60)) / (1000 * 60);
        long second = (millis % (1000 * 60)) / (1000);
        String formatDay = "" + day;
        // Pads to two digits by writing the tens digit and then the units digit; hour is at most
        // 23 and minute and second at most 59, so hour 7 becomes "07".
        String formatHour = "" + (hour / 10) + hour % 10;
        String formatMinute = "" + (minute / 10) + minute % 10;
        String formatSecond = "" + (second / 10) + second % 10;
        String formattedString = null;
        if (format == 1) { //多少天H时mm分ss秒
            if (day > 0) {
                formattedString = formatDay + dayText + formatHour + hourText + formatMinute + minuteText + formatSecond + secondText;
            } else {
                formattedString = formatHour + hourText + formatMinute + minuteText + formatSecond + secondText;
            }
        } else if (format == 2) { //HH:mm:ss
            // Layouts without a day part show only the hours within the current day, so 90061000
            // prints 01:01:01 here.
            formattedString = formatHour + ":" + formatMinute + ":" + formatSecond;
        } else if (format == 3) { //多少天HH时mm分ss秒
            formattedString = formatDay + dayText + formatHour + hourText + formatMinute + minuteText + formatSecond + secondText;
        } else if (format == 4) { //HH:mm
            formattedString = formatHour + ":" + formatMinute;
        } else if (format == 5) { //HH时mm分
            formattedString = formatHour + hourText + formatMinute + minuteText;
        } else if (format == 6) { //mm:ss
            formattedString = formatMinute + ":" + formatSecond;
        } else if (format == 7) { //mm分ss秒
            formattedString = formatMinute + minuteText + formatSecond + secondText;
        } else {
            // Default layout: 90061000 gives "1" + dayText + "01:01:01", and below one day the day
            // part is left off.
            if (day > 0) {
                formattedString = formatDay + dayText + formatHour + ":" + formatMinute + ":" + formatSecond;
            } else {
                formattedString = formatHour + ":" + formatMinute + ":" + formatSecond;
            }
        }

        return formattedString;
    }
}
