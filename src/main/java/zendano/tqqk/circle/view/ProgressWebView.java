/*
 * Adds a 2 dp horizontal ProgressBar as a child pinned at the top left, and drives it from this
 * view's own WebChromeClient.
 */
package zendano.tqqk.circle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * A WebView with a thin progress bar along its top while a page loads.
 */
public class ProgressWebView extends WebView {

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The WebView's absolute LayoutParams place the bar at x 0, y 0, full width and 2 dp high.
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, QMUIDisplayHelper.dp2px(context, 2), 0, 0));
        // Setting another WebChromeClient elsewhere would replace this one, and the bar would stop
        // updating.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Hidden at 100 and shown again as soon as a new load reports less than 100.
                progressBar.setVisibility(newProgress == 100 ? GONE : VISIBLE);
            }
        });
    }
}
