package com.melnelio.conseil_prono.libraries;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. Day and month names are French ("samedi 12 décembre"), in the device's time zone.
 */
public class Tools {

    /**
     * Formats a date with the given pattern. A null date cannot be formatted and throws, like an
     * unreadable one.
     */
    public static String getStringToDate(String pattern, Date date) throws ParseException {
        if (date == null) {
            throw new ParseException("No date to format", 0);
        }
        // SimpleDateFormat keeps state and is not thread-safe. Creating one per call keeps
        // concurrent callers apart.
        return new SimpleDateFormat(pattern, Locale.FRENCH).format(date);
    }

    /**
     * Parses a text with the given pattern; a "z" in the pattern also reads offsets like "+0100".
     */
    public static Date getDateToString(String pattern, String date) throws ParseException {
        // Parsing starts at the beginning of the text and stops where the pattern ends, so
        // trailing text is ignored. A mismatch throws ParseException.
        return new SimpleDateFormat(pattern, Locale.FRENCH).parse(date);
    }
}
