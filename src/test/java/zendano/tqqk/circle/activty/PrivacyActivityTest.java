/*
 * Checks that PrivacyActivity maps its "type" extra to a title and an asset page: 0, 1 and 2 each
 * load their own html file from android_asset. When a page finishes, the screen calls the page's
 * textModify with the app name. The test therefore also opens each asset to confirm that it
 * defines textModify and setCompany.
 */
package zendano.tqqk.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import zendano.tqqk.circle.AppTest;
import zendano.tqqk.circle.R;

public class PrivacyActivityTest extends AppTest {

    @Test
    public void eachPageLoadsWithItsTitleAndTheNames() throws Exception {
        // Each row holds the type extra, the expected title and the asset file name.
        String[][] pages = {{"0", "隐私政策", "privacy_policy.html"}, {"1", "用户协议", "user_agreement.html"},
                {"2", "购买须知", "vip.html"}};
        for (String[] page : pages) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class)
                    .putExtra("type", Integer.parseInt(page[0]));
            PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
            assertEquals(page[1], activity.topBar.getTitleView().getText().toString());

            ShadowWebView web = shadowOf(activity.webView);
            assertEquals("file:///android_asset/" + page[2], web.getLastLoadedUrl());
            // Robolectric's web view does not finish loading by itself, so the screen's own client
            // gets onPageFinished by hand.
            web.getWebViewClient().onPageFinished(activity.webView, web.getLastLoadedUrl());
            // Only the last evaluated script is kept, so this shows that textModify was the final
            // call.
            assertEquals("textModify('天气温度计')", web.getLastEvaluatedJavascript());
            try (InputStream in = activity.getAssets().open(page[2])) {
                String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                assertTrue(html.contains("function setCompany(name)") && html.contains("function textModify(appName)"));
            }

            // Each pass builds a new activity, and its right top-bar button must finish it.
            activity.findViewById(R.id.topbar_right_btn).performClick();
            assertTrue(activity.isFinishing());
        }
    }
}
