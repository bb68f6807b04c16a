package zendano.tqqk.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import zendano.tqqk.circle.ad.AdConfig;
import zendano.tqqk.circle.util.ModuleInitializer;

/**
 * Runs the app under Robolectric against the stand-in servers on stubs/data/sample.json.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void pointAtStandIns() throws Exception {
        // Retrofit answers on the main thread, as on a device, only where the VM is Dalvik.
        System.setProperty("java.vm.name", "Dalvik");
        // The server starts once per JVM; later tests find the property set and reuse its URL.
        if (System.getProperty("weather.url") == null) {
            String url = new StandInServer(Paths.get("stubs/data/sample.json")).url();
            System.setProperty("weather.url", url);
            System.setProperty("config.url", url);
        }
        // Must follow the properties, since init reads them.
        ModuleInitializer.init(RuntimeEnvironment.getApplication());
        // Screens of earlier tests are never destroyed: start each test with a fresh bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Clears EventBus's private static default, so getDefault builds a new bus and subscribers
        // of earlier tests' screens get no events.
        bus.set(null, null);
        // Every test starts with ads off and mode 0; a test that needs ads sets these itself.
        AdConfig.adBlocked = true;
        AdConfig.adMode = 0;
    }

    /** Runs the main looper, its clock 20 ms on each round, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about 5 s of looper time. The sleep gives background threads
        // real time to answer, and the assert fails if the condition still does not hold.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The activity that the given one started, asserted to be of the class, set up. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // Run pending work so a posted startActivity is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume on the new activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The view under root that shows the text, or null. */
    protected static View find(View root, String text) {
        // Matches the whole text exactly, depth first; the first match in child order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Draws the view's window into target/name.png. */
    protected static void save(View root, String name) throws IOException {
        // The view must be laid out: createBitmap throws for a width or height of 0. The target
        // directory must exist.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
