/*
 * Shows the cards of one flashcard set one at a time, with each answer hidden until the user asks
 * for it. onCreate reads the table name, title and card count from the launching intent, prepares
 * the database through ExternalDatabaseHelper, gets a list of row ids from RandomPaperUtility and
 * calls fillAllFields. Each Previous or Next press calls fillAllFields again. currentQuestion is
 * the only navigation state, and each load opens the database, reads one row and closes it again.
 */
package com.quiz.cdlpracticetest;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.quiz.cdlpracticetest.ads.AdManager;
import com.quiz.cdlpracticetest.database.ExternalDatabaseHelper;

import java.io.IOException;
import java.util.ArrayList;

public class Flashcard extends AppCompatActivity implements View.OnClickListener {

    private RandomPaperUtility randomPaperUtility;
    /**
     * Card position n (counted from 1) reads the row whose _id is element n-1 of this list. The
     * list is built once in onCreate, so moving back and forth revisits the same rows.
     */
    private ArrayList<Integer> questionNumbers;
    private SQLiteDatabase databaseOperations;

    private int currentQuestion = 1;
    private int totalQuestions;

    private TextView textQuestionNo, textQuestion, textAnswer;
    private Button btnRevealAnswer, btnPrevious, btnNext;

    /**
     * TABLE_NAME is placed directly into the SQL text, so it must be an exact table name. It
     * starts as paper and is replaced on every load when paper is "random".
     */
    private String paper = "", title = "", TABLE_NAME = "";

    private ExternalDatabaseHelper externalDatabaseHelper;

    private AdView adView;
    private FrameLayout adContainerView;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flashcard);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        paper = getIntent().getExtras().getString("paper");
        title = getIntent().getExtras().getString("title");
        totalQuestions = getIntent().getExtras().getInt("totalQuestions");

        TABLE_NAME = paper;

        Flashcard.this.setTitle(title);

        textQuestionNo = findViewById(R.id.textQuestionNo);

        textQuestion = findViewById(R.id.textQuestion);

        btnRevealAnswer = findViewById(R.id.btnRevealAnswer);
        textAnswer = findViewById(R.id.textAnswer);

        btnPrevious = findViewById(R.id.btnPrevious);
        btnNext = findViewById(R.id.btnNext);

        btnRevealAnswer.setOnClickListener(this);
        textAnswer.setOnClickListener(this);

        btnPrevious.setOnClickListener(this);
        btnNext.setOnClickListener(this);

        btnRevealAnswer.setVisibility(View.VISIBLE);
        textAnswer.setVisibility(View.GONE);

        externalDatabaseHelper = new ExternalDatabaseHelper(this);
        try {
            // Every card comes from the database, so a failed copy closes the screen.
            externalDatabaseHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
            finish();
            return;
        }

        // Both the utility and the list must exist before fillAllFields runs, because it indexes
        // the list and, for the "random" set, asks the utility for a table.
        randomPaperUtility = new RandomPaperUtility();

        questionNumbers = randomPaperUtility.getSequenceOfQuestionNumbers(totalQuestions);

        fillAllFields();

        // Google Banner Ad Code
        adContainerView = findViewById(R.id.ad_view_container);

        // The banner is created in code with its unit id taken from resources, then added to the
        // container before AdManager.loadBanner is given it.
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);

        AdManager.loadBanner(this, adView);
    }

    /**
     * Loads the card at currentQuestion: column 1 of the row is the question and column 2 the
     * answer. The cursor and the helper are closed in finally even if the query throws, so nothing
     * stays open between presses.
     */
    private void fillAllFields() {

        // The table is asked for again on each load rather than fixed once in onCreate.
        if (paper.equals("random"))
            TABLE_NAME = randomPaperUtility.getFlashcardsPaper();

        Cursor cursor = null;
        try {
            databaseOperations = externalDatabaseHelper.openDataBase();
            // Example: with currentQuestion 3 and a list starting 7, 2, 9, the query ends in
            // "where _id =9".
            cursor = databaseOperations.rawQuery("select * from " + TABLE_NAME + " where _id =" + String.valueOf(questionNumbers.get(currentQuestion - 1)), null);
            cursor.moveToFirst();

            // The two string resources and the two numbers are joined with no added spaces, so any
            // spacing has to come from the resources.
            textQuestionNo.setText(getResources().getString(R.string.flashcard) + currentQuestion +
                    getResources().getString(R.string.of) + totalQuestions);
            textQuestion.setText(cursor.getString(1));
            textAnswer.setText(cursor.getString(2));

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (externalDatabaseHelper != null) {
                externalDatabaseHelper.close();
            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btnRevealAnswer:
                btnRevealAnswer.setVisibility(View.GONE);
                textAnswer.setVisibility(View.VISIBLE);
                break;

            // At the first card, Previous reloads nothing but still hides the answer again. Next
            // does the same at the last card.
            case R.id.btnPrevious:
                if (currentQuestion > 1) {
                    --currentQuestion;
                    fillAllFields();
                }
                btnRevealAnswer.setVisibility(View.VISIBLE);
                textAnswer.setVisibility(View.GONE);
                break;

            case R.id.btnNext:
                if (currentQuestion < totalQuestions) {
                    ++currentQuestion;
                    fillAllFields();
                }
                btnRevealAnswer.setVisibility(View.VISIBLE);
                textAnswer.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shows the interstitial held by AdManager, if there is one, then lets the default handling
     * close this screen. The up arrow also comes through here.
     */
    @Override
    public void onBackPressed() {

        InterstitialAd interstitialAd = AdManager.getInterstitialAd();

        if (interstitialAd != null) {
            interstitialAd.show();
        }

        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Returning true with no items added allows the options menu to be shown, but it stays empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
