/*
 * Base screen that shows one page in a WebView. Each subclass supplies its layout and the extra
 * key that carries the title. onCreate sets the title, makes the back button finish the screen,
 * enables JavaScript and loads the link extra.
 */
package ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.ui.VideoHostScreen;

import com.pelnevik.video.downloader.R;

/** Shows one item's page (extras: the title under the subclass's key, link) in a WebView; MovieWeb and NewsWeb. */
public abstract class WebPageActivity extends VideoHostScreen {

    private final int layout;
    private final String titleExtra;

    protected WebPageActivity(int layout, String titleExtra) {
        this.layout = layout;
        this.titleExtra = titleExtra;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass's layout must contain views with the ids title, back and webView, because
        // they are looked up right after.
        setContentView(layout);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra(titleExtra));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        String link = getIntent().getStringExtra("link");
        // Without a link extra the WebView stays blank instead of loading null.
        if (link != null) {
            webView.loadUrl(link);
        }
    }
}
