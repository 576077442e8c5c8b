/*
 * Drives each calculator screen the way a user does: open picks a row in a launcher menu and
 * starts the screen it asks for, calculate fills the input fields in order and taps calculate, and
 * assertShown compares the output texts. The first menu leads to screens with input limits and the
 * second to screens without. The last tests build the screens directly to check the short toast
 * for blank, zero, sign-only or point-only input, and the custom toast for out-of-range input.
 * Toasts are counted across the whole test, so each count covers every screen built in it.
 */
package com.seldatec.lasertodial;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Each calculator opened from its menu row, filled in and calculated. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
    /**
     * The input and output arrays set the field order in which calculate fills values and
     * assertShown reads results.
     */
    private static final int[] DIAL_INPUTS = {R.id.et_phi, R.id.et_c, R.id.et_rb, R.id.et_rc, R.id.et_rd, R.id.et_fb, R.id.et_fc, R.id.et_fd};
    private static final int[] DIAL_OUTPUTS = {R.id.vam, R.id.vrm, R.id.ham, R.id.hrm, R.id.tv_rb, R.id.tv_rc, R.id.tv_rd, R.id.tv_fb, R.id.tv_fc, R.id.tv_fd};
    private static final int[] LASER_INPUTS = {R.id.et_phi, R.id.et_c, R.id.vrm, R.id.vam, R.id.hrm, R.id.ham};
    private static final int[] LASER_OUTPUTS = {R.id.tv_rb, R.id.tv_rc, R.id.tv_rd, R.id.tv_fb, R.id.tv_fc, R.id.tv_fd,
            R.id.tv_rb_a, R.id.tv_rc_a, R.id.tv_rd_a, R.id.tv_fb_a, R.id.tv_fc_a, R.id.tv_fd_a};
    /** Every value at one of the first menu's inclusive limits. */
    private static final String[] DIALS_AT_LIMITS = {"100", "50", "-0.05", "0.1", "0.05", "-0.05", "-0.1", "0.05"};
    /**
     * The expected texts for DIALS_AT_LIMITS, in DIAL_OUTPUTS order. Both limited dial screens
     * must give these same texts.
     */
    private static final String[] DIALS_AT_LIMITS_RESULTS = {"-0.1", "0.05", "0.1", "0.05", "-0.2", "-0.3", "-0.1", "-0.05", "-0.1", "0.05"};
    /** phi, fc and the rest past the first menu's limits. */
    private static final String[] DIALS_PAST_LIMITS = {"200", "20", "0.08", "0.2", "0.12", "0.48", "1", "0.52"};
    /**
     * On the screens without limits the last six outputs repeat the rb to fd inputs unchanged.
     */
    private static final String[] DIALS_PAST_LIMITS_RESULTS = {"0.5", "0.1", "0.02", "0.02", "0.08", "0.2", "0.12", "0.48", "1", "0.52"};

    /** Taps the row of the menu as a user does and starts the screen that it asks for. */
    private static Activity open(Class<? extends Activity> menu, int row) throws Exception {
        // Start.launch fails when the menu has no launcher entry, so a menu is only reachable here
        // the way a launcher reaches it.
        Activity activity = Start.launch(menu);
        ((ListView) activity.findViewById(R.id.unit_grid_view)).getChildAt(row).performClick();
        // The row click starts nothing under Robolectric. It only records the intent, so the
        // target class is read from that intent and built with the same intent, keeping any extras
        // the menu put in it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * The values must be at least as many as the inputs. Each one replaces the whole text of its
     * field before the single calculate tap.
     */
    private static void calculate(Activity screen, int[] inputs, String... values) {
        for (int i = 0; i < inputs.length; i++) {
            ((EditText) screen.findViewById(inputs[i])).setText(values[i]);
        }
        screen.findViewById(R.id.calculate).performClick();
    }

    private static void assertShown(Activity screen, int[] outputs, String... expected) {
        // Only as many expected texts are read as there are outputs, so a longer expected array is
        // allowed.
        for (int i = 0; i < outputs.length; i++) {
            assertEquals(expected[i], ((TextView) screen.findViewById(outputs[i])).getText().toString());
        }
    }

    private static void checkDials(Activity screen, String[] values, String[] results) {
        calculate(screen, DIAL_INPUTS, values);
        assertShown(screen, DIAL_OUTPUTS, results);
    }

    @Test
    public void dialsToLaserSm() throws Exception {
        checkDials(open(CaterActivity.class, 0), DIALS_AT_LIMITS, DIALS_AT_LIMITS_RESULTS);
    }

    @Test
    public void dialsToLaserMs() throws Exception {
        checkDials(open(CaterActivity.class, 1), DIALS_AT_LIMITS, DIALS_AT_LIMITS_RESULTS);
    }

    @Test
    public void laserToDials() throws Exception {
        Activity screen = open(CaterActivity.class, 2);
        calculate(screen, LASER_INPUTS, "50", "10", "0.03", "0.04", "0.01", "0.01");
        assertShown(screen, LASER_OUTPUTS, "0.02", "0.06", "0.04", "0.005", "0.02", "0.015", "-0.032", "-0.044", "-0.012", "0.005", "0.02", "0.015");
    }

    @Test
    public void dialsToLaserSmPastTheLimits() throws Exception {
        checkDials(open(HadounaActivity.class, 0), DIALS_PAST_LIMITS, DIALS_PAST_LIMITS_RESULTS);
    }

    @Test
    public void dialsToLaserMsPastTheLimits() throws Exception {
        checkDials(open(HadounaActivity.class, 1), DIALS_PAST_LIMITS, DIALS_PAST_LIMITS_RESULTS);
    }

    @Test
    public void laserToDialsPastTheLimits() throws Exception {
        Activity screen = open(HadounaActivity.class, 2);
        calculate(screen, LASER_INPUTS, "200", "20", "0.1", "0.5", "0.02", "0.01");
        assertShown(screen, LASER_OUTPUTS, "0.08", "0.2", "0.12", "0.48", "1", "0.52", "0.08", "0.2", "0.12", "0.48", "1", "0.52");
    }

    private static void assertCustomToast(int text) {
        // The toast must carry its own view, whose id is toast and whose first child is the
        // TextView holding the message.
        View view = ShadowToast.getLatestToast().getView();
        assertEquals(R.id.toast, view.getId());
        assertEquals(view.getContext().getString(text), ((TextView) ((ViewGroup) view).getChildAt(0)).getText().toString());
    }

    @Test
    public void blankFieldOrZeroGivesTheShortToastAndNoResult() {
        Activity dsm = Robolectric.buildActivity(DsmActivity.class).setup().get();
        Activity dms = Robolectric.buildActivity(DmsActivity.class).setup().get();
        Activity plaser = Robolectric.buildActivity(PlaserActivity.class).setup().get();
        // The blank rc field on the dial screens and phi of 0 on the laser screen each make the
        // input invalid.
        calculate(dsm, DIAL_INPUTS, "100", "50", "0", "", "0", "0", "0", "0");
        calculate(dms, DIAL_INPUTS, "100", "50", "0", "", "0", "0", "0", "0");
        calculate(plaser, LASER_INPUTS, "0", "10", "0", "0", "0", "0");
        // One short toast per screen, and no screen fills any output.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("Please fill out valid data for each input", ShadowToast.getTextOfLatestToast());
        assertShown(dsm, DIAL_OUTPUTS, "", "", "", "", "", "", "", "", "", "");
        assertShown(dms, DIAL_OUTPUTS, "", "", "", "", "", "", "", "", "", "");
        assertShown(plaser, LASER_OUTPUTS, "", "", "", "", "", "", "", "", "", "", "", "");
    }

    @Test
    public void signOrPointAloneGivesTheShortToastAndNoResult() {
        // Sized for the twelve laser outputs. The dial screens read only the first ten of these
        // empty strings.
        String[] none = new String[LASER_OUTPUTS.length];
        Arrays.fill(none, "");
        for (Class<? extends Activity> screen : List.of(DsmActivity.class, DmsActivity.class, PsmActivity.class, PmsActivity.class)) {
            Activity dials = Robolectric.buildActivity(screen).setup().get();
            calculate(dials, DIAL_INPUTS, "100", "-", "0", ".", "0", "0", "0", "0");
            assertShown(dials, DIAL_OUTPUTS, none);
        }
        for (Class<? extends Activity> screen : List.of(DlaserActivity.class, PlaserActivity.class)) {
            Activity laser = Robolectric.buildActivity(screen).setup().get();
            calculate(laser, LASER_INPUTS, "50", ".", "0", "-", "0", "0");
            assertShown(laser, LASER_OUTPUTS, none);
        }
        // Four dial screens and two laser screens, one toast each.
        assertEquals(6, ShadowToast.shownToastCount());
        assertEquals("Please fill out valid data for each input", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void outOfRangeGivesTheCustomToastAndKeepsTheResults() {
        for (Class<? extends Activity> screen : List.of(DsmActivity.class, DmsActivity.class)) {
            Activity dials = Robolectric.buildActivity(screen).setup().get();
            // Fill in valid results first, so the next check can show that a rejected calculation
            // leaves them in place.
            checkDials(dials, DIALS_AT_LIMITS, DIALS_AT_LIMITS_RESULTS);
            // Only rb changes, to just past its limit, and the other fields keep their limit
            // values.
            calculate(dials, new int[] {R.id.et_rb}, "0.06");
            assertCustomToast(R.string.out_of_range);
            assertShown(dials, DIAL_OUTPUTS, DIALS_AT_LIMITS_RESULTS);
        }
        Activity laser = Robolectric.buildActivity(DlaserActivity.class).setup().get();
        // Compared with laserToDials only the fourth laser input changes, from 0.04 to 0.06. That
        // gives the out_of_range_b message, and since nothing was calculated before, every output
        // stays empty.
        calculate(laser, LASER_INPUTS, "50", "10", "0.03", "0.06", "0.01", "0.01");
        assertCustomToast(R.string.out_of_range_b);
        assertShown(laser, LASER_OUTPUTS, "", "", "", "", "", "", "", "", "", "", "", "");
    }
}
