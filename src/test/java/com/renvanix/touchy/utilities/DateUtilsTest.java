package com.renvanix.touchy.utilities;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Rows are matched by the stored date string, and the list shows it without its year.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en")
public class DateUtilsTest {

    @Test
    public void aStoredDateAndItsListLines() {
        DateUtils dates = new DateUtils();
        String stored = dates.formatDate(new GregorianCalendar(2026, Calendar.DECEMBER, 14).getTime());
        assertEquals("Monday 14 Dec 2026", stored);
        assertEquals("Monday\n14 Dec", dates.formatDateLines(stored));
    }
}
