// Stand-in of the picker library's TimePickerDialog: a dialog fragment with a DatePicker; the sure
// button reports the picked day as the epoch millis of its local midnight.
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {

    private OnDateSetListener mListener;
    private String mTitle;
    private String mSure;
    private String mCancel;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final DatePicker picker = new DatePicker(getActivity());
        return new AlertDialog.Builder(getActivity())
                .setTitle(mTitle)
                .setView(picker)
                .setNegativeButton(mCancel, null)
                .setPositiveButton(mSure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar day = Calendar.getInstance();
                        day.clear();
                        day.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                        if (mListener != null) {
                            mListener.onDateSet(TimePickerDialog.this, day.getTimeInMillis());
                        }
                    }
                })
                .create();
    }

    public static class Builder {
        private final TimePickerDialog mDialog = new TimePickerDialog();

        /** YEAR_MONTH_DAY is the only type: the dialog always picks a day. */
        public Builder setType(Type type) {
            // The type is ignored here, because this stub always shows a `DatePicker`; the
            // library's own picker shows the wheels that the given type names.
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            mDialog.mListener = listener;
            return this;
        }

        public Builder setTitleStringId(String title) {
            mDialog.mTitle = title;
            return this;
        }

        public Builder setSureStringId(String sure) {
            mDialog.mSure = sure;
            return this;
        }

        public Builder setCancelStringId(String cancel) {
            mDialog.mCancel = cancel;
            return this;
        }

        public TimePickerDialog build() {
            return mDialog;
        }
    }
}
