/*
 * Shows the first list of eight photography challenges, numbered 1 to 8, and eight checkboxes
 * whose ticks persist between launches. onCreate sets up the toolbar, begins loading an
 * interstitial ad, fills the list and wires its click handler. It then restores each checkbox from
 * shared preferences before attaching onCheckedChanged, which saves every later change. Tapping
 * positions 2, 5 or 7 opens the detail screen and also shows an ad. The toolbar menu replaces this
 * screen with another category screen, and the preference file is shared with HomeTwo under
 * different keys.
 */
package com.seldaro.soheil.photographychallenges;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Handles checked changes for all eight checkboxes itself, telling them apart by view id.
 */
public class MainActivity extends ActionBarActivity implements AdapterView.OnItemSelectedListener,
        CompoundButton.OnCheckedChangeListener {
    char j;
    private Toolbar toolbar;

    /**
     * The list click handler, onCreate and requestNewInterstitial all use this one ad object. Only
     * the most recently set AdListener receives its events.
     */
    InterstitialAd mInterstitialAd;
    TextView selVersion;
    private ListView lv;
    private String[] state={"Pick a Category", "Easy Home Projects", "Easy Home Projects (Part 2)",
            "Outdoor Projects","Outdoor Projects (Part 2)", "Outdoor Projects (Part 3)", "Ongoing Projects"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        // Prepare the interstitial ad
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // The load starts early so that an ad may be ready when an ad-bearing row is first tapped.
        requestNewInterstitial();

        // The array index decides which detail activity opens. For example, index 4, "Challenge 5:
        // Food Landscapes", opens EasyFive, so this order and the if-chain below must change
        // together.
        String[] challengesString = {"Challenge 1: Water Drop Art", "Challenge 2: Indoor Splash Shots",
                "Challenge 3: Smoke Art", "Challenge 4: Cross-polarisation", "Challenge 5: Food Landscapes",
                "Challenge 6: Fine-art Food", "Challenge 7: Flowers In Ice", "Challenge 8: Abstracts In Oil"};


        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, challengesString);

        ListView listView = (ListView) findViewById(R.id.challengesList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // There are eight rows, so position ranges from 0 to 7, and each value has its own
                // branch opening the activity of the same number plus one.
                if (position == 0) {
                    Intent newActivity0 = new Intent(MainActivity.this, EasyOne.class);
                    startActivity(newActivity0);
                }
                else
                if (position == 1) {
                    Intent newActivity2 = new Intent(MainActivity.this, EasyTwo.class);
                    startActivity(newActivity2);
                }
                else
                if (position == 2) {
                    // The detail activity is started first, so the ad, whether shown now or after
                    // a load, comes up over it.
                    Intent newActivity3 = new Intent(MainActivity.this, EasyThree.class);
                    startActivity(newActivity3);
                    // For positions 2, 5 and 7 an ad that has already loaded is shown at once.
                    // Otherwise it is shown when a load finishes, after the detail activity has
                    // been started, and this listener remains in place for later loads until it
                    // is replaced.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                    else
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            mInterstitialAd.show();
                        }
                    });
                }
                else
                if (position == 3) {
                    Intent newActivity4 = new Intent(MainActivity.this, EasyFour.class);
                    startActivity(newActivity4);
                }
                else
                if (position == 4) {
                    Intent newActivity5 = new Intent(MainActivity.this, EasyFive.class);
                    startActivity(newActivity5);
                }
                else
                if (position == 5) {
                    // EasySix opens, followed by the same show-or-wait ad handling as position 2.
                    Intent newActivity6 = new Intent(MainActivity.this, EasySix.class);
                    startActivity(newActivity6);
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                    else
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            mInterstitialAd.show();
                        }
                    });
                }
                else
                if (position == 6) {
                    Intent newActivity7 = new Intent(MainActivity.this, EasySeven.class);
                    startActivity(newActivity7);
                }
                // This test stands alone rather than in the else chain, but position holds a
                // single value, so at most one branch still runs per tap.
                if (position == 7) {
                    Intent newActivity8 = new Intent(MainActivity.this, EasyEight.class);
                    startActivity(newActivity8);
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                    else
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            mInterstitialAd.show();
                        }
                    });
                }
            }
        });

        // This is set before any tap can happen, so until position 2, 5 or 7 is tapped while no ad
        // is loaded, closing an ad requests a new one.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

        // View ids and keys do not share the same numbering: checkBox3 is stored as cb1, checkBox
        // as cb2 and checkBox2 as cb3. onCheckedChanged must use exactly these same pairs, or a
        // box will restore another box's tick.
        CheckBox cb1 = (CheckBox) findViewById(R.id.checkBox3);
        // The value is restored before the listener is attached so that setChecked does not
        // trigger a save of the value just read.
        cb1.setChecked(getFromSP("cb1"));
        cb1.setOnCheckedChangeListener(this);

        CheckBox cb2 = (CheckBox) findViewById(R.id.checkBox);
        cb2.setChecked(getFromSP("cb2"));
        cb2.setOnCheckedChangeListener(this);

        CheckBox cb3 = (CheckBox) findViewById(R.id.checkBox2);
        cb3.setChecked(getFromSP("cb3"));
        cb3.setOnCheckedChangeListener(this);

        CheckBox cb4 = (CheckBox) findViewById(R.id.checkBox4);
        cb4.setChecked(getFromSP("cb4"));
        cb4.setOnCheckedChangeListener(this);

        CheckBox cb5 = (CheckBox) findViewById(R.id.checkBox5);
        cb5.setChecked(getFromSP("cb5"));
        cb5.setOnCheckedChangeListener(this);

        CheckBox cb6 = (CheckBox) findViewById(R.id.checkBox6);
        cb6.setChecked(getFromSP("cb6"));
        cb6.setOnCheckedChangeListener(this);

        CheckBox cb7 = (CheckBox) findViewById(R.id.checkBox7);
        cb7.setChecked(getFromSP("cb7"));
        cb7.setOnCheckedChangeListener(this);

        CheckBox cb8 = (CheckBox) findViewById(R.id.checkBox8);
        cb8.setChecked(getFromSP("cb8"));
        cb8.setOnCheckedChangeListener(this);

    }



    /**
     * A true result lets the menu be displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        return true;
    }

    /**
     * Every handled id starts the chosen screen and finishes this one, so moving between
     * categories does not grow the back stack. Any id not matched is passed to the superclass, and
     * its result is returned.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.nut) {
            Intent newActivityOngoingNut = new Intent(this, Nut.class);
            startActivity(newActivityOngoingNut);
            finish();
        }
        else if(id == R.id.easyHome) {
            // Choosing this screen's own entry recreates it, which reloads the checkboxes and
            // starts a new ad request.
            Intent newActivityEasyHome = new Intent(this, MainActivity.class);
            startActivity(newActivityEasyHome);
            finish();
        }
        else if (id == R.id.easyHomeTwo) {
            Intent newActivityEasyHomeTwo = new Intent(this, HomeTwo.class);
            startActivity(newActivityEasyHomeTwo);
            finish();
        }
        else if (id == R.id.outdoor) {
            Intent newActivityOutdoor = new Intent(this, Outdoor.class);
            startActivity(newActivityOutdoor);
            finish();
        }
        else if (id == R.id.outdoorTwo) {
            Intent newActivityOutdoorTwo = new Intent(this, OutdoorTwo.class);
            startActivity(newActivityOutdoorTwo);
            finish();
        }
        else if(id == R.id.outdoorThree) {
            Intent newActivityOutdoorThree = new Intent(this, OutdoorThree.class);
            startActivity(newActivityOutdoorThree);
            finish();
        }
        else if (id == R.id.ongoing) {
            Intent newActivityOngoing = new Intent(this, Ongoing.class);
            startActivity(newActivityOngoing);
            finish();
        }
        else if (id == R.id.ongoingTwo) {
            Intent newActivityOngoingTwo = new Intent(this, OngoingTwo.class);
            startActivity(newActivityOngoingTwo);
            finish();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * HomeTwo uses the same file. A key that was never saved reads as false, so every checkbox
     * starts unticked.
     */
    private boolean getFromSP(String Key) {
        // The file is fetched by name on every call. Keys cb1 to cb8 do not collide with HomeTwo's
        // cbHomeTwo keys in the same file.
        SharedPreferences preferences = getApplicationContext().
                getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        return preferences.getBoolean(Key, false);
    }

    private void saveInSp(String Key, boolean value) {
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(Key, value);
        // commit finishes the disk write before returning, here on the UI thread, and its success
        // flag is not used.
        editor.commit();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Maps each checkbox id to the key onCreate restored it from, including the out-of-order
        // first three. An id not listed here is not persisted.
        switch (buttonView.getId()){

            case R.id.checkBox3:
                saveInSp("cb1", isChecked);
                break;
            case R.id.checkBox:
                saveInSp("cb2", isChecked);
                break;
            case R.id.checkBox2:
                saveInSp("cb3", isChecked);
                break;
            case R.id.checkBox4:
                saveInSp("cb4", isChecked);
                break;
            case R.id.checkBox5:
                saveInSp("cb5", isChecked);
                break;
            case R.id.checkBox6:
                saveInSp("cb6", isChecked);
                break;
            case R.id.checkBox7:
                saveInSp("cb7", isChecked);
                break;
            case R.id.checkBox8:
                saveInSp("cb8", isChecked);
                break;

        }
    }


    /**
     * Builds a request flagged for one test device and starts an asynchronous load. The outcome
     * goes to whichever AdListener is set at that moment, so after a tap has replaced the
     * listener, a close no longer leads back here.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_DEVICE_HASH")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
