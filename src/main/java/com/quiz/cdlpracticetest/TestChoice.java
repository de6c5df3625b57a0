/*
 * Lists the practice tests and starts the chosen one. onCreate binds twenty-nine entry views,
 * registers this activity as the one click listener for all of them, and attaches a banner ad
 * below. onClick turns the tapped view's id into four values: a displayed title, a paper key, a
 * pass mark and a question count. It then starts Test with these as extras, plus attemptType
 * "new". The action bar's Up arrow acts as Back. Adding a test means editing the field list, the
 * lookups, the listener lines and the switch together.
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

public class TestChoice extends AppCompatActivity implements View.OnClickListener {
    /**
     * One view per practice test. Each id bound here needs a matching case in onClick. If it has
     * none, tapping it still starts Test, but with the empty defaults.
     */
    private TextView btnTestGeneralKnowledge1, btnTestGeneralKnowledge2, btnTestGeneralKnowledge3,
            btnTestGeneralKnowledge4, btnTestGeneralKnowledge5, btnTestGeneralKnowledge6, btnTestGeneralKnowledge7,
            btnTestGeneralKnowledge8, btnTestAirBrakes1, btnTestAirBrakes2, btnTestCombinationVehicles1,
            btnTestCombinationVehicles2, btnTestDouble1, btnTestDouble2, btnTestHazmat1,
            btnTestHazmat2, btnTestPassenger1, btnTestPassenger2, btnTestPreTripInspection1, btnTestPreTripInspection2,
            btnTestBus1, btnTestBus2, btnTestTank1, btnTestTank2, btnTestClassA1, btnTestClassA2, btnTestClassA3,
            btnTestClassB1, btnTestClassB2;
    //Ads
    private AdView adView;
    /**
     * Layout slot that receives the AdView. The AdView is built in code in onCreate rather than
     * declared in the layout.
     */
    private FrameLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_choice);

        // Shows the Up arrow in the action bar. Its taps reach onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Binds each test entry by its layout id. The field type is TextView, so each entry in the
        // layout must be a TextView or a subclass of it.
        btnTestGeneralKnowledge1 = findViewById(R.id.btnTestGeneralKnowledge1);
        btnTestGeneralKnowledge2 = findViewById(R.id.btnTestGeneralKnowledge2);
        btnTestGeneralKnowledge3 = findViewById(R.id.btnTestGeneralKnowledge3);
        btnTestGeneralKnowledge4 = findViewById(R.id.btnTestGeneralKnowledge4);
        btnTestGeneralKnowledge5 = findViewById(R.id.btnTestGeneralKnowledge5);
        btnTestGeneralKnowledge6 = findViewById(R.id.btnTestGeneralKnowledge6);
        btnTestGeneralKnowledge7 = findViewById(R.id.btnTestGeneralKnowledge7);
        btnTestGeneralKnowledge8 = findViewById(R.id.btnTestGeneralKnowledge8);
        btnTestAirBrakes1 = findViewById(R.id.btnTestAirBrakes1);
        btnTestAirBrakes2 = findViewById(R.id.btnTestAirBrakes2);
        btnTestCombinationVehicles1 = findViewById(R.id.btnTestCombinationVehicles1);
        btnTestCombinationVehicles2 = findViewById(R.id.btnTestCombinationVehicles2);
        btnTestDouble1 = findViewById(R.id.btnTestDouble1);
        btnTestDouble2 = findViewById(R.id.btnTestDouble2);
        btnTestHazmat1 = findViewById(R.id.btnTestHazmat1);
        btnTestHazmat2 = findViewById(R.id.btnTestHazmat2);
        btnTestPassenger1 = findViewById(R.id.btnTestPassenger1);
        btnTestPassenger2 = findViewById(R.id.btnTestPassenger2);
        btnTestPreTripInspection1 = findViewById(R.id.btnTestPreTripInspection1);
        btnTestPreTripInspection2 = findViewById(R.id.btnTestPreTripInspection2);
        btnTestBus1 = findViewById(R.id.btnTestBus1);
        btnTestBus2 = findViewById(R.id.btnTestBus2);
        btnTestTank1 = findViewById(R.id.btnTestTank1);
        btnTestTank2 = findViewById(R.id.btnTestTank2);
        btnTestClassA1 = findViewById(R.id.btnTestClassA1);
        btnTestClassA2 = findViewById(R.id.btnTestClassA2);
        btnTestClassA3 = findViewById(R.id.btnTestClassA3);
        btnTestClassB1 = findViewById(R.id.btnTestClassB1);
        btnTestClassB2 = findViewById(R.id.btnTestClassB2);


        // All entries share this activity as their listener, so onClick tells them apart only by
        // view id.
        btnTestGeneralKnowledge1.setOnClickListener(this);
        btnTestGeneralKnowledge2.setOnClickListener(this);
        btnTestGeneralKnowledge3.setOnClickListener(this);
        btnTestGeneralKnowledge4.setOnClickListener(this);
        btnTestGeneralKnowledge5.setOnClickListener(this);
        btnTestGeneralKnowledge6.setOnClickListener(this);
        btnTestGeneralKnowledge7.setOnClickListener(this);
        btnTestGeneralKnowledge8.setOnClickListener(this);
        btnTestAirBrakes1.setOnClickListener(this);
        btnTestAirBrakes2.setOnClickListener(this);
        btnTestCombinationVehicles1.setOnClickListener(this);
        btnTestCombinationVehicles2.setOnClickListener(this);
        btnTestDouble1.setOnClickListener(this);
        btnTestDouble2.setOnClickListener(this);
        btnTestHazmat1.setOnClickListener(this);
        btnTestHazmat2.setOnClickListener(this);
        btnTestPassenger1.setOnClickListener(this);
        btnTestPassenger2.setOnClickListener(this);
        btnTestPreTripInspection1.setOnClickListener(this);
        btnTestPreTripInspection2.setOnClickListener(this);
        btnTestBus1.setOnClickListener(this);
        btnTestBus2.setOnClickListener(this);
        btnTestTank1.setOnClickListener(this);
        btnTestTank2.setOnClickListener(this);
        btnTestClassA1.setOnClickListener(this);
        btnTestClassA2.setOnClickListener(this);
        btnTestClassA3.setOnClickListener(this);
        btnTestClassB1.setOnClickListener(this);
        btnTestClassB2.setOnClickListener(this);



        //Implementing Google Ad
        adContainerView = findViewById(R.id.ad_view_container);

        // Start loading the ad in the background.
        adView = new AdView(this);
        // The unit id is set before the view is loaded. It comes from the same string resource
        // that TestResult uses for its banner.
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        // Attaching the AdView to the on-screen container is what places the banner in this
        // layout.
        adContainerView.addView(adView);

        // The actual ad request is handed to AdManager along with this activity and the view.
        AdManager.loadBanner(this, adView);
    }

    /**
     * Builds one Intent for Test per tap. The switch fills the four local values from the tapped
     * id, then every value goes out as an extra.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // The target class is fixed, so Test is started whichever entry was tapped.
        intent.setClass(getApplicationContext(), Test.class);

        // Defaults for an id that matches no case. Test would then receive an empty paper and
        // title and zero counts.
        String paper = "", title = "";
        int correctAnswersRequired = 0, totalQuestions = 0;

        // This switch compiles only because the R.id values are compile-time constants.
        switch(view.getId()) {
            // Each case pairs a title from resources with a paper key and a pass mark. In every
            // case the mark is 80% of the questions: here 0.8 × 30 = 24.
            case R.id.btnTestGeneralKnowledge1:
                title = getResources().getString(R.string.general_knowledge_test_1);
                paper = "general_knowledge_1";
                correctAnswersRequired = 24; totalQuestions = 30;
                break;
            case R.id.btnTestGeneralKnowledge2:
                title = getResources().getString(R.string.general_knowledge_test_2);
                paper = "general_knowledge_2";
                correctAnswersRequired = 24; totalQuestions = 30;
                break;
            case R.id.btnTestGeneralKnowledge3:
                title = getResources().getString(R.string.general_knowledge_test_3);
                paper = "general_knowledge_3";
                correctAnswersRequired = 24; totalQuestions = 30;
                break;
            case R.id.btnTestGeneralKnowledge4:
                title = getResources().getString(R.string.general_knowledge_test_4);
                paper = "general_knowledge_4";
                correctAnswersRequired = 24; totalQuestions = 30;
                break;
            case R.id.btnTestGeneralKnowledge5:
                title = getResources().getString(R.string.general_knowledge_test_5);
                paper = "general_knowledge_5";
                correctAnswersRequired = 24; totalQuestions = 30;
                break;
            case R.id.btnTestGeneralKnowledge6:
                title = getResources().getString(R.string.general_knowledge_test_6);
                paper = "general_knowledge_6";
                correctAnswersRequired = 24; totalQuestions = 30;
                break;
            case R.id.btnTestGeneralKnowledge7:
                title = getResources().getString(R.string.general_knowledge_test_7);
                paper = "general_knowledge_7";
                correctAnswersRequired = 24; totalQuestions = 30;
                break;
            case R.id.btnTestGeneralKnowledge8:
                title = getResources().getString(R.string.general_knowledge_test_8);
                paper = "general_knowledge_8";
                correctAnswersRequired = 24; totalQuestions = 30;
                break;
            // Air brakes and combination vehicle tests have 25 questions, so 80% gives 20
            // required.
            case R.id.btnTestAirBrakes1:
                title = getResources().getString(R.string.air_brakes_test_1);
                paper = "airbrakes_test_1";
                correctAnswersRequired = 20; totalQuestions = 25;
                break;
            case R.id.btnTestAirBrakes2:
                title = getResources().getString(R.string.air_brakes_test_2);
                paper = "airbrakes_test_2";
                correctAnswersRequired = 20; totalQuestions = 25;
                break;
            case R.id.btnTestCombinationVehicles1:
                title = getResources().getString(R.string.combination_vehicles_test_1);
                paper = "combination_vehicles_1";
                correctAnswersRequired = 20; totalQuestions = 25;
                break;
            case R.id.btnTestCombinationVehicles2:
                title = getResources().getString(R.string.combination_vehicles_test_2);
                paper = "combination_vehicles_2";
                correctAnswersRequired = 20; totalQuestions = 25;
                break;
            // The twenty-question tests (doubles and triples, passenger, pre-trip, school bus,
            // tanker) each need 16, since 0.8 × 20 = 16.
            case R.id.btnTestDouble1:
                title = getResources().getString(R.string.doubles_triples_test_1);
                paper = "double_test_1";
                correctAnswersRequired = 16; totalQuestions = 20;
                break;
            case R.id.btnTestDouble2:
                title = getResources().getString(R.string.doubles_triples_test_2);
                paper = "double_test_2";
                correctAnswersRequired = 16; totalQuestions = 20;
                break;
            // Hazmat uses the same 24 of 30 as the general knowledge tests.
            case R.id.btnTestHazmat1:
                title = getResources().getString(R.string.hazmat_test_1);
                paper = "hazmat_test_1";
                correctAnswersRequired = 24; totalQuestions = 30;
                break;
            case R.id.btnTestHazmat2:
                title = getResources().getString(R.string.hazmat_test_2);
                paper = "hazmat_test_2";
                correctAnswersRequired = 24; totalQuestions = 30;
                break;
            case R.id.btnTestPassenger1:
                title = getResources().getString(R.string.passenger_transport_test_1);
                paper = "passenger_test_1";
                correctAnswersRequired = 16; totalQuestions = 20;
                break;
            case R.id.btnTestPassenger2:
                title = getResources().getString(R.string.passenger_transport_test_2);
                paper = "passenger_test_2";
                correctAnswersRequired = 16; totalQuestions = 20;
                break;
            case R.id.btnTestPreTripInspection1:
                title = getResources().getString(R.string.pre_trip_inspection_test_1);
                paper = "pre_trip_test_1";
                correctAnswersRequired = 16; totalQuestions = 20;
                break;
            case R.id.btnTestPreTripInspection2:
                title = getResources().getString(R.string.pre_trip_inspection_test_2);
                paper = "pre_trip_test_2";
                correctAnswersRequired = 16; totalQuestions = 20;
                break;
            case R.id.btnTestBus1:
                title = getResources().getString(R.string.school_bus_test_1);
                paper = "bus_test_1";
                correctAnswersRequired = 16; totalQuestions = 20;
                break;
            case R.id.btnTestBus2:
                title = getResources().getString(R.string.school_bus_test_2);
                paper = "bus_test_2";
                correctAnswersRequired = 16; totalQuestions = 20;
                break;
            case R.id.btnTestTank1:
                title = getResources().getString(R.string.tanker_test_1);
                paper = "tank_test_1";
                correctAnswersRequired = 16; totalQuestions = 20;
                break;
            case R.id.btnTestTank2:
                title = getResources().getString(R.string.tanker_test_2);
                paper = "tank_test_2";
                correctAnswersRequired = 16; totalQuestions = 20;
                break;
            // Class A tests need 36 of 45, again 80%.
            case R.id.btnTestClassA1:
                title = getResources().getString(R.string.class_a_test_1);
                paper = "class_a_1";
                correctAnswersRequired = 36; totalQuestions = 45;
                break;
            case R.id.btnTestClassA2:
                title = getResources().getString(R.string.class_a_test_2);
                paper = "class_a_2";
                correctAnswersRequired = 36; totalQuestions = 45;
                break;
            case R.id.btnTestClassA3:
                title = getResources().getString(R.string.class_a_test_3);
                paper = "class_a_3";
                correctAnswersRequired = 36; totalQuestions = 45;
                break;
            // Class B tests are the longest: 40 of 50 to pass.
            case R.id.btnTestClassB1:
                title = getResources().getString(R.string.class_b_test_1);
                paper = "class_b_1";
                correctAnswersRequired = 40; totalQuestions = 50;
                break;
            case R.id.btnTestClassB2:
                title = getResources().getString(R.string.class_b_test_2);
                paper = "class_b_2";
                correctAnswersRequired = 40; totalQuestions = 50;
                break;

        }
        // These extra keys must match what Test reads. "new" marks a fresh attempt, as opposed to
        // the "retry" that TestResult sends with a list of question numbers.
        intent.putExtra("paper", paper).putExtra("title", title).putExtra("attemptType", "new")
                .putExtra("totalQuestions", totalQuestions)
                .putExtra("correctAnswersRequired", correctAnswersRequired);
        // This activity is not finished here, so it stays beneath Test on the back stack.
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Nothing is inflated, so the options menu has no items. Returning true only lets the menu
        // be shown.
        return true;
    }
}
