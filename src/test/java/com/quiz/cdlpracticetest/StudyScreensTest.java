/*
 * Robolectric tests of the learning set, flashcard and study guide screens, plus the helpers that
 * the other test classes import. tap builds a screen and returns the intent a click starts,
 * without running it. start builds the activity named by such an intent, with that intent as its
 * extras, and open chains the two, so a test can walk from screen to screen as the app does. The
 * learning set test checks all 30 questions against their database rows through QuestionRows. The
 * flashcard test checks how the answer is revealed and hidden.
 */
package com.quiz.cdlpracticetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class StudyScreensTest {

    /** Taps the view on the screen and returns the intent that the tap starts. */
    static Intent tap(Class<? extends Activity> from, int id) {
        // setup() runs the activity through create, start and resume, so its views and listeners
        // exist before the click.
        Activity activity = Robolectric.buildActivity(from).setup().get();
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps the view on the screen and opens the screen that the tap starts, as the app does. */
    static Activity open(Class<? extends Activity> from, int id) {
        return start(tap(from, id));
    }

    static Activity start(Intent intent) {
        try {
            // The intent only carries the class name, so the class is loaded by name. A missing
            // class becomes an AssertionError and fails the test.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Converts "this column has a value" into the visibility a screen should give the matching
     * view, because the screens hide views for null columns.
     */
    static int visibility(boolean shown) {
        return shown ? View.VISIBLE : View.GONE;
    }

    @Test
    public void learningSetShowsEveryQuestionOnceWithItsOptionsAndAnswer() {
        Activity set = open(LearningSetChoice.class, R.id.btnLearningSetGeneralKnowledge3);
        assertEquals("General Knowledge Learning Set 3", set.getTitle().toString());
        int[] options = {R.id.textOption1, R.id.textOption2, R.id.textOption3, R.id.textOption4};
        Set<String> seen = new HashSet<>();
        // Walks through all 30 questions, comparing each with its row, then taps Next.
        for (int n = 1; n <= 30; n++) {
            assertEquals("Question " + n + " of 30", text(set, R.id.textQuestionNo));
            String question = text(set, R.id.textQuestion);
            assertTrue(question, question.startsWith("general_knowledge_3 question "));
            // Set.add returns false for a repeated text, so this proves each question appears only
            // once.
            assertTrue(seen.add(question));
            String[] row = QuestionRows.row(set, question);
            // Column 2 is the image name; the image view is shown only when that column is not
            // null.
            assertEquals(question, visibility(row[2] != null), set.findViewById(R.id.imageQuestion).getVisibility());
            for (int i = 0; i < 4; i++) {
                TextView option = set.findViewById(options[i]);
                assertEquals(question, visibility(row[3 + i] != null), option.getVisibility());
                if (row[3 + i] != null)
                    assertEquals(row[3 + i], option.getText().toString());
                // Column 7 holds the answer letter, and 'a' + i gives option i's letter. For
                // example, answer "c" should colour textOption3 green and the other options white.
                boolean right = row[7].equals(String.valueOf((char) ('a' + i)));
                assertEquals(question, right ? Color.GREEN : Color.WHITE, option.getCurrentTextColor());
            }
            set.findViewById(R.id.btnNext).performClick();
        }
        // The 30th loop iteration taps Next on the last question, and the screen stays on question
        // 30.
        assertEquals("Question 30 of 30", text(set, R.id.textQuestionNo));
        // 29 Previous taps already reach question 1; the extra tap checks that Previous stops
        // there.
        for (int n = 0; n < 30; n++)
            set.findViewById(R.id.btnPrevious).performClick();
        assertEquals("Question 1 of 30", text(set, R.id.textQuestionNo));
    }

    @Test
    public void flashcardHidesItsAnswerUntilRevealedAndAgainAfterMoving() {
        Activity cards = open(FlashcardChoice.class, R.id.btnFlashcardsAirBrakes2);
        View answer = cards.findViewById(R.id.textAnswer), reveal = cards.findViewById(R.id.btnRevealAnswer);
        assertEquals("Flashcard 1 of 25", text(cards, R.id.textQuestionNo));
        assertEquals(View.GONE, answer.getVisibility());

        reveal.performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals(View.GONE, reveal.getVisibility());
        String question = text(cards, R.id.textQuestion);
        assertEquals("Answer to " + question, text(cards, R.id.textAnswer));

        // Previous on the first card keeps card 1, but it still hides the revealed answer again.
        cards.findViewById(R.id.btnPrevious).performClick();
        assertEquals("Flashcard 1 of 25", text(cards, R.id.textQuestionNo));
        assertEquals(View.GONE, answer.getVisibility());

        // 30 Next taps on a 25-card deck: the last five check that Next stops at card 25, and the
        // reveal button shows again after moving.
        for (int n = 0; n < 30; n++)
            cards.findViewById(R.id.btnNext).performClick();
        assertEquals("Flashcard 25 of 25", text(cards, R.id.textQuestionNo));
        assertEquals(View.VISIBLE, reveal.getVisibility());
    }

    @Test
    public void studyGuideShowsItsStoredPageOrABlankOne() {
        Intent intent = tap(MainActivity.class, R.id.btnStudyGuide);
        Activity guide = start(intent);
        assertEquals("Study Guide", guide.getTitle().toString());
        WebView webView = guide.findViewById(R.id.webView);
        // The study guide page is passed to the WebView with loadDataWithBaseURL, so the shadow
        // records the HTML it was given.
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("<h1>CDL Study Guide</h1>"));

        // An unknown fileName gives the WebView empty data instead of an error.
        Activity missing = start(intent.putExtra("fileName", "no_such_page"));
        assertEquals("", shadowOf((WebView) missing.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
    }
}
