/*
 * Builds and shows an AlertDialog with a DatePicker, plus a 24-hour TimePicker when showTime is
 * true. The pickers start at initDateTime, or at the current time if that string does not parse.
 * Every picker change runs onDateTimeChanged, which formats the picked value into dateTime and
 * shows it as the dialog title. The "设置" button writes dateTime into the given TextView.
 * dateTimePicKDialog must run before onDateTimeChanged, because it creates datePicker, timePicker
 * and ad.
 */
package com.galdabex.homeandschool.tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 日期时间选择对话框，时间格式"yyyy年MM月dd日 HH:mm"
 */
public class DateTimePickDialogUtil {
    private Activity activity;
    /**
     * Starting value and first dialog title; it is parsed only with the full "yyyy年MM月dd日 HH:mm"
     * pattern, even when showTime is false.
     */
    private String initDateTime;
    private DatePicker datePicker;
    private TimePicker timePicker;
    /**
     * The dialog that onDateTimeChanged retitles; it is null until the builder chain below
     * returns.
     */
    private AlertDialog ad;
    /**
     * The latest formatted selection, refreshed on each picker change and again when the button is
     * pressed.
     */
    private String dateTime;
    /**
     * Read by onDateTimeChanged; when false, timePicker is never created and must not be touched.
     */
    private boolean showTime;

    public DateTimePickDialogUtil(Activity activity, String initDateTime) {
        this.activity = activity;
        this.initDateTime = initDateTime;
    }

    /**
     * @param inputDate 显示并接收所选时间的控件
     * @param showTime  true选择日期和时间，false只选日期（"yyyy年MM月dd日"）
     */
    public AlertDialog dateTimePicKDialog(final TextView inputDate, boolean showTime) {
        this.showTime = showTime;
        Calendar calendar = Calendar.getInstance();
        try {
            // A string without the " HH:mm" part, or an empty one, throws ParseException, and the
            // calendar keeps the current date and time.
            calendar.setTime(new SimpleDateFormat("yyyy年MM月dd日 HH:mm").parse(initDateTime));
        } catch (ParseException e) {
            // 格式不对时用当前时间
        }

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(activity);
        // Calendar.MONTH is zero-based, as DatePicker.init expects, so the month goes in without
        // adjustment.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        onDateTimeChanged();
                    }
                });
        layout.addView(datePicker);
        if (showTime) {
            timePicker = new TimePicker(activity);
            timePicker.setIs24HourView(true);
            timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
            timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                @Override
                public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                    onDateTimeChanged();
                }
            });
            layout.addView(timePicker);
        }

        // The title first shows the raw initDateTime; the call after show() replaces it with the
        // formatted picker value.
        ad = new AlertDialog.Builder(activity)
                .setTitle(initDateTime)
                .setView(layout)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    // The value is recomputed before it is copied, so the TextView gets exactly
                    // what the pickers show at the moment of the click.
                    public void onClick(DialogInterface dialog, int whichButton) {
                        onDateTimeChanged();
                        inputDate.setText(dateTime);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
        // Runs after ad is assigned, because onDateTimeChanged calls ad.setTitle; it makes the
        // title match the picker format from the start.
        onDateTimeChanged();
        return ad;
    }

    // 根据选择器的值更新时间和标题
    private void onDateTimeChanged() {
        // Starts from the current time and overwrites year, month and day, plus hour and minute
        // when showTime is true; seconds are not in either output pattern.
        Calendar calendar = Calendar.getInstance();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        if (showTime) {
            calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
            calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
            dateTime = new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(calendar.getTime());
        } else {
            dateTime = new SimpleDateFormat("yyyy年MM月dd日").format(calendar.getTime());
        }
        ad.setTitle(dateTime);
    }
}
