/*
 * Drives a cold start end to end under Robolectric. It launches the package's launch intent,
 * accepts the consent dialog, waits for the splash ad and lets time pass until the main screen
 * opens. It then checks that screen's temperature text and saves each screen's window as a PNG
 * under target.
 */
package zendano.tqqk.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import zendano.tqqk.circle.activty.LauncherActivity;
import zendano.tqqk.circle.activty.StartActivity;
import zendano.tqqk.circle.ad.AdConfig;

/**
 * The start: the launcher intent opens StartActivity, the user agrees, the splash ad shows and
 * the main screen follows with the saved city's weather. Saves a picture of each screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest extends AppTest {

    @Test
    public void startsThroughConsentAndSplashToTheMainScreen() throws Exception {
        // AppTest's setup blocks ads, so this test turns them back on for the splash ad to load.
        AdConfig.adBlocked = false;
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        // Lets posted work run, so the consent dialog is up before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        save(start.getWindow().getDecorView(), "start");
        save(consent.getWindow().getDecorView(), "consent");
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Agreeing must have started LauncherActivity, and next asserts that class and sets it up.
        LauncherActivity launcher = next(start, LauncherActivity.class);
        ViewGroup splash = launcher.findViewById(R.id.splash_container);
        // The splash container gets one child once the ad view is added; waitFor fails after about
        // 250 rounds of 20 ms.
        waitFor(() -> splash.getChildCount() == 1);
        save(launcher.getWindow().getDecorView(), "splash");
        // Moves the looper clock three seconds ahead, so the splash is over before MainActivity is
        // expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        MainActivity main = next(launcher, MainActivity.class);
        TextView temperature = main.findViewById(R.id.tv_swwd);
        waitFor(() -> temperature.getText().length() > 0);
        // The expected value comes from the sample data that the servers answer with.
        assertEquals("20°C", temperature.getText().toString());
        assertTrue(launcher.isFinishing());
        save(main.getWindow().getDecorView(), "main");
    }
}
