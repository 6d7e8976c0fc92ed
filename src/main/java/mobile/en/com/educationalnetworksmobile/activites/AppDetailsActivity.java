/*
 * Shows the Android release, device model and app version, then runs a VersionChecker; if it
 * returns a version string that differs from this build's version name, an update message and a
 * button leading to the app's store listing are shown. The callback uses button_update and
 * mtext_message, so those views are looked up before execute() is called.
 */
package mobile.en.com.educationalnetworksmobile.activites;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import mobile.en.com.educationalnetworksmobile.BuildConfig;
import mobile.en.com.educationalnetworksmobile.R;
import mobile.en.com.educationalnetworksmobile.helpers.VersionChecker;

public class AppDetailsActivity extends BaseActivity {

    //Views
    private TextView mtext_app_version;
    private TextView mtext_os_version;
    private TextView mtext_manufacturer;
    private Toolbar toolbar;

    /**
     * Shown or hidden together, depending on the checker's result.
     */
    Button button_update;
    TextView mtext_message;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_details);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        mtext_app_version = findViewById(R.id.text_app_version);
        mtext_os_version = findViewById(R.id.text_os_version);
        mtext_manufacturer = findViewById(R.id.text_manufacturer);

        button_update = findViewById(R.id.button_update);
        mtext_message = findViewById(R.id.text_message);

        //Setting page values
        mtext_os_version.setText(Build.VERSION.RELEASE);
        // Only the text before the first hyphen is shown, so "3.0.6.050721-jamesburg" appears as
        // "3.0.6.050721".
        mtext_app_version.setText(BuildConfig.VERSION_NAME.split("-")[0]);
        mtext_manufacturer.setText(Build.MODEL);

        final String appPackageName = getPackageName();

        new VersionChecker() {
            @Override
            protected void onPostExecute(String updatedVersion) {
                // Any case-insensitive mismatch shows the update UI, not only a newer version.
                // With VERSION_NAME "3.0.6.050721-jamesburg", replace leaves it unchanged, so a
                // result must equal that whole string to hide the button. A null result hides it.
                if (updatedVersion != null && !updatedVersion.equalsIgnoreCase(BuildConfig.VERSION_NAME.replace("-debug", ""))) {
                    button_update.setVisibility(View.VISIBLE);
                    mtext_message.setVisibility(View.VISIBLE);

                    button_update.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                // The market: URI opens the store app; if no activity handles it,
                                // the web listing is opened instead.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                            }

                        }
                    });

                } else

                {
                    button_update.setVisibility(View.GONE);
                    mtext_message.setVisibility(View.GONE);
                }
            }
        }.execute();
    }

}
