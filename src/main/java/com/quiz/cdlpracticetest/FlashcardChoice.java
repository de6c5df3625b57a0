/*
 * Lists the flashcard sets as sixteen tappable text views, two per topic, and opens Flashcard for
 * the set that was tapped. onCreate binds each view and registers this activity as its click
 * listener. onClick maps the tapped view's id to a title string resource, a database table name
 * and a card count. It passes these to Flashcard as the "paper", "title" and "totalQuestions"
 * extras, which Flashcard's onCreate reads. The screen also shows a banner ad and sends the up
 * arrow to back navigation.
 */
package com.quiz.cdlpracticetest;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.quiz.cdlpracticetest.ads.AdManager;

public class FlashcardChoice extends AppCompatActivity implements View.OnClickListener {

    /**
     * These TextViews act as buttons. A view that is not bound in onCreate and given this listener
     * never has its taps reach onClick.
     */
    private TextView btnFlashcardsAirBrakes1, btnFlashcardsAirBrakes2,
            btnFlashcardsCombinationVehicles1, btnFlashcardsCombinationVehicles2,
            btnFlashcardsDouble1, btnFlashcardsDouble2,
            btnFlashcardsHazmat1, btnFlashcardsHazmat2,
            btnFlashcardsPassenger1, btnFlashcardsPassenger2,
            btnFlashcardsPreTripInspection1, btnFlashcardsPreTripInspection2,
            btnFlashcardsBus1, btnFlashcardsBus2,
            btnFlashcardsTank1, btnFlashcardsTank2;

    private AdView adView;
    private FrameLayout adContainerView;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flashcard_choice);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Every id must exist in activity_flashcard_choice, because setOnClickListener is called
        // on each result below with no null check.
        btnFlashcardsAirBrakes1 = (TextView) findViewById(R.id.btnFlashcardsAirBrakes1);
        btnFlashcardsAirBrakes2 = (TextView) findViewById(R.id.btnFlashcardsAirBrakes2);

        btnFlashcardsCombinationVehicles1 = (TextView) findViewById(R.id.btnFlashcardsCombinationVehicles1);
        btnFlashcardsCombinationVehicles2 = (TextView) findViewById(R.id.btnFlashcardsCombinationVehicles2);

        btnFlashcardsDouble1 = (TextView) findViewById(R.id.btnFlashcardsDouble1);
        btnFlashcardsDouble2 = (TextView) findViewById(R.id.btnFlashcardsDouble2);

        btnFlashcardsHazmat1 = (TextView) findViewById(R.id.btnFlashcardsHazmat1);
        btnFlashcardsHazmat2 = (TextView) findViewById(R.id.btnFlashcardsHazmat2);

        btnFlashcardsPassenger1 = (TextView) findViewById(R.id.btnFlashcardsPassenger1);
        btnFlashcardsPassenger2 = (TextView) findViewById(R.id.btnFlashcardsPassenger2);

        btnFlashcardsPreTripInspection1 = (TextView) findViewById(R.id.btnFlashcardsPreTripInspection1);
        btnFlashcardsPreTripInspection2 = (TextView) findViewById(R.id.btnFlashcardsPreTripInspection2);

        btnFlashcardsBus1 = (TextView) findViewById(R.id.btnFlashcardsBus1);
        btnFlashcardsBus2 = (TextView) findViewById(R.id.btnFlashcardsBus2);

        btnFlashcardsTank1 = (TextView) findViewById(R.id.btnFlashcardsTank1);
        btnFlashcardsTank2 = (TextView) findViewById(R.id.btnFlashcardsTank2);


        // Registering the activity itself as the listener means all sixteen taps arrive at the
        // single onClick switch.
        btnFlashcardsAirBrakes1.setOnClickListener(this);
        btnFlashcardsAirBrakes2.setOnClickListener(this);

        btnFlashcardsCombinationVehicles1.setOnClickListener(this);
        btnFlashcardsCombinationVehicles2.setOnClickListener(this);

        btnFlashcardsDouble1.setOnClickListener(this);
        btnFlashcardsDouble2.setOnClickListener(this);

        btnFlashcardsHazmat1.setOnClickListener(this);
        btnFlashcardsHazmat2.setOnClickListener(this);

        btnFlashcardsPassenger1.setOnClickListener(this);
        btnFlashcardsPassenger2.setOnClickListener(this);

        btnFlashcardsPreTripInspection1.setOnClickListener(this);
        btnFlashcardsPreTripInspection2.setOnClickListener(this);

        btnFlashcardsBus1.setOnClickListener(this);
        btnFlashcardsBus2.setOnClickListener(this);

        btnFlashcardsTank1.setOnClickListener(this);
        btnFlashcardsTank2.setOnClickListener(this);


        // Google Banner Ad Code
        adContainerView = findViewById(R.id.ad_view_container);

        // The banner view is built in code, with its unit id from resources, and must be added to
        // the container before AdManager.loadBanner receives it.
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);

        AdManager.loadBanner(this, adView);
    }

    /**
     * Builds the launch intent for the tapped set. The defaults apply only when the id matches no
     * case: an empty title and table name with a count of 25.
     */
    @Override
    public void onClick(View v) {

        Intent flashcardintent = new Intent();

        String title = "", paper = "";

        // Flashcard hands this count to RandomPaperUtility to build its id list and stops Next at
        // it, so every position up to the count must map to an existing row in the table.
        int totalQuestions = 25;

        switch (v.getId()) {

            // The two air brakes sets hold 25 cards each; every other set below holds 20.
            case R.id.btnFlashcardsAirBrakes1:
                title = getResources().getString(R.string.air_brakes_flashcards_1);
                // Flashcard uses this value as its table name and places it directly into its SQL,
                // so it must match a table in the database exactly. None of the values here is
                // "random", so each set reads from one fixed table.
                paper = "airbrakes_flashcards_1";
                totalQuestions = 25;
                break;

            case R.id.btnFlashcardsAirBrakes2:
                title = getResources().getString(R.string.air_brakes_flashcards_2);
                paper = "airbrakes_flashcards_2";
                totalQuestions = 25;
                break;

            // The two sets of a topic differ only in title resource and table. For example,
            // tapping btnFlashcardsCombinationVehicles2 sends "combination_vehicles_flashcards_2"
            // with 20 cards.
            case R.id.btnFlashcardsCombinationVehicles1:
                title = getResources().getString(R.string.combination_vehicles_flashcards_1);
                paper = "combination_vehicles_flashcards_1";
                totalQuestions = 20;
                break;

            case R.id.btnFlashcardsCombinationVehicles2:
                title = getResources().getString(R.string.combination_vehicles_flashcards_2);
                paper = "combination_vehicles_flashcards_2";
                totalQuestions = 20;
                break;

            // Table names do not follow the view ids. Double maps to double_flashcards,
            // PreTripInspection to pre_trip_flashcards, Bus to bus_flashcards and Tank to
            // tank_flashcards, so each name has to be written out in its own case.
            case R.id.btnFlashcardsDouble1:
                title = getResources().getString(R.string.doubles_triples_flashcards_1);
                paper = "double_flashcards_1";
                totalQuestions = 20;
                break;

            case R.id.btnFlashcardsDouble2:
                title = getResources().getString(R.string.doubles_triples_flashcards_2);
                paper = "double_flashcards_2";
                totalQuestions = 20;
                break;

            case R.id.btnFlashcardsHazmat1:
                title = getResources().getString(R.string.hazmat_flashcards_1);
                paper = "hazmat_flashcards_1";
                totalQuestions = 20;
                break;

            case R.id.btnFlashcardsHazmat2:
                title = getResources().getString(R.string.hazmat_flashcards_2);
                paper = "hazmat_flashcards_2";
                totalQuestions = 20;
                break;

            case R.id.btnFlashcardsPassenger1:
                title = getResources().getString(R.string.passenger_transport_flashcards_1);
                paper = "passenger_flashcards_1";
                totalQuestions = 20;
                break;

            case R.id.btnFlashcardsPassenger2:
                title = getResources().getString(R.string.passenger_transport_flashcards_2);
                paper = "passenger_flashcards_2";
                totalQuestions = 20;
                break;

            case R.id.btnFlashcardsPreTripInspection1:
                title = getResources().getString(R.string.pre_trip_inspection_flashcards_1);
                paper = "pre_trip_flashcards_1";
                totalQuestions = 20;
                break;

            case R.id.btnFlashcardsPreTripInspection2:
                title = getResources().getString(R.string.pre_trip_inspection_flashcards_2);
                paper = "pre_trip_flashcards_2";
                totalQuestions = 20;
                break;

            case R.id.btnFlashcardsBus1:
                title = getResources().getString(R.string.school_bus_flashcards_1);
                paper = "bus_flashcards_1";
                totalQuestions = 20;
                break;

            case R.id.btnFlashcardsBus2:
                title = getResources().getString(R.string.school_bus_flashcards_2);
                paper = "bus_flashcards_2";
                totalQuestions = 20;
                break;

            case R.id.btnFlashcardsTank1:
                title = getResources().getString(R.string.tanker_flashcards_1);
                paper = "tank_flashcards_1";
                totalQuestions = 20;
                break;

            case R.id.btnFlashcardsTank2:
                title = getResources().getString(R.string.tanker_flashcards_2);
                paper = "tank_flashcards_2";
                totalQuestions = 20;
                break;

        }

        // setClass targets Flashcard explicitly. The three extra keys must match the names
        // Flashcard reads with getString and getInt.
        flashcardintent.setClass(getApplicationContext(), Flashcard.class).putExtra("paper", paper).
                putExtra("title", title).
                putExtra("totalQuestions", totalQuestions);

        // Started from this activity, so Flashcard opens on top of it and pressing back returns
        // here.
        startActivity(flashcardintent);
    }

    /**
     * The up arrow goes to onBackPressed. This class does not override that method, so no
     * interstitial is shown here, unlike in Flashcard.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Returning true without adding items lets the menu be shown, but it is empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
