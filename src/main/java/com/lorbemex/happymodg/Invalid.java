/*
 * Shows a fixed screen from the activity_invalid layout and does nothing else.
 */
package com.lorbemex.happymodg;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Invalid extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_invalid);
    }
}
