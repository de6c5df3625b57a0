/*
 * Lists learning sets as tappable text views and starts the LearningSet screen for the one that is
 * tapped. onCreate makes this activity the click listener of every button, so all taps arrive in
 * onClick. onClick maps the view id to a title string resource, a paper key and a question count.
 * Those three values, plus an attemptType of "new", go to LearningSet as intent extras. The
 * activity also hosts a banner ad built in code and placed in a container from the layout, and its
 * up arrow returns to the previous screen.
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

/**
 * Acting as its own View.OnClickListener lets a single onClick serve every learning-set button,
 * with the buttons told apart by view id.
 */
public class LearningSetChoice extends AppCompatActivity implements View.OnClickListener {

    /**
     * Created in onCreate rather than inflated, so it can be given the unit id from resources
     * before being added to adContainerView.
     */
    private AdView adView;
    /**
     * Empty holder from the layout that receives adView at runtime.
     */
    private FrameLayout adContainerView;

    /**
     * One field per learning set; each is used only in onCreate to attach the click listener, so
     * the field just holds the lookup result.
     */
    private TextView btnLearningSetGeneralKnowledge1;
    private TextView btnLearningSetGeneralKnowledge2;
    private TextView btnLearningSetGeneralKnowledge3;
    private TextView btnLearningSetGeneralKnowledge4;
    private TextView btnLearningSetGeneralKnowledge5;
    private TextView btnLearningSetGeneralKnowledge6;
    private TextView btnLearningSetGeneralKnowledge7;
    private TextView btnLearningSetGeneralKnowledge8;
    
    private TextView btnLearningSetAirBrakes1;
    private TextView btnLearningSetAirBrakes2;
    private TextView btnLearningSetCombinationVehicles1;
    private TextView btnLearningSetCombinationVehicles2;
    private TextView btnLearningSetDouble1;
    private TextView btnLearningSetDouble2;
    private TextView btnLearningSetHazmat1;
    private TextView btnLearningSetHazmat2;
    private TextView btnLearningSetPassenger1;
    private TextView btnLearningSetPassenger2;
    private TextView btnLearningSetPreTripInspection1;
    private TextView btnLearningSetPreTripInspection2;
    private TextView btnLearningSetBus1;
    private TextView btnLearningSetBus2;
    private TextView btnLearningSetTank1;
    private TextView btnLearningSetTank2;
    private TextView btnLearningSetClassA1;
    private TextView btnLearningSetClassA2;
    private TextView btnLearningSetClassA3;
    private TextView btnLearningSetClassB1;
    private TextView btnLearningSetClassB2;


    /**
     * Order matters: the layout must be set before any findViewById call, and each view must be
     * found before its listener is attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_set_choice);

        // Shows the up arrow in the action bar; its taps arrive as android.R.id.home in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Each id must exist in activity_learning_set_choice, because findViewById returns null
        // for a missing id and the setOnClickListener calls below would then throw.
        btnLearningSetGeneralKnowledge1 = findViewById(R.id.btnLearningSetGeneralKnowledge1);
        btnLearningSetGeneralKnowledge2 = findViewById(R.id.btnLearningSetGeneralKnowledge2);
        btnLearningSetGeneralKnowledge3 = findViewById(R.id.btnLearningSetGeneralKnowledge3);
        btnLearningSetGeneralKnowledge4 = findViewById(R.id.btnLearningSetGeneralKnowledge4);
        btnLearningSetGeneralKnowledge5 = findViewById(R.id.btnLearningSetGeneralKnowledge5);
        btnLearningSetGeneralKnowledge6 = findViewById(R.id.btnLearningSetGeneralKnowledge6);
        btnLearningSetGeneralKnowledge7 = findViewById(R.id.btnLearningSetGeneralKnowledge7);
        btnLearningSetGeneralKnowledge8 = findViewById(R.id.btnLearningSetGeneralKnowledge8);

        btnLearningSetAirBrakes1 = findViewById(R.id.btnLearningSetAirBrakes1);
        btnLearningSetAirBrakes2 = findViewById(R.id.btnLearningSetAirBrakes2);

        btnLearningSetCombinationVehicles1 = findViewById(R.id.btnLearningSetCombinationVehicles1);
        btnLearningSetCombinationVehicles2 = findViewById(R.id.btnLearningSetCombinationVehicles2);

        btnLearningSetDouble1 = findViewById(R.id.btnLearningSetDouble1);
        btnLearningSetDouble2 = findViewById(R.id.btnLearningSetDouble2);

        btnLearningSetHazmat1 = findViewById(R.id.btnLearningSetHazmat1);
        btnLearningSetHazmat2 = findViewById(R.id.btnLearningSetHazmat2);

        btnLearningSetPassenger1 = findViewById(R.id.btnLearningSetPassenger1);
        btnLearningSetPassenger2 = findViewById(R.id.btnLearningSetPassenger2);

        btnLearningSetPreTripInspection1 = findViewById(R.id.btnLearningSetPreTripInspection1);
        btnLearningSetPreTripInspection2 = findViewById(R.id.btnLearningSetPreTripInspection2);

        btnLearningSetBus1 = findViewById(R.id.btnLearningSetBus1);
        btnLearningSetBus2 = findViewById(R.id.btnLearningSetBus2);

        btnLearningSetTank1 = findViewById(R.id.btnLearningSetTank1);
        btnLearningSetTank2 = findViewById(R.id.btnLearningSetTank2);

        btnLearningSetClassA1 = findViewById(R.id.btnLearningSetClassA1);
        btnLearningSetClassA2 = findViewById(R.id.btnLearningSetClassA2);
        btnLearningSetClassA3 = findViewById(R.id.btnLearningSetClassA3);

        btnLearningSetClassB1 = findViewById(R.id.btnLearningSetClassB1);
        btnLearningSetClassB2 = findViewById(R.id.btnLearningSetClassB2);


        // All buttons share this activity as listener, so adding a learning set means a new field,
        // a lookup above, a listener call here and a matching case in onClick.
        btnLearningSetGeneralKnowledge1.setOnClickListener(this);
        btnLearningSetGeneralKnowledge2.setOnClickListener(this);
        btnLearningSetGeneralKnowledge3.setOnClickListener(this);
        btnLearningSetGeneralKnowledge4.setOnClickListener(this);
        btnLearningSetGeneralKnowledge5.setOnClickListener(this);
        btnLearningSetGeneralKnowledge6.setOnClickListener(this);
        btnLearningSetGeneralKnowledge7.setOnClickListener(this);
        btnLearningSetGeneralKnowledge8.setOnClickListener(this);
        
        btnLearningSetAirBrakes1.setOnClickListener(this);
        btnLearningSetAirBrakes2.setOnClickListener(this);
        
        btnLearningSetCombinationVehicles1.setOnClickListener(this);
        btnLearningSetCombinationVehicles2.setOnClickListener(this);
        
        btnLearningSetDouble1.setOnClickListener(this);
        btnLearningSetDouble2.setOnClickListener(this);

        btnLearningSetHazmat1.setOnClickListener(this);
        btnLearningSetHazmat2.setOnClickListener(this);

        btnLearningSetPassenger1.setOnClickListener(this);
        btnLearningSetPassenger2.setOnClickListener(this);

        btnLearningSetPreTripInspection1.setOnClickListener(this);
        btnLearningSetPreTripInspection2.setOnClickListener(this);

        btnLearningSetBus1.setOnClickListener(this);
        btnLearningSetBus2.setOnClickListener(this);

        btnLearningSetTank1.setOnClickListener(this);
        btnLearningSetTank2.setOnClickListener(this);

        btnLearningSetClassA1.setOnClickListener(this);
        btnLearningSetClassA2.setOnClickListener(this);
        btnLearningSetClassA3.setOnClickListener(this);

        btnLearningSetClassB1.setOnClickListener(this);
        btnLearningSetClassB2.setOnClickListener(this);

        // Get ad container view.
        adContainerView = findViewById(R.id.ad_view_container);
        // Initialize AdView instance.
        adView = new AdView(this);
        // The unit id comes from the banner_ad_unit_id string and is set before the view joins the
        // container and is handed to AdManager.
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);
        // Load banner ad.
        AdManager.loadBanner(this, adView);

    }

    /**
     * Builds the extras for LearningSet from the tapped view's id and starts it; every case sets
     * title, paper and totalQuestions together and then breaks.
     */
    @Override
    public void onClick(View v) {
        // These defaults survive if the id matches no case: the intent is still sent, with an
        // empty paper and title and a totalQuestions of 0.
        String paper = "";
        String title = "";
        int totalQuestions = 0;
        Intent i = new Intent();
        // Question counts are fixed per category in code: 30 for general knowledge and hazmat, 25
        // for air brakes and combination vehicles, 20 for doubles, passenger, pre-trip, bus and
        // tank, 45 for class A and 50 for class B.
        switch (v.getId()) {

            // General knowledge keys follow general_knowledge_N, with N matching the button
            // number; for example, button 3 sends paper "general_knowledge_3", the
            // general_knowledge_learning_set_3 title and 30 questions.
            case R.id.btnLearningSetGeneralKnowledge1:
                title = getResources().getString(R.string.general_knowledge_learning_set_1);
                paper = "general_knowledge_1";
                totalQuestions = 30; break;
            case R.id.btnLearningSetGeneralKnowledge2:
                title = getResources().getString(R.string.general_knowledge_learning_set_2);
                paper = "general_knowledge_2";
                totalQuestions = 30; break;
            case R.id.btnLearningSetGeneralKnowledge3:
                title = getResources().getString(R.string.general_knowledge_learning_set_3);
                paper = "general_knowledge_3";
                totalQuestions = 30; break;
            case R.id.btnLearningSetGeneralKnowledge4:
                title = getResources().getString(R.string.general_knowledge_learning_set_4);
                paper = "general_knowledge_4";
                totalQuestions = 30; break;
            case R.id.btnLearningSetGeneralKnowledge5:
                title = getResources().getString(R.string.general_knowledge_learning_set_5);
                paper = "general_knowledge_5";
                totalQuestions = 30; break;
            case R.id.btnLearningSetGeneralKnowledge6:
                title = getResources().getString(R.string.general_knowledge_learning_set_6);
                paper = "general_knowledge_6";
                totalQuestions = 30; break;
            case R.id.btnLearningSetGeneralKnowledge7:
                title = getResources().getString(R.string.general_knowledge_learning_set_7);
                paper = "general_knowledge_7";
                totalQuestions = 30; break;
            case R.id.btnLearningSetGeneralKnowledge8:
                title = getResources().getString(R.string.general_knowledge_learning_set_8);
                paper = "general_knowledge_8";
                totalQuestions = 30; break;

            // Air brakes keys take the airbrakes_test_N form rather than the category name, so a
            // paper key does not always mirror its button or string names.
            case R.id.btnLearningSetAirBrakes1:
                title = getResources().getString(R.string.air_brakes_learning_set_1);
                paper = "airbrakes_test_1";
                totalQuestions = 25; break;
            case R.id.btnLearningSetAirBrakes2:
                title = getResources().getString(R.string.air_brakes_learning_set_2);
                paper = "airbrakes_test_2";
                totalQuestions = 25; break;

            case R.id.btnLearningSetCombinationVehicles1:
                title = getResources().getString(R.string.combination_vehicles_learning_set_1);
                paper = "combination_vehicles_1";
                totalQuestions = 25; break;
            case R.id.btnLearningSetCombinationVehicles2:
                title = getResources().getString(R.string.combination_vehicles_learning_set_2);
                paper = "combination_vehicles_2";
                totalQuestions = 25; break;

            // The doubles buttons use doubles_triples string titles but double_test_N paper keys.
            case R.id.btnLearningSetDouble1:
                title = getResources().getString(R.string.doubles_triples_learning_set_1);
                paper = "double_test_1";
                totalQuestions = 20; break;
            case R.id.btnLearningSetDouble2:
                title = getResources().getString(R.string.doubles_triples_learning_set_2);
                paper = "double_test_2";
                totalQuestions = 20; break;

            case R.id.btnLearningSetHazmat1:
                title = getResources().getString(R.string.hazmat_learning_set_1);
                paper = "hazmat_test_1";
                totalQuestions = 30; break;
            case R.id.btnLearningSetHazmat2:
                title = getResources().getString(R.string.hazmat_learning_set_2);
                paper = "hazmat_test_2";
                totalQuestions = 30; break;

            case R.id.btnLearningSetPassenger1:
                title = getResources().getString(R.string.passenger_transport_learning_set_1);
                paper = "passenger_test_1";
                totalQuestions = 20; break;
            case R.id.btnLearningSetPassenger2:
                title = getResources().getString(R.string.passenger_transport_learning_set_2);
                paper = "passenger_test_2";
                totalQuestions = 20; break;

            case R.id.btnLearningSetPreTripInspection1:
                title = getResources().getString(R.string.pre_trip_inspection_learning_set_1);
                paper = "pre_trip_test_1";
                totalQuestions = 20; break;
            case R.id.btnLearningSetPreTripInspection2:
                title = getResources().getString(R.string.pre_trip_inspection_learning_set_2);
                paper = "pre_trip_test_2";
                totalQuestions = 20; break;

            // Bus buttons show the school_bus titles and send bus_test_N keys; the tank buttons
            // below pair tanker titles with tank_test_N keys.
            case R.id.btnLearningSetBus1:
                title = getResources().getString(R.string.school_bus_learning_set_1);
                paper = "bus_test_1";
                totalQuestions = 20; break;
            case R.id.btnLearningSetBus2:
                title = getResources().getString(R.string.school_bus_learning_set_2);
                paper = "bus_test_2";
                totalQuestions = 20; break;

            case R.id.btnLearningSetTank1:
                title = getResources().getString(R.string.tanker_learning_set_1);
                paper = "tank_test_1";
                totalQuestions = 20; break;
            case R.id.btnLearningSetTank2:
                title = getResources().getString(R.string.tanker_learning_set_2);
                paper = "tank_test_2";
                totalQuestions = 20; break;


            // Class A is the only category with three sets; tapping the third sends "class_a_3"
            // and totalQuestions 45.
            case R.id.btnLearningSetClassA1:
                title = getResources().getString(R.string.class_a_learning_set_1);
                paper = "class_a_1";
                totalQuestions = 45; break;
            case R.id.btnLearningSetClassA2:
                title = getResources().getString(R.string.class_a_learning_set_2);
                paper = "class_a_2";
                totalQuestions = 45; break;
            case R.id.btnLearningSetClassA3:
                title = getResources().getString(R.string.class_a_learning_set_3);
                paper = "class_a_3";
                totalQuestions = 45; break;


            // Class B sets carry the largest count, 50; for example, the second sends "class_b_2"
            // with the class_b_learning_set_2 title.
            case R.id.btnLearningSetClassB1:
                title = getResources().getString(R.string.class_b_learning_set_1);
                paper = "class_b_1";
                totalQuestions = 50; break;
            case R.id.btnLearningSetClassB2:
                title = getResources().getString(R.string.class_b_learning_set_2);
                paper = "class_b_2";
                totalQuestions = 50; break;

        }
        // The extra keys are "paper", "title", "attemptType" and "totalQuestions", the last one as
        // an int, so a receiver must read them under these names and types; attemptType is always
        // "new" from this screen.
        i.setClass(getApplicationContext(), LearningSet.class).putExtra("paper", paper).putExtra("title",title).putExtra("attemptType", "new").putExtra("totalQuestions", totalQuestions);
        // Started from the activity itself, so LearningSet joins this task and back returns here.
        startActivity(i);
    }

    /**
     * Handles only the up arrow, which acts like the back button; the call still falls through to
     * super, whose return value is passed on.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true without inflating anything, so the options menu is enabled but has no items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }


}
