/*
 * Runs one practice test over rows of the bundled SQLite question database. onCreate reads the
 * paper, title, attempt type, question count and pass mark from the intent. It makes sure the
 * database has been copied from the assets, then picks the _ids to ask: a random sequence for a
 * new attempt, or the list of missed ones for a retry. fillAllFields loads and shows the row for
 * currentQuestion. onClick scores the tapped letter against that row's answer and moves on. After
 * the last question, showResult hands the tally to TestResult and closes this screen.
 */
package com.quiz.cdlpracticetest;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.quiz.cdlpracticetest.ads.AdManager;
import com.quiz.cdlpracticetest.database.ExternalDatabaseHelper;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Asks the questions of a practice test one at a time. A tap on an option answers the question
 * and moves on; after the last one TestResult shows the score.
 */
public class Test extends AppCompatActivity implements View.OnClickListener {

    /**
     * Supplies the random order of _ids for a new attempt. For paper "random" it also supplies a
     * table for each question.
     */
    private RandomPaperUtility randomPaperUtility;
    private ArrayList<Integer> questionNumbers, incorrectQuestionNumbers;
    private SQLiteDatabase databaseOperations;

    /**
     * 1-based position shown to the user; the matching _id is questionNumbers.get(currentQuestion
     * - 1).
     */
    private int currentQuestion = 1;
    /**
     * Only correctAnswers is computed here. totalQuestions and correctAnswersRequired come from
     * the intent, and the pass mark is only passed on to TestResult.
     */
    private int totalQuestions, correctAnswersRequired, correctAnswers = 0;

    private TextView textQuestionNo, textQuestion, textOption1, textOption2, textOption3, textOption4;
    private ImageView imageQuestion;

    private String paper = "", title = "", attemptType = "", TABLE_NAME = "", answer = "";

    private ExternalDatabaseHelper externalDatabaseHelper;

    private AdView adView;
    private FrameLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        paper = getIntent().getExtras().getString("paper");
        title = getIntent().getExtras().getString("title");
        attemptType = getIntent().getExtras().getString("attemptType");
        totalQuestions = getIntent().getExtras().getInt("totalQuestions");
        correctAnswersRequired = getIntent().getExtras().getInt("correctAnswersRequired");

        // For a fixed paper the table name never changes. For "random", fillAllFields replaces it
        // before every query.
        TABLE_NAME = paper;

        Test.this.setTitle(title);

        textQuestionNo = findViewById(R.id.textQuestionNo);

        textQuestion = findViewById(R.id.textQuestion);
        imageQuestion = findViewById(R.id.imageQuestion);

        textOption1 = findViewById(R.id.textOption1);
        textOption2 = findViewById(R.id.textOption2);
        textOption3 = findViewById(R.id.textOption3);
        textOption4 = findViewById(R.id.textOption4);

        textOption1.setOnClickListener(this);
        textOption2.setOnClickListener(this);
        textOption3.setOnClickListener(this);
        textOption4.setOnClickListener(this);

        externalDatabaseHelper = new ExternalDatabaseHelper(this);
        // The database is copied from the assets on first use. If the copy throws, the screen
        // closes and returns before fillAllFields can query a database that is not there.
        try {
            externalDatabaseHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
            finish();
            return;
        }

        randomPaperUtility = new RandomPaperUtility();

        // A retry asks exactly the questions answered wrongly before; a new attempt asks
        // totalQuestions of them in random order.
        if (attemptType.equals("retry"))
            questionNumbers = getIntent().getExtras().getIntegerArrayList("incorrectQuestionNumbers");
        else
            questionNumbers = randomPaperUtility.getSequenceOfQuestionNumbers(totalQuestions);

        // Each attempt starts with an empty list, so a retry of a retry only holds the questions
        // missed in the latest run.
        incorrectQuestionNumbers = new ArrayList<>();

        fillAllFields();

        // Google Banner Ad Code
        adContainerView = findViewById(R.id.ad_view_container);

        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);

        AdManager.loadBanner(this, adView);
    }

    private void fillAllFields() {

        // A previous question may have hidden some options, so all four are shown again before
        // this row decides which stay.
        textOption1.setVisibility(View.VISIBLE);
        textOption2.setVisibility(View.VISIBLE);
        textOption3.setVisibility(View.VISIBLE);
        textOption4.setVisibility(View.VISIBLE);

        // The table is drawn again for each question, so one random test can mix rows from several
        // tables.
        if (paper.equals("random"))
            TABLE_NAME = randomPaperUtility.getPaper();

        Cursor cursor = null;
        try {
            // The database is opened for each question, and the finally block closes the cursor
            // and the helper again. No connection is held between taps.
            databaseOperations = externalDatabaseHelper.openDataBase();
            // Columns as in LearningSet: 1 question, 2 image name or null, 3 to 6 options a to d,
            // 7 answer letter.
            cursor = databaseOperations.rawQuery("select * from " + TABLE_NAME + " where _id = ?",
                    new String[]{String.valueOf(questionNumbers.get(currentQuestion - 1))});
            cursor.moveToFirst();

            // With the strings the tests expect, question 3 of a 20-question paper reads "Question
            // 3 of 20".
            textQuestionNo.setText(getResources().getString(R.string.question) + currentQuestion +
                    getResources().getString(R.string.of) + totalQuestions);
            textQuestion.setText(cursor.getString(1));

            if (cursor.getString(2) != null) {
                imageQuestion.setVisibility(View.VISIBLE);
                // The image column holds a drawable name. It is lowercased before the lookup
                // because Android resource names are lowercase.
                loadImage(cursor.getString(2).toLowerCase());
            } else {
                imageQuestion.setVisibility(View.GONE);
            }

            // A null option column hides its view, so a question with fewer than four options
            // shows only the filled ones.
            if (cursor.getString(3) != null)
                textOption1.setText(cursor.getString(3));
            else
                textOption1.setVisibility(View.GONE);

            if (cursor.getString(4) != null)
                textOption2.setText(cursor.getString(4));
            else
                textOption2.setVisibility(View.GONE);

            if (cursor.getString(5) != null)
                textOption3.setText(cursor.getString(5));
            else
                textOption3.setVisibility(View.GONE);

            if (cursor.getString(6) != null)
                textOption4.setText(cursor.getString(6));
            else
                textOption4.setVisibility(View.GONE);

            // The answer column is a letter that onClick compares with "a" to "d".
            answer = cursor.getString(7);

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (externalDatabaseHelper != null) {
                externalDatabaseHelper.close();
            }
        }
    }

    /**
     * Each option view maps to its letter in order, so textOption3 answers "c". The comparison
     * with the stored answer is exact and case-sensitive.
     */
    @Override
    public void onClick(View v) {
        String selectedOption = "";

        switch (v.getId()) {
            case R.id.textOption1:
                selectedOption = "a";
                break;
            case R.id.textOption2:
                selectedOption = "b";
                break;
            case R.id.textOption3:
                selectedOption = "c";
                break;
            case R.id.textOption4:
                selectedOption = "d";
                break;
        }

        // A miss records the question's _id, not its position, so a retry can query the same rows
        // directly.
        if (selectedOption.equals(answer))
            ++correctAnswers;
        else
            incorrectQuestionNumbers.add(questionNumbers.get(currentQuestion - 1));

        // For example, with totalQuestions 20, taps 1 to 19 load the next row and the 20th tap
        // goes to the result.
        if (currentQuestion < totalQuestions) {
            ++currentQuestion;
            fillAllFields();
        } else {
            showResult();
        }
    }

    /**
     * Sends the paper, attempt type, missed _ids, score, question count and pass mark to
     * TestResult. finish() removes this screen, so Back from the result cannot return to a test
     * that is already over.
     */
    private void showResult() {
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), TestResult.class);
        intent.putExtra("paper", paper).putExtra("attemptType", attemptType)
                .putIntegerArrayListExtra("incorrectQuestionNumbers", incorrectQuestionNumbers)
                .putExtra("correctAnswers", correctAnswers)
                .putExtra("totalQuestions", totalQuestions)
                .putExtra("correctAnswersRequired", correctAnswersRequired);

        startActivity(intent);
        finish();
    }

    /**
     * The type is given inside the name as "drawable/…", so getIdentifier is called with a null
     * type.
     */
    void loadImage(String name) {

        String drawableName = "drawable/" + name;

        int imageResource = getResources().getIdentifier(drawableName, null, getPackageName());

        Drawable image = getResources().getDrawable(imageResource);
        imageQuestion.setImageDrawable(image);
    }

    /**
     * The Up arrow enabled in onCreate acts like the Back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
