/*
 * Robolectric tests for AppDetailsActivity that serve a fake store listing from a local Python
 * stub and run the captured version check on demand. They then check the shown details and the
 * update prompt. Each test starts a stub through openWithStoreListing, and stopStore kills it
 * afterwards.
 */
package mobile.en.com.educationalnetworksmobile.activites;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Scanner;

import mobile.en.com.educationalnetworksmobile.BuildConfig;
import mobile.en.com.educationalnetworksmobile.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class AppDetailsActivityTest {

    private Process store;
    private AppDetailsActivity activity;

    private void openWithStoreListing(String version) throws Exception {
        // Port 0 lets the stub pick a free port, which it prints as its first output line;
        // VersionChecker then reads the base URL from store.url.
        store = new ProcessBuilder("python3", "stubs/store.py", "0", BuildConfig.APPLICATION_ID + "=" + version).start();
        System.setProperty("store.url", "http://127.0.0.1:" + new Scanner(store.getInputStream()).nextLine() + "/?id=");
        Runnable[] storeCheck = new Runnable[1];
        // Capturing the task instead of running it stops the check from finishing during setup, so
        // the hidden-button assertion sees the state before any result arrives.
        ShadowPausedAsyncTask.overrideExecutor(task -> storeCheck[0] = task);
        activity = Robolectric.setupActivity(AppDetailsActivity.class);
        assertFalse(activity.findViewById(R.id.button_update).isShown());
        storeCheck[0].run();
        // Idling the main looper delivers the task's result to the activity.
        shadowOf(activity.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @After
    public void stopStore() {
        store.destroy();
    }

    @Test(timeout = 60000)
    public void showsDetailsWithoutPromptForThisVersionAndUpCloses() throws Exception {
        // The listing adds a suffix after the shown version, yet no prompt is expected.
        openWithStoreListing("3.0.6.050721-JAMESBURG");
        assertEquals("3.0.6.050721", text(R.id.text_app_version));
        assertEquals(Build.VERSION.RELEASE, text(R.id.text_os_version));
        assertEquals(Build.MODEL, text(R.id.text_manufacturer));
        assertFalse(activity.findViewById(R.id.button_update).isShown());
        ((ViewGroup) activity.findViewById(R.id.toolbar)).getChildAt(1).performClick(); // the up arrow
        assertTrue(activity.isFinishing());
    }

    @Test(timeout = 60000)
    public void otherVersionShowsPromptThatOpensStore() throws Exception {
        openWithStoreListing("3.0.7");
        View update = activity.findViewById(R.id.button_update);
        assertTrue(update.isShown());
        update.performClick();
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
