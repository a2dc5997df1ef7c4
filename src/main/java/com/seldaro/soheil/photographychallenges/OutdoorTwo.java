package com.seldaro.soheil.photographychallenges;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

public class OutdoorTwo extends ActionBarActivity{
    private ListView lv;
    TextView selVersion;
    private String[] state = {"Pick a Category", "Easy Home Projects", "Easy Home Projects (Part 2)",
            "Outdoor Projects", "Outdoor Projects (Part 2)", "Outdoor Projects (Part 3)", "Ongoing Projects"};
    private Toolbar toolbar;
    Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.premium_version);


//      Toolbar
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);

        addListenerOnButton();


        String[] challengesString = {
                "Challenge 1: Water Drop Art",
                "Challenge 2: Indoor Splash Shots",
                "Challenge 3: Smoke Art",
                "Challenge 4: Cross-polarisation",
                "Challenge 5: Food Landscapes",
                "Challenge 6: Fine-art Food",
                "Challenge 7: Flowers In Ice",
                "Challenge 8: Abstracts In Oil",
        };
    }

    //  Toolbar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Must run after setContentView, since it looks up R.id.button in the inflated layout.
     */
    public void addListenerOnButton() {
        button = (Button) findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // startActivity throws ActivityNotFoundException when no installed app handles
                    // the market scheme, and the catch then opens the https address of the same
                    // listing, which a browser can handle.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.example.photoappspremium")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.photoappspremium")));
                }
            }

        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each known item starts its screen and finishes this one; the "outdoorTwo" item reopens
        // this same screen. Unknown ids go to the superclass, whose result is returned, and known
        // ones return true.
        int id = item.getItemId();

        if (id == R.id.nut) {
            Intent newActivityOngoingNut = new Intent(OutdoorTwo.this, Nut.class);
            startActivity(newActivityOngoingNut);
            finish();

        } else if (id == R.id.easyHome) {
            Intent newActivityEasyHome = new Intent(OutdoorTwo.this, MainActivity.class);
            startActivity(newActivityEasyHome);
            finish();

        } else if (id == R.id.easyHomeTwo) {
            Intent newActivityEasyHomeTwo = new Intent(OutdoorTwo.this, HomeTwo.class);
            startActivity(newActivityEasyHomeTwo);
            finish();

        } else if (id == R.id.outdoor) {
            Intent newActivityOutdoor = new Intent(OutdoorTwo.this, Outdoor.class);
            startActivity(newActivityOutdoor);
            finish();

        } else if (id == R.id.outdoorTwo) {
            Intent newActivityOutdoorTwo = new Intent(OutdoorTwo.this, OutdoorTwo.class);
            startActivity(newActivityOutdoorTwo);
            finish();

        } else if (id == R.id.outdoorThree) {
            Intent newActivityOutdoorThree = new Intent(OutdoorTwo.this, OutdoorThree.class);
            startActivity(newActivityOutdoorThree);
            finish();

        } else if (id == R.id.ongoing) {
            Intent newActivityOngoing = new Intent(OutdoorTwo.this, Ongoing.class);
            startActivity(newActivityOngoing);
            finish();

        } else if (id == R.id.ongoingTwo) {
            Intent newActivityOngoingTwo = new Intent(OutdoorTwo.this, OngoingTwo.class);
            startActivity(newActivityOngoingTwo);
            finish();
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

}
