/*
 * Stands in for Realm's io.realm.internal.android.JsonUtils: reads a date given as JSON text.
 */
package io.realm.internal.android;

import io.realm.exceptions.RealmException;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JsonUtils {

    private static final Pattern JSON_DATE = Pattern.compile("/Date\\((-?\\d+)[^)]*\\)/");
    private static final Pattern MILLISECONDS = Pattern.compile("-?\\d+");
    // ISO 8601 with a zone: Z, +01:00 or +0100.
    private static final DateTimeFormatter ISO_8601 = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS][XXX][XX]");

    /**
     * Takes "/Date(milliseconds)/", plain milliseconds or an ISO 8601 date with its zone; null or
     * "" give null.
     */
    public static Date stringToDate(String date) {
        if (date == null || date.length() == 0) {
            return null;
        }
        Matcher jsonDate = JSON_DATE.matcher(date);
        if (jsonDate.matches()) {
            return new Date(Long.parseLong(jsonDate.group(1)));
        }
        if (MILLISECONDS.matcher(date).matches()) {
            return new Date(Long.parseLong(date));
        }
        try {
            return Date.from(OffsetDateTime.parse(date, ISO_8601).toInstant());
        } catch (DateTimeParseException e) {
            throw new RealmException("Could not parse date: " + date, e);
        }
    }
}
