/*
 * Shows a dialog whose date picker is limited to a window from yesterday to seven days ahead, both
 * measured from the moment the dialog is built. Pressing OK stores the chosen date as a
 * year-month-day string in the shared AppConf instance and closes the dialog.
 */
package com.melnelio.conseil_prono.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.melnelio.conseil_prono.R;
import com.melnelio.conseil_prono.libraries.AppConf;

import java.util.Calendar;
import java.util.Date;

public class DialogDatePicker extends AlertDialog{

    private Activity activity;
    private View layout;


    public DialogDatePicker(Activity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater layoutInflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated without a parent because setView supplies the dialog's own container.
        View builderView = layoutInflater.inflate(R.layout.template_datepricker_dialog,null);
        this.setView(builderView);

        // One day back: yesterday is the earliest selectable date.
        Calendar yesterday = Calendar.getInstance();
        yesterday.setTime(new Date());
        yesterday.add(Calendar.DATE, -1);
        Date dateMin = yesterday.getTime();

        Calendar nextWeek = Calendar.getInstance();
        nextWeek.setTime(new Date());
        // Both bounds keep the current time of day. If built at 15:00, the picker runs from
        // yesterday 15:00 to 15:00 seven days from now, and the window stays fixed while the
        // dialog is open.
        nextWeek.add(Calendar.DATE, 7);
        Date maxDate = nextWeek.getTime();


        final DatePicker datePicker = (DatePicker) builderView.findViewById(R.id.date_picker_ps);
        datePicker.setMinDate(dateMin.getTime());
        datePicker.setMaxDate(maxDate.getTime());

        this.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // DatePicker months are zero-based, hence the +1. Parts are not
                        // zero-padded, so month index 2 and day 5 give "-3-5" after the year.
                        int month = datePicker.getMonth() + 1;
                        AppConf.getInstance().setDateSelected(datePicker.getYear() + "-" + month + "-" + datePicker.getDayOfMonth());
                        DialogDatePicker.this.dismiss();
                    }
                }
        );

    }

    @Override
    public void show() {
        super.show();
    }
}
