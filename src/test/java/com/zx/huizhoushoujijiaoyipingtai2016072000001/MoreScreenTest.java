/*
 * Robolectric tests that start from the launcher and drive the More screen through TestApp's
 * launch, start, click and text. They check titles, entry texts, the URL each WebView loads,
 * toasts, the share chooser and the back button. SITE is the test serverUrl followed by
 * "mobile.do?act=", and every expected address ends in the test subsite code.
 */
package com.zx.huizhoushoujijiaoyipingtai2016072000001;

import static com.zx.huizhoushoujijiaoyipingtai2016072000001.TestApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.CaptureActivity;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zx.huizhoushoujijiaoyipingtai2016072000001.application.AppContext;
import com.zx.huizhoushoujijiaoyipingtai2016072000001.entity.ModuleConfig;
import com.zx.huizhoushoujijiaoyipingtai2016072000001.library.more.MoreContactUsActivity;
import com.zx.huizhoushoujijiaoyipingtai2016072000001.library.more.MoreHelpFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

/** The More screen's jobs, from the launcher; the two that ask the vendor server are in VendorServerJobsTest. */
@RunWith(RobolectricTestRunner.class)
public class MoreScreenTest {

    private static final String SITE = "http://app.vendor.example/mobile.do?act=";

    /** Starts what the intent opens and returns the page that its WebView loads. */
    private static String page(Intent intent) throws Exception {
        // start returns the opened activity, whose shadow WebView records the last URL passed to
        // loadUrl.
        return shadowOf((WebView) start(intent).findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void launcherShowsTheMoreScreen() throws Exception {
        Activity more = launch();
        assertEquals("更多", text(more, R.id.title_text));
        assertEquals("当前版本：1.0.0", text(more, R.id.more_version));
        // With the test settings the first four slots hold check update, contact us, agent join
        // and FAQ, and the fifth slot stays hidden.
        assertEquals("检查更新联系我们代理加盟常见问题",
                text(more, R.id.textView_1) + text(more, R.id.textView_2) + text(more, R.id.textView_3) + text(more, R.id.textView_4));
        assertEquals(View.VISIBLE, more.findViewById(R.id.textView_4).getVisibility());
        assertEquals(View.GONE, more.findViewById(R.id.textView_5).getVisibility());
    }

    @Test
    public void enabledModulesTakeTheNextSlotsAndMissingClassesNone() throws Exception {
        // Replaced before launch so that the More screen built by launch reads these flags; every
        // flag left out is false.
        AppContext.getInstance().moduleConfig = new Gson().fromJson(
                "{module_help: true, module_shop: true, module_homeA: true, module_contact_us: true}", ModuleConfig.class);
        Activity more = launch();
        // Help takes slot 3, where agent join stood under the test settings, since
        // module_agent_join is false here; shop and homeA add nothing.
        assertEquals("联系我们帮助常见问题", text(more, R.id.textView_2) + text(more, R.id.textView_3) + text(more, R.id.textView_4));
        // getCompoundDrawables index 1 is the top drawable, so the help entry carries an icon
        // above its text.
        assertNotNull(((TextView) more.findViewById(R.id.textView_3)).getCompoundDrawables()[1]);
        assertEquals(View.GONE, more.findViewById(R.id.textView_5).getVisibility());

        assertEquals(MoreContactUsActivity.class.getName(), click(more, R.id.textView_2).getComponent().getClassName());
        assertNotEquals(0, shadowOf(more).getPendingTransitionEnterAnimationResourceId());
        Intent help = click(more, R.id.textView_3);
        // Help is a fragment, so its intent names MoreHelpFragment in "className" for
        // HomeIntentActivity instead of naming an activity class.
        assertEquals(MoreHelpFragment.class.getName(), help.getStringExtra("className"));
        Activity helpScreen = start(help);
        assertEquals("帮助", text(helpScreen, R.id.title_text));
        assertEquals(SITE + "sysConfigView&content=content&alias=help&subsiteCode=2016072000001",
                shadowOf((WebView) helpScreen.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void ownEntriesLoadTheirPages() throws Exception {
        Activity more = launch();
        Activity faq = start(click(more, R.id.textView_4));
        WebView webView = (WebView) faq.findViewById(R.id.webview);
        assertEquals(SITE + "sysConfigView&content=content&alias=FAQ&subsiteCode=2016072000001", shadowOf(webView).getLastLoadedUrl());
        // Reporting 100 through the WebView's chrome client must hide the progress bar, per load's
        // visibility rule.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, faq.findViewById(R.id.webview_progress).getVisibility());
        assertEquals(SITE + "sysConfigView&content=content&alias=contactUs&subsiteCode=2016072000001", page(click(more, R.id.textView_2)));
        // Under the test settings slot 3 is agent join, not help as in the previous test.
        assertEquals(SITE + "sysConfigView&content=content&alias=agentJoin&subsiteCode=2016072000001", page(click(more, R.id.textView_3)));
        assertNotEquals(0, shadowOf(more).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void searchOpensTheKeywordsPageAndRefusesNone() throws Exception {
        Activity search = start(click(launch(), R.id.more_search_relativelayout));
        EditText keyword = (EditText) search.findViewById(R.id.more_search_edit);
        keyword.setText("手机 壳");
        // URLEncoder turns the space into "+" and each character into its UTF-8 percent bytes, so
        // the keyword stays one parameter.
        assertEquals(SITE + "search&keyword=%E6%89%8B%E6%9C%BA+%E5%A3%B3&subsiteCode=2016072000001", page(click(search, R.id.more_search_button)));
        keyword.setText("a&b");
        // The "&" must become "%26", or "b" would start a parameter of its own.
        assertEquals(SITE + "search&keyword=a%26b&subsiteCode=2016072000001", page(click(search, R.id.more_search_button)));
        keyword.setText(" ");
        // A lone space trims to empty, so no page opens and click gives null.
        assertNull(click(search, R.id.more_search_button));
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nearbyOpensThePageOfTheLastLocation() throws Exception {
        Activity more = launch();
        Intent nearby = click(more, R.id.more_nearby_relativelayout);
        start(nearby);
        assertNull(shadowOf(more).getNextStartedActivity());
        assertEquals("无法获取当前位置", ShadowToast.getTextOfLatestToast());

        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(23.1);
        location.setLongitude(114.4);
        // simulateLocation gives the GPS provider a last known location, which the next start
        // finds.
        shadowOf((LocationManager) more.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        start(nearby);
        assertEquals(SITE + "nearby&lat=23.1&lng=114.4&subsiteCode=2016072000001", page(shadowOf(more).getNextStartedActivity()));
    }

    /**
     * Scans from the More screen and returns the screen that the result opens, or null. The camera's frame holds a QR
     * code of the text; "" gives a blank frame, null none.
     */
    private static Activity scan(Activity more, String text) throws Exception {
        // The frame file is deleted first, so an image from a previous call never reaches a scan
        // that passes null.
        File file = new File(more.getFilesDir(), CaptureActivity.FRAME_FILE);
        file.delete();
        if (text != null) {
            // new BitMatrix(200) has every bit clear, so the "" case gives an all-white frame with
            // no code; the QR text is encoded as UTF-8 so that Chinese text survives.
            BitMatrix code = text.isEmpty() ? new BitMatrix(200)
                    : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200, Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
            BufferedImage frame = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 200 * 200; i++) {
                // i % 200 is the column and i / 200 the row; set bits become black pixels (0) and
                // clear bits white ones (0xFFFFFF).
                frame.setRGB(i % 200, i / 200, code.get(i % 200, i / 200) ? 0 : 0xFFFFFF);
            }
            ImageIO.write(frame, "png", file);
        }
        Intent request = click(more, R.id.more_scan_relativelayout);
        // The More screen starts the scanner for a result with request code 100.
        assertEquals(100, shadowOf(more).getNextStartedActivityForResult().requestCode);
        ShadowActivity capture = shadowOf(start(request));
        // The scanner's result code and intent are handed back to the More screen as if the
        // scanner had finished, and whatever the More screen then starts is the screen returned.
        shadowOf(more).receiveResult(request, capture.getResultCode(), capture.getResultIntent());
        Intent opened = shadowOf(more).getNextStartedActivity();
        return opened == null ? null : start(opened);
    }

    @Test
    public void aScannedCodeShowsItsTextAndNoCodeNothing() throws Exception {
        Activity more = launch();
        assertEquals("http://example.org/a", text(scan(more, "http://example.org/a"), R.id.more_message_text));
        assertEquals("第二个二维码", text(scan(more, "第二个二维码"), R.id.more_message_text));
        // A blank frame and a missing frame both start nothing, so scan returns null.
        assertNull(scan(more, ""));
        assertNull(scan(more, null));
    }

    @Test
    public void shareOffersTheDownloadText() throws Exception {
        Intent chooser = click(launch(), R.id.title_share);
        assertEquals("移动平台", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The text is the fixed prefix followed by the downloadUrl from the test settings.
        assertEquals("移动平台下载地址：http://app.vendor.example/download/app.apk", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backGoesBackWhereThePlatformHasIt() throws Exception {
        Activity more = launch();
        more.findViewById(R.id.title_back).performClick();
        // At the default SDK level the back button shows, and a click finishes the More screen.
        assertTrue(more.isFinishing());

        // SDK_INT 4 is below ECLAIR, which is 5, where DeviceUtils.isBackSupported reports false,
        // and a new launch must hide the back button.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 4);
        assertEquals(View.GONE, launch().findViewById(R.id.title_back).getVisibility());
    }
}
