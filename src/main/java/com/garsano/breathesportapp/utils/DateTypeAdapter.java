package com.garsano.breathesportapp.utils;

import android.os.Build;
import android.util.Log;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Converts between Date values and date strings. write() goes through formatDate and read()
 * through parseDate.
 */
class DateTypeAdapter extends TypeAdapter {

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // The cast throws ClassCastException for any value that is neither a Date nor null.
        formatDate(out, (Date) value);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        return parseDate(in);
    }

    /**
     * Read date value from reader
     * @param in the reader
     * @return the parsed date, the current date if it can't be parsed, or null for a null value
     * @throws IOException
     */
    public Date parseDate(JsonReader in) throws IOException {
        Date date = null;
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
        } else {
            String srcDate = in.nextString();
            SimpleDateFormat sdf = null;

            boolean isPositiveTimeZone = false;
            boolean isNegativeTimeZone = false;
            String dateWithoutZone = null;

            // The date has a positive timezone (+)
            if (srcDate.contains("+")) {
                isPositiveTimeZone = true;
                // The timezone runs from the first '+' to the end of the string.
                int offset = srcDate.indexOf("+");
                dateWithoutZone = srcDate.substring(0, offset - 1);
            }
            // Otherwise a '-' after the time separator is taken as a negative timezone
            else if (srcDate.lastIndexOf("-") > srcDate.indexOf("T")) {
                isNegativeTimeZone = true;
                int offset = srcDate.lastIndexOf("-");
                dateWithoutZone = srcDate.substring(0, offset - 1);
            }
            else {
                dateWithoutZone = srcDate;
            }

            // Date and time without fraction or timezone
            String srcDateNeat = srcDate.substring(0, 19);

            String timeZone = "";

            // Contains timezone (+/-)
            if (isNegativeTimeZone || isPositiveTimeZone) {

                if (isNegativeTimeZone) {
                    int offset = srcDate.lastIndexOf("-");
                    timeZone = srcDate.substring(offset);
                } else if (isPositiveTimeZone) {
                    int offset = srcDate.indexOf("+");
                    timeZone = srcDate.substring(offset);
                }

                // Contains time zone separator
                if (timeZone.contains(":")) {
                    try {
                        // Removes the colon so pattern Z can read the offset. "+01:00" becomes
                        // "+0100".
                        timeZone = timeZone.replace(":", "");
                    } catch (IndexOutOfBoundsException ex) {
                        Log.i("Globals", "IndexOutOfBoundsException : " + ex.getMessage());
                    }
                } // if timeZone
            } // if negative/positive

            // Below API level 21 the date is cut to its first 19 characters
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                // "2015-06-01T10:20:30" plus "+0100" matches the first pattern below.
                srcDate = srcDateNeat.concat(timeZone);
            }
            // From API level 21 the part before the timezone is used
            else {
                srcDate = dateWithoutZone.concat(timeZone);
            }

            // Tries whole seconds first, then six fractional digits. Every failure falls back to
            // the current time rather than an error.
            try {
                sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
                date = sdf.parse(srcDate);
            } catch (Exception ex) {
                try {
                    sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ");
                    date = sdf.parse(srcDate);
                } catch (Exception exep) {
                    date = new Date();
                }
            }

        }
        return date;
    }

    /**
     * Write the date as a formatted string, or null if there is no date
     * @param out
     * @param value
     * @throws IOException
     */
    public void formatDate(JsonWriter out, Date value) throws IOException {

        if (value == null) {
            out.nullValue();
        } else {
            try {
                // Writes in the default time zone with an offset such as +0100. Milliseconds are
                // zero-padded to seven digits, so 45 ms becomes 0000045.
                final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ");
                String formattedDate = dateFormat.format(value);
                out.value(formattedDate);
            } catch (Exception e) {
                e.printStackTrace();
                // A failed format is written the same way as a null date.
                out.nullValue();
            }
        }
    }

}
