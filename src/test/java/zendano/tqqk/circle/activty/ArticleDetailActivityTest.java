/*
 * Exercises the two article screens under Robolectric. ArticleDetailActivity fetches the page at
 * the model's url and shows only its single-content block in the web view. ArticleDetailActivity1
 * shows a model's name and text directly. Each screen is started through open, which passes the
 * model as the "model" extra, and dialog tips are read back through tipShows. One test serves the
 * page from a local HttpServer on a system-chosen loopback port, and another points at port 1 so
 * that the fetch fails.
 */
package zendano.tqqk.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import zendano.tqqk.circle.AppTest;
import zendano.tqqk.circle.R;
import zendano.tqqk.circle.entity.ArticleModel;
import zendano.tqqk.circle.entity.ArticleModel1;

public class ArticleDetailActivityTest extends AppTest {

    /**
     * Puts the model under the "model" extra and runs the activity through setup, so create, start
     * and resume have all run when the activity is returned.
     */
    private static <T extends Activity> T open(Class<T> type, Serializable model) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("model", model);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Reads only the latest dialog, so an older tip that is still open is not seen. The result is
     * true when that dialog is showing and its decor view holds the given text.
     */
    private static boolean tipShows(String text) {
        Dialog tip = ShadowDialog.getLatestDialog();
        return tip != null && tip.isShowing() && find(tip.getWindow().getDecorView(), text) != null;
    }

    @Test
    public void showsTheSingleContentBlockOfTheFetchedPage() throws Exception {
        // The page wraps the article in a nav block and adds a reply-read block, an inner link and
        // an inline image style. The assertions below then check that the nav and reply-read
        // blocks are dropped, href and style attributes are removed, and the image gets
        // width="100%".
        byte[] page = ("<html><body><div class='nav'><a href='/'>首页</a></div><div class='single-content'>"
                + "<p>正文<a href='/more'>更多</a></p><img src='a.png' style='width:10px'>"
                + "<div class='reply-read'>回复可见</div></div></body></html>").getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system choose a free port, which is read back through getAddress when
        // the url is built.
        HttpServer pages = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pages.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            // The declared length must match the bytes written, because sendResponseHeaders fixes
            // the body length.
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        pages.start();
        try {
            ArticleModel model = new ArticleModel();
            model.url = "http://localhost:" + pages.getAddress().getPort() + "/article";
            ArticleDetailActivity article = open(ArticleDetailActivity.class, model);
            assertEquals("详情", article.topBar.getTitleView().getText().toString());
            // The loading tip is checked straight after setup, before the background fetch has
            // finished.
            assertTrue(tipShows("加载中..."));
            // Loading is asynchronous, so the data is read only after the web view has received
            // loadDataWithBaseURL.
            waitFor(() -> shadowOf(article.webView).getLastLoadDataWithBaseURL() != null);
            String shown = shadowOf(article.webView).getLastLoadDataWithBaseURL().data;
            assertTrue(shown.contains("正文") && shown.contains("更多") && shown.contains("width=\"100%\""));
            assertFalse(shown.contains("首页") || shown.contains("回复可见") || shown.contains("href")
                    || shown.contains("style"));
        } finally {
            // Stopping the server in finally frees the port even when an assertion fails.
            pages.stop(0);
        }
    }

    @Test
    public void pageThatCannotBeFetchedShowsTheErrorTip() throws Exception {
        ArticleModel model = new ArticleModel();
        // Port 1 on localhost normally has no listener, so the connection is refused and the
        // screen takes its error-tip path.
        model.url = "http://localhost:1/article";
        open(ArticleDetailActivity.class, model);
        waitFor(() -> tipShows("加载失败，请重试！"));
    }

    @Test
    public void wholeArticleShowsItsNameAndText() {
        ArticleModel1 model = new ArticleModel1();
        model.name = "秋季出行";
        // For ArticleModel1 the url field carries the article text itself, which the screen shows
        // in content.
        model.url = "早晚温差大，注意添衣。";
        model.img = "http://localhost:1/picture.png";
        ArticleDetailActivity1 article = open(ArticleDetailActivity1.class, model);
        assertEquals("秋季出行", article.topbar.getTitleView().getText().toString());
        assertEquals("早晚温差大，注意添衣。", article.content.getText().toString());
        // The right button on the top bar finishes the screen.
        article.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(article.isFinishing());
    }
}
