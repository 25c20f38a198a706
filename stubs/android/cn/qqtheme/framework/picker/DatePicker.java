// Stand-in for AndroidPicker's DatePicker (year-month-day mode): show() opens a DatePickerDialog limited to
// the range and set to the selected date; confirming gives the listener year, month and day as text, month
// and day two digits ("2020", "03", "07").
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import java.util.Calendar;
import java.util.Locale;

public class DatePicker extends WheelPicker {
    private int[] rangeStart, rangeEnd, selected;
    private OnYearMonthDayPickListener onDatePickListener;

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public DatePicker(Activity activity) { super(activity); }

    @Override
    protected AlertDialog createDialog(Activity activity) {
        Calendar now = Calendar.getInstance();
        // AndroidPicker's DatePicker shows year, month and day wheels. This stub uses the platform
        // DatePickerDialog instead, which counts months 0-11, so the listener gets m + 1 here and
        // show() passes selected[1] - 1.
        return new DatePickerDialog(activity, (view, y, m, d) -> picked(y, m + 1, d),
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
    }

    /** month 1-12. */
    public void setRangeStart(int year, int month, int day) { rangeStart = new int[]{year, month, day}; }

    public void setRangeEnd(int year, int month, int day) { rangeEnd = new int[]{year, month, day}; }

    public void setSelectedItem(int year, int month, int day) { selected = new int[]{year, month, day}; }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) { onDatePickListener = listener; }

    @Override
    public void show() {
        DatePickerDialog d = (DatePickerDialog) dialog;
        if (rangeStart != null) d.getDatePicker().setMinDate(millis(rangeStart));
        if (rangeEnd != null) d.getDatePicker().setMaxDate(millis(rangeEnd));
        if (selected != null) d.updateDate(selected[0], selected[1] - 1, selected[2]);
        super.show();
    }

    private void picked(int year, int month, int day) {
        if (onDatePickListener != null)
            onDatePickListener.onDatePicked(String.valueOf(year), String.format(Locale.US, "%02d", month), String.format(Locale.US, "%02d", day));
    }

    private static long millis(int[] ymd) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(ymd[0], ymd[1] - 1, ymd[2]);
        return c.getTimeInMillis();
    }
}
