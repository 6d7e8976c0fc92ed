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

@RunWith(RobolectricTestRunner.class)
public class AppDetailsActivityTest {

    private Process store;
    private AppDetailsActivity activity;

    private void openWithStoreListing(String version) throws Exception {
        store = new ProcessBuilder("python3", "stubs/store.py", "0", BuildConfig.APPLICATION_ID + "=" + version).start();
        System.setProperty("store.url", "http://127.0.0.1:" + new Scanner(store.getInputStream()).nextLine() + "/?id=");
        activity = Robolectric.setupActivity(AppDetailsActivity.class);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @After
    public void stopStore() {
        store.destroy();
    }

    @Test
    public void showsDetailsWithoutPromptForThisVersionAndUpCloses() throws Exception {
        openWithStoreListing("3.0.6.050721-JAMESBURG");
        assertEquals("3.0.6.050721", text(R.id.text_app_version));
        assertEquals(Build.VERSION.RELEASE, text(R.id.text_os_version));
        assertEquals(Build.MODEL, text(R.id.text_manufacturer));
        assertEquals(View.GONE, activity.findViewById(R.id.button_update).getVisibility());
        ((ViewGroup) activity.findViewById(R.id.toolbar)).getChildAt(1).performClick(); // the up arrow, after the title
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherVersionShowsPromptThatOpensStore() throws Exception {
        openWithStoreListing("3.0.7");
        View update = activity.findViewById(R.id.button_update);
        assertEquals(View.VISIBLE, update.getVisibility());
        update.performClick();
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
