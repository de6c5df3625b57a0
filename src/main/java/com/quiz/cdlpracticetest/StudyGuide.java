/*
 * Shows one study guide page in a WebView. onCreate reads the title and fileName extras. It
 * fetches the page's HTML from the content column of the study_guide table in the database that
 * ExternalDatabaseHelper provides, then loads that HTML with the app's assets as its base. The
 * database is closed before rendering, so the page depends only on the copied string. A banner ad
 * is added to the layout's container, and the up arrow goes back.
 */
package com.quiz.cdlpracticetest;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.quiz.cdlpracticetest.ads.AdManager;
import com.quiz.cdlpracticetest.database.ExternalDatabaseHelper;

import java.io.IOException;

public class StudyGuide extends AppCompatActivity {

    private WebView webView;
    private String title = "";
    private String fileName = "";
    private AdView adView;
    private FrameLayout adContainerView;

    private String content = "";

    private ExternalDatabaseHelper externalDatabaseHelper;
    private SQLiteDatabase databaseOperations;
    private String TABLE_NAME = "study_guide";
    private String COLUMN_CONTENT = "content";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_guide);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // getExtras() returns null when the intent has no extras, so the launcher must supply
        // them; a missing fileName is looked up as the text "null" through String.valueOf below.
        title = getIntent().getExtras().getString("title");
        fileName = getIntent().getExtras().getString("fileName");
        webView = findViewById(R.id.webView);
        setTitle(title);

        externalDatabaseHelper = new ExternalDatabaseHelper(this);
        Cursor cursor = null;
        try {
            // createDataBase is called before openDataBase; an IOException from this block skips
            // the query, leaving content empty, and the WebView still loads it.
            externalDatabaseHelper.createDataBase();
            databaseOperations = externalDatabaseHelper.openDataBase();

            // fileName is bound as a ? argument rather than joined into the SQL text; only the
            // first column of the first row is read.
            cursor = databaseOperations.rawQuery("select " + COLUMN_CONTENT + " from " + TABLE_NAME + " where filename = ?", new String[]{String.valueOf(fileName)});

            // With no matching row, content stays empty and the page renders blank.
            if (cursor.moveToFirst())
                content = cursor.getString(0);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
            // Closing here is possible because content already holds the text as a String.
            if (externalDatabaseHelper != null)
                externalDatabaseHelper.close();
        }

        WebSettings webSettings= webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        // Scripts in the stored HTML run only because JavaScript is turned on here.
        webSettings.setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebViewClient());
        // The asset base URL lets relative links and images in the HTML resolve to files under the
        // app's assets folder.
        webView.loadDataWithBaseURL("file:///android_asset/", content, "text/html"  , "utf-8", null);

        // Get ad container view.
        adContainerView = findViewById(R.id.ad_view_container);
        // Initialize AdView instance.
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);
        // Load banner ad.
        AdManager.loadBanner(this, adView);
    }

    /**
     * Shares its simple name with the framework class, so new WebViewClient() above builds this
     * one; returning super's false keeps link taps inside this WebView.
     */
    private class WebViewClient extends android.webkit.WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home){
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true with no items added, so the menu stays empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }


}
