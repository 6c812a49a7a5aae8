/*
 * Switches one screen between a fragment container and a WebView that shows the local web search
 * page. showFragment hides the WebView and swaps the fragment in; the web tab does the reverse.
 * The three fragments are created once with the activity, and every tab switch reuses them. The
 * page calls nextScreen through the HTMLOUT bridge, which brings the check fragment back, fills in
 * the NIK and runs its check.
 */
package com.evvodex.android.app.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.evvodex.android.R;
import com.evvodex.android.app.base.BaseActivity;
import com.evvodex.android.app.constant.AppConstant;

/**
 * Hosts the check, favourite and settings screens and the web search page, switched by the row
 * of buttons on top. The page reaches this activity as HTMLOUT.
 */
public class MainActivity extends BaseActivity {

    private final CekFragment cekFragment = new CekFragment();
    private final FavoriteFragment favoriteFragment = new FavoriteFragment();
    private final SettingsFragment settingsFragment = new SettingsFragment();

    private View container;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        container = findViewById(R.id.container);
        webView = findViewById(R.id.webView);
        // JavaScript must be enabled for the page to reach the bridge at all; only methods marked
        // @JavascriptInterface, here nextScreen, are callable from the page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, "HTMLOUT");

        showFragment(cekFragment);
    }

    /**
     * Any view id other than favorite, settings or web, such as tabCek, falls to the default case,
     * so the check screen needs no case of its own.
     */
    public void onTabClick(View view) {
        switch (view.getId()) {
            case R.id.tabFavorite:
                showFragment(favoriteFragment);
                break;
            case R.id.tabSettings:
                showFragment(settingsFragment);
                break;
            case R.id.tabWeb:
                container.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                // The page is reloaded from the local port WEB_SERVER_PORT on every web tab click
                // rather than kept from the last visit.
                webView.loadUrl("http://127.0.0.1:" + AppConstant.Enum.WEB_SERVER_PORT + "/");
                break;
            default:
                showFragment(cekFragment);
        }
    }

    private void showFragment(Fragment fragment) {
        webView.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        // commitNow runs the replace synchronously, so the fragment's views exist when this
        // returns; nextScreen relies on that to set etNIK on the very next line.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
    }

    @JavascriptInterface
    public void nextScreen(final String nik) {
        // Bridge calls arrive on a WebView thread, not the UI thread, so the fragment swap and the
        // view updates are posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showFragment(cekFragment);
                cekFragment.etNIK.setText(nik);
                cekFragment.checkButton();
            }
        });
    }

}
