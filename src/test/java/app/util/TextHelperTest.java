/*
 * Checks that TextHelper.concat joins two strings and that appendPositionDescription adds the
 * parser's position and a suffix to a builder, returning the joined text. The parser is moved onto
 * the inner element first, so the position described is a real one.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.util.Xml;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

/** The text helpers; readDouble and textEquals are used by every calculator's test. */
@RunWith(RobolectricTestRunner.class)
public class TextHelperTest {

    @Test
    public void helpersJoinTheirTexts() throws Exception {
        assertEquals("phi0.5", TextHelper.concat("phi", "0.5"));
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<a>\n<b/></a>"));
        // The first nextTag lands on a, the second skips the newline and lands on b.
        parser.nextTag();
        parser.nextTag();
        StringBuilder text = TextHelper.newStringBuilder("at ");
        String expected = "at " + parser.getPositionDescription() + " b";
        assertEquals(expected, TextHelper.appendPositionDescription(parser, text, " b"));
        // The builder passed in is changed in place as well as read back.
        assertEquals(expected, text.toString());
    }
}
