/*
 * Opens the profile screen from a real list tap. It checks the profile's text, photo and banner
 * request, the one-time interstitial, and the rewarded-video unlock of the WhatsApp chat. Ad
 * activity is observed by counting, with ShadowLog, the log lines the ad classes write under the
 * tags AdView and InterstitialAd. The screen's pollers run on real time and post to the main
 * thread, so tick sleeps and then idles the looper. openProfile already spends one tick.
 */
package com.eldanix.vluv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eldanix.vluv.Activities.UserDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserDetailActivityTest {
    @Test
    public void showsTheTappedProfileWithItsBanner() throws Exception {
        UserDetailActivity activity = openProfile(2);
        // Row 2 is the third profile. The labels carry fixed prefixes, including the leading
        // spaces before City.
        assertEquals("Name: DEMO USER C", text(activity, R.id.UserNameTextView));
        assertEquals("    City: NEW DELHI", text(activity, R.id.UserCityTextView));
        ImageView photo = activity.findViewById(R.id.UserProfileRoundedImageView);
        // The photo is set as the view's background, not its image drawable, so the background is
        // what gets compared.
        assertEquals(MainActivityTest.pixelOf(R.drawable._3), MainActivityTest.pixelOf(photo.getBackground()));
        assertEquals(1, ShadowLog.getLogsForTag("AdView").size());
    }

    @Test
    public void showsTheInterstitialOnceAfterTwoSeconds() throws Exception {
        openProfile(0);
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        tick();
        // A second tick adds no log line, so the ad is shown once and never again.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void leavingBeforeTheInterstitialStopsItsPolling() throws Exception {
        Intent intent = MainActivityTest.openRow(MainActivityTest.startMain(), 0);
        // The screen is destroyed right after setup, before any tick, so no show may be logged
        // afterwards.
        Robolectric.buildActivity(UserDetailActivity.class, intent).setup().destroy();
        tick();
        assertEquals(0, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void rewardedVideoUnlocksTheWhatsAppChat() throws Exception {
        UserDetailActivity activity = openProfile(2);
        Button chatNow = openChatDialog(activity);
        assertEquals(activity.getString(R.string.chat_locked_string), chatNow.getText());

        chatNow.performClick();
        ShadowDialog.getLatestDialog().onBackPressed();
        tick();
        tick();
        // Backing out of the dialog that the first tap opens leaves the chat locked, even after
        // two ticks.
        assertEquals(activity.getString(R.string.chat_locked_string), chatNow.getText());

        chatNow.performClick();
        Dialog spinner = ShadowDialog.getLatestDialog();
        ViewGroup content = spinner.findViewById(android.R.id.content);
        // The loading dialog's content is a bare ProgressBar.
        assertTrue(content.getChildAt(0) instanceof ProgressBar);
        tick();
        assertTrue(spinner.isShowing());
        // The spinner survives one tick and closes on the second, together with the unlock toast
        // and the new button text.
        tick();
        assertFalse(spinner.isShowing());
        assertEquals("Chat unlocked successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.chat_string), chatNow.getText());

        chatNow.performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The chat opens as a view Intent on the WhatsApp send address, carrying the profile's
        // number.
        assertEquals("https://api.whatsapp.com/send?phone=+910000000003", chat.getDataString());

        // A newly opened chat dialog starts locked again, so the unlock applies only to the dialog
        // it happened in.
        assertEquals(activity.getString(R.string.chat_locked_string), openChatDialog(activity).getText());
    }

    /** Opens the profile at that row from the list, and lets the interstitial's first tick pass. */
    private static UserDetailActivity openProfile(int row) throws Exception {
        Intent intent = MainActivityTest.openRow(MainActivityTest.startMain(), row);
        UserDetailActivity activity = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
        tick();
        return activity;
    }

    /** Waits past one of the pollers' 2 s ticks, then runs what it posted to the main thread. */
    private static void tick() throws InterruptedException {
        // 2500 ms leaves a 500 ms margin past a 2 s tick.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Button openChatDialog(UserDetailActivity activity) {
        activity.findViewById(R.id.ChatOnWhatsappButton).performClick();
        return ShadowDialog.getLatestDialog().findViewById(R.id.ChatNowButton);
    }

    private static String text(UserDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
