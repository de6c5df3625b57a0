/*
 * Robolectric tests of the home screen. The first test checks the target class and extras of the
 * intent each of the seven entries starts. The second opens the random learning set and the random
 * flashcards and checks that their rows come from the expected source tables. Both tests reuse
 * StudyScreensTest's helpers: tap returns the started intent without launching it, and open also
 * builds the target screen from that intent.
 */
package com.quiz.cdlpracticetest;

import static com.quiz.cdlpracticetest.StudyScreensTest.open;
import static com.quiz.cdlpracticetest.StudyScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Intent tap(int id) {
        return StudyScreensTest.tap(MainActivity.class, id);
    }

    @Test
    public void eachEntryOpensItsScreen() {
        assertEquals(TestChoice.class.getName(), tap(R.id.btnPracticeTests).getComponent().getClassName());
        assertEquals(LearningSetChoice.class.getName(), tap(R.id.btnLearningSets).getComponent().getClassName());
        assertEquals(FlashcardChoice.class.getName(), tap(R.id.btnFlashcards).getComponent().getClassName());

        Intent guide = tap(R.id.btnStudyGuide);
        assertEquals(StudyGuide.class.getName(), guide.getComponent().getClassName());
        assertEquals("study_guide", guide.getStringExtra("fileName"));

        Intent test = tap(R.id.btnRandomTest);
        assertEquals(com.quiz.cdlpracticetest.Test.class.getName(), test.getComponent().getClassName());
        assertEquals("random", test.getStringExtra("paper"));
        assertEquals("new", test.getStringExtra("attemptType"));
        assertEquals(25, test.getIntExtra("totalQuestions", 0));
        // 20 of 25 is the 80% pass mark.
        assertEquals(20, test.getIntExtra("correctAnswersRequired", 0));

        Intent set = tap(R.id.btnRandomLearningSet);
        assertEquals(LearningSet.class.getName(), set.getComponent().getClassName());
        assertEquals("random", set.getStringExtra("paper"));
        assertEquals(25, set.getIntExtra("totalQuestions", 0));

        Intent cards = tap(R.id.btnRandomFlashcards);
        assertEquals(Flashcard.class.getName(), cards.getComponent().getClassName());
        assertEquals("random", cards.getStringExtra("paper"));
        assertEquals(20, cards.getIntExtra("totalQuestions", 0));
    }

    @Test
    public void randomSetsShowQuestionsFromTheirTables() {
        Activity set = open(MainActivity.class, R.id.btnRandomLearningSet);
        // The random learning set opens on the first of its 25 questions.
        assertEquals("Question 1 of 25", text(set, R.id.textQuestionNo));
        // Question texts in the test database name their table, such as "airbrakes_test_4 question
        // 12". The pattern therefore accepts only rows from airbrakes_test_1 to airbrakes_test_10.
        assertTrue(text(set, R.id.textQuestion).matches("airbrakes_test_([1-9]|10) question \\d+"));

        Activity cards = open(MainActivity.class, R.id.btnRandomFlashcards);
        // 19 Next taps move from card 1 to card 20. This checks that the random deck runs its full
        // 20 cards and that the last card also comes from a flashcards table.
        for (int n = 1; n < 20; n++)
            cards.findViewById(R.id.btnNext).performClick();
        assertEquals("Flashcard 20 of 20", text(cards, R.id.textQuestionNo));
        assertTrue(text(cards, R.id.textQuestion).matches("flashcards_([1-9]|10) card \\d+"));
    }
}
