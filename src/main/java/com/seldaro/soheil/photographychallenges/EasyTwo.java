/*
 * Shows one challenge screen: it inflates the shared challenge layout and puts the second
 * challenge's name in its title.
 */
package com.seldaro.soheil.photographychallenges;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.TextView;

/**
 * The challenge that MainActivity's row 1 opens, shown by its title.
 */
public class EasyTwo extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.challenge);

        TextView title = (TextView) findViewById(R.id.challengeTitle);
        // Must match MainActivity's row text exactly, because the row test compares the two
        // strings.
        title.setText("Challenge 2: Indoor Splash Shots");
    }
}
