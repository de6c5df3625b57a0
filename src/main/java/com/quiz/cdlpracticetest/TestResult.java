/*
 * Shows the outcome of a finished test from the launching Intent's extras and offers a retry of
 * the missed questions. On creation it shows an interstitial if AdManager has one, attaches a
 * banner, and starts loading a rewarded ad. Pass or fail comes from comparing correct answers with
 * the required count. The reattempt link plays the rewarded ad. Earning the reward, or having no
 * loaded ad, starts Test again with only the wrong question numbers as a "retry". Back is ignored,
 * and Home clears the task back to MainActivity.
 */
package com.quiz.cdlpracticetest;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.quiz.cdlpracticetest.ads.AdManager;

import java.util.ArrayList;

public class TestResult extends AppCompatActivity implements View.OnClickListener{
    private TextView textViewCorrectAnswers, textViewWrongAnswers, textViewResult,
            textViewReattemptIncorrectQuestions;
    private Button btnGoToHome, btnReviewApp;

    /**
     * Values are copied from the extras into fields because reattemptIncorrectQuestions still
     * needs paper and the wrong question numbers after onCreate returns.
     */
    private String paper = "", attemptType = "", resultMessage = "";
    private ArrayList<Integer> incorrectQuestionNumbers;
    private int correctAnswers, correctAnswersRequired, totalQuestions;

    //Rewarded Ad
    private RewardedVideoAd rewardedAd;

    //Ads
    private AdView adView;
    private FrameLayout adContainerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_result);

        // The interstitial is shown only when AdManager returns a non-null one. Otherwise the
        // result screen appears directly.
        InterstitialAd interstitialAd = AdManager.getInterstitialAd();
        if(interstitialAd != null)
            interstitialAd.show();




        //Implementing Google Ad
        adContainerView = findViewById(R.id.ad_view_container);

        // Start loading the ad in the background.
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);

        AdManager.loadBanner(this, adView);

        //Initializing Rewarded Ad
        createRewardedAd();

        // Every value comes from the Intent that opened this screen, so these keys must match the
        // ones the sender puts.
        paper = getIntent().getExtras().getString("paper");
        attemptType = getIntent().getExtras().getString("attemptType");
        incorrectQuestionNumbers = getIntent().getExtras().getIntegerArrayList("incorrectQuestionNumbers");
        correctAnswers = getIntent().getExtras().getInt("correctAnswers");
        totalQuestions = getIntent().getExtras().getInt("totalQuestions");
        correctAnswersRequired = getIntent().getExtras().getInt("correctAnswersRequired");

        // A pass needs at least the required count. With 24 required of 30, scoring 24 passes and
        // 23 fails.
        if(correctAnswers >= correctAnswersRequired) {
            resultMessage = getResources().getString(R.string.passed_test);
        }
        else {
            resultMessage = getResources().getString(R.string.failed_test);
        }

        textViewCorrectAnswers = findViewById(R.id.textViewCorrectAnswers);
        textViewWrongAnswers = findViewById(R.id.textViewWrongAnswers);
        textViewResult = findViewById(R.id.textViewResult);
        textViewReattemptIncorrectQuestions = findViewById(R.id.textViewReattemptIncorrectQuestions);

        btnGoToHome = findViewById(R.id.btnGoToHome);
        btnReviewApp = findViewById(R.id.btnReviewApp);

        textViewReattemptIncorrectQuestions.setOnClickListener(this);
        btnGoToHome.setOnClickListener(this);
        btnReviewApp.setOnClickListener(this);


        // The reattempt link is hidden for a retry, so there is no retry of a retry. It is also
        // hidden for random papers and when nothing was wrong, e.g. 30 of 30.
        if(attemptType.equals("retry") || paper.equals("random") || totalQuestions == correctAnswers)
            textViewReattemptIncorrectQuestions.setVisibility(View.GONE);

        textViewCorrectAnswers.setText(correctAnswers + "");
        // The wrong count is derived rather than passed in: 30 total minus 24 correct shows 6.
        textViewWrongAnswers.setText((totalQuestions - correctAnswers) + "");
        // The text reads score/total, then pass mark/total, then the pass or fail message. The
        // slash and line break are taken from resources.
        textViewResult.setText(getResources().getString(R.string.you_scored) + correctAnswers + getResources().getString(R.string.forward_slash) + totalQuestions +
                getResources().getString(R.string.new_line) + getResources().getString(R.string.passing_score) + correctAnswersRequired + getResources().getString(R.string.forward_slash) + totalQuestions + getResources().getString(R.string.new_line) + resultMessage);
    }

    @Override
    public void onClick(View view) {


        switch(view.getId()) {
            case R.id.btnGoToHome:
                Intent intent = new Intent();

                intent.setClass(TestResult.this, MainActivity.class);
                // Clearing the task leaves MainActivity as the only screen, so Back from it cannot
                // return to this result or the finished test.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            case R.id.btnReviewApp:
                // Opens this app's store listing by package name through a market: URI.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // Without an app store to open the link, the tap does nothing.
                    e.printStackTrace();
                }
                break;
            case R.id.textViewReattemptIncorrectQuestions:
                //Launch rewarded ad
                showRewardedAd();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed, so this screen is left only through its buttons or the reattempt
        // path.
        return;
    }

    @Override
    protected void onDestroy() {
        // The banner and the shared rewarded ad instance would otherwise keep this finished
        // screen alive.
        adView.destroy();
        rewardedAd.destroy(this);
        super.onDestroy();
    }

    private void reattemptIncorrectQuestions() {
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), Test.class);
        // A retry asks only the missed questions and requires all of them. With 6 wrong,
        // totalQuestions and correctAnswersRequired are both 6.
        intent.putExtra("paper", paper).putExtra("title", getResources().getString(R.string.reattempt_incorrect_questions_title))
                .putExtra("attemptType", "retry")
                .putIntegerArrayListExtra("incorrectQuestionNumbers", incorrectQuestionNumbers)
                .putExtra("totalQuestions", incorrectQuestionNumbers.size())
                .putExtra("correctAnswersRequired", incorrectQuestionNumbers.size());


        //Finish current activity before starting next activity
        finish();
        startActivity(intent);
    }

    //Rewarded Ads
    private void createRewardedAd() {
        rewardedAd = MobileAds.getRewardedVideoAdInstance(this);

        // Loading starts in onCreate so an ad may already be ready when the link is tapped.
        rewardedAd.loadAd(getString(R.string.rewarded_ad_unit_id_reattempt_incorrect_questions), new AdRequest.Builder().build());

        rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {

            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                //Reload rewarded ad
                rewardedAd.loadAd(getString(R.string.rewarded_ad_unit_id_reattempt_incorrect_questions), new AdRequest.Builder().build());
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                // The retry starts only when the reward is earned. Closing the ad early just
                // triggers the reload in onRewardedVideoAdClosed.
                reattemptIncorrectQuestions();
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {

            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });
    }

    private void showRewardedAd() {
        // With no loaded ad, the retry starts at once, so a slow or failed ad load never blocks
        // it.
        if(rewardedAd != null && rewardedAd.isLoaded())
            rewardedAd.show();
        else
            reattemptIncorrectQuestions();
    }
}
