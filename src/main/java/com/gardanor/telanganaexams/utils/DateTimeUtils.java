package com.gardanor.telanganaexams.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DateTimeUtils {

    /**
     * Reads a post date as the server writes it, "yyyy-MM-dd HH:mm:ss"; null when it can't be read.
     */
    public static Calendar getCalendarFromString(String date) {
        if (date == null) {
            return null;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }
}
