/*
 * Shows an ArticleModel1 passed under the "model" intent extra as a simple detail page: its name
 * becomes the top-bar title, its url field is shown as the body text, and its img is loaded into
 * the image view through Glide, with a back button and a banner ad.
 */
package zendano.tqqk.circle.activty;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zendano.tqqk.circle.R;
import zendano.tqqk.circle.ad.BaseAdActivity;
import zendano.tqqk.circle.entity.ArticleModel1;

public class ArticleDetailActivity1 extends BaseAdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab2_ui;
    }

    @Override
    protected void initContent() {
        Intent i = getIntent();
        ArticleModel1 data = (ArticleModel1)i.getSerializableExtra("model");

        topbar.setTitle(data.name);
        // The url field is displayed as plain text here, not loaded as a page.
        content.setText(data.url);
        Glide.with(this).load(data.img).into(img);
        topbar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(view -> onBackClick(view));

        showBannerAd(bannerView);
    }
}
