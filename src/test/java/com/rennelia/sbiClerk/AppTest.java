/*
 * Uses the app from MainActivity through AppDriver: each test taps visible texts and checks the
 * screen text, colours and started intents. A fresh driver is built per test instance, so every
 * test starts at the main screen. The expectations depend on the bundled database content, and
 * some tests first set up Robolectric's package manager.
 */
package com.rennelia.sbiClerk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.CardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Each job of the app, used from MainActivity as a person would.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application application = RuntimeEnvironment.getApplication();
    private final AppDriver app = new AppDriver(new Intent(application, MainActivity.class));

    /**
     * screen() gives one text per line, so a multi-line argument checks that texts appear adjacent
     * and in view-tree order. The added newline keeps "Test 1" from matching "Test 10".
     */
    private void assertShows(String... texts) {
        for (String text : texts) {
            assertTrue(text + " is not on screen:\n" + app.screen(), app.screen().contains(text + "\n"));
        }
    }

    /**
     * Assumes the background is a plain ColorDrawable; any other drawable makes the cast throw.
     */
    private int background(String text) {
        return ((ColorDrawable) app.find(text).getBackground()).getColor();
    }

    @Test
    public void startShowsTheTabsAndTheTopicsOfTheOpenTab() {
        // Order checked: toolbar title, tab labels, then the topics of the first tab.
        assertShows("SBI Clerk\nLearn\nQuiz\nBanking Abbreviations\nShort forms used in banking\nImportant Banking Terms");
    }

    @Test
    public void learnTopicOfFormatAListsItsFirstColumnInAlternatingCards() {
        app.tap("Important Banking Terms");
        assertShows("Important Banking Terms\nRepo Rate\nReverse Repo Rate\nBank Rate");
        // Format A lists only the first column, so definition text must not appear.
        assertFalse(app.screen().contains("lends money"));
        // Cards alternate colours, with the first row cyan and the second green.
        assertEquals(Color.CYAN, ((CardView) app.find("Repo Rate").getParent()).getCardBackgroundColor().getDefaultColor());
        assertEquals(Color.GREEN, ((CardView) app.find("Reverse Repo Rate").getParent()).getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void learnRowOpensTheDetailPagesAtThatRow() {
        app.tap("Banking Abbreviations");
        assertShows("RBI\nReserve Bank of India\nNEFT\nNational Electronic Funds Transfer");
        app.tap("NEFT");
        assertEquals(LearnDetailActivity.class, app.activity().getClass());
        assertShows("Page 1\nPage 2\nNEFT\nNational Electronic Funds Transfer");
        // Tapping a page title scrolls the pager, and the driver draws a frame so that the new
        // page is shown before the check.
        app.tap("Page 2");
        assertShows("IFSC\nIndian Financial System Code");
    }

    @Test
    public void quizTestIsMarkedAndReviewed() {
        app.tap("Quiz");
        app.tap("Quantitative Aptitude");
        assertShows("Test 1\n20 Questions   Not taken yet\nTest 2\n20 Questions   Not taken yet");
        app.tap("Test 1");
        assertShows("Quantitative Aptitude Test 1\nQ:1. What is 43 × 14?");
        // A right choice turns green, shows its explanation and disables the other options.
        app.tap("602");
        assertEquals(application.getColor(android.R.color.holo_green_light), background("602"));
        assertShows("Explanation: 43 × 14 = 602");
        assertFalse(app.find("603").isEnabled());
        app.tap("Next");
        app.tap("235");
        // A wrong choice turns red, and the right option is marked green at the same time.
        assertEquals(application.getColor(android.R.color.holo_red_light), background("235"));
        assertEquals(application.getColor(android.R.color.holo_green_light), background("234"));
        app.tap("Submit");
        assertEquals(ResultActivity.class, app.activity().getClass());
        // 1 / 20: question 1 right, question 2 wrong, the other 18 unanswered.
        assertShows("Quantitative Aptitude Test 1\nScore: 1 / 20\nQ:1. What is 43 × 14?\nYour answer: (c) 602",
                "Q:2. What is 78% of 300?\nYour answer: (a) 235\nCorrect answer: (d) 234\nQ:3. What is 70 + 10?\nYour answer: Not answered");
        app.back();
        // Back to the test list, which now shows stored marks for test 1 while test 2 stays
        // untaken.
        assertShows("Test 1\n20 Questions   Marks: 1 / 20\nTest 2\n20 Questions   Not taken yet");
        Cursor test2 = new QuizDatabase(application).getCorrectCount("Quantitative Aptitude", "2");
        assertTrue(test2.isNull(test2.getColumnIndex("chosenAns")));
    }

    @Test
    public void emptyExplanationAndTheEndOfTheTimerAfterARotation() {
        app.tap("Quiz");
        app.tap("Quantitative Aptitude");
        app.tap("Test 2");
        // The clock runs 5 minutes, then the rotation, then 6 more: the quiz must still be open
        // after 11 minutes and submitted by 16.
        app.run(Duration.ofMinutes(5));
        app.rotate();
        app.tap("720");
        assertShows("720\nx\nPrevious");
        app.run(Duration.ofMinutes(6));
        assertEquals(QuizActivity.class, app.activity().getClass());
        app.run(Duration.ofMinutes(5));
        assertEquals(ResultActivity.class, app.activity().getClass());
        // The answer tapped after the rotation survives to the automatic submit.
        assertShows("Quantitative Aptitude Test 2\nScore: 1 / 20");
    }

    @Test
    public void moreRowsOpenTheirScreensAndLinks() {
        app.tap("Quiz");
        app.tap("More");
        app.tap("Special Notes");
        assertShows("Special Notes\nBanking Awareness Notes\nRBI, monetary policy and banking terms\nStatic GK Notes");
        // tap returns the started intent; an intent with no component leaves the driver on the
        // list.
        assertEquals(Uri.parse("https://example.com/notes/static-gk"), app.tap("Static GK Notes").getData());
        app.back();
        app.tap("More Study Material");
        assertEquals(WhatsappActivity.class, app.activity().getClass());
        assertEquals(Uri.parse("https://chat.whatsapp.com/ExampleGroup2"), app.tap("SBI Clerk Study Group 2").getData());
        app.back();
        app.tap("Our Books");
        assertShows("New Books 2018\nSBI Clerk 2018 Complete Preparation Book");
        assertTrue(app.tap("Buy Now").getDataString().contains("sbi-clerk-2018-complete-preparation-book"));
        app.back();
        assertEquals(Uri.parse("market://details?id=com.rennelia.sbiClerk"), app.tap("Rate Us").getData());
        assertEquals(Uri.parse(MainListFragment.FACEBOOK_URL), app.tap("Connect on Facebook").getData());
    }

    @Test
    public void rateUsOpensTheWebPageWithoutAStoreApp() {
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.rennelia.sbiClerk");
        // With checkActivities on, only the registered web URL resolves, so Rate Us must fall back
        // from the store scheme to the web page.
        shadowOf(application).checkActivities(true);
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), new ResolveInfo());
        app.tap("Quiz");
        app.tap("More");
        assertEquals(web, app.tap("Rate Us").getData());
    }

    @Test
    public void facebookLinkFollowsTheInstalledAppVersion() {
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // 3002850 gives the facewebmodal form and 3002849, one lower, the page-id form, which puts
        // the switch at 3002850.
        facebook.versionCode = 3002850;
        shadowOf(application.getPackageManager()).installPackage(facebook);
        assertEquals("fb://facewebmodal/f?href=" + MainListFragment.FACEBOOK_URL, new MainListFragment().getFacebookPageURL(application));
        facebook.versionCode = 3002849;
        shadowOf(application.getPackageManager()).installPackage(facebook);
        assertEquals("fb://page/" + MainListFragment.FACEBOOK_PAGE_ID, new MainListFragment().getFacebookPageURL(application));
    }
}
