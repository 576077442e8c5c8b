/*
 * Shows the activity_help layout and adds no logic beyond setting it as content.
 */
package com.seldatec.lasertodial;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;

public class HelpActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_help);
    }
}
