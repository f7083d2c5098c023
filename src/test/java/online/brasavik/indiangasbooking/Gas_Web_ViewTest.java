/*
 * Starts Gas_Web_View under Robolectric with both extras set. Through the support action bar and
 * the web view's shadow, it checks that the title is shown, that the link was the last URL loaded,
 * and that a WebViewClient is installed, which keeps followed links inside the screen.
 */
package online.brasavik.indiangasbooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Gas_Web_ViewTest {

    @Test
    public void showsTitleAndLoadsLinkInsideTheScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Gas_Web_View.class)
                .putExtra("LINK", "https://indane.co.in/book_cylinder.php")
                .putExtra("TITLE", "Book Your Cylinder");
        // setup() runs create, start and resume and makes the activity visible, so onCreate has
        // already set the title and loaded the page before the assertions run.
        Gas_Web_View activity = Robolectric.buildActivity(Gas_Web_View.class, intent).setup().get();
        assertEquals("Book Your Cylinder", activity.getSupportActionBar().getTitle());
        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals("https://indane.co.in/book_cylinder.php", shadowOf(webView).getLastLoadedUrl());
        assertNotNull(shadowOf(webView).getWebViewClient());
    }
}
