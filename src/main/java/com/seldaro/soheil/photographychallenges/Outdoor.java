/*
 * Shows seven outdoor photography challenges as a tappable list, each tap opening that challenge's
 * own screen, with seven checkboxes whose ticks persist between launches. Checkbox state lives in
 * the private SharedPreferences file "PROJECT_NAME" under keys "cbO1" to "cbO7": onCreate reads
 * each key into its box, and onCheckedChanged writes a key back on every toggle. One interstitial
 * ad is created and loaded in onCreate, reloaded after each close, and shown when list positions 2
 * or 5 are tapped. The toolbar menu moves to another category screen and finishes this one.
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

public class Outdoor extends ActionBarActivity implements AdapterView.OnItemSelectedListener,
        CompoundButton.OnCheckedChangeListener {

    private ListView lv;
    TextView selVersion;
    private String[] state = {"Pick a Category", "Easy Home Projects", "Easy Home Projects (Part 2)",
            "Outdoor Projects", "Outdoor Projects (Part 2)", "Outdoor Projects (Part 3)", "Ongoing Projects"};
    private Toolbar toolbar;
    /**
     * Shared by onCreate, the list click listener and requestNewInterstitial; it carries one ad
     * listener at a time, so whichever setAdListener call ran last decides what happens on load
     * and close.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.outdoor);

//      Toolbar
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);

        // Create the interstitial.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Must follow the two lines above, since it loads into this field using the unit id
        // already set; loading this early gives the ad time to be ready before position 2 or 5 is
        // tapped.
        requestNewInterstitial();

        String[] challengesString = {
                "Challenge 17: Starlight Landscapes",
                "Challenge 18: Brenizer Effect Portraits",
                "Challenge 19: Optical Illusions",
                "Challenge 20: Small World",
                "Challenge 21: Light Orbs",
                "Challenge 22: Time Lapse Photo",
                "Challenge 23: Deconstructed Landscapes",
        };

        // List position follows array order, so position 0 is "Challenge 17" and position 6 is
        // "Challenge 23".
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, challengesString);

        final ListView listView = (ListView) findViewById(R.id.challengesList);
        listView.setAdapter(adapter);

        // Maps each position to one screen, from position 0 to OutdoorHomeOne up to position 6 to
        // OutdoorHomeSeven; only positions 2 and 5 also involve the ad.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {


                if (position == 0) {

                    Intent newActivity0 = new Intent(Outdoor.this, OutdoorHomeOne.class);
                    startActivity(newActivity0);


                } else if (position == 1) {
                    Intent newActivity2 = new Intent(Outdoor.this, OutdoorHomeTwo.class);
                    startActivity(newActivity2);


                } else if (position == 2) {
                    Intent newActivity3 = new Intent(Outdoor.this, OutdoorHomeThree.class);
                    // The challenge screen is started before the ad check, so the tap opens it
                    // whether or not an ad is ready.
                    startActivity(newActivity3);


                    // An ad that has already loaded is shown at once. Otherwise it is shown when a
                    // load completes after this point. The ad view holds one listener, so this one
                    // then takes the place of the onAdClosed listener set further down.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else
                    mInterstitialAd.setAdListener(new AdListener() {
                        public void onAdLoaded() {

                            mInterstitialAd.show();
                        }
                    });

                } else if (position == 3) {
                    Intent newActivity4 = new Intent(Outdoor.this, OutdoorHomeFour.class);
                    startActivity(newActivity4);


                } else if (position == 4) {
                    Intent newActivity5 = new Intent(Outdoor.this, OutdoorHomeFive.class);
                    startActivity(newActivity5);


                } else if (position == 5) {
                    Intent newActivity6 = new Intent(Outdoor.this, OutdoorHomeSix.class);
                    startActivity(newActivity6);


                    // Same rule as position 2: a loaded ad shows at once, else when its next load
                    // completes, and this listener takes the place of any earlier one.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else
                    mInterstitialAd.setAdListener(new AdListener() {
                        public void onAdLoaded() {

                            mInterstitialAd.show();
                        }
                    });

                } else if (position == 6) {
                    Intent newActivity7 = new Intent(Outdoor.this, OutdoorHomeSeven.class);
                    startActivity(newActivity7);

                }
            }
        });

        // Loads a fresh ad each time one is closed. This holds only until a tap on position 2 or 5
        // while no ad is loaded sets a different listener.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

//Check box
        checkBoxO1();
        checkBoxO2();
        checkBoxO3();
        checkBoxO4();
        checkBoxO5();
        checkBoxO6();
        checkBoxO7();


    }

    //  Toolbar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu appear in the toolbar.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each known item starts its screen and calls finish(), so Back does not return here; the
        // "outdoor" item replaces this screen with a fresh copy that rereads its boxes. Unknown
        // ids fall through to the superclass, whose result is returned, and known ones return
        // true.
        int id = item.getItemId();

        if (id == R.id.nut) {
            Intent newActivityOngoingNut = new Intent(Outdoor.this, Nut.class);
            startActivity(newActivityOngoingNut);
            finish();

        } else if (id == R.id.easyHome) {
            Intent newActivityEasyHome = new Intent(Outdoor.this, MainActivity.class);
            startActivity(newActivityEasyHome);
            finish();

        } else if (id == R.id.easyHomeTwo) {
            Intent newActivityEasyHomeTwo = new Intent(Outdoor.this, HomeTwo.class);
            startActivity(newActivityEasyHomeTwo);
            finish();

        } else if (id == R.id.outdoor) {
            Intent newActivityOutdoor = new Intent(Outdoor.this, Outdoor.class);
            startActivity(newActivityOutdoor);
            finish();

        } else if (id == R.id.outdoorTwo) {
            Intent newActivityOutdoorTwo = new Intent(Outdoor.this, OutdoorTwo.class);
            startActivity(newActivityOutdoorTwo);
            finish();

        } else if (id == R.id.outdoorThree) {
            Intent newActivityOutdoorThree = new Intent(Outdoor.this, OutdoorThree.class);
            startActivity(newActivityOutdoorThree);
            finish();

        } else if (id == R.id.ongoing) {
            Intent newActivityOngoing = new Intent(Outdoor.this, Ongoing.class);
            startActivity(newActivityOngoing);
            finish();

        } else if (id == R.id.ongoingTwo) {
            Intent newActivityOngoingTwo = new Intent(Outdoor.this, OngoingTwo.class);
            startActivity(newActivityOngoingTwo);
            finish();
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    //check box
    private boolean getFromSP(String key) {
        // Uses the application context, so every screen that names "PROJECT_NAME" reads the same
        // file; a key never saved reads as false, leaving its box unchecked on first launch.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences(
                "PROJECT_NAME", Context.MODE_PRIVATE);
        return prefs.getBoolean(key, false);

    }

    private void saveInSp(String key, boolean value) {
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        // commit writes to storage synchronously on the calling thread, here the UI thread, and
        // its boolean success result is not checked.
        editor.commit();
    }

    /**
     * The saved state is applied before the listener is attached, so restoring it does not fire
     * onCheckedChanged and write the same value back; checkBoxO2 to checkBoxO7 keep the same order
     * for their own keys.
     */
    private void checkBoxO1() {
        CheckBox myCheckbox = (CheckBox) findViewById(R.id.checkBoxOutdoor1);
        boolean checkBoxStatus = getFromSP("cbO1");
        myCheckbox.setChecked(checkBoxStatus);
        myCheckbox.setOnCheckedChangeListener(this);
    }

    private void checkBoxO2() {
        CheckBox myCheckbox = (CheckBox) findViewById(R.id.checkBoxOutdoor2);
        boolean checkBoxStatus = getFromSP("cbO2");
        myCheckbox.setChecked(checkBoxStatus);
        myCheckbox.setOnCheckedChangeListener(this);
    }

    private void checkBoxO3() {
        CheckBox myCheckbox = (CheckBox) findViewById(R.id.checkBoxOutdoor3);
        boolean checkBoxStatus = getFromSP("cbO3");
        myCheckbox.setChecked(checkBoxStatus);
        myCheckbox.setOnCheckedChangeListener(this);
    }

    private void checkBoxO4() {
        CheckBox myCheckbox = (CheckBox) findViewById(R.id.checkBoxOutdoor4);
        boolean checkBoxStatus = getFromSP("cbO4");
        myCheckbox.setChecked(checkBoxStatus);
        myCheckbox.setOnCheckedChangeListener(this);
    }

    private void checkBoxO5() {
        CheckBox myCheckbox = (CheckBox) findViewById(R.id.checkBoxOutdoor5);
        boolean checkBoxStatus = getFromSP("cbO5");
        myCheckbox.setChecked(checkBoxStatus);
        myCheckbox.setOnCheckedChangeListener(this);
    }

    private void checkBoxO6() {
        CheckBox myCheckbox = (CheckBox) findViewById(R.id.checkBoxOutdoor6);
        boolean checkBoxStatus = getFromSP("cbO6");
        myCheckbox.setChecked(checkBoxStatus);
        myCheckbox.setOnCheckedChangeListener(this);
    }

    private void checkBoxO7() {
        CheckBox myCheckbox = (CheckBox) findViewById(R.id.checkBoxOutdoor7);
        boolean checkBoxStatus = getFromSP("cbO7");
        myCheckbox.setChecked(checkBoxStatus);
        myCheckbox.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The key written for each id must match the key its checkBoxO method reads, for example
        // checkBoxOutdoor3 with "cbO3"; a view id not listed here is ignored and nothing is saved.
        switch (buttonView.getId()) {
            case R.id.checkBoxOutdoor1:

                saveInSp("cbO1", isChecked);
                break;

            case R.id.checkBoxOutdoor2:

                saveInSp("cbO2", isChecked);
                break;

            case R.id.checkBoxOutdoor3:

                saveInSp("cbO3", isChecked);
                break;

            case R.id.checkBoxOutdoor4:

                saveInSp("cbO4", isChecked);
                break;

            case R.id.checkBoxOutdoor5:

                saveInSp("cbO5", isChecked);
                break;

            case R.id.checkBoxOutdoor6:

                saveInSp("cbO6", isChecked);
                break;

            case R.id.checkBoxOutdoor7:

                saveInSp("cbO7", isChecked);
                break;
        }
    }

    /**
     * Builds a request marked for one test device and starts an asynchronous load; the result is
     * seen later through isLoaded() or an onAdLoaded callback, not on return.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_DEVICE_HASH")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }}
