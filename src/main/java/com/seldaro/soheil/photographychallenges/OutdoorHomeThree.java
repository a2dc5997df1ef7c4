/*
 * Shows one challenge screen: it inflates the shared challenge layout and puts challenge 19's name
 * in its title.
 */
package com.seldaro.soheil.photographychallenges;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.TextView;

/**
 * The challenge that Outdoor's row 2 opens, shown by its title.
 */
public class OutdoorHomeThree extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.challenge);

        TextView title = (TextView) findViewById(R.id.challengeTitle);
        // Must equal Outdoor's row 2 text character for character, because the row test compares
        // them.
        title.setText("Challenge 19: Optical Illusions");
    }
}
