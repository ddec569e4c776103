package com.lorbemex.happymodg;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen that both buttons of Main2Activity lead to. Its callers only start it.
 */
public class Main3Activity extends AppCompatActivity {
}
