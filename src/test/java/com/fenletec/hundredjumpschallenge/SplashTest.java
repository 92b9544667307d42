/*
 * Runs the splash alone and checks that it loads and scales the images for the 480x800 screen,
 * animates its dots text, finishes itself and starts MainActivity, which then draws the home page.
 * The started intent is waited for with GameTest's polling helper and then used to build the game
 * activity.
 */
package com.fenletec.hundredjumpschallenge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class SplashTest {

    @Test
    public void splashLoadsEverythingThenOpensTheGame() throws Exception {
        ActivityController<Loading> splash = Robolectric.buildActivity(Loading.class).setup();
        TextView dots = splash.get().findViewById(R.id.tv_counter);
        Intent next = GameTest.awaitNextActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Loading reports 100 when done; the scaled sizes show the background fills the screen,
        // the ball is 50 pixels wide and each sprite 10.
        assertEquals(100, Loading.imageloadingpos);
        assertEquals(480, ImageDraw.homebg.getWidth());
        assertEquals(800, ImageDraw.homebg.getHeight());
        assertEquals(50, ImageDraw.ball1.getWidth());
        for (android.graphics.Bitmap sprite : ImageDraw.sprite) assertEquals(10, sprite.getWidth());

        // Two 400 ms steps of main looper time; the dots cycle through lengths 1 to 3, so after
        // one step a length of 3 becomes 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        String first = dots.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(first.length() % 3 + 1, dots.getText().length());
        // The splash finishes from its loading thread, so this polls up to 250 times 20 ms.
        for (int i = 0; i < 250 && !splash.get().isFinishing(); i++) Thread.sleep(20);
        assertTrue(splash.get().isFinishing());

        MainActivity game = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Game_play view = game.findViewById(R.id.gameView1);
        assertSame(view, game.gameView);
        assertTrue(Game_play.ishomepage);
        Canvas frame = new Canvas();
        view.onDraw(frame);
        assertTrue(ShadowCanvas.visualize(frame).contains("drawable/homepage"));
    }
}
