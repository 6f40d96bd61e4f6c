/*
 * Launch screen: after inflating the layout, it queues a background task on the game name view and
 * starts a worker thread running the details fetch.
 */
package com.palmplay.singlepackage.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.oem.a_zqjl_3152091_game.R;

import app.main.tasks.FetchGameDetailsTask;
import app.main.tasks.GradientBackgroundTask;

/**
 * 【主界面】
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        View gameName = findViewById(R.id.game_name);
        // post runs the task later on the UI thread, after onCreate has returned.
        gameName.post(new GradientBackgroundTask(this, gameName));
        // The fetch gets its own thread, so onCreate does not wait for it.
        new Thread(new FetchGameDetailsTask(this)).start();
    }
}
