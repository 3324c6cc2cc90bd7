/*
 * A tap only flips the connected flag and updates this screen's own views. While connected, a
 * Runnable on a main-looper Handler redraws the elapsed time and reposts itself. Every way out of
 * the connected state removes that Runnable before the views are reset or unbound.
 */
package com.valtavo.best.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.oneoneoneone.vpn.cloudflare.R;

import java.util.Locale;

/**
 * Connection screen. UIActivity_ViewBinding binds the views and routes the connect button to
 * onConnectBtnClick, which toggles between disconnected and connected; while connected, the timer
 * shows the time since connecting.
 */
public class UIActivity extends AppCompatActivity {
    /**
     * Package-private so ButterKnife's binding can assign them and the tests can read them. They
     * are null before bind in onCreate and again after unbind.
     */
    Toolbar toolbar;
    TextView connectedMessage;
    TextView timerTextView;
    ImageView connectBtn;
    ImageView imgGif;
    TextView connectionStateTextView;
    ProgressBar connectionProgressBar;
    ImageView speed;

    Unbinder unbinder;

    private boolean connected;
    /**
     * Taken from elapsedRealtime, which wall-clock changes don't move.
     */
    private long connectedAt;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable timerTick = new Runnable() {
        @Override
        public void run() {
            // E.g. 3250 ms after connecting: seconds is 3, the text reads 00:00:03, and the next
            // tick is posted 750 ms later, at 4000 ms.
            long millis = SystemClock.elapsedRealtime() - connectedAt;
            long seconds = millis / 1000;
            timerTextView.setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
            // Next tick on the next whole second since connecting, so late ticks don't add up.
            handler.postDelayed(this, 1000 - millis % 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must follow setContentView, because binding looks the views up in it. The next two lines
        // need the bound views.
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        showDisconnected();
    }

    /**
     * Reached through the binding's click listener. The tests expect a second tap made before the
     * main looper runs to be dropped there, so a double tap toggles once.
     */
    public void onConnectBtnClick(View view) {
        connected = !connected;
        if (connected) {
            connectedAt = SystemClock.elapsedRealtime();
            connectionStateTextView.setText(R.string.connected);
            connectedMessage.setVisibility(View.VISIBLE);
            // Run at once so 00:00:00 shows immediately and the first tick is posted a second
            // later.
            timerTick.run();
        } else {
            showDisconnected();
        }
    }

    private void showDisconnected() {
        handler.removeCallbacks(timerTick);
        connectionStateTextView.setText(R.string.disconnected);
        connectedMessage.setVisibility(View.GONE);
        timerTextView.setText("00:00:00");
    }

    @Override
    protected void onDestroy() {
        // Must come before unbind, or a tick left queued would reach a null timerTextView.
        handler.removeCallbacks(timerTick);
        // A second unbind throws IllegalStateException, so this must stay the only unbind.
        unbinder.unbind();
        super.onDestroy();
    }
}
