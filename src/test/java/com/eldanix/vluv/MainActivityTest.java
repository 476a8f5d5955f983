/*
 * Drives MainActivity under Robolectric to check the profile list, a row tap that opens a profile,
 * and the back-press confirmation it shares with the splash screen. Each test starts the screen
 * through startMain, which resets Picasso first. Rows are reached through rowAt, which scrolls and
 * lets the looper run so the row exists before it is read. Images are compared by their top-left
 * pixel, and UserDetailActivityTest reuses openRow to build the Intent a tapped row sends.
 */
package com.eldanix.vluv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldanix.vluv.Activities.MainActivity;
import com.eldanix.vluv.Activities.SplashScreenActivity;
import com.eldanix.vluv.Activities.UserDetailActivity;
import com.eldanix.vluv.Helper.HelperKeys;
import com.eldanix.vluv.ModelClass.GirlModelClass;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void listsTheProfilesInOrderWithoutEnd() throws Exception {
        MainActivity activity = startMain();
        RecyclerView.ViewHolder first = rowAt(activity, 0);
        ImageView photo = first.itemView.findViewById(R.id.UserProfileImageView);
        // Right after layout the row shows the grey person placeholder, so the real photo has to
        // arrive later.
        assertEquals(pixelOf(R.drawable.ic_person_grey_24dp), pixelOf(photo.getDrawable()));
        int photoPixel = pixelOf(R.drawable._1);
        // At most 20 rounds, so the wait is capped at about 2 s of real time and 2 s of looper
        // time before the final check fails.
        for (int i = 0; i < 20 && pixelOf(photo.getDrawable()) != photoPixel; i++) {
            // Picasso decodes on its own threads and batches results on the Android clock.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(photoPixel, pixelOf(photo.getDrawable()));

        assertEquals("DEMO USER A", nameOf(first));
        // Position 20 holds the 21st profile and position 21 shows the first again, so the list
        // wraps after 21 entries instead of ending.
        assertEquals("DEMO USER U", nameOf(rowAt(activity, 20)));
        assertEquals("DEMO USER A", nameOf(rowAt(activity, 21)));
    }

    @Test
    public void tappingARowOpensItsProfile() throws Exception {
        // Row 23 wraps to the third profile (23 minus 21 is 2), which is why DEMO USER C is
        // expected.
        GirlModelClass profile = (GirlModelClass) openRow(startMain(), 23)
                .getSerializableExtra(HelperKeys.MIRCHI_GIRL_DETAILS);
        assertEquals("DEMO USER C", profile.getName());
        assertEquals("+910000000003", profile.getNumber());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        // The splash screen stays open here because a fresh test has no saved name, so it waits on
        // its name form.
        for (Activity screen : new Activity[] {Robolectric.setupActivity(SplashScreenActivity.class), startMain()}) {
            screen.onBackPressed();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.NoButton).performClick();
            assertFalse(dialog.isShowing());
            assertFalse(screen.isFinishing());

            screen.onBackPressed();
            // The second back press opens a new dialog, so the latest one is fetched again before
            // tapping Yes.
            ShadowDialog.getLatestDialog().findViewById(R.id.YesButton).performClick();
            assertTrue(screen.isFinishing());
        }
    }

    static MainActivity startMain() throws Exception {
        // Each test is a new app process: Robolectric keeps Picasso's singleton and its cache
        // between tests, and creates no content provider from the manifest as Android does.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        Robolectric.setupContentProvider(PicassoProvider.class);
        return Robolectric.setupActivity(MainActivity.class);
    }

    /** Taps the row at that position and returns the Intent it started. */
    static Intent openRow(MainActivity activity, int position) {
        rowAt(activity, position).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static RecyclerView.ViewHolder rowAt(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.GirlsRecyclerView);
        // Idling the main looper after the scroll lets RecyclerView lay out and bind the target
        // row. Without it, the lookup would return null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    private static String nameOf(RecyclerView.ViewHolder row) {
        return ((TextView) row.itemView.findViewById(R.id.UserNameTextView)).getText().toString();
    }

    static int pixelOf(Drawable drawable) {
        // Only the top-left pixel is compared, which is enough to tell the placeholder from a
        // profile photo. The cast fails if the view holds a drawable that is not a bitmap.
        return ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0);
    }

    static int pixelOf(int drawable) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable).getPixel(0, 0);
    }
}
