/*
 * Shows a set of multiple-choice questions one at a time, with the correct option of each already
 * marked in green. The flow matches Flashcard: onCreate reads the table name, title and count from
 * the intent, prepares the database, gets the row id list from RandomPaperUtility and calls
 * fillAllFields. Previous and Next call fillAllFields again for the new position. Each load resets
 * the option views, reads one row, fills in the question, an optional image and up to four
 * options, then calls checkAnswer to colour the correct option.
 */
package com.quiz.cdlpracticetest;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.quiz.cdlpracticetest.ads.AdManager;
import com.quiz.cdlpracticetest.database.ExternalDatabaseHelper;

import java.io.IOException;
import java.util.ArrayList;

public class LearningSet extends AppCompatActivity implements View.OnClickListener {

    private RandomPaperUtility randomPaperUtility;
    private ArrayList<Integer> questionNumbers;
    private SQLiteDatabase databaseOperations;

    private int currentQuestion = 1;
    private int totalQuestions;

    private TextView textQuestionNo, textQuestion, textOption1, textOption2, textOption3, textOption4;
    private ImageView imageQuestion;
    private Button btnPrevious, btnNext;

    /**
     * answer holds the correct-option letter of the row on screen. fillAllFields sets it and
     * checkAnswer reads it.
     */
    private String paper = "", title = "", TABLE_NAME = "", answer = "";

    private ExternalDatabaseHelper externalDatabaseHelper;

    private AdView adView;
    private FrameLayout adContainerView;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_set);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        paper = getIntent().getExtras().getString("paper");
        title = getIntent().getExtras().getString("title");
        totalQuestions = getIntent().getExtras().getInt("totalQuestions");

        TABLE_NAME = paper;

        LearningSet.this.setTitle(title);

        textQuestionNo = findViewById(R.id.textQuestionNo);

        textQuestion = findViewById(R.id.textQuestion);
        imageQuestion = findViewById(R.id.imageQuestion);

        textOption1 = findViewById(R.id.textOption1);
        textOption2 = findViewById(R.id.textOption2);
        textOption3 = findViewById(R.id.textOption3);
        textOption4 = findViewById(R.id.textOption4);

        btnPrevious = findViewById(R.id.btnPrevious);
        btnNext = findViewById(R.id.btnNext);


        btnPrevious.setOnClickListener(this);
        btnNext.setOnClickListener(this);

        externalDatabaseHelper = new ExternalDatabaseHelper(this);
        try {
            // Every question comes from the database, so a failed copy closes the screen.
            externalDatabaseHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
            finish();
            return;
        }

        randomPaperUtility = new RandomPaperUtility();

        questionNumbers = randomPaperUtility.getSequenceOfQuestionNumbers(totalQuestions);

        fillAllFields();

        // Google Banner Ad Code
        adContainerView = findViewById(R.id.ad_view_container);

        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);

        AdManager.loadBanner(this, adView);
    }

    /**
     * The reset is needed because a load may hide options or turn one green. Without it, a hidden
     * or green option from the previous question would carry over to the next one.
     */
    private void fillAllFields() {

        textOption1.setVisibility(View.VISIBLE);
        textOption2.setVisibility(View.VISIBLE);
        textOption3.setVisibility(View.VISIBLE);
        textOption4.setVisibility(View.VISIBLE);

        textOption1.setTextColor(Color.WHITE);
        textOption2.setTextColor(Color.WHITE);
        textOption3.setTextColor(Color.WHITE);
        textOption4.setTextColor(Color.WHITE);

        // For the "random" set, getPaper is called here rather than the getFlashcardsPaper used by
        // Flashcard. It runs on every load.
        if (paper.equals("random"))
            TABLE_NAME = randomPaperUtility.getPaper();

        Cursor cursor = null;
        try {
            databaseOperations = externalDatabaseHelper.openDataBase();
            // Row layout: column 1 is the question, column 2 an image name or null, columns 3 to 6
            // the options a to d (null where unused), and column 7 the answer letter.
            cursor = databaseOperations.rawQuery("select * from " + TABLE_NAME + " where _id =" + String.valueOf(questionNumbers.get(currentQuestion - 1)), null);
            cursor.moveToFirst();

            textQuestionNo.setText(getResources().getString(R.string.question) + currentQuestion +
                    getResources().getString(R.string.of) + totalQuestions);
            textQuestion.setText(cursor.getString(1));

            // A null image column hides the image view. Otherwise the name is lowercased before
            // lookup, since Android resource names are lowercase, so "Sign1" looks up the drawable
            // sign1.
            if (cursor.getString(2)!= null) {
                imageQuestion.setVisibility(View.VISIBLE);
                loadImage(cursor.getString(2).toLowerCase());
            } else {
                imageQuestion.setVisibility(View.GONE);
            }

            // A null option hides its view. For example, a row with only columns 3 and 4 filled
            // shows two options.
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

            answer = cursor.getString(7);

            // checkAnswer runs after the reset at the top, so only the current row's answer ends
            // up green.
            checkAnswer();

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
            // At either end the press does nothing. Unlike Flashcard, there is no hidden answer to
            // reset.
            case R.id.btnPrevious: {
                if (currentQuestion > 1) {
                    --currentQuestion;
                    fillAllFields();
                }
                break;
            }
            case R.id.btnNext: {
                if (currentQuestion < totalQuestions) {
                    ++currentQuestion;
                    fillAllFields();
                }
                break;
            }
        }
    }

    /**
     * Maps the letters a, b, c and d to options 1 to 4. The match is exact and case-sensitive, so
     * any other value leaves every option white.
     */
    private void checkAnswer() {
        if (answer.equals("a"))
            textOption1.setTextColor(Color.GREEN);
        else if (answer.equals("b"))
            textOption2.setTextColor(Color.GREEN);
        else if (answer.equals("c"))
            textOption3.setTextColor(Color.GREEN);
        else if (answer.equals("d"))
            textOption4.setTextColor(Color.GREEN);

    }

    /**
     * Looks up the drawable by name in this app's package at run time. getIdentifier returns 0
     * when no drawable has that name, and getDrawable then throws Resources.NotFoundException.
     */
    void loadImage(String name) {

        // "type/name" without the leading "@", which Robolectric's resource table does not resolve.
        String drawableName = "drawable/" + name;

        int imageResource = getResources().getIdentifier(drawableName, null, getPackageName());

        imageQuestion = findViewById(R.id.imageQuestion);
        Drawable image = getResources().getDrawable(imageResource);
        imageQuestion.setImageDrawable(image);
    }

    /**
     * Shows AdManager's interstitial if it holds one, then closes the screen through the default
     * handling. The up arrow also arrives here through onOptionsItemSelected.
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
     * Returning true with no items added allows an options menu that stays empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
