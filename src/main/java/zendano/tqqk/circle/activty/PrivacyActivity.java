/*
 * Shows one of three bundled HTML documents in a WebView, chosen by an int extra. Once the page
 * has loaded, the company and app names are pushed into it by calling JavaScript functions that
 * the page defines. The static start method is how callers pass that choice.
 */
package zendano.tqqk.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zendano.tqqk.circle.R;
import zendano.tqqk.circle.base.BaseActivity;

public class PrivacyActivity extends BaseActivity {
  /**
   * The type goes into the "type" extra: 0 selects the privacy policy, 2 the purchase notes, and
   * any other value the user agreement.
   */
  public static void start(Context context, int type) {
    Intent starter = new Intent(context, PrivacyActivity.class);
    starter.putExtra("type", type);
    context.startActivity(starter);
  }

	@BindView(R.id.webView)
	WebView webView;
	@BindView(R.id.topbar)
	QMUITopBarLayout topBar;


	@Override
	protected int getLayoutId() {
		return R.layout.privacy_ui;
	}

	@Override
	protected void initData() {
		// A missing extra defaults to 0, which shows the privacy policy.
		int type = getIntent().getIntExtra("type", 0);

		// JavaScript must be on for the setCompany and textModify calls made after loading; their
		// return values are ignored.
		webView.getSettings().setJavaScriptEnabled(true);

		// Fill the company and app name into the loaded page
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
					@Override
					public void onReceiveValue(String value) {
					}
				});
				webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
					@Override
					public void onReceiveValue(String value) {
					}
				});
			}
		});

		// Each branch sets the top bar title and loads the matching page from the app's assets.
		if (type == 0) {
			topBar.setTitle("隐私政策");
			webView.loadUrl("file:///android_asset/privacy_policy.html");
		} else if (type == 2) {
			topBar.setTitle("购买须知");
			webView.loadUrl("file:///android_asset/vip.html");
		} else {
			topBar.setTitle("用户协议");
			webView.loadUrl("file:///android_asset/user_agreement.html");
		}

		// The back icon is placed as the right-hand top bar button, and tapping it simply closes
		// this screen.
		topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
