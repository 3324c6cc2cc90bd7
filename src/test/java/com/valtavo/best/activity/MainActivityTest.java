/*
 * Drives MainActivity through Robolectric's lifecycle to check what UIActivity does: the binding,
 * the disconnected start, the connect toggle with its timer, and release on destroy. Each test
 * builds a fresh activity with setup(), and the timer moves only when a test idles the main
 * looper.
 */
package com.valtavo.best.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensWithEveryBoundViewInPlace() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (View view : new View[] {main.toolbar, main.connectedMessage, main.timerTextView, main.connectBtn,
                main.imgGif, main.connectionStateTextView, main.connectionProgressBar, main.speed}) {
            assertNotNull(view);
        }
        // Non-null only because onCreate hands the bound toolbar to setSupportActionBar.
        assertNotNull(main.getSupportActionBar());
        assertEquals("Disconnected", main.connectionStateTextView.getText().toString());
        assertEquals("00:00:00", main.timerTextView.getText().toString());
    }

    @Test
    public void tapConnectsAndCountsThenSecondTapDisconnects() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.connectBtn.performClick();
        assertEquals("Connected", main.connectionStateTextView.getText().toString());
        assertEquals(View.VISIBLE, main.connectedMessage.getVisibility());
        // Ticks run at 0, 1000, 2000 and 3000 ms after connecting, and the last one writes
        // 00:00:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:00:03", main.timerTextView.getText().toString());

        // This comes three seconds after the first tap, so the binding takes it.
        main.connectBtn.performClick();
        assertEquals("Disconnected", main.connectionStateTextView.getText().toString());
        assertEquals(View.GONE, main.connectedMessage.getVisibility());
        // A tick left queued would by now have written 00:00:05, so this shows that the disconnect
        // removed it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:00:00", main.timerTextView.getText().toString());
    }

    @Test
    public void twoTapsInOneFrameToggleOnce() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.connectBtn.performClick();
        // This comes before the main looper runs, so the binding drops it and the state stays
        // Connected.
        main.connectBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Connected", main.connectionStateTextView.getText().toString());
    }

    @Test
    public void destroyReleasesTheBindingOnce() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Kept because unbind nulls the field, and its click listener must still be checked
        // afterwards.
        View button = main.connectBtn;
        controller.pause().stop().destroy();
        assertNull(main.toolbar);
        assertNull(main.connectBtn);
        assertNull(main.speed);
        assertNull(shadowOf(button).getOnClickListener());
        // A second unbind throws, so onDestroy must be the only place that unbinds.
        assertThrows(IllegalStateException.class, main.unbinder::unbind);
    }
}
