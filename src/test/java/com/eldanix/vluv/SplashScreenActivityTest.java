/*
 * Checks both launch paths of the splash screen. With no saved name it shows a name form that
 * rejects an empty entry, and once the form is filled it stores the name and moves on. With a
 * saved name it skips the form. Both paths must start MainActivity and finish the splash screen.
 */
package com.eldanix.vluv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.eldanix.vluv.Activities.MainActivity;
import com.eldanix.vluv.Activities.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    @Test
    public void firstLaunchAsksForNameAndSavesIt() {
        SplashScreenActivity activity = Robolectric.setupActivity(SplashScreenActivity.class);
        EditText name = activity.findViewById(R.id.NameEditText);

        activity.findViewById(R.id.GetStartedImageButton).performClick();
        // An empty field puts an error on the EditText and starts nothing.
        assertEquals("Name is required", name.getError().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        name.setText("Asha");
        activity.findViewById(R.id.GetStartedImageButton).performClick();
        assertEquals("Thank you", ShadowToast.getTextOfLatestToast());
        // The file and key names must match the ones the app writes, or this read returns null.
        assertEquals("Asha", activity.getSharedPreferences("MIRCHI_FILE_NAME", Context.MODE_PRIVATE)
                .getString("MIRCHI_USER_NAME", null));
        assertStartedMainAndFinished(activity);
    }

    @Test
    public void laterLaunchGoesStraightToMain() {
        RuntimeEnvironment.getApplication().getSharedPreferences("MIRCHI_FILE_NAME", Context.MODE_PRIVATE)
                .edit().putString("MIRCHI_USER_NAME", "Asha").commit();
        SplashScreenActivity activity = Robolectric.setupActivity(SplashScreenActivity.class);

        // The name field is absent, so the form layout is never shown once a name is saved.
        assertNull(activity.findViewById(R.id.NameEditText));
        assertStartedMainAndFinished(activity);
    }

    private static void assertStartedMainAndFinished(SplashScreenActivity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
