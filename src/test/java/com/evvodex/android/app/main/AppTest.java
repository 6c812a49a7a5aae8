/*
 * Drives MainActivity end to end under Robolectric against ApiServer and the billing, Remote
 * Config and OneSignal stubs. launch builds the activity; when paid, it first registers a token
 * with ApiServer and in the stubbed purchase history, then waits until the check fragment allows
 * checks. The helpers idle the main looper after each click, and waitFor polls for results that
 * arrive from Retrofit's io threads. PURCHASE_HISTORY is static and is cleared after each test,
 * while ApiServer and its paid tokens live for the whole JVM.
 */
package com.evvodex.android.app.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.evvodex.android.R;
import com.evvodex.android.StarterApplication;
import com.evvodex.android.model.Ktp;
import com.evvodex.android.util.Utils;
import com.google.gson.Gson;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Sixteen-digit NIKs that the tests expect ApiServer to know as Budi Santoso and Siti Aminah.
     */
    private static final String NIK_BUDI = "3174010101900001";
    private static final String NIK_SITI = "3273020202850002";

    private MainActivity activity;

    /**
     * startOnce keeps a single server per JVM, so this class and Start can share it without
     * binding port 8089 twice.
     */
    @BeforeClass
    public static void startApiServer() throws Exception {
        ApiServer.startOnce();
    }

    /**
     * Without this, a purchase from a paid launch would stay in the static list and make the next
     * test's launch look subscribed.
     */
    @After
    public void clearPurchaseHistory() {
        BillingClient.PURCHASE_HISTORY.clear();
    }

    /** Starts the launcher; with paid, the store and the API know a bought subscription first. */
    private void launch(boolean paid) throws Exception {
        // Turns an exception that reaches this thread's uncaught-exception handler into an
        // AssertionError saying the app crashed.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> { throw new AssertionError("app crashed", e); });
        if (paid) {
            ApiServer.registerPaid("paid-token");
            // The purchase carries the product id, the token ApiServer has just marked paid, and a
            // purchaseTime of 1. Purchase parses the JSON in its constructor, so malformed JSON
            // throws JSONException here.
            BillingClient.PURCHASE_HISTORY.add(new Purchase(
                    "{\"productId\":\"sub_monthly_v1\",\"purchaseToken\":\"paid-token\",\"purchaseTime\":1}", "sig"));
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the main-looper tasks that setup posted.
        idle();
        if (paid) {
            // The subscription answer arrives asynchronously, so a paid launch waits for the
            // fragment's private canCheck flag, read by reflection.
            waitFor(() -> ReflectionHelpers.<Boolean>getField(shown(), "canCheck"));
        }
    }

    @SuppressWarnings("unchecked")
    private <T> T shown() {
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void idle() {
        // Runs the tasks queued on the main looper, such as billing callbacks and results posted
        // back to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times, 20 ms apart, for about 10 s in all, idling between tries so
        // results posted from other threads can land; the final assertTrue fails the test on
        // timeout.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private void click(int id) {
        // performClick runs the click listener synchronously, and idle then delivers anything the
        // listener posted.
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * The shown fragment must be a CekFragment, and its result may still be loading when this
     * returns.
     */
    private CekFragment check(String nik) {
        CekFragment cek = shown();
        cek.etNIK.setText(nik);
        click(R.id.btnCheck);
        return cek;
    }

    private void assertAlert(int message) {
        // Uses the latest dialog that ShadowAlertDialog recorded, so each call must come right
        // after the action that shows its alert.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(message), shadowOf(dialog).getMessage().toString());
        dialog.dismiss();
    }

    private void waitForRecord(CekFragment cek, String name) throws InterruptedException {
        // Waits for the expected name as well as the visible panel, because the panel alone may
        // still show an earlier record during a second check.
        waitFor(() -> cek.layoutData.getVisibility() == View.VISIBLE && name.equals(cek.tvName.getText().toString()));
    }

    private Intent sharedIntent() {
        // Sharing starts a chooser that wraps the send intent in EXTRA_INTENT;
        // getNextStartedActivity removes it, so each share can be read only once.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("CEK KTP", send.getStringExtra(Intent.EXTRA_SUBJECT));
        return send;
    }

    @Test
    public void startShowsCheckScreenWithPushIdAndRemoteApiUrl() throws Exception {
        launch(false);

        // Startup must have stored an installation id and taken api_url from Remote Config, which
        // here points at ApiServer's port 8089.
        assertTrue(shown() instanceof CekFragment);
        assertNotNull(PreferenceManager.getDefaultSharedPreferences(activity).getString("installationId", null));
        assertEquals("http://127.0.0.1:8089/", PreferenceManager.getDefaultSharedPreferences(activity).getString("api_url", null));
        assertEquals("http://127.0.0.1:8089/", StarterApplication.getAPIUrl());
    }

    @Test
    public void subscribedCheckShowsEachRecordAndSharesIt() throws Exception {
        launch(true);

        waitForRecord(check(NIK_BUDI), "Budi Santoso");
        // A second check must replace the first record on screen, and tvNIK must show the NIK that
        // was typed.
        CekFragment cek = check(NIK_SITI);
        waitForRecord(cek, "Siti Aminah");
        assertEquals(NIK_SITI, cek.tvNIK.getText().toString());

        click(R.id.btnShare);
        // startsWith pins the exact layout: the NIK line, then a space and a newline, then the
        // name line.
        assertTrue(sharedIntent().getStringExtra(Intent.EXTRA_TEXT).startsWith("NIK : " + NIK_SITI + " \nNama : Siti Aminah"));
    }

    @Test
    public void checkAlertsWithoutSubscriptionSixteenDigitsOrAnAnswer() throws Exception {
        // An unpaid launch refuses even a valid NIK with must_subscribe.
        launch(false);
        check(NIK_BUDI);
        assertAlert(R.string.must_subscribe);

        // Builds a fresh, paid activity within the same test, so only the checks below are
        // subscribed.
        launch(true);
        // Empty and 15-digit input both get enter_valid_nik, and the loading panel stays hidden,
        // so validation happens before any request.
        check("");
        assertAlert(R.string.enter_valid_nik);
        check("317401010190000");
        assertAlert(R.string.enter_valid_nik);
        assertEquals(View.GONE, ((CekFragment) shown()).layoutLoading.getVisibility());

        // This NIK is expected to be unknown to ApiServer, which answers 404, and the fragment
        // should then alert check_error once loading ends.
        CekFragment cek = check("1234567890123456");
        waitFor(() -> cek.layoutLoading.getVisibility() == View.GONE);
        assertAlert(R.string.check_error);

        // Leaves for the favourites tab while a check is in flight and then returns; the 500 ms
        // sleep lets the request finish while the check fragment is away, and loading must not
        // stay visible afterwards.
        check(NIK_BUDI);
        click(R.id.tabFavorite);
        Thread.sleep(500);
        idle();
        click(R.id.tabCek);
        assertEquals(View.GONE, ((CekFragment) shown()).layoutLoading.getVisibility());
    }

    @Test
    public void favoriteSavedTwiceKeepsOneRowWithTheNewName() throws Exception {
        launch(true);
        CekFragment cek = check(NIK_BUDI);
        waitForRecord(cek, "Budi Santoso");

        click(R.id.btnFavorite);
        assertAlert(R.string.save_success);
        // Renames the record in the fragment's private currentKTP by reflection and saves again;
        // finding one row with the new name shows the second save replaced the first rather than
        // adding a row.
        ReflectionHelpers.setField(ReflectionHelpers.getField(cek, "currentKTP"), "name", "Budi S.");
        click(R.id.btnFavorite);
        assertAlert(R.string.save_success);

        List<Ktp> saved = SQLite.select().from(Ktp.class).queryList();
        assertEquals(1, saved.size());
        assertEquals("Budi S.", saved.get(0).getName());
    }

    @Test
    public void favoritesListReloadsOnPullDownAndSharesARow() throws Exception {
        launch(false);
        click(R.id.tabFavorite);
        RecyclerView list = activity.findViewById(R.id.recycleViewKTP);
        // Nothing has been saved yet, so the list starts empty.
        assertEquals(0, list.getAdapter().getItemCount());

        Gson gson = new Gson();
        // These saves bypass the screen, so the list changes only after a refresh.
        gson.fromJson("{\"nik\":\"" + NIK_BUDI + "\",\"name\":\"Budi Santoso\"}", Ktp.class).save();
        gson.fromJson("{\"nik\":\"" + NIK_SITI + "\",\"name\":\"Siti Aminah\"}", Ktp.class).save();
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefreshLayout);
        // SwipeRefreshLayout keeps its listener in the private mListener field; calling onRefresh
        // directly runs the same reload that a pull-down would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        idle();
        assertEquals(2, list.getAdapter().getItemCount());

        // getChildAt(1) is the second laid-out row, and the assertion below expects Siti Aminah's
        // record there.
        View row = list.getChildAt(1);
        assertEquals("Siti Aminah", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        row.findViewById(R.id.btnShare).performClick();
        assertTrue(sharedIntent().getStringExtra(Intent.EXTRA_TEXT).contains("Nama : Siti Aminah"));
    }

    @Test
    public void settingsShowActiveSubscriptionWithDates() throws Exception {
        launch(true);
        click(R.id.tabSettings);
        SettingsFragment settings = shown();

        waitFor(() -> activity.getString(R.string.active).equals(settings.tvSubscriptionStatus.getText().toString()));
        // subscription_expire is in epoch seconds, so it is compared with the current time divided
        // by 1000.
        long expire = PreferenceManager.getDefaultSharedPreferences(activity).getLong("subscription_expire", 0);
        assertTrue(expire > System.currentTimeMillis() / 1000);
        assertEquals(Utils.Epoch2Local(expire), settings.tvPurchaseExpire.getText().toString());
        // ApiServer sets expire to start plus 30 days, which is 2592000 s, so the purchase date
        // shown is expire minus that amount, formatted through Epoch2Local.
        assertEquals(Utils.Epoch2Local(expire - 30L * 24 * 60 * 60), settings.tvPurchaseDate.getText().toString());
    }

    @Test
    public void subscribeAlertsUntilBillingIsReadyThenLaunchesTheFlow() throws Exception {
        launch(false);
        // No idle between these clicks, so a billing connection callback posted in the meantime
        // has not run yet, and subscribing alerts that the client is not ready.
        activity.findViewById(R.id.tabSettings).performClick();
        activity.findViewById(R.id.btnSubscribe).performClick();
        assertEquals("Billing client not ready", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // After idling, the billing stub's flow returns OK and then reports USER_CANCELED with no
        // purchase, so the log shows OK, no purchase is recorded and the status stays not_active.
        idle();
        click(R.id.btnSubscribe);
        assertEquals("subscribeKTP: " + BillingClient.BillingResponse.OK, ShadowLog.getLogsForTag("SettingsFragment").get(0).msg);
        assertTrue(BillingClient.PURCHASE_HISTORY.isEmpty());
        assertEquals(activity.getString(R.string.not_active), ((SettingsFragment) shown()).tvSubscriptionStatus.getText().toString());
    }

    @Test
    public void webSearchPageBringsItsNikToTheCheckScreen() throws Exception {
        launch(true);
        // Reads the page straight from the server on port 8765, which must already be running
        // after launch, and checks that it calls the HTMLOUT bridge.
        try (InputStream in = new URL("http://127.0.0.1:8765/").openStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("HTMLOUT.nextScreen(vnik)"));
        }

        click(R.id.tabWeb);
        WebView webView = activity.findViewById(R.id.webView);
        // Robolectric's WebView runs no JavaScript, so the test takes the registered HTMLOUT
        // object and calls nextScreen itself, as the page would.
        assertEquals("http://127.0.0.1:8765/", shadowOf(webView).getLastLoadedUrl());
        ((MainActivity) shadowOf(webView).getJavascriptInterface("HTMLOUT")).nextScreen(NIK_SITI);

        // Under Robolectric the test runs on the main thread, where runOnUiThread runs its task at
        // once, so the WebView is already hidden here.
        assertEquals(View.GONE, webView.getVisibility());
        waitForRecord(shown(), "Siti Aminah");
    }
}
