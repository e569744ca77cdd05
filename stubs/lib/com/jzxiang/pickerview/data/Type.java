// Stand-in of the picker library's Type: what the TimePickerDialog picks.
package com.jzxiang.pickerview.data;

public enum Type {
    YEAR_MONTH_DAY
}
