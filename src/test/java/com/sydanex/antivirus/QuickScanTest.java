/*
 * Runs the quick scan through the real home button and checks the result list, the live progress
 * screen, the per-threat details and the uninstall round trip. The @Before step makes the app's
 * own package a known good app with its actual signature hash, so only packages a test installs
 * can show up as results. Each test launches the main activity through scan() and keeps the
 * controller. Later steps can then pause and resume that same activity, and a second scan reuses
 * it.
 */
package com.sydanex.antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sydanex.antivirus.databinding.FragmentVirusResultBinding;
import com.sydanex.antivirus.databinding.HomeBinding;
import com.sydanex.antivirus.databinding.QuickScanBinding;
import com.sydanex.antivirus.databinding.ThreatBinding;
import com.sydanex.antivirus.databinding.ThreatRowBinding;
import com.sydanex.antivirus.databinding.VirusResultRowBinding;
import com.sydanex.antivirus.util.SystemUtils;
import com.sydanex.antivirus.views.activity.MainActivity;
import com.sydanex.antivirus.views.fragments.HomeFragment;
import com.sydanex.antivirus.views.fragments.QuickScanFragment;
import com.sydanex.antivirus.views.fragments.ThreatFragment;
import com.sydanex.antivirus.views.fragments.VirusResultFragment;
import com.valnerio.mvvmframework.ui.base.BaseFragment;
import com.valnerio.mvvmframework.viewholder.BindingViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Jobs 2 to 4: the quick scan from the home screen's antivirus button, a result row's threat
 * details, and its uninstall button.
 */
public class QuickScanTest extends AppTestBase {

    /**
     * Null until the first scan() call or an explicit launch. The tests that pause and resume need
     * the controller, not just the activity.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void ownAppIsGood() {
        signOwnPackage();
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        addRow("good_apps", packageName, SystemUtils.getSignatureHash(RuntimeEnvironment.getApplication(), packageName));
    }

    /**
     * Looked up again on every call, because each step may replace the fragment in the main
     * container.
     */
    private BaseFragment screen() {
        return (BaseFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.main_container_body);
    }

    /**
     * Launches only once per test, so a second scan() reuses the activity and its back stack.
     * After the click it waits until the result screen has replaced the scanning screen, then
     * idles once more so the list can bind.
     */
    private void scan() throws InterruptedException {
        if (controller == null)
            controller = launch(MainActivity.class);
        ((HomeBinding) screen().binding).fabAntivirus.performClick();
        idle(0);
        waitUntil(() -> screen() instanceof VirusResultFragment);
        idle(0);
    }

    private RecyclerView resultList() {
        return ((FragmentVirusResultBinding) screen().binding).resultList;
    }

    /**
     * The cast is unchecked: the caller picks the row binding type through the variable it assigns
     * to. findViewHolderForAdapterPosition returns null for a row that has not been laid out,
     * which would throw here; the tests only read the top rows.
     */
    private static <T> T row(RecyclerView list, int position) {
        return (T) ((BindingViewHolder) list.findViewHolderForAdapterPosition(position)).getBinding();
    }

    @Test
    public void quickScanListsFlaggedAppsHighestRiskFirst() throws Exception {
        // The INTERNET-only app is expected to stay unlisted. Spy gets the account, spyware and
        // not-good-app flags, three threats in all, and ranks above Reader's two, with the red
        // divider of the highest risk.
        install("com.example.reader", "Reader", "android.permission.READ_CONTACTS");
        install("com.example.spy", "Spy", "android.permission.GET_ACCOUNTS", "android.permission.INTERNET", "android.permission.RECORD_AUDIO");
        install("com.google.maps", "Maps", "android.permission.INTERNET");

        scan();

        assertEquals(2, resultList().getAdapter().getItemCount());
        VirusResultRowBinding first = row(resultList(), 0);
        assertEquals("Spy", first.detailText.getText().toString());
        // Threat names follow flag order: account, then spyware, then the not-good-app flag.
        assertEquals("Threats (3): Thr.Per.Account, Thr.Spyware.Account, Thr.App.Badapp", first.titleText.getText().toString().trim());
        assertEquals(Color.RED, ((ColorDrawable) first.dividerBottom.getBackground()).getColor());
        assertEquals("Reader", ((VirusResultRowBinding) row(resultList(), 1)).detailText.getText().toString());
    }

    @Test
    public void scanWithNothingFlaggedSaysHowManyAppsItScanned() throws Exception {
        // The count of 2 in the message is this app plus the app's own package, which the scan
        // counts even though it does not list it.
        install("com.google.maps", "Maps", "android.permission.INTERNET");

        scan();

        assertEquals(0, resultList().getAdapter().getItemCount());
        assertEquals("scanned 2 apps. No virus found", ((FragmentVirusResultBinding) screen().binding).messageText.getText().toString());
    }

    @Test
    public void scanShowsItsProgressAndTheButtonStopsIt() throws Exception {
        // Sixty installs plus the own package give 61 apps to scan, so the scan is still running
        // after one second has passed.
        for (int i = 0; i < 60; i++)
            install("com.example.app" + i, "App " + i);
        controller = launch(MainActivity.class);
        ((HomeBinding) screen().binding).fabAntivirus.performClick();
        idle(0);
        QuickScanBinding scanning = (QuickScanBinding) screen().binding;
        // Waits for the clock to reach one second so the counters have moved past zero before they
        // are read.
        waitUntil(() -> scanning.timeElapsedText.getText().toString().equals("00:01"));
        int scanned = Integer.parseInt(scanning.appScannedText.getText().toString());
        assertTrue(scanned > 0);
        assertTrue(Integer.parseInt(scanning.virusDetectedText.getText().toString()) > 0);
        assertTrue(scanning.scanInfoText.getText().toString().startsWith("Scanning App "));

        // The scan button stops the scan and goes straight to the result screen.
        scanning.scanButton.performClick();
        idle(0);

        assertTrue(screen() instanceof VirusResultFragment);
        String message = ((FragmentVirusResultBinding) screen().binding).messageText.getText().toString();
        // Keeps only the digits of the message, read as the number of apps scanned when stopped.
        // That number must be at least what the progress screen showed and below 61, which shows
        // the scan did not run to the end.
        int stoppedAt = Integer.parseInt(message.replaceAll("\\D", ""));
        assertTrue(stoppedAt >= scanned && stoppedAt < 61);
    }

    @Test
    public void secondScanAfterLeavingTheScanScreenWorks() throws Exception {
        install("com.example.reader", "Reader", "android.permission.READ_CONTACTS");
        scan();
        // The first back leaves the results for the scanning screen, which is still on the stack;
        // the second back returns home.
        controller.get().onBackPressed();
        idle(0);
        assertTrue(screen() instanceof QuickScanFragment);
        controller.get().onBackPressed();
        idle(0);
        assertTrue(screen() instanceof HomeFragment);

        // A second scan on the same activity must find Reader again.
        scan();

        assertEquals(1, resultList().getAdapter().getItemCount());
    }

    @Test
    public void tapOnResultShowsOneRowPerThreat() throws Exception {
        install("com.example.reader", "Reader", "android.permission.READ_CONTACTS");
        scan();

        ((VirusResultRowBinding) row(resultList(), 0)).getRoot().performClick();
        idle(0);

        // Tapping the row body, not its action button, replaces the results with the detail
        // screen.
        assertTrue(screen() instanceof ThreatFragment);
        RecyclerView threats = ((ThreatBinding) screen().binding).threatRecycler;
        // Reader's READ_CONTACTS gives a contacts row, and the not-good-app flag gives a second
        // row, matching the two threats the summary counts.
        assertEquals(2, threats.getAdapter().getItemCount());
        ThreatRowBinding contact = row(threats, 0);
        assertEquals("Privacy risk", contact.titleText.getText().toString());
        assertEquals("Contacts", contact.subtitleText.getText().toString());
        assertEquals("The app can read or change your contacts.", contact.detailText.getText().toString());
        assertEquals("Not a known good app", ((ThreatRowBinding) row(threats, 1)).subtitleText.getText().toString());
    }

    @Test
    public void uninstallAsksTheSystemAndDropsTheAppOnlyWhenItIsGone() throws Exception {
        install("com.example.reader", "Reader", "android.permission.READ_CONTACTS");
        scan();
        View uninstall = ((VirusResultRowBinding) row(resultList(), 0)).actionButton;

        // The first attempt starts a delete intent for the package but leaves it installed. On
        // resume the list is checked again and keeps the row.
        uninstall.performClick();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, intent.getAction());
        assertEquals("package:com.example.reader", intent.getDataString());
        controller.pause().resume();
        idle(0);
        assertEquals(1, resultList().getAdapter().getItemCount());

        // This time the package is removed before resume, so the check on resume drops the row.
        uninstall.performClick();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.example.reader");
        controller.pause().resume();
        idle(0);
        assertEquals(0, resultList().getAdapter().getItemCount());
    }
}
