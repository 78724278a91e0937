/*
 * A number stepper widget: it inflates a layout that holds a subtract button, an editable number
 * field and an add button inside a background container, then styles them from XML attributes. A
 * click on add or subtract moves the value by one, clamps it to maxValue or minValue, writes it
 * back to the field with the cursor at the end, and then reports it to the button listener. Typing
 * in the field goes through the edit text's own value callback, which stores the number in value
 * and forwards it to the value listener. Each constructor runs initViews before applyAttributes,
 * because applyAttributes writes to the inflated child views.
 */
package com.renraria.base_component.widgets.addsubnum;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renraria.base_component.R;
import com.renraria.base_component.widgets.edittext.CustomEditText;

import app.util.ScreenUtils;

public class CustomNumAddSubView extends LinearLayout implements View.OnClickListener {

    public TextView addButton, subtractButton;
    public CustomEditText valueEdit;
    public LinearLayout containerLayout;

    public ValueChangeListener valueListener;
    public NumButtonListener buttonListener;

    /**
     * Holds the last stepped, set or typed number, while getValue re-reads it from the field text;
     * the default bounds are 0 and 1000000.
     */
    public int value = 0;
    public int minValue = 0;
    public int maxValue = 1000000;

    public CustomNumAddSubView(Context context) {
        super(context);
        initViews(context);
    }

    public CustomNumAddSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        applyAttributes(context, attrs);
    }

    public CustomNumAddSubView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        applyAttributes(context, attrs);
    }

    /**
     * Value, maximum and minimum are applied in that order, before the edit-mode return, so the
     * layout preview still shows the number; none of the setters clamps the current value against
     * the other two.
     */
    public final void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomNumAddSubView);
        setValue(array.getInt(R.styleable.CustomNumAddSubView_value, 0));
        setMaxValue(array.getInt(R.styleable.CustomNumAddSubView_maxValue, 1000000));
        setMinValue(array.getInt(R.styleable.CustomNumAddSubView_minValue, 0));
        int defaultBackground = array.getResourceId(R.styleable.CustomNumAddSubView_textViewBackground, R.drawable.shape_cdcdcd_4dp_line);

        // In the layout editor preview the method stops here and keeps the inflated layout's own
        // sizes and colours; the array is recycled on this path as well as at the end.
        if (isInEditMode()) {
            array.recycle();
            return;
        }

        // getDimension returns pixels for both attribute values and these converted fallbacks, so
        // every width and height below is in px.
        float edittextWidth = array.getDimension(R.styleable.CustomNumAddSubView_editTextWidth, ScreenUtils.dpToPx(80f));

        float addsubtextWidth = array.getDimension(R.styleable.CustomNumAddSubView_addsubWidth, ScreenUtils.dpToPx(50f));

        float viewWidth = array.getDimension(R.styleable.CustomNumAddSubView_viewWidth, ScreenUtils.dpToPx(181f));
        float viewHeight = array.getDimension(R.styleable.CustomNumAddSubView_viewHeight, ScreenUtils.dpToPx(40f));

        // The fallback sizes 15 and 22 are sp, converted to pixels like the attribute values.
        float edittextSize = array.getDimension(R.styleable.CustomNumAddSubView_editTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15f, getResources().getDisplayMetrics()));

        float addsubtextSize = array.getDimension(R.styleable.CustomNumAddSubView_addsubTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22f, getResources().getDisplayMetrics()));

        int addsubtextColor = array.getColor(R.styleable.CustomNumAddSubView_addsubTextColor, getResources().getColor(R.color.textSecondColor));

        int edittextColor = array.getColor(R.styleable.CustomNumAddSubView_textcolor, getResources().getColor(R.color.textColor));

        containerLayout.setBackgroundResource(defaultBackground);
        addButton.setTextColor(addsubtextColor);
        subtractButton.setTextColor(addsubtextColor);
        valueEdit.setTextColor(edittextColor);
        // The sizes are already in pixels, so COMPLEX_UNIT_PX stops them from being scaled a
        // second time.
        addButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, addsubtextSize);
        subtractButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, addsubtextSize);
        valueEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, edittextSize);

        // The existing layout params of the inflated children are edited in place; the float pixel
        // sizes are truncated by the casts, so 181.7 becomes 181.
        ViewGroup.LayoutParams containerParam = containerLayout.getLayoutParams();
        containerParam.width = (int) viewWidth;
        containerParam.height = (int) viewHeight;
        containerLayout.setLayoutParams(containerParam);

        ViewGroup.LayoutParams editParams = valueEdit.getLayoutParams();
        editParams.width = (int) edittextWidth;
        valueEdit.setLayoutParams(editParams);

        ViewGroup.LayoutParams addParams = addButton.getLayoutParams();
        addParams.width = (int) addsubtextWidth;
        addButton.setLayoutParams(addParams);

        ViewGroup.LayoutParams subtractParams = subtractButton.getLayoutParams();
        subtractParams.width = (int) addsubtextWidth;
        subtractButton.setLayoutParams(subtractParams);

        array.recycle();
    }

    public final void initViews(Context context) {
        // With this view as the root, the layout's children are attached directly to this
        // LinearLayout, and rootView is this view itself.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_num_addsub_view, this);
        addButton = rootView.findViewById(R.id.tv_add_num);
        subtractButton = rootView.findViewById(R.id.tv_subtract_num);
        valueEdit = rootView.findViewById(R.id.et_adjustNum);
        containerLayout = rootView.findViewById(R.id.ll_bg);

        // This keeps value in step with typed input; the callback's number is narrowed to int
        // before it is stored and passed on.
        valueEdit.setOnValueChangeListener(newValue -> {
            value = (int) newValue;
            if (valueListener != null) {
                valueListener.onValueChanged(value);
            }
        });

        addButton.setOnClickListener(this);
        subtractButton.setOnClickListener(this);
    }

    /**
     * Placing the selection at the text length puts the cursor after the last digit, so for "25"
     * it lands at position 2.
     */
    public final void refreshText() {
        String number = String.valueOf(value);
        valueEdit.setText(number);

        valueEdit.setSelection(number.length());
    }

    /**
     * Only the upper bound is checked here: at 1000000 the step gives 1000001, which is brought
     * back to 1000000.
     */
    public final void increment() {
        value++;
        value = value > maxValue ? maxValue : value;
        refreshText();
    }

    /**
     * Mirrors increment against the lower bound: at 0 the step gives -1, and Math.max brings it
     * back to 0.
     */
    public final void decrement() {
        value--;
        value = Math.max(minValue, value);
        refreshText();

    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getMinValue() {
        return minValue;
    }

    /**
     * Overwrites value from the field text, turning null or empty text into 0; text that is not a
     * plain int makes Integer.parseInt throw NumberFormatException.
     */
    public int getValue() {
        if (valueEdit.getText() != null) {
            String content = valueEdit.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                value = Integer.parseInt(content);
            } else {
                value = 0;
            }
        } else {
            value = 0;
        }
        return value;
    }

    @Override
    public void onClick(View v) {
        // The listener gets the value after clamping, so a click at a limit still fires the
        // callback with the unchanged number.
        int id = v.getId();
        if (id == R.id.tv_subtract_num) {
            decrement();
            if (buttonListener != null) {
                buttonListener.onSubtractClicked(v, this.value);
            }

        } else if (id == R.id.tv_add_num) {
            increment();
            if (buttonListener != null) {
                buttonListener.onAddClicked(v, this.value);
            }
        }
    }

    /**
     * Any positive number enables all three views, while zero, a negative number or NaN disables
     * them.
     */
    public void setAddSubEnable(double show) {
        subtractButton.setEnabled(show > 0 ? true : false);
        addButton.setEnabled(show > 0 ? true : false);
        valueEdit.setEnabled(show > 0 ? true : false);
    }

    /**
     * The cap is also passed to the field's applyMax, but the current value is not re-clamped.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        valueEdit.applyMax(maxValue, true);
    }

    /**
     * Only decrement reads minValue; the edit field is not told about it.
     */
    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setOnButtonClickListener(NumButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    public void setOnValueChangeListener(ValueChangeListener valueChangeListener) {
        this.valueListener = valueChangeListener;
    }

    /**
     * Stores the number as given, without clamping, and shows it in the field.
     */
    public void setValue(int value) {
        this.value = value;
        refreshText();
    }

    /**
     * Receives the clicked view and the value after the step and clamp.
     */
    public interface NumButtonListener {
        void onSubtractClicked(View view, int value);

        void onAddClicked(View view, int value);

    }

    /**
     * Called from the edit field's value callback that is set up in initViews.
     */
    public interface ValueChangeListener {
        void onValueChanged(int value);
    }
}
