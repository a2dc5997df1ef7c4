/*
 * Shows the second list of eight photography challenges, numbered 9 to 16, and eight checkboxes
 * whose ticks are kept across launches. onCreate sets up the toolbar, starts loading an
 * interstitial ad, fills the list and wires its click handler. It then restores each checkbox from
 * shared preferences and only afterwards attaches onCheckedChanged, which writes every later
 * change back under that box's key. Tapping positions 2, 5 or 7 opens the detail screen and also
 * shows an ad, and the toolbar menu switches to another category screen and finishes this one. The
 * preference file is the same one MainActivity uses, and the cbHomeTwo key prefix keeps the two
 * screens' ticks apart.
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
 * Acts as the checked-change listener for all eight checkboxes, which onCheckedChanged tells apart
 * by view id.
 */
public class HomeTwo extends ActionBarActivity implements AdapterView.OnItemSelectedListener,
        CompoundButton.OnCheckedChangeListener{
    private Toolbar toolbar;
    /**
     * One ad object is shared by onCreate, the list click handler and requestNewInterstitial. It
     * holds one listener at a time, so each setAdListener call replaces the previous listener.
     */
    InterstitialAd mInterstitialAd;
    TextView selVersion;
    private ListView lv;
    private String[] state={"Pick a Category", "Easy Home Projects", "Easy Home Projects (Part 2)",
            "Outdoor Projects","Outdoor Projects (Part 2)", "Outdoor Projects (Part 3)", "Ongoing Projects"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_two);

        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        // Prepare the interstitial ad
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // The load starts as soon as the screen is created, so an ad may already be ready by the
        // first tap on an item that shows one.
        requestNewInterstitial();


        // Order matters because onItemClick picks the detail activity by index: index 0 is
        // Challenge 9 and index 7 is Challenge 16. Reordering this array without changing the
        // if-chain below would open the wrong screens.
        String[] challengesString = {"Challenge 9: Oily Reflections", "Challenge 10: Psychedelic Soap Film",
                "Challenge 11: Refractive Art", "Challenge 12: Kitchen Close-ups", "Challenge 13: Still-life Bokeh",
                "Challenge 14: Bokeh Bubbles", "Challenge 15: Still Life Light Trails", "Challenge 16: Light Spirals"};

        // simple_list_item_1 is the platform's single-TextView row, and ArrayAdapter fills it with
        // each string.
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, challengesString);
        ListView listView = (ListView) findViewById(R.id.challengesList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // Each branch maps one index to one activity. For example, tapping the fourth row
                // gives position 3, which opens EasyTwelve for Kitchen Close-ups. The list has
                // eight items, so positions run from 0 to 7 and each tap matches exactly one
                // branch.
                if (position == 0) {
                    Intent newActivity0 = new Intent(HomeTwo.this, EasyNine.class);
                    startActivity(newActivity0);
                }
                else
                if (position == 1) {
                    Intent newActivity2 = new Intent(HomeTwo.this, EasyTen.class);
                    startActivity(newActivity2);
                }
                else
                if (position == 2) {
                    // The detail screen is requested before the ad is shown, so the ad is launched
                    // on top of it in both the loaded and the waiting case.
                    Intent newActivity3 = new Intent(HomeTwo.this, EasyEleven.class);
                    startActivity(newActivity3);
                    // For positions 2, 5 and 7 an ad that has already loaded is shown at once.
                    // Otherwise it is shown when a load finishes, after the detail activity has
                    // been started, and this listener stays in place for later loads until
                    // setAdListener is called again.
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
                    Intent newActivity4 = new Intent(HomeTwo.this, EasyTwelve.class);
                    startActivity(newActivity4);
                }
                else
                if (position == 4) {
                    Intent newActivity5 = new Intent(HomeTwo.this, EasyThirteen.class);
                    startActivity(newActivity5);
                }
                else
                if (position == 5) {
                    // Uses the same show-or-wait handling as position 2, but opens EasyFourteen
                    // first.
                    Intent newActivity6 = new Intent(HomeTwo.this, EasyFourteen.class);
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
                    Intent newActivity7 = new Intent(HomeTwo.this, EasyFifteen.class);
                    startActivity(newActivity7);
                }
                else
                if (position == 7) {
                    // The last row uses the same handling and opens EasySixteen.
                    Intent newActivity8 = new Intent(HomeTwo.this, EasySixteen.class);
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
        // is loaded, closing an ad starts a fresh request.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });



        // Each box is restored before its listener is attached. If the listener were attached
        // first, setChecked would fire onCheckedChanged and write the value it had just read
        // straight back to storage.
        CheckBox cbHomeTwo1 = (CheckBox) findViewById(R.id.checkBoxHomeTwo1);
        cbHomeTwo1.setChecked(getFromSP("cbHomeTwo1"));
        cbHomeTwo1.setOnCheckedChangeListener(this);

        CheckBox cbHomeTwo2 = (CheckBox) findViewById(R.id.checkBoxHomeTwo2);
        cbHomeTwo2.setChecked(getFromSP("cbHomeTwo2"));
        cbHomeTwo2.setOnCheckedChangeListener(this);

        CheckBox cbHomeTwo3 = (CheckBox) findViewById(R.id.checkBoxHomeTwo3);
        cbHomeTwo3.setChecked(getFromSP("cbHomeTwo3"));
        cbHomeTwo3.setOnCheckedChangeListener(this);

        CheckBox cbHomeTwo4 = (CheckBox) findViewById(R.id.checkBoxHomeTwo4);
        cbHomeTwo4.setChecked(getFromSP("cbHomeTwo4"));
        cbHomeTwo4.setOnCheckedChangeListener(this);

        CheckBox cbHomeTwo5 = (CheckBox) findViewById(R.id.checkBoxHomeTwo5);
        cbHomeTwo5.setChecked(getFromSP("cbHomeTwo5"));
        cbHomeTwo5.setOnCheckedChangeListener(this);

        CheckBox cbHomeTwo6 = (CheckBox) findViewById(R.id.checkBoxHomeTwo6);
        cbHomeTwo6.setChecked(getFromSP("cbHomeTwo6"));
        cbHomeTwo6.setOnCheckedChangeListener(this);

        CheckBox cbHomeTwo7 = (CheckBox) findViewById(R.id.checkBoxHomeTwo7);
        cbHomeTwo7.setChecked(getFromSP("cbHomeTwo7"));
        cbHomeTwo7.setOnCheckedChangeListener(this);

        CheckBox cbHomeTwo8 = (CheckBox) findViewById(R.id.checkBoxHomeTwo8);
        cbHomeTwo8.setChecked(getFromSP("cbHomeTwo8"));
        cbHomeTwo8.setOnCheckedChangeListener(this);



    }


    /**
     * Returning true is what makes the inflated menu appear.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        return true;
    }

    /**
     * Each handled item starts its screen and then finishes this one, so switching categories does
     * not pile activities on the back stack. Ids not listed here fall through to the superclass,
     * and its result is returned instead of true.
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
        else
        if(id == R.id.easyHome) {
            Intent newActivityEasyHome = new Intent(this, MainActivity.class);
            startActivity(newActivityEasyHome);
            finish();
        }
        else if (id == R.id.easyHomeTwo) {
            // Selecting this screen's own entry launches a new HomeTwo and finishes the current
            // one. The new instance rereads the checkboxes and requests a new ad.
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
     * A key that was never saved reads as false, so every checkbox starts unticked on first run.
     */
    private boolean getFromSP(String Key) {
        // Both helpers look up the preference file by name on every call instead of caching it, so
        // a read sees whatever saveInSp last committed.
        SharedPreferences preferences = getApplicationContext().
                getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        return preferences.getBoolean(Key, false);
    }

    private void saveInSp(String Key, boolean value) {
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(Key, value);
        // commit writes to disk before it returns, and it does so here on the UI thread. Its
        // boolean success result is not checked.
        editor.commit();
    }



    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Each case pairs a view id with the key that onCreate reads for that box. A box whose id is
     * not listed here still changes on screen but is never saved.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()){

            case R.id.checkBoxHomeTwo1:
                saveInSp("cbHomeTwo1", isChecked);
                break;
            case R.id.checkBoxHomeTwo2:
                saveInSp("cbHomeTwo2", isChecked);
                break;
            case R.id.checkBoxHomeTwo3:
                saveInSp("cbHomeTwo3", isChecked);
                break;
            case R.id.checkBoxHomeTwo4:
                saveInSp("cbHomeTwo4", isChecked);
                break;
            case R.id.checkBoxHomeTwo5:
                saveInSp("cbHomeTwo5", isChecked);
                break;
            case R.id.checkBoxHomeTwo6:
                saveInSp("cbHomeTwo6", isChecked);
                break;
            case R.id.checkBoxHomeTwo7:
                saveInSp("cbHomeTwo7", isChecked);
                break;
            case R.id.checkBoxHomeTwo8:
                saveInSp("cbHomeTwo8", isChecked);
                break;

        }
    }


    /**
     * Builds a request that marks one device as a test device, then starts an asynchronous load
     * into the shared ad object. The result is delivered to whichever AdListener is set when the
     * load completes.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_DEVICE_HASH")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
