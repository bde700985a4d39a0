/*
 * Turns HTML-encoded post text into plain display strings, wraps article HTML into a page, and
 * builds localized date labels. The text cleaners work by literal substring replacement of a fixed
 * set of entities and tags. Each step feeds the next, so the order of replacements decides the
 * output. The date methods share getMonth, which reads month names from resources through the
 * application context, so that context must be available.
 */
package com.gardanor.telanganaexams.utils;

import android.content.Context;
import android.util.Log;

import com.gardanor.telanganaexams.App;
import com.gardanor.telanganaexams.R;
import com.gardanor.telanganaexams.data.model.Post;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Calendar;

public class FormattingHelper {

    /**
     * Strips every tag with a lazy regex, so "<b>Hi</b>" becomes "Hi" and each tag ends at the
     * first '>' after it. It then decodes a fixed list of entities. A null text throws
     * NullPointerException.
     */
    public static String formatText(String text) {
        String amptext = text;

        if (amptext.contains(text)) {
            amptext = amptext.replaceAll("\\<.*?\\>", "");
            // Runs before the ":" replacement below, so &#8212; ends up removed.
            amptext = amptext.replace("&#8212;", "");
            // &amp; is decoded before the numeric entities, so an encoded "&amp;#8217;" becomes
            // "&#8217;" and then an apostrophe.
            amptext = amptext.replace("&amp;", "&");
            amptext = amptext.replace("&#038;", "&");
            amptext = amptext.replace("&#8217;", "'");
            amptext = amptext.replace("&#8211;", "-");
            amptext = amptext.replace("&#8212;", ":");
            amptext = amptext.replace("&#8230;", "...");
            amptext = amptext.replace("&#8221;", "\"");
            amptext = amptext.replace("&#8220;", "\"");

        }
        return amptext;
    }


    /**
     * Builds a short preview. It decodes a few entities, cuts to at most 50 characters when the
     * raw input is over 70, removes paragraph tags, and then appends "...". Tags are removed after
     * the cut, so a preview can be shorter than 50 characters. A 20-character input is not cut and
     * only gains the "...".
     */
    public static String formatAmp(String string) {
        int i = string.length();
        String amptext = string;
        Log.d("count", "string  : " + i);
        if (amptext.contains("&amp;")) {
            amptext = amptext.replace("&amp;", "&");

        }
        if (amptext.contains("&#038;")) {
            amptext = amptext.replace("&#038;", "&");

        }
        if (amptext.contains("&#8217;")) {
            amptext = amptext.replace("&#8217;", "'");
        }
        if (amptext.contains("&#8211;")) {
            amptext = amptext.replace("&#8211;", "-");
        }
        if (amptext.contains("&#8230;")) {
            amptext = amptext.replace("&#8230;", "...");
        }

        // Length is taken before decoding, so the cut depends on the raw input; a 71-character
        // input keeps 50, or all of a decoded text that is shorter.
        if (i != 0 && i > 70) {
            amptext = amptext.substring(0, Math.min(50, amptext.length()));

        }

        if (amptext.contains("<p>")) {
            amptext = amptext.replace("<p>", "");
        }

        if (amptext.contains("</p>")) {
            amptext = amptext.replace("</p>", "");
        }


        // Applied on every path, so even an empty input comes back as "...".
        amptext = amptext.concat("...");
        return amptext;
    }


    /**
     * Makes full post text plain without shortening it. It decodes the same entities as formatAmp,
     * then deletes a fixed list of literal tags. Only these exact spellings match, so a tag with
     * other attributes or spacing, such as "<p class=x>", stays in the text.
     */
    public static String formatpost(String string) {
        int i = string.length();
        String amptext = string;
        Log.d("count", "string  : " + i);
        if (amptext.contains("&amp;")) {
            amptext = amptext.replace("&amp;", "&");

        }
        if (amptext.contains("&#038;")) {
            amptext = amptext.replace("&#038;", "&");

        }
        if (amptext.contains("&#8217;")) {
            amptext = amptext.replace("&#8217;", "'");
        }
        if (amptext.contains("&#8211;")) {
            amptext = amptext.replace("&#8211;", "-");
        }
        if (amptext.contains("&#8230;")) {
            amptext = amptext.replace("&#8230;", "...");
        }

        if (amptext.contains("<p>")) {
            amptext = amptext.replace("<p>", "");
        }

        if (amptext.contains("</p>")) {
            amptext = amptext.replace("</p>", "");
        }

        if (amptext.contains("<br />")) {
            amptext = amptext.replace("<br />", "");
        }

        if (amptext.contains("<h4>")) {
            amptext = amptext.replace("<h4>", "");
        }
        if (amptext.contains("</h4>")) {
            amptext = amptext.replace("</h4>", "");
        }
        if (amptext.contains("<span style=\"text-decoration: underline;\">")) {
            amptext = amptext.replace("<span style=\"text-decoration: underline;\">", "");
        }
        if (amptext.contains("<span>")) {
            amptext = amptext.replace("<span>", "");
        }
        if (amptext.contains("<style>")) {
            amptext = amptext.replace("<style>", "");
        }
        if (amptext.contains("</style>")) {
            amptext = amptext.replace("</style>", "");
        }
        if (amptext.contains("</span>")) {
            amptext = amptext.replace("</span>", "");
        }
        // Runs after the ellipsis decoding above, so a raw " &#8230;>" has already become " ...>"
        // here and is deleted too.
        if (amptext.contains(" ...>")) {
            amptext = amptext.replace(" ...>", "");
        }
        if (amptext.contains("&#8212;")) {
            amptext = amptext.replace("&#8212;", "");
        }
        if (amptext.contains("&#8230;")) {
            amptext = amptext.replace("&#8230;", "");
        }
        if (amptext.contains("<img class= \"\" />")) {
            amptext = amptext.replace("<img class= \"\" />", "");
        }
        if (amptext.contains("<strong>")) {
            amptext = amptext.replace("<strong>", "");
        }
        if (amptext.contains("</strong>")) {
            amptext = amptext.replace("</strong>", "");
        }

        return amptext;
    }


    /**
     * Puts the post HTML in a justified body with a fixed background attribute, between the day
     * start-tag resource and the shared end-tag resource, giving one HTML string.
     */
    public static String formatNewsCardContent(Context context, String obj) {
        // add CSS to the body tag: style="text-align:justify"
        String formattedContent = "<body background=\"#fafafa\" style=\"text-align:justify\">" + obj + "</body>";
        StringBuilder sb = new StringBuilder();
        sb.append(context.getString(R.string.newscard_description_start_tag_day));
        sb.append(formattedContent).append(context.getString(R.string.newscard_description_end_tag));

        return sb.toString();
    }

    /**
     * Calendar.getInstance uses the device's default time zone and locale, so one timestamp can
     * give a different day on another device. The day has no leading zero, so the fifth of a month
     * prints as 5.
     */
    public static String formatDateMonthDay(long timestamp) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);

        String day = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
        String month = getMonth(cal.get(Calendar.MONTH));

        return month + " " + day;
    }

    /**
     * Gives the month name, a comma and the year, all taken in the default time zone.
     */
    public static String formatDateYearMonth(long timestamp) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);

        String month = getMonth(cal.get(Calendar.MONTH));
        String year = String.valueOf(cal.get(Calendar.YEAR));

        return month + ", " + year;
    }


    /**
     * Wraps the content the same way as the two-argument overload, but uses the night start-tag
     * resource and no justify style.
     */
    public static String formatNewsCardContent(Context context, String obj, boolean dayTheme) {
        // add CSS to the body tag
        String formattedContent = "<body background=\"#fafafa\">" + obj + "</body>";
        StringBuilder sb = new StringBuilder();
        sb.append(context.getString(R.string.newscard_description_start_tag_night));
        sb.append(formattedContent).append(context.getString(R.string.newscard_description_end_tag));

        return sb.toString();
    }

    /**
     * A null type yields an empty string. Otherwise the type gets a leading '#', so "news" becomes
     * "#news".
     */
    public static String formatNewsCardType(String type) {
        if (type == null) {
            return "";
        } else {
            return "#" + type;
        }
    }

    /**
     * Decodes percent escapes as UTF-8 bytes and turns '+' into a space, so "a%20b+c" becomes "a b
     * c". A malformed escape like "%zz" throws IllegalArgumentException.
     */
    public static String formatUrl(String theurl) throws UnsupportedEncodingException {
        String formattedUrl = null;
        formattedUrl = URLDecoder.decode(theurl, "UTF-8");

        return formattedUrl;
    }

    /**
     * Parses the post's date string and formats it as month and day. Returns null when the parse
     * helper gives null.
     */
    public static String getFormattedDate(Post post) {
        Calendar cal = DateTimeUtils.getCalendarFromString(post.getDate());
        if (cal == null) {
            return null;
        }
        String date = formatDateMonthDay(cal.getTimeInMillis());
        return date;
    }

    /**
     * Calendar months start at 0, so 0 selects the first entry of months_full. An index past the
     * end of that array gives "Unknown" instead of throwing.
     */
    public static String getMonth(int month) {
        String monthString;
        String[] months = App.getContext().getResources().getStringArray(R.array.months_full);

        if (month > months.length - 1) {
            monthString = "Unknown";
        } else {
            monthString = months[month];
        }
        return monthString;
    }
}
