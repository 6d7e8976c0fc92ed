/*
 * Fetches, off the main thread, the version text on this app's store listing, and returns null if
 * fetching or parsing fails.
 */
package mobile.en.com.educationalnetworksmobile.helpers;

import android.os.AsyncTask;

import org.jsoup.Jsoup;

import mobile.en.com.educationalnetworksmobile.BuildConfig;

public class VersionChecker extends AsyncTask<String, Void, String> {

    @Override
    protected String doInBackground(String... params) {
        try {
            // The store.url property can override the base URL. The version is the element right
            // after the one whose own text contains Current Version.
            return Jsoup.connect(System.getProperty("store.url", "https://play.google.com/store/apps/details?id=") + BuildConfig.APPLICATION_ID)
                    .get().expectFirst(":containsOwn(Current Version) + *").text();
        } catch (Exception e) {
            return null;
        }
    }
}
