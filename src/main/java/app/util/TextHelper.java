/*
 * Small static helpers for building strings and for reading EditText contents; DlaserActivity uses
 * readDouble and textEquals to check and parse its input fields.
 */
package app.util;

import android.widget.EditText;

import org.xmlpull.v1.XmlPullParser;

public class TextHelper {

    public static String concat(String org, String additional) {
        return org + additional;
    }

    public static String appendPositionDescription(XmlPullParser parser, StringBuilder str, String tagName) {
        return str.append(parser.getPositionDescription())
                .append(tagName)
                .toString();
    }

    public static StringBuilder newStringBuilder(String source) {
        StringBuilder ret = new StringBuilder();
        ret.append(source);
        return ret;
    }

    /**
     * Parses the field's text; empty or non-numeric text such as "-" throws NumberFormatException,
     * so callers must check for it or catch it.
     */
    public static Double readDouble(EditText text) {
        return Double.parseDouble(text.getText().toString());
    }

    public static boolean textEquals(EditText text, String comp) {
        return text.getText().toString().equals(comp);
    }
}
