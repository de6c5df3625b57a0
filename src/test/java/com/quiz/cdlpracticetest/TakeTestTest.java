/*
 * Robolectric tests of taking a test and of TestResult. The main test answers a 20-question paper
 * with four deliberate misses and checks the intent Test sends to TestResult. It then follows the
 * retry link through a second Test run over just the missed _ids and checks that run's own result.
 * result builds TestResult directly from hand-made extras, so the pass, fail and link-visibility
 * rules can be checked without playing a test.
 */
package com.quiz.cdlpracticetest;

import static com.quiz.cdlpracticetest.StudyScreensTest.open;
import static com.quiz.cdlpracticetest.StudyScreensTest.start;
import static com.quiz.cdlpracticetest.StudyScreensTest.text;
import static com.quiz.cdlpracticetest.StudyScreensTest.visibility;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class TakeTestTest {

    /**
     * Option views in letter order, so index 0 is "a" and index 3 is "d".
     */
    private static final int[] OPTIONS = {R.id.textOption1, R.id.textOption2, R.id.textOption3, R.id.textOption4};

    /**
     * Answers every question, wrongly where wrong says so for its position, and returns the _ids
     * asked, in order. Checks on the way that the image and the options show as their row says.
     */
    private static ArrayList<Integer> answer(Activity test, int questions, boolean[] wrong) {
        ArrayList<Integer> asked = new ArrayList<>();
        for (int n = 0; n < questions; n++) {
            // The test screen must still be open before each question is answered.
            assertFalse(test.isFinishing());
            String[] row = QuestionRows.row(test, text(test, R.id.textQuestion));
            assertEquals(visibility(row[2] != null), test.findViewById(R.id.imageQuestion).getVisibility());
            for (int i = 0; i < 4; i++)
                assertEquals(visibility(row[3 + i] != null), test.findViewById(OPTIONS[i]).getVisibility());
            // Column 0 is the row's _id, collected in the order the questions are asked.
            asked.add(Integer.valueOf(row[0]));
            // Converts the answer letter to an option index, so "c" gives 2.
            int right = row[7].charAt(0) - 'a';
            // A wrong pick is (right + 1) % 2: 1 when the right index is 0 or 2, and 0 when it is
            // 1 or 3. It therefore never hits the right option and always taps textOption1 or
            // textOption2.
            test.findViewById(OPTIONS[wrong[n] ? (right + 1) % 2 : right]).performClick();
        }
        // The last answer calls showResult, which finishes the test screen.
        assertTrue(test.isFinishing());
        return asked;
    }

    private static Activity result(String paper, String attemptType, int correctAnswers, int totalQuestions, int required) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestResult.class)
                .putExtra("paper", paper).putExtra("attemptType", attemptType)
                .putIntegerArrayListExtra("incorrectQuestionNumbers", new ArrayList<>(Arrays.asList(1)))
                .putExtra("correctAnswers", correctAnswers).putExtra("totalQuestions", totalQuestions)
                .putExtra("correctAnswersRequired", required);
        return Robolectric.buildActivity(TestResult.class, intent).setup().get();
    }

    @Test
    public void takingATestThenRetryingTheWrongAnswers() {
        Activity test = open(TestChoice.class, R.id.btnTestDouble1);
        assertEquals("Question 1 of 20", text(test, R.id.textQuestionNo));
        boolean[] wrong = new boolean[20];
        // Missing positions 3, 6, 12 and 20 leaves 16 of 20 correct, which exactly meets the 16
        // required.
        wrong[2] = wrong[5] = wrong[11] = wrong[19] = true;
        ArrayList<Integer> asked = answer(test, 20, wrong);
        // Twenty distinct _ids show that a new attempt asks no question twice.
        assertEquals(20, new HashSet<>(asked).size());

        Intent sent = shadowOf(test).getNextStartedActivity();
        assertEquals(TestResult.class.getName(), sent.getComponent().getClassName());
        assertEquals("double_test_1", sent.getStringExtra("paper"));
        assertEquals("new", sent.getStringExtra("attemptType"));
        assertEquals(16, sent.getIntExtra("correctAnswers", 0));
        assertEquals(20, sent.getIntExtra("totalQuestions", 0));
        assertEquals(16, sent.getIntExtra("correctAnswersRequired", 0));
        ArrayList<Integer> incorrect = sent.getIntegerArrayListExtra("incorrectQuestionNumbers");
        // The missed _ids come back in the order they were asked.
        assertEquals(Arrays.asList(asked.get(2), asked.get(5), asked.get(11), asked.get(19)), incorrect);

        Activity result = start(sent);
        assertEquals("16", text(result, R.id.textViewCorrectAnswers));
        assertEquals("4", text(result, R.id.textViewWrongAnswers));
        assertEquals("You scored 16/20\nPassing score 16/20\nYou passed the test!", text(result, R.id.textViewResult));

        result.findViewById(R.id.textViewReattemptIncorrectQuestions).performClick();
        Activity retry = start(shadowOf(result).getNextStartedActivity());
        assertEquals("Reattempt Incorrect Questions", retry.getTitle().toString());
        assertEquals("Question 1 of 4", text(retry, R.id.textQuestionNo));
        // Answering every retry question correctly returns the asked _ids, which must equal the
        // missed list in the same order.
        assertEquals(incorrect, answer(retry, 4, new boolean[4]));

        Activity retryResult = start(shadowOf(retry).getNextStartedActivity());
        assertEquals("You scored 4/4\nPassing score 4/4\nYou passed the test!", text(retryResult, R.id.textViewResult));
        // A run with no misses hides the retry link.
        assertEquals(View.GONE, retryResult.findViewById(R.id.textViewReattemptIncorrectQuestions).getVisibility());
    }

    @Test
    public void oneBelowThePassMarkFails() {
        // 23 of 30 with 24 required is one short of the pass mark.
        assertTrue(text(result("hazmat_test_1", "new", 23, 30, 24), R.id.textViewResult).endsWith("You failed the test."));
    }

    @Test
    public void retryLinkIsHiddenForRandomPapersAndWhenAllWereRight() {
        assertEquals(View.VISIBLE, result("hazmat_test_1", "new", 29, 30, 24).findViewById(R.id.textViewReattemptIncorrectQuestions).getVisibility());
        // A random paper hides the link even with 5 misses. A full score hides it as well.
        assertEquals(View.GONE, result("random", "new", 20, 25, 20).findViewById(R.id.textViewReattemptIncorrectQuestions).getVisibility());
        assertEquals(View.GONE, result("hazmat_test_1", "new", 30, 30, 24).findViewById(R.id.textViewReattemptIncorrectQuestions).getVisibility());
    }

    @Test
    public void resultButtonsGoHomeAndToTheStorePage() {
        Activity result = result("hazmat_test_1", "new", 20, 30, 24);
        result.findViewById(R.id.btnGoToHome).performClick();
        Intent home = shadowOf(result).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // NEW_TASK with CLEAR_TASK drops the finished screens, so Back from home does not return
        // to the result.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());

        result.findViewById(R.id.btnReviewApp).performClick();
        Intent store = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The review button opens the app's store listing through a market: view intent.
        assertEquals("market://details?id=com.quiz.cdlpracticetest", store.getDataString());
    }
}
