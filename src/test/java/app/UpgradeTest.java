/*
 * Checks the app's upgrade prompts through the Bugly Beta SDK's static fields. One case wraps the
 * app's own UpgradeStateListener to record the no-version answers from the check MainActivity runs
 * after it starts; the other reads the settings label and the toast from its manual check.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.fentetia.xbx.R;
import com.fentetia.xbx.pager.main.MainActivity;
import com.fentetia.xbx.pager.settings.SettingsActivity;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The upgrade check, from MainActivity's delayed start and from the settings entry. */
public class UpgradeTest extends AppTest {

    /** Records the answers that reach the listener the app configured, and hands each on to it. */
    private static List<Boolean> recordNoVersionAnswers() {
        // The app's listener is read before the field is replaced, so every forwarded callback
        // still reaches it and its dialogs or toasts run as they would without the wrapper.
        UpgradeStateListener app = Beta.upgradeStateListener;
        List<Boolean> answers = new ArrayList<>();
        Beta.upgradeStateListener = new UpgradeStateListener() {
            // Only the no-version callback is recorded, with the manual flag it was given; the
            // other four callbacks just pass through.
            @Override public void onUpgradeNoVersion(boolean manual) { answers.add(manual); app.onUpgradeNoVersion(manual); }
            @Override public void onUpgradeFailed(boolean b) { app.onUpgradeFailed(b); }
            @Override public void onUpgradeSuccess(boolean b) { app.onUpgradeSuccess(b); }
            @Override public void onUpgrading(boolean b) { app.onUpgrading(b); }
            @Override public void onDownloadCompleted(boolean b) { app.onDownloadCompleted(b); }
        };
        return answers;
    }

    @Test
    public void mainScreenChecksForAnUpgradeTwoSecondsAfterStart() {
        assertEquals("BaseApp configures the upgrade SDK", R.layout.upgrade_dialog, Beta.upgradeDialogLayoutId);
        List<Boolean> answers = recordNoVersionAnswers();
        logIn();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Advances the main looper past the two-second delay the test name refers to, with half a
        // second to spare.
        Screens.idle(2_500);
        assertFalse("the check answered no new version", answers.isEmpty());
    }

    @Test
    public void settingsSaysTheAppIsCurrentWhenThereIsNoUpgrade() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        TextView label = settings.findViewById(R.id.tvNewUpdate);
        assertTrue(label.getText().toString().startsWith(settings.getString(R.string.latest_version)));
        settings.findViewById(R.id.tvAppUpgrade).performClick();
        Screens.idle(100);
        // The app's toast uses a custom view, so the text is read from its R.id.text view rather
        // than from ShadowToast's plain text.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        assertEquals(settings.getString(R.string.latest_version), toast.getText().toString());
    }
}
