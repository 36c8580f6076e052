/*
 * Formats dates as locale-named pieces, weekday (EEEE), day (dd), short month (MMM) and year
 * (yyyy), joined by single spaces.
 */
package com.renvanix.touchy.utilities;

import android.text.format.DateFormat;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    /**
     * The offset is in days from now; negative values go back.
     */
    public String formatOffsetDate(int offset) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, offset);
        return formatDate(cal.getTime());
    }

    public String formatDateLines(String date) {
        // Cuts off the year after the last space and moves the weekday onto its own line. Input
        // without a space throws, because lastIndexOf returns -1.
        String dateNoYear = date.substring(0, date.lastIndexOf(' '));
        return dateNoYear.replaceFirst(" ", "\n");
    }

    public String formatDate(Date date) {
        return DateFormat.format("EEEE", date) + " " +
                DateFormat.format("dd", date) + " " +
                DateFormat.format("MMM", date) + " " +
                DateFormat.format("yyyy", date);
    }
}
