/*
 * Part of the stand-in for the app's web API (see ApiServer): the small JSON reader and writer it
 * uses, so that it needs nothing but the JDK. Objects are read as LinkedHashMap, arrays as
 * ArrayList, whole numbers as Long, other numbers as Double.
 */
package com.melnelio.apistub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Json {
    private final String s;
    private int i;

    private Json(String s) {
        this.s = s;
    }

    /** Reads one JSON value; malformed text throws an unchecked exception. */
    static Object parse(String text) {
        Json reader = new Json(text);
        Object value = reader.value();
        reader.space();
        if (reader.i != text.length())
            throw reader.error();
        return value;
    }

    static String write(Object value) {
        StringBuilder b = new StringBuilder();
        write(b, value);
        return b.toString();
    }

    private Object value() {
        space();
        if (i >= s.length())
            throw error();
        char c = s.charAt(i);
        if (c == '{') {
            Map<String, Object> map = new LinkedHashMap<>();
            i++;
            if (next('}'))
                return map;
            do {
                space();
                String key = string();
                expect(':');
                map.put(key, value());
            } while (next(','));
            expect('}');
            return map;
        }
        if (c == '[') {
            List<Object> list = new ArrayList<>();
            i++;
            if (next(']'))
                return list;
            do
                list.add(value());
            while (next(','));
            expect(']');
            return list;
        }
        if (c == '"')
            return string();
        if (word("true"))
            return Boolean.TRUE;
        if (word("false"))
            return Boolean.FALSE;
        if (word("null"))
            return null;
        int start = i;
        while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0)
            i++;
        String number = s.substring(start, i);
        if (number.matches("-?[0-9]+"))
            return Long.valueOf(number);
        return Double.valueOf(number);
    }

    private String string() {
        expect('"');
        StringBuilder b = new StringBuilder();
        while (true) {
            char c = s.charAt(i++);
            if (c == '"')
                return b.toString();
            if (c != '\\') {
                b.append(c);
                continue;
            }
            c = s.charAt(i++);
            if (c == 'u') {
                b.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                i += 4;
            } else
                b.append(c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c == 'b' ? '\b' : c == 'f' ? '\f' : c);
        }
    }

    private boolean word(String word) {
        if (!s.startsWith(word, i))
            return false;
        i += word.length();
        return true;
    }

    private void space() {
        while (i < s.length() && Character.isWhitespace(s.charAt(i)))
            i++;
    }

    private boolean next(char c) {
        space();
        if (i < s.length() && s.charAt(i) == c) {
            i++;
            return true;
        }
        return false;
    }

    private void expect(char c) {
        if (!next(c))
            throw error();
    }

    private IllegalArgumentException error() {
        return new IllegalArgumentException("bad JSON at character " + i);
    }

    private static void write(StringBuilder b, Object value) {
        if (value instanceof Map) {
            String separator = "{";
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                b.append(separator);
                quote(b, String.valueOf(entry.getKey()));
                b.append(':');
                write(b, entry.getValue());
                separator = ",";
            }
            b.append(separator.equals("{") ? "{}" : "}");
        } else if (value instanceof List) {
            String separator = "[";
            for (Object item : (List<?>) value) {
                b.append(separator);
                write(b, item);
                separator = ",";
            }
            b.append(separator.equals("[") ? "[]" : "]");
        } else if (value instanceof String)
            quote(b, (String) value);
        else
            // numbers, booleans and null write as Java prints them
            b.append(value);
    }

    private static void quote(StringBuilder b, String text) {
        b.append('"');
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\')
                b.append('\\').append(c);
            else if (c < 0x20)
                b.append(String.format("\\u%04x", (int) c));
            else
                b.append(c);
        }
        b.append('"');
    }
}
