/*
 * Provides the entry point that boots Robolectric and starts every activity the manifest lists for
 * the launcher, printing the texts each one shows. launcherEntries asks the PackageManager for the
 * MAIN/LAUNCHER activities of this package. launch starts one of them only if it is among those
 * entries, and the other tests use launch for that reason. print walks a view tree depth first.
 */
package com.seldatec.lasertodial;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The start command of the README: boots Robolectric, resolves the manifest's launcher entries
 * through the PackageManager, starts each as the launcher does and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // JUnitCore runs this class's own test, so main exits with 0 only when every entry started
        // and printed without error.
        System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
    }

    private static List<ResolveInfo> launcherEntries() {
        // setPackage limits the query to this app's own activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        return RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
    }

    /** Starts the launcher entry of the given activity, failing when the manifest has none. */
    public static <T extends Activity> T launch(Class<T> activity) {
        for (ResolveInfo info : launcherEntries()) {
            // Entries are matched by fully qualified class name.
            if (info.activityInfo.name.equals(activity.getName())) {
                Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setClassName(info.activityInfo.packageName, info.activityInfo.name);
                // The explicit MAIN/LAUNCHER intent gives the activity the same intent a launcher
                // would send.
                return Robolectric.buildActivity(activity, intent).setup().get();
            }
        }
        // When the manifest has no launcher entry for the class, this fails like an assertion
        // rather than starting the activity anyway.
        throw new AssertionError("no launcher entry for " + activity.getName());
    }

    @Test
    public void start() throws Exception {
        for (ResolveInfo info : launcherEntries()) {
            System.out.println("== " + info.activityInfo.name);
            // The class is loaded by its manifest name, so an entry whose class is missing or is
            // not an Activity fails here.
            print(launch(Class.forName(info.activityInfo.name).asSubclass(Activity.class)).getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        // EditText and Button are TextViews too, so their texts print, and a TextView's own
        // children are never visited.
        if (view instanceof TextView) {
            System.out.println("   " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
