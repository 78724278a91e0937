/*
 * Limits numeric input in an edit text to a number of decimal places and an optional minimum and
 * maximum, and reports the accepted number to a listener. The XML constructors read decimalPlaces,
 * maxNum and minNum. Every constructor then adds a TextWatcher that, after each edit, trims extra
 * decimals, puts out-of-range text back to a value within range, or else stores the parsed number
 * in value. The bound setters keep maxNum no lower than minNum and, once a value exists, rewrite
 * the text from it, which runs the watcher again.
 */
package com.renraria.base_component.widgets.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.renraria.base_component.R;

import app.format.PriceFormat;

public class CustomEditText extends AppCompatEditText {
    /**
     * Digits kept after the separator; the one-argument constructor reads no attributes, so it
     * keeps 4.
     */
    public int decimalPlaces = 4;//规定小数点后位数
    /**
     * value is the last number the watcher accepted and stays null until the first edit.
     */
    public Double maxNum = null, minNum = null, value;
    public String decimalSeparator = ".";
    /**
     * Marks a bound as not set; -999999 is exact as a float, so an attribute left at this default
     * still compares equal after widening to double.
     */
    public int unsetValue = -999999;
    public ValueChangeListener valueChangeListener;
    /**
     * When true, text above the maximum is replaced by the maximum itself instead of the previous
     * value.
     */
    public boolean clampToMax = false;

    public interface ValueChangeListener {
        void onValueChanged(double value);
    }

    public CustomEditText(Context context) {
        super(context);
        addValidationWatcher();
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(context, attrs);
        addValidationWatcher();
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs);
        addValidationWatcher();
    }

    public void setDecimalPlaces(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;

        // Zero or fewer places selects the plain number input type, without the decimal flag.
        this.setInputType(decimalPlaces <= 0 ? InputType.TYPE_CLASS_NUMBER : (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL));
    }

    /**
     * 设置最大值，若小于minNum则与minNum相等
     */
    public void setMaxNum(float maxNum) {
        applyMax(maxNum, false);
    }

    /**
     * 设置最大值，若小于minNum则与minNum相等
     */
    public void setMaxNum(double maxNum) {
        applyMax(maxNum, false);
    }

    /**
     * 设置最大值，若小于minNum则与minNum相等
     */
    public void setMaxNum(float maxNum, boolean clampToMax) {
        applyMax(maxNum, clampToMax);
    }

    // 设置最大值
    public void applyMax(double maxNum, boolean clampToMax) {
        this.clampToMax = clampToMax;

        // The sentinel clears the bound, so a real maximum of -999999 cannot be set.
        if (maxNum == unsetValue) {
            this.maxNum = null;//未规定最大值
        } else {
            this.maxNum = maxNum;
        }

        //当最大值小于最小值时
        if (minNum != null && this.maxNum != null && this.maxNum < minNum) {
            this.maxNum = minNum;//最大值取最小值
        }

        // setText fires the watcher, which checks the rewritten value against the new bounds.
        if (value != null) {
            String formatString = PriceFormat.formatNumber(value);
            setText(formatString);
            setSelection(formatString.length());
        }
    }

    /**
     * 设置最小值，若大于maxNum则maxNum与之相等
     */
    public void setMinNum(float minNum) {
        // Widens to double and takes the same path as setMinNum(double).
        setMinNum(minNum * 1d);
    }

    /**
     * 设置最小值，若大于maxNum则maxNum与之相等
     */
    public void setMinNum(double minNum) {
        if (minNum == unsetValue) {
            this.minNum = null;
        } else {
            this.minNum = minNum;
        }

        //当最小值大于最大值时
        if (this.minNum != null && maxNum != null && maxNum < this.minNum) {
            // Only max moves when the bounds cross; min keeps the new value.
            this.maxNum = this.minNum;//最大值变成最小值
        }

        if (value != null) {
            String formatString = PriceFormat.formatNumber(value);
            setText(formatString);
            setSelection(formatString.length());
        }
    }

    public void setOnValueChangeListener(ValueChangeListener listener) {
        valueChangeListener = listener;
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomEditText);
        int decimalPlaces = ta.getInteger(R.styleable.CustomEditText_decimalPlaces, 0);
        float maxNum = ta.getFloat(R.styleable.CustomEditText_maxNum, unsetValue);//默认值为-999999
        float minNum = ta.getFloat(R.styleable.CustomEditText_minNum, unsetValue);//默认值为-999999

        // Negative places become 0; max is set before min, so setMinNum can still raise max to the
        // new min.
        setDecimalPlaces(Math.max(0, decimalPlaces));
        setMaxNum(maxNum);
        setMinNum(minNum);

        ta.recycle();
    }

    public final void addValidationWatcher() {
        //设置文本变化的监听器
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if (!TextUtils.isEmpty(str)) {
                    //判断输入的是小数还是整数
                    if (str.contains(decimalSeparator) && str.indexOf(decimalSeparator) + decimalPlaces + 1 < str.length()) {
                        //当输入的值大于规定小数点后位数值时，把超出的输入截掉
                        str = str.substring(0, str.indexOf(decimalSeparator) + decimalPlaces + 1);

                        //小数位数为0时去掉结尾的小数点
                        if (str.endsWith(decimalSeparator) && decimalPlaces == 0) {
                            // With 0 places "12.5" trims to "12." and the separator is removed,
                            // giving "12".
                            str = str.replace(decimalSeparator, "");
                        }

                        //更新输入框数据
                        setText(str);
                        // setText reruns this watcher on the trimmed text, and that pass parses
                        // it, checks the range and updates value.
                        setSelection(str.length());//定位到最后个字符，以免光标不停顿到开始
                    } else {
                        //输入值大于最大值时，恢复为不超过最大值的值
                        double hold;
                        try {
                            hold = Double.parseDouble(str);
                        } catch (NumberFormatException e) {
                            // Text that is not yet a number, such as "-" or ".", leaves value
                            // unchanged and skips the listener.
                            return;
                        }
                        if (maxNum != null && hold > maxNum) {
                            // E.g. max 100, value 50 and input 500: the text goes back to 50, or
                            // to 100 when clampToMax is set; a null or over-limit value also
                            // becomes 100.
                            if (clampToMax) {
                                value = maxNum;
                            }

                            value = value == null || value > maxNum ? maxNum : value;
                            String formatString = PriceFormat.formatNumber(CustomEditText.this.value);
                            setText(formatString);
                            setSelection(formatString.length());
                        } else if (minNum != null && hold < minNum) {
                            //输入值小于最小值时，恢复为不低于最小值的值
                            value = value == null || value < minNum ? minNum : value;
                            // Below the minimum the text reverts to the previous value if it is at
                            // least minNum, else to minNum; e.g. min 10 and value 12 with input 5
                            // show 12 again.
                            String formatString = PriceFormat.formatNumber(CustomEditText.this.value);
                            setText(formatString);
                            setSelection(formatString.length());
                        } else {
                            value = hold;
                        }
                    }
                } else {
                    // Cleared text counts as 0, even when 0 lies outside the bounds.
                    value = 0D;
                }

                if (valueChangeListener != null) {
                    // Reports the current value, or 0 while none has been accepted; when setText
                    // ran above, the nested pass has already reported once.
                    valueChangeListener.onValueChanged(CustomEditText.this.value == null ? 0D : CustomEditText.this.value);
                }
            }
        });
    }
}
