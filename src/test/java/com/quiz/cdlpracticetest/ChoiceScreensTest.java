/*
 * Robolectric tests of the three choice screens. Each test checks that the screen shows a banner
 * and that tapping one entry starts the right screen with the table, title and counts it needs.
 * tap builds the screen through its full setup, checks that the ad container's first child is an
 * AdView, and clicks the view. It returns the intent recorded by the shadow activity without
 * launching the next screen.
 */
package com.quiz.cdlpracticetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChoiceScreensTest {

    private static Intent tap(Class<? extends Activity> screen, int id) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        FrameLayout ads = activity.findViewById(R.id.ad_view_container);
        assertTrue(ads.getChildAt(0) instanceof AdView);
        activity.findViewById(id).performClick();
        // getNextStartedActivity returns the intent from the click without running the target
        // activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void testChoiceOpensTheTappedTest() {
        Intent intent = tap(TestChoice.class, R.id.btnTestHazmat2);
        assertEquals(com.quiz.cdlpracticetest.Test.class.getName(), intent.getComponent().getClassName());
        // The paper extra is the table name that Test queries by _id.
        assertEquals("hazmat_test_2", intent.getStringExtra("paper"));
        assertEquals("HazMat Test 2", intent.getStringExtra("title"));
        assertEquals("new", intent.getStringExtra("attemptType"));
        assertEquals(30, intent.getIntExtra("totalQuestions", 0));
        // 24 of 30 is the same 80% pass mark the random test uses with 20 of 25.
        assertEquals(24, intent.getIntExtra("correctAnswersRequired", 0));
    }

    @Test
    public void learningSetChoiceOpensTheTappedSet() {
        Intent intent = tap(LearningSetChoice.class, R.id.btnLearningSetClassB1);
        assertEquals(LearningSet.class.getName(), intent.getComponent().getClassName());
        assertEquals("class_b_1", intent.getStringExtra("paper"));
        assertEquals("Class B Learning Set 1", intent.getStringExtra("title"));
        // Learning sets get a question count but no attempt type or pass mark.
        assertEquals(50, intent.getIntExtra("totalQuestions", 0));
    }

    @Test
    public void flashcardChoiceOpensTheTappedSet() {
        Intent intent = tap(FlashcardChoice.class, R.id.btnFlashcardsPreTripInspection2);
        assertEquals(Flashcard.class.getName(), intent.getComponent().getClassName());
        assertEquals("pre_trip_flashcards_2", intent.getStringExtra("paper"));
        assertEquals("Pre-Trip Inspection Flashcards 2", intent.getStringExtra("title"));
        assertEquals(20, intent.getIntExtra("totalQuestions", 0));
    }
}
