package com.rennelia.sbiClerk;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ToxicBakery.viewpager.transforms.CubeOutTransformer;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Hosts one timed test. Pages come from a shared cursor, each pick updates the running score, and
 * submission hands off to ResultActivity.
 */
public class QuizActivity extends AppCompatActivity {
    int currentPosition = 0;
    private static final String TIME_FORMAT = "%02d:%02d";
    QuizPagerAdapter pagerAdapter;
    QuizFragment fragment;
    /**
     * Static so other classes can reach the current test's rows. It is replaced on every onCreate
     * and closed on destroy.
     */
    public static Cursor quizCursor;
    private ViewPager quizPager;
    private TextView customToolbarText;
    private Button btnSubmitToolbar;
    private int correctCounter;
    private String tableName;
    private String testNo;
    private QuizDatabase quizDatabase;
    private CountDownTimer countDownTimer;
    private String numberOfQues;
    private int currentItemFromAdapter;
    private AdView mAdView = null;
    private int selectedId = 0;

    /**
     * Go to previous or next page if user press on next or previous button on question screen
     *
     * @param direction String: values include next and previous
     */
    public void changePagerFragment(String direction) {

        // The page index is read before moving. At the first or last page, setCurrentItem clamps
        // the target to the adapter's range.
        currentItemFromAdapter = quizPager.getCurrentItem();

        // This is a reference comparison, so only callers passing these exact literals move the
        // pager.
        if (direction == "next") {
            // pick the next question
            quizPager.setCurrentItem(currentItemFromAdapter + 1);
        } else if (direction == "previous") {
            // go to previous question
            quizPager.setCurrentItem(currentItemFromAdapter - 1);
        }

    }


    @Override
    public void onBackPressed() {
        // The timer is cancelled so its onFinish cannot call submitTest after the activity has
        // been left.
        countDownTimer.cancel();
        super.onBackPressed();

    }

    /**
     * Create view and initialize variables and UI components
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_activity);

        MobileAds.initialize(this, getString(R.string.app_id));

        mAdView = findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        mAdView.loadAd(adRequest);

        Intent intent = getIntent();
        tableName = intent.getStringExtra("tableName");
        testNo = intent.getStringExtra("testNo");
        numberOfQues = intent.getStringExtra("numberOfQues");

        customToolbarText = findViewById(R.id.custom_toolbar_text);
        btnSubmitToolbar = findViewById(R.id.btn_submit_toolbar);
        btnSubmitToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitTest();
            }
        });

        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Ten minutes, ticking once per second. Example: 125000 ms left shows "02:05" (2 minutes,
        // then 125 - 120 = 5 seconds).
        countDownTimer = new CountDownTimer(600000, 1000) {

            public void onTick(long millisUntilFinished) {
                customToolbarText.setText(String.format(Locale.ENGLISH, TIME_FORMAT,
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                // When time runs out, the test is submitted the same way as pressing the toolbar
                // button.
                submitTest();
            }

        }.start();


        quizDatabase = new QuizDatabase(this);
        // Earlier answers for this test are cleared before the cursor is loaded, so every attempt
        // starts with no answers chosen.
        quizDatabase.setChosenNull(tableName, testNo);
        quizPager = findViewById(R.id.quizPager);
        quizCursor = quizDatabase.getQuizCursor(tableName, testNo);
        quizCursor.moveToFirst();
        // create the pager adapter
        pagerAdapter = new QuizPagerAdapter(getSupportFragmentManager(), quizCursor, tableName, testNo);
        quizPager.setAdapter(pagerAdapter);
        quizPager.setPageTransformer(true, new CubeOutTransformer());
        fragment = new QuizFragment();

        quizPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pick handler relies on this position to work out which question row to
                // update.
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroy() {
        countDownTimer.cancel();
        quizCursor.close();
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    /**
     * Triggered when the user selects an answer. Saves the chosen option and updates the marks.
     *
     * @param selectedId number of the selected option (1 to 4)
     * @param correct    whether the selected option is the right answer
     */
    public void pickedOption(int selectedId, boolean correct) {
        // Pages are zero-based and que_id is assumed to start at 1, so page 0 maps to question 1.
        // The update matches on que_id within this test.
        int questionId = currentPosition + 1;
        quizDatabase.saveChosenAns(questionId, selectedId, testNo, tableName);
        if (correct) {
            // correctCounter starts at 0 for each activity instance. It only ever goes up, and
            // each option group is disabled after its first pick.
            correctCounter = correctCounter + 1;
        }
        // The stored marks are overwritten with the running total after every pick, so a test that
        // is left early still keeps a partial score.
        quizDatabase.saveMarks(correctCounter, testNo, tableName);
    }

    public void saveResult() {
    }


    public void submitTest() {
        // The timer is cancelled first so a tick or finish cannot run after the activity has
        // finished.
        countDownTimer.cancel();
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra("tableName", tableName);
        intent.putExtra("testNo", testNo);
        startActivity(intent);
        // Finishing removes the quiz from the back stack, so Back from the results screen does not
        // reopen the test.
        finish();
    }
}
