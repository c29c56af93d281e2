// Stand-in for com.jzxiang.pickerview.TimePickerDialog (JZXiang TimePickerDialog, not served; the
// published one is built on the old support library): an AndroidX DialogFragment with a title,
// one wheel (NumberPicker) per field of its Type, each followed by its unit text, and the cancel
// and sure buttons. Sure hands the moment set, kept between the minimum and maximum, to the
// OnDateSetListener and closes the dialog; cancel closes it.
package com.jzxiang.pickerview;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {

    private Builder config = new Builder();
    private NumberPicker year;
    private NumberPicker month;
    private NumberPicker day;
    private NumberPicker hour;
    private NumberPicker minute;

    public TimePickerDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout toolbar = new LinearLayout(inflater.getContext());
        toolbar.setBackgroundColor(config.themeColor);
        toolbar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(inflater.getContext());
        cancel.setText(config.cancelString);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = new TextView(inflater.getContext());
        title.setText(config.titleString);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        Button sure = new Button(inflater.getContext());
        sure.setText(config.sureString);
        sure.setOnClickListener(v -> sureClicked());
        toolbar.addView(cancel);
        toolbar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        toolbar.addView(sure);
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Calendar min = calendar(config.minMillseconds);
        Calendar max = calendar(config.maxMillseconds);
        Calendar current = calendar(Math.max(config.minMillseconds, Math.min(config.currentMillseconds, config.maxMillseconds)));

        LinearLayout wheels = new LinearLayout(inflater.getContext());
        wheels.setGravity(Gravity.CENTER);
        year = addWheel(wheels, min.get(Calendar.YEAR), max.get(Calendar.YEAR), current.get(Calendar.YEAR), config.yearText);
        // The month wheel always spans 1 to 12, and the day wheel always spans the whole month,
        // even when the minimum or maximum cuts that range short. The library limits its wheels to
        // that range, but this stub only clamps the moment it hands over on sure.
        month = addWheel(wheels, 1, 12, current.get(Calendar.MONTH) + 1, config.monthText);
        day = addWheel(wheels, 1, current.getActualMaximum(Calendar.DAY_OF_MONTH), current.get(Calendar.DAY_OF_MONTH), config.dayText);
        if (config.type == Type.ALL) {
            hour = addWheel(wheels, 0, 23, current.get(Calendar.HOUR_OF_DAY), config.hourText);
            minute = addWheel(wheels, 0, 59, current.get(Calendar.MINUTE), config.minuteText);
        }
        NumberPicker.OnValueChangeListener monthLength = (picker, oldVal, newVal) -> {
            Calendar first = Calendar.getInstance();
            first.clear();
            first.set(year.getValue(), month.getValue() - 1, 1);
            day.setMaxValue(first.getActualMaximum(Calendar.DAY_OF_MONTH));
        };
        year.setOnValueChangedListener(monthLength);
        month.setOnValueChangedListener(monthLength);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private NumberPicker addWheel(LinearLayout wheels, int minValue, int maxValue, int value, String unit) {
        NumberPicker picker = new NumberPicker(wheels.getContext());
        picker.setMinValue(minValue);
        picker.setMaxValue(maxValue);
        picker.setValue(value);
        picker.setWrapSelectorWheel(config.cyclic);
        // Before Android 10, NumberPicker has no text colour or size setters, so these settings
        // are ignored there, unlike in the library, whose own wheels always use them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextColor(config.wheelItemTextSelectorColor);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, config.wheelItemTextSize,
                    wheels.getResources().getDisplayMetrics()));
        }
        wheels.addView(picker);
        TextView unitView = new TextView(wheels.getContext());
        unitView.setText(unit);
        unitView.setTextColor(config.wheelItemTextNormalColor);
        wheels.addView(unitView);
        return picker;
    }

    private static Calendar calendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /** The moment the wheels show, kept between the minimum and the maximum. */
    private long currentMillseconds() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year.getValue(), month.getValue() - 1, day.getValue(),
                hour == null ? 0 : hour.getValue(), minute == null ? 0 : minute.getValue());
        return Math.max(config.minMillseconds, Math.min(calendar.getTimeInMillis(), config.maxMillseconds));
    }

    private void sureClicked() {
        long millseconds = currentMillseconds();
        if (config.callBack != null) {
            config.callBack.onDateSet(this, millseconds);
        }
        dismiss();
    }

    public static class Builder {

        private static final long THIRTY_YEARS = 30L * 365 * 24 * 60 * 60 * 1000;

        private OnDateSetListener callBack;
        private Type type = Type.ALL;
        private String cancelString = "Cancel";
        private String sureString = "Sure";
        private String titleString = "";
        private String yearText = "";
        private String monthText = "";
        private String dayText = "";
        private String hourText = "";
        private String minuteText = "";
        private boolean cyclic = true;
        private long minMillseconds = 0L;
        private long maxMillseconds = System.currentTimeMillis() + THIRTY_YEARS;
        private long currentMillseconds = System.currentTimeMillis();
        private int themeColor = Color.DKGRAY;
        private int wheelItemTextNormalColor = Color.GRAY;
        private int wheelItemTextSelectorColor = Color.BLACK;
        private int wheelItemTextSize = 12;

        public Builder setCallBack(OnDateSetListener listener) {
            callBack = listener;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setCancelStringId(String left) {
            cancelString = left;
            return this;
        }

        public Builder setSureStringId(String right) {
            sureString = right;
            return this;
        }

        public Builder setTitleStringId(String title) {
            titleString = title;
            return this;
        }

        public Builder setYearText(String year) {
            yearText = year;
            return this;
        }

        public Builder setMonthText(String month) {
            monthText = month;
            return this;
        }

        public Builder setDayText(String day) {
            dayText = day;
            return this;
        }

        public Builder setHourText(String hour) {
            hourText = hour;
            return this;
        }

        public Builder setMinuteText(String minute) {
            minuteText = minute;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            minMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            maxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            currentMillseconds = millseconds;
            return this;
        }

        public Builder setThemeColor(int color) {
            themeColor = color;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            wheelItemTextNormalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            wheelItemTextSelectorColor = color;
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            wheelItemTextSize = size;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.config = this;
            return dialog;
        }
    }
}
