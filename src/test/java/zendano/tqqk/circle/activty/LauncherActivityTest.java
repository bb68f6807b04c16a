/*
 * Covers the launcher's startup config request and where it leads. With ads on, one splash view
 * goes into mSplashContainer and MainActivity opens after three seconds. With ads blocked,
 * MainActivity opens without a splash. Against a server that answers 503, the launcher asks three
 * times and still moves on. The value given to AdConfig.setSplashId before each launch decides
 * which config result the test expects, and the results are read from AdConfig's static fields.
 * Time is advanced with the main looper's idleFor.
 */
package zendano.tqqk.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;

import rxhttp.wrapper.param.RxHttp;
import zendano.tqqk.circle.AppTest;
import zendano.tqqk.circle.MainActivity;
import zendano.tqqk.circle.ad.AdConfig;

public class LauncherActivityTest extends AppTest {

    @Test
    public void configWithAdsOnShowsTheSplashThenTheMainScreen() throws Exception {
        AdConfig.setSplashId("1");
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        // The splash view is added only after the config answer arrives, so the test waits instead
        // of checking at once.
        waitFor(() -> launcher.mSplashContainer.getChildCount() == 1);
        // These values are the ones that come with the config for splash id "1".
        assertFalse(AdConfig.adBlocked);
        assertEquals("887654321", AdConfig.getBannerId());
        assertEquals(10, AdConfig.rewardType);
        // Nothing may be started while the splash is still up.
        assertNull(shadowOf(launcher).getNextStartedActivity());

        // Advancing the main looper three seconds lets the splash delay run out, after which
        // MainActivity must be the next started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        next(launcher, MainActivity.class);
    }

    @Test
    public void configThatBlocksAdsGoesStraightToTheMainScreen() throws Exception {
        AdConfig.setBannerId("887654321");
        // Both keys lead to configs that block ads. adBlocked is reset before each launch, so the
        // wait sees this launch's result and not the previous pass's.
        for (String key : new String[]{"ads-closed", "channel-off"}) {
            AdConfig.adBlocked = false;
            AdConfig.setSplashId(key);
            LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
            waitFor(() -> AdConfig.adBlocked);
            // One second of looper time is enough on this path, unlike the three seconds the
            // splash path needs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            next(launcher, MainActivity.class);
            assertEquals(0, launcher.mSplashContainer.getChildCount());
        }
        // adMode stays 0 after both blocking configs.
        assertEquals(0, AdConfig.adMode);
    }

    @Test
    public void failingServerIsAskedThreeTimesAndTheAppGoesOn() throws Exception {
        AtomicInteger asked = new AtomicInteger();
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            asked.incrementAndGet();
            // A 503 with length -1 sends no body, so every request to this server fails.
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        failing.start();
        // Points RxHttp's default domain at the failing server so that the launcher's request goes
        // there.
        RxHttp.setDomain("http://localhost:" + failing.getAddress().getPort() + "/");
        try {
            LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
            // Three requests mean the launcher retried twice after the first failure.
            waitFor(() -> asked.get() == 3);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            next(launcher, MainActivity.class);
            // Checked again after idling, to show that no fourth request follows.
            assertEquals(3, asked.get());
        } finally {
            failing.stop(0);
        }
    }
}
