/*
 * Checks both launcher menus and the help screen, each started through Start.launch from its
 * launcher entry. For each menu, checkMenu expects three rows with fixed titles and an image, and
 * clicks every row in turn, matching the recorded start intent to the expected screen class. The
 * help test reads the first text inside the content's scroll container.
 */
package com.seldatec.lasertodial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The two menus and the help screen, each started from its launcher entry. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private static void checkMenu(Activity menu, Class<?>... screens) {
        ListView list = menu.findViewById(R.id.unit_grid_view);
        String[] titles = {"Dials To Laser S-M", "Dials To Laser M-S", "Laser To Dials"};
        // The rows must already be laid out as children, which setup in Start.launch ensures.
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], ((TextView) list.getChildAt(i).findViewById(R.id.unit_name)).getText().toString());
            assertNotNull(((ImageView) list.getChildAt(i).findViewById(R.id.unit_image)).getDrawable());
            list.getChildAt(i).performClick();
            // getNextStartedActivity consumes the recorded intent, so each click is matched only
            // with its own row's target.
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void firstMenuOpensTheLimitedScreens() {
        checkMenu(Start.launch(CaterActivity.class), DsmActivity.class, DmsActivity.class, DlaserActivity.class);
    }

    @Test
    public void secondMenuOpensTheScreensWithoutLimits() {
        checkMenu(Start.launch(HadounaActivity.class), PsmActivity.class, PmsActivity.class, PlaserActivity.class);
    }

    @Test
    public void helpShowsItsText() {
        HelpActivity help = Start.launch(HelpActivity.class);
        // The content view's first child is the scroll container, and its first child is the help
        // text.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(help.getString(R.string.help_text), ((TextView) scroll.getChildAt(0)).getText().toString());
    }
}
