/*
 * Shows one article in a web view: initContent reads the ArticleModel passed under the "model"
 * extra, and loadArticle fetches that page on a background thread, strips it down and hands the
 * resulting HTML back to the UI thread. Progress and failure are shown through the base class's
 * loading indicator and tips.
 */
package zendano.tqqk.circle.activty;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;

import zendano.tqqk.circle.R;
import zendano.tqqk.circle.ad.BaseAdActivity;
import zendano.tqqk.circle.entity.ArticleModel;
import zendano.tqqk.circle.view.ProgressWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends BaseAdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private void loadArticle(String url) {
        showLoading("加载中...");

        // Jsoup.connect(...).get() does blocking network I/O, so it runs on a plain thread, and
        // every view call is posted back through topBar.post to run on the main thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    final Element doc = Jsoup.connect(url).get();

                    // These are live nodes of the same document, so the image, link and reply-read
                    // changes made below still show up when ele.html() is read.
                    Elements ele = doc.getElementsByClass("single-content");
                    // 去属性
                    for (Element img : doc.getElementsByTag("img")) {
                        img.removeAttr("style");
                        // Images are forced to full width with auto height, so they fit the web
                        // view instead of keeping their inline sizes.
                        img.attr("width", "100%").attr("height", "auto");
                    }

                    for (Element a : doc.getElementsByTag("a")) {
                        // Links lose their href, so tapping them in the web view goes nowhere.
                        a.removeAttr("href");
                    }

                    Elements read = doc.getElementsByClass("reply-read");
                    if (read != null) {
                        read.remove();
                    }

                    final String content = ele.html();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                        }
                    });

                } catch (IOException e) {
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showErrorTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initContent() {
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent i = getIntent();
        // The caller has to put an ArticleModel under the "model" extra; only its url is used, by
        // loadArticle.
        ArticleModel model = (ArticleModel)i.getSerializableExtra("model");

        topBar.setTitle("详情");

        loadArticle(model.url);

        showBannerAd(bannerView);
    }
}
