/*
 * Home screen that sends the user to the other screens. onCreate registers this activity as the
 * one click listener for seven text views that act as buttons, then builds a banner AdView in code
 * and puts it into the ad container. onClick picks the target class and the extras that screen
 * reads from the tapped view's id, then starts it. The random entries pass paper "random" where
 * the other screens pass a table name.
 */
package com.quiz.cdlpracticetest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.quiz.cdlpracticetest.ads.AdManager;

/**
 * Home screen: opens the three choice screens, the study guide, and a random test, learning set
 * or flashcard set.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * TextViews used as buttons; all seven share this activity as their listener, so onClick must
     * tell them apart by view id.
     */
    private TextView btnPracticeTests, btnLearningSets, btnFlashcards, btnStudyGuide,
            btnRandomTest, btnRandomLearningSet, btnRandomFlashcards;

    private AdView adView;
    private FrameLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        btnPracticeTests = findViewById(R.id.btnPracticeTests);
        btnLearningSets = findViewById(R.id.btnLearningSets);
        btnFlashcards = findViewById(R.id.btnFlashcards);
        btnStudyGuide = findViewById(R.id.btnStudyGuide);
        btnRandomTest = findViewById(R.id.btnRandomTest);
        btnRandomLearningSet = findViewById(R.id.btnRandomLearningSet);
        btnRandomFlashcards = findViewById(R.id.btnRandomFlashcards);

        // Registering this one listener on every button means a new button must also get a case in
        // onClick, or its tap starts an intent with no target.
        btnPracticeTests.setOnClickListener(this);
        btnLearningSets.setOnClickListener(this);
        btnFlashcards.setOnClickListener(this);
        btnStudyGuide.setOnClickListener(this);
        btnRandomTest.setOnClickListener(this);
        btnRandomLearningSet.setOnClickListener(this);
        btnRandomFlashcards.setOnClickListener(this);

        // Google Banner Ad Code
        adContainerView = findViewById(R.id.ad_view_container);

        // The AdView is created in code rather than in the layout. Its ad unit id is set before
        // loadBanner asks it to load. The first loadBanner call in the process also requests the
        // app's single interstitial.
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);

        AdManager.loadBanner(this, adView);
    }

    @Override
    public void onClick(View v) {
        // One intent is built and then filled per case, so every case only sets its class and
        // extras and the single startActivity below sends it.
        Intent intent = new Intent();

        // Each case sets the extras the target screen reads from getExtras; for Test these are
        // paper, title, attemptType, totalQuestions and correctAnswersRequired.
        switch (v.getId()) {
            case R.id.btnPracticeTests:
                intent.setClass(getApplicationContext(), TestChoice.class);
                break;
            case R.id.btnLearningSets:
                intent.setClass(getApplicationContext(), LearningSetChoice.class);
                break;
            case R.id.btnFlashcards:
                intent.setClass(getApplicationContext(), FlashcardChoice.class);
                break;
            case R.id.btnStudyGuide:
                // fileName is the study_guide row that StudyGuide shows.
                intent.setClass(getApplicationContext(), StudyGuide.class)
                        .putExtra("title", getResources().getString(R.string.study_guide))
                        .putExtra("fileName", "study_guide");
                break;
            case R.id.btnRandomTest:
                // "random" draws each question from the 25-question air brakes tables; the pass
                // mark is 80%, as on TestChoice.
                intent.setClass(getApplicationContext(), Test.class).putExtra("paper", "random")
                        .putExtra("title", getResources().getString(R.string.random_test))
                        .putExtra("attemptType", "new")
                        .putExtra("totalQuestions", 25)
                        .putExtra("correctAnswersRequired", 20);
                break;
            case R.id.btnRandomLearningSet:
                // Unlike the random test, this entry sends no attemptType or pass mark; only the
                // paper, the title and 25 questions are passed.
                intent.setClass(getApplicationContext(), LearningSet.class).putExtra("paper", "random")
                        .putExtra("title", getResources().getString(R.string.random_learning_set))
                        .putExtra("totalQuestions", 25);
                break;
            case R.id.btnRandomFlashcards:
                // flashcards_1 to flashcards_10 hold 20 cards each.
                intent.setClass(getApplicationContext(), Flashcard.class).putExtra("paper", "random")
                        .putExtra("title", getResources().getString(R.string.random_flashcards))
                        .putExtra("totalQuestions", 20);
                break;
        }
        // Runs for every tap, after the switch has chosen the target.
        startActivity(intent);
    }
}
