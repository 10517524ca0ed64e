/*
 * Formatting helpers for log output: a millisecond timestamp, XML escaping and right-aligned
 * fixed-width numbers. formatTimestamp reads RecordWriter.config.showDate and keeps the last
 * formatted second in static fields shared by every caller. A call in the same second with the
 * same date setting copies the cached characters instead of asking Calendar again. The pad methods
 * build list entries from a 5-column key, optionally followed by an 11-column number or raw text.
 */
package com.jalvato.net;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class LogFormat
{
    /**
     * Start of the second formatted last, in epoch milliseconds; resetting it to 0 forces a fresh
     * format, which is how a change of showDate drops the cached prefix.
     */
    private static long lastMillis = 0L;
    /**
     * Cached prefix up to and including the colon before the milliseconds; 19 chars is enough for
     * the 18-char dated form.
     */
    private static char[] timeChars = new char[19];
    /**
     * Valid chars in timeChars: 18 with the date (8 date digits, a space, then "HH:MM:SS:"), 9
     * without.
     */
    private static int timeLength = 0;
    private static boolean lastShowDate = false;

    public LogFormat()
    {
    }

    public static String currentTimestamp()
    {
        // 0 means "now" in formatTimestamp, so the epoch instant itself can't be formatted this
        // way.
        return formatTimestamp(0L);
    }

    public static String toDecimalString(int i)
    {
        return Integer.toString(i);
    }

    /**
     * Example: a local time of 09:05:07 plus 42 ms with showDate off gives "09:05:07:042"; with
     * showDate on, the year, two-digit month, two-digit day and a space come first. Hours run 0 to
     * 23 in the default time zone.
     */
    public static String formatTimestamp(long time)
    {
        StringBuffer sb = new StringBuffer();
        boolean showDate = RecordWriter.config.showDate;
        if (showDate != lastShowDate)
            lastMillis = 0L;
        if (time == 0L)
            time = new Date().getTime();
        // time - msecs is the start of the second, used as the cache key compared with lastMillis.
        int msecs = (int)(time % 1000L);
        if (time - msecs != lastMillis)
        {
            Calendar c = Calendar.getInstance();
            c.setTime(new Date(time));
            if (showDate)
            {
                sb.append(c.get(Calendar.YEAR));
                int month = c.get(Calendar.MONTH) + 1;
                if (month < 10)
                    sb.append('0');
                sb.append(month);
                int day = c.get(Calendar.DAY_OF_MONTH);
                if (day < 10)
                    sb.append('0');
                sb.append(day);
                sb.append(' ');
                timeLength = 18;
            } else
            {
                timeLength = 9;
            }
            lastShowDate = showDate;
            int hour = c.get(Calendar.HOUR_OF_DAY);
            if (hour < 10)
                sb.append('0');
            sb.append(hour);
            sb.append(':');
            int minute = c.get(Calendar.MINUTE);
            if (minute < 10)
                sb.append('0');
            sb.append(minute);
            sb.append(':');
            int second = c.get(Calendar.SECOND);
            if (second < 10)
                sb.append('0');
            sb.append(second);
            sb.append(':');
            // Keep the prefix so that later calls in this second can skip Calendar.
            sb.getChars(0, sb.length(), timeChars, 0);
            lastMillis = time - msecs;
        } else
        {
            sb.append(timeChars, 0, timeLength);
        }
        // Milliseconds are padded to three digits: 42 becomes "042" and 7 becomes "007".
        if (msecs < 100)
            sb.append('0');
        if (msecs < 10)
            sb.append('0');
        sb.append(msecs);
        return sb.toString();
    }

    /**
     * Appends s to sb with >, <, & and " replaced by entities. Characters below a space, and from
     * U+00A0 up, become numeric references, e.g. 'é' becomes "&#233;". Null or empty input appends
     * nothing.
     */
    public static void escapeXmlTo(String s, StringBuffer sb)
    {
        int i;
        int last;
        if (s == null || s.length() == 0)
            return;
        i = s.length();
        char t[] = new char[i];
        s.getChars(0, i, t, 0);
        // last marks the start of the run not yet copied; plain chars are flushed in one append
        // just before each replacement.
        last = 0;
        for (int j = 0; j < i; j++)
            switch (t[j])
            {
                case '>':
                    if (last < j)
                        sb.append(t, last, j - last);
                    sb.append("&gt;");
                    last = j + 1;
                    break;

                case '<':
                    if (last < j)
                        sb.append(t, last, j - last);
                    sb.append("&lt;");
                    last = j + 1;
                    break;

                case '&':
                    if (last < j)
                        sb.append(t, last, j - last);
                    sb.append("&amp;");
                    last = j + 1;
                    break;

                case '"':
                    if (last < j)
                        sb.append(t, last, j - last);
                    sb.append("&quot;");
                    last = j + 1;
                    break;

                default:
                    if (t[j] > '\uFFFD')
                    {
                        if (last < j)
                            sb.append(t, last, j - last);
                        sb.append("?").append(toDecimalString(t[j]));
                        last = j + 1;
                        break;
                    }
                    // Tab and newline fall below the space and become "&#9;" and "&#10;";
                    // surrogates are at or above U+00A0 and take this path too.
                    if (t[j] < ' ' || t[j] >= '\u00A0')
                    {
                        if (last < j)
                            sb.append(t, last, j - last);
                        // A surrogate pair is one character outside the basic plane, one reference.
                        int c = Character.codePointAt(t, j);
                        sb.append("&#").append(toDecimalString(c)).append(';');
                        // Skips the low surrogate that codePointAt already consumed; an unpaired
                        // surrogate has charCount 1 and is written as its own reference.
                        j += Character.charCount(c) - 1;
                        last = j + 1;
                    }
                    break;
            }
        // Flushes the run after the last replacement, or the whole string if nothing needed
        // escaping.
        sb.append(t, last, i - last);
    }

    public static void addPadded(ArrayList list, int value)
    {
        list.add(padTo5(value));
    }

    public static void addPairPadded(ArrayList list, int key, int value)
    {
        // Example: key 12 and value 345 give "   12" followed by "        345", 5 plus 11 columns.
        list.add(padTo5(key) + padTo11(value));
    }

    public static void addPaddedOrText(ArrayList list, int key, String value)
    {
        // A null text adds only the padded key rather than the word "null".
        if (value == null)
            list.add(padTo5(key));
        else
            list.add(padTo5(key) + value);
    }

    /**
     * Prepends 4 spaces and keeps the last 5 chars: 42 becomes "   42". Longer numbers lose
     * leading digits, so 123456 becomes "23456".
     */
    public static String padTo5(int i)
    {
        StringBuffer sb = new StringBuffer(9);
        sb.append("    ").append(Integer.toString(i));
        return sb.substring(sb.length() - 5);
    }

    /**
     * Same scheme over 3 columns: 7 becomes "  7", and 1234 becomes "234".
     */
    public static String padTo3(int i)
    {
        StringBuffer sb = new StringBuffer(5);
        sb.append("  ").append(Integer.toString(i));
        return sb.substring(sb.length() - 3);
    }

    /**
     * Ten spaces of padding mean any int, even -2147483648 with its 11 chars, comes out whole.
     */
    public static String padTo11(int i)
    {
        StringBuffer sb = new StringBuffer(21);
        sb.append("          ").append(Integer.toString(i));
        return sb.substring(sb.length() - 11);
    }
}
