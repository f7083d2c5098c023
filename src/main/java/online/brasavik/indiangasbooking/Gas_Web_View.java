/*
 * Reads the starting intent's extras once in onCreate: TITLE becomes the screen title and LINK is
 * loaded into web_view from the gas_web_view layout, after a WebViewClient is installed so later
 * navigation stays inside that view.
 */
package online.brasavik.indiangasbooking;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page given by the LINK extra under the TITLE extra. Links on the page open here too.
 */
public class Gas_Web_View extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gas_web_view);
        setTitle(getIntent().getStringExtra("TITLE"));

        WebView webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("LINK"));
    }
}
