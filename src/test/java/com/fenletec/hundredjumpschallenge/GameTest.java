/*
 * Runs the real game under Robolectric on the 480x800 screen set by @Config. Before each test the
 * static game flags are reset, the splash runs until it starts MainActivity, and that intent
 * builds the activity under test. Tests then send touches and keys straight to the view and
 * activity and draw frames by hand onto plain canvases. Results are read from the drawable names
 * ShadowCanvas records, the static game state (sticks, score, flags), the shadow of GameSound's
 * SoundPool and MainActivity.mPlayer. Touch points are fractions of the screen, so (0.51, 0.8)
 * becomes pixel (244, 640).
 */
package com.fenletec.hundredjumpschallenge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Plays the game from MainActivity as Loading opens it, on a 480x800 screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class GameTest {
    private static final int W = 480, H = 800;
    private ActivityController<MainActivity> controller;
    private MainActivity act;
    private Game_play view;

    /** Waits for the splash's loading thread to start the next activity, as a launcher would see it. */
    static Intent awaitNextActivity() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The splash starts the next activity from its own loading thread, so this polls up to 500
        // times 20 ms, about 10 seconds; peek leaves the intent queued so the get below can take
        // it, and null comes back if none appeared.
        for (int i = 0; i < 500 && shadowOf(app).peekNextStartedActivity() == null; i++) Thread.sleep(20);
        return shadowOf(app).getNextStartedActivity();
    }

    @Before
    public void openGame() throws Exception {
        // Gives every MediaPlayer data source a 5000 ms length so the shadow player can prepare
        // and play instead of failing on unknown media.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        // Game state lives in static fields that building a new activity does not reset, so each
        // test puts them back to the home page defaults by hand.
        Game_play.soundoff = Game_play.soundoff2 = Game_play.isexitpage = false;
        Game_play.backbuttonpress = Game_play.isLevelFailed = Game_play.isPlayingMode = false;
        Start_page.aboutpage = Start_page.helppage = false;
        Game_play.jscoring = MainActivity.highscore = 0;
        // Nulling the player and fonts lets later assertions show that the game itself created or
        // released them.
        MainActivity.mPlayer = null;
        MainActivity.popupFont = MainActivity.scoreFont = null;
        Robolectric.buildActivity(Loading.class).setup();
        // Reusing the splash's intent starts MainActivity exactly as Loading launches it.
        controller = Robolectric.buildActivity(MainActivity.class, awaitNextActivity()).setup();
        act = controller.get();
        view = act.findViewById(R.id.gameView1);
    }

    /**
     * Sends one MotionEvent with the fraction scaled to pixels; event times and meta state are
     * zero.
     */
    private void press(double fx, double fy) {
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, (float) (fx * W), (float) (fy * H), 0));
    }

    private void lift(double fx, double fy) {
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, (float) (fx * W), (float) (fy * H), 0));
    }

    /**
     * A full tap; aHomePressActsWhereTheFingerLifts shows the home page acts where the finger
     * lifts, not where it went down.
     */
    private void touch(double fx, double fy) {
        press(fx, fy);
        lift(fx, fy);
    }

    /**
     * Keys go to the activity rather than the view; the result says whether the activity consumed
     * the key.
     */
    private boolean key(int code) {
        return act.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    /** Draws one frame and returns what was drawn. */
    private String frame() {
        // A new canvas each call means visualize reports only this frame's draw calls.
        Canvas c = new Canvas();
        view.onDraw(c);
        return ShadowCanvas.visualize(c);
    }

    /** Play on the home page, the level's first frame, then the release that ends TAP TO JUMP. */
    private void startLevel() {
        // The first tap leaves the home page, the frame draws the waiting level, and the second
        // tap clears taptojump so the sticks begin to fall.
        touch(0.5, 0.5);
        frame();
        touch(0.5, 0.5);
    }

    /** Draws frames, without jumping, until the burst has ended and the failed dialog shows. */
    private String failLevel() {
        // With no taps the ball misses within 300 frames; the burst must exist at that moment and
        // is then drawn out over up to 60 frames, more than the 29-frame longest life an
        // Animationpar can get.
        for (int i = 0; i < 300 && !Game_play.isLevelFailed; i++) frame();
        assertTrue(Game_play.isLevelFailed);
        assertFalse(Game_play.particle.isEmpty());
        for (int i = 0; i < 60 && !Game_play.particle.isEmpty(); i++) frame();
        assertTrue(Game_play.particle.isEmpty());
        return frame();
    }

    /**
     * Reads a private static field by reflection; get(null) works only because the field is
     * static.
     */
    private static Object field(Class<?> owner, String name) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    /**
     * The SoundPool is private to GameSound, so it is fetched by reflection to ask its shadow
     * which raw resources were played.
     */
    private static ShadowSoundPool sounds() throws Exception {
        return shadowOf((SoundPool) field(GameSound.class, "mSoundPool"));
    }

    /**
     * Music counts as on only when a player exists and is both playing and looping; a null player
     * means it was stopped and released.
     */
    private static boolean musicLoops() {
        return MainActivity.mPlayer != null && MainActivity.mPlayer.isPlaying() && MainActivity.mPlayer.isLooping();
    }

    private SharedPreferences prefs() {
        // Activity-level preferences, the store the tests read back under the key "gamehighscore".
        return act.getPreferences(Context.MODE_PRIVATE);
    }

    @Test
    public void mainScreenShowsTheGameFullScreenWithItsFonts() {
        assertSame(view, act.gameView);
        assertTrue(act.findViewById(R.id.adView) instanceof AdView);
        assertNotEquals(0, act.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertNotNull(MainActivity.popupFont);
        assertNotNull(MainActivity.scoreFont);
        assertTrue(frame().contains("drawable/homepage"));
    }

    @Test
    public void homePageIconsShowAndToggleMusicAndEffects() throws Exception {
        String home = frame();
        assertTrue(home.contains("drawable/soundon") && home.contains("drawable/musicon") && home.contains("drawable/more"));
        // (0.51, 0.8) is pixel (244, 640), the music icon; tapping it twice turns music off, then
        // on again with looping playback.
        touch(0.51, 0.8);
        assertTrue(Game_play.soundoff2);
        assertTrue(frame().contains("drawable/musicof"));
        touch(0.51, 0.8);
        assertFalse(Game_play.soundoff2);
        assertTrue(musicLoops());
        // (0.875, 0.89) is pixel (420, 712) and opens help, which back then closes.
        touch(0.875, 0.89);
        assertTrue(Start_page.helppage);
        key(KeyEvent.KEYCODE_BACK);
        assertFalse(Start_page.helppage);
        // (0.667, 0.8) is pixel (320, 640) and turns effects off without opening the about page.
        touch(0.667, 0.8);
        assertTrue(Game_play.soundoff);
        assertFalse(Start_page.aboutpage);
        assertTrue(frame().contains("drawable/soundof"));
        assertTrue(sounds().wasResourcePlayed(R.raw.push));

        // (0.25, 0.8) is pixel (120, 640) and sends a VIEW intent for MainActivity.defaultUrl.
        touch(0.25, 0.8);
        Intent more = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(Uri.parse(MainActivity.defaultUrl), more.getData());
        touch(0.5, 0.5);
        assertTrue(Game_play.isPlayingMode);
        assertFalse(Game_play.ishomepage);
    }

    @Test
    public void tapsJumpTheBallBetweenFallingSticks() throws Exception {
        touch(0.5, 0.5);
        assertTrue(frame().contains("drawable/taptojump"));
        // Until the second tap the level waits: an extra frame leaves the first stick's top where
        // it was and no music has started.
        Stick first = Game_play.stick.get(0);
        int top = first.stickY;
        frame();
        assertEquals(top, first.stickY);
        assertNull(MainActivity.mPlayer);

        touch(0.5, 0.5);
        assertFalse(Game_play.taptojump);
        assertTrue(musicLoops());
        // The ball starts on the left at (int) (0.066 * 480) = 31 pixels.
        assertEquals((int) (0.066 * W), view.ballX);
        frame();
        assertTrue(first.stickY > top);
        assertTrue(Game_play.stick.size() > 2);
        // Sticks added after the first alternate sides, 1 then 0.
        assertEquals(1, Game_play.stick.get(1).side);
        assertEquals(0, Game_play.stick.get(2).side);

        touch(0.5, 0.5);
        // A jump moves the ball to the right at (int) (0.831 * 480) = 398 pixels and counts one
        // jump.
        assertEquals((int) (0.831 * W), view.ballX);
        assertEquals(1, Game_play.jscoring);
        assertTrue(sounds().wasResourcePlayed(R.raw.boxmove));
        // Pushing the first stick 1000 pixels below the screen makes the next draw drop it from
        // the list.
        first.stickY = H + 1000;
        Canvas c = new Canvas();
        view.onDraw(c);
        assertFalse(Game_play.stick.contains(first));
        ShadowCanvas drawn = shadowOf(c);
        // Text event 0 is the best-jumps label and event 7 is the current count, drawn with a
        // leading space.
        assertEquals(act.getString(R.string.BESTJUMPS), drawn.getDrawnTextEvent(0).text);
        assertEquals(" 1", drawn.getDrawnTextEvent(7).text);
    }

    @Test
    public void fallingOffBurstsThenTheFailedDialogRetries() throws Exception {
        // A best of 3 and a count of 5 make the failure store 5 as the new best, saved as a
        // String.
        MainActivity.highscore = 3;
        startLevel();
        Game_play.jscoring = 5;
        String failed = failLevel();
        assertTrue(failed.contains("drawable/levelfailed"));
        assertTrue(sounds().wasResourcePlayed(R.raw.ball_hitball));
        assertTrue(sounds().wasResourcePlayed(R.raw.fail));
        assertNull(MainActivity.mPlayer);

        // (0.725, 0.72) is pixel (348, 576), the retry button; the count only returns to 0 on the
        // frame after it.
        touch(0.725, 0.72);
        assertFalse(Game_play.isLevelFailed);
        assertTrue(Game_play.resetGameLevel);
        assertEquals("5", prefs().getString("gamehighscore", null));
        assertTrue(musicLoops());
        frame();
        assertEquals(0, Game_play.jscoring);
    }

    @Test
    public void failedDialogIgnoresTouchesBetweenItsButtonsAndMenuGoesHome() {
        startLevel();
        failLevel();
        // (0.5, 0.72) falls between the two buttons and must change nothing; (0.275, 0.72), pixel
        // (132, 576), is the menu button.
        touch(0.5, 0.72);
        assertTrue(Game_play.isLevelFailed);
        assertTrue(Game_play.isPlayingMode);
        touch(0.275, 0.72);
        assertFalse(Game_play.isLevelFailed);
        assertTrue(Game_play.ishomepage);
        assertFalse(Game_play.isPlayingMode);
    }

    @Test
    public void backInPlayPausesUntilResumeOrHome() {
        touch(0.5, 0.5);
        frame();
        // Back before the start tap does not pause; only once play has begun does it pause,
        // release the music and freeze the sticks.
        key(KeyEvent.KEYCODE_BACK);
        assertFalse(Game_play.backbuttonpress);
        touch(0.5, 0.5);
        frame();

        key(KeyEvent.KEYCODE_BACK);
        assertTrue(Game_play.backbuttonpress);
        assertNull(MainActivity.mPlayer);
        int top = Game_play.stick.get(0).stickY;
        assertTrue(frame().contains("drawable/pause"));
        assertEquals(top, Game_play.stick.get(0).stickY);
        // (0.46, 0.525) is pixel (220, 420), resume; (0.47, 0.345) below is pixel (225, 276),
        // home.
        touch(0.46, 0.525);
        assertFalse(Game_play.backbuttonpress);
        assertTrue(musicLoops());

        key(KeyEvent.KEYCODE_BACK);
        touch(0.47, 0.345);
        assertTrue(Game_play.ishomepage);
        assertFalse(Game_play.isPlayingMode);
    }

    @Test
    public void backOnHomeOpensTheExitDialog() {
        key(KeyEvent.KEYCODE_BACK);
        assertTrue(Game_play.isexitpage);
        assertTrue(frame().contains("drawable/exit"));
        // (0.5, 0.55) opens the store page for this package; (0.47, 0.7) closes the dialog and
        // stays on the home page.
        touch(0.5, 0.55);
        Intent rate = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + act.getPackageName()), rate.getData());
        touch(0.47, 0.7);
        assertFalse(Game_play.isexitpage);
        assertTrue(Game_play.ishomepage);
    }

    @Test
    public void bestScoreIsReadAtStartAndKeptOnlyWhenReachedOrBeaten() {
        assertFalse(prefs().contains("gamehighscore"));
        assertEquals(0, MainActivity.highscore);
        prefs().edit().putString("gamehighscore", "7").commit();
        // A second MainActivity reads the stored "7" into the static best; saveState with 6 keeps
        // "7", while destroying with 8 writes "8".
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(7, MainActivity.highscore);
        Game_play.jscoring = 6;
        again.get().saveState();
        assertEquals("7", prefs().getString("gamehighscore", null));
        Game_play.jscoring = 8;
        again.pause().stop().destroy();
        assertEquals("8", prefs().getString("gamehighscore", null));
        assertEquals(8, MainActivity.highscore);
    }

    @Test
    public void volumeKeysMoveTheMusicVolume() {
        AudioManager audio = act.getSystemService(AudioManager.class);
        // Setting the music stream to 3 lets one step down and one step up be checked as 2 and 3.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        assertTrue(key(KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(key(KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void callsStopTheMusicAndIdleRestartsItInPlay() {
        startLevel();
        TelephonyManager phone = act.getSystemService(TelephonyManager.class);
        // The shadow notifies the listener through the main looper, hence the idle after each
        // state change; ringing and off-hook both release the player, idle restarts it.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(MainActivity.mPlayer);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(musicLoops());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(MainActivity.mPlayer);
    }

    @Test
    public void pauseStopsLoopAndMusicResumeRestartsMusicDestroyCleansUp() throws Exception {
        startLevel();
        // Robolectric provides no real surface, so surfaceCreated is called by hand to start
        // view.thread.
        view.surfaceCreated(view.getHolder());
        Thread loop = view.thread;
        assertTrue(loop.isAlive());
        ShadowTelephonyManager phone = shadowOf(act.getSystemService(TelephonyManager.class));
        PhoneStateListener calls = phone.getListener();
        // Pausing must end the loop thread within 5 seconds and keep the same call listener
        // registered with LISTEN_NONE; resuming re-registers it for call state.
        controller.pause();
        loop.join(5000);
        assertFalse(loop.isAlive());
        assertNull(MainActivity.mPlayer);
        assertSame(calls, phone.getListener());
        assertEquals(PhoneStateListener.LISTEN_NONE, phone.getEventFlags());
        controller.resume();
        assertTrue(musicLoops());
        assertEquals(PhoneStateListener.LISTEN_CALL_STATE, phone.getEventFlags());
        controller.pause().stop().destroy();
        assertTrue(Game_play.ishomepage);
        assertFalse(Game_play.isPlayingMode);
        assertNull(MainActivity.mPlayer);
    }

    @Test
    public void gameLoopDrawsFramesUntilTheSurfaceGoes() throws Exception {
        // The latch counts three posted frames showing the home page; the fake holder hands out a
        // bitmap-backed canvas so drawing works off screen.
        CountDownLatch posted = new CountDownLatch(3);
        SurfaceHolder screen = new ShadowSurfaceView.FakeSurfaceHolder() {
            @Override
            public Canvas lockCanvas() {
                return new Canvas(Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888));
            }

            @Override
            public void unlockCanvasAndPost(Canvas c) {
                if (ShadowCanvas.visualize(c).contains("drawable/homepage")) posted.countDown();
            }
        };
        Thread_class loop = new Thread_class(screen, view);
        loop.setRunning(true);
        loop.start();
        assertTrue(posted.await(5, TimeUnit.SECONDS));
        // Clearing the volatile flag lets run leave its loop after the current pass, so the join
        // can finish.
        loop.setRunning(false);
        loop.join(5000);
        assertFalse(loop.isAlive());

        view.surfaceCreated(view.getHolder());
        assertTrue(view.thread.isAlive());
        // isAlive is checked right after, so the thread must have ended by the time
        // surfaceDestroyed returns.
        view.surfaceDestroyed(view.getHolder());
        assertFalse(view.thread.isAlive());
    }

    @Test
    public void effectsAndMusicStaySilentWhenSwitchedOff() throws Exception {
        // Both switches are off before the level starts; a jump still scores but plays no effect
        // and creates no player.
        Game_play.soundoff = Game_play.soundoff2 = true;
        startLevel();
        touch(0.5, 0.5);
        assertEquals(1, Game_play.jscoring);
        assertFalse(sounds().wasResourcePlayed(R.raw.push));
        assertFalse(sounds().wasResourcePlayed(R.raw.boxmove));
        assertNull(MainActivity.mPlayer);
    }

    @Test
    public void interstitialShowsWhenLoadedElseAsksForAnother() throws Exception {
        // The stub InterstitialAd becomes loaded on loadAd and unloaded on show: the first back
        // shows the loaded ad, the second finds none and loads another.
        InterstitialAd ad = (InterstitialAd) field(MainActivity.class, "interstitial");
        assertTrue(ad.isLoaded());
        key(KeyEvent.KEYCODE_BACK);
        assertFalse(ad.isLoaded());
        key(KeyEvent.KEYCODE_BACK);
        assertTrue(ad.isLoaded());
    }

    @Test
    public void newSticksAlternateSidesAndNeverPutSixAndEightBackToBack() {
        Canvas c = new Canvas();
        // Stick indices are random, so 50 runs are checked; gameLevel plus 25 object calls leaves
        // 21 sticks, each on the other side from, and higher than, the one before.
        for (int run = 0; run < 50; run++) {
            Game_play.stick.clear();
            view.gameLevel();
            for (int i = 0; i < 25; i++) view.object(c);
            assertEquals(21, Game_play.stick.size());
            for (int i = 1; i < 21; i++) {
                Stick a = Game_play.stick.get(i - 1), b = Game_play.stick.get(i);
                assertEquals(1 - a.side, b.side);
                assertTrue(b.stickY < a.stickY);
                assertFalse(a.index == 6 && b.index == 8 || a.index == 8 && b.index == 6);
            }
        }
    }

    @Test
    public void stickSpeedStepsWithTheJumpCount() {
        startLevel();
        // Pairs of jump count and expected speed in Facter.h_f units, e.g. 19 jumps gives 10 and
        // 20 gives 11; a lift alone is enough to set the speed.
        int[][] steps = {{9, 9}, {10, 10}, {19, 10}, {20, 11}, {40, 12}, {50, 13}, {60, 14}, {70, 15}, {80, 16}, {90, 17}};
        for (int[] step : steps) {
            Game_play.jscoring = step[0];
            lift(0.5, 0.5);
            assertEquals(Facter.h_f(step[1]), Game_play.stick.get(0).speed, 0.001);
        }
    }

    @Test
    public void ballTouchesAStickWithinTheWidenedHitBox() {
        Game_play.stick.clear();
        // A stick5 at x 0: the ball hits at stick width plus 19 pixels and misses at plus 20,
        // which marks the edge of the hit box; a null canvas is passed in.
        Game_play.stick.add(new Stick(0, 0, 5, 0, 0));
        view.ballY = 100;
        view.ballX = ImageDraw.stick5.getWidth() + 19;
        assertTrue(view.checkintintersect(null));
        view.ballX = ImageDraw.stick5.getWidth() + 20;
        assertFalse(view.checkintintersect(null));
    }

    @Test
    public void aHomePressActsWhereTheFingerLifts() {
        // Down at the center but up on the music icon toggles music and stays home; down on
        // effects but up at (48, 80) opens about and leaves effects on, and back then closes about
        // without opening the exit dialog.
        press(0.5, 0.5);
        lift(0.51, 0.8);
        assertTrue(Game_play.soundoff2);
        assertTrue(Game_play.ishomepage);
        press(0.667, 0.8);
        lift(0.1, 0.1);
        assertTrue(Start_page.aboutpage);
        assertFalse(Game_play.soundoff);
        key(KeyEvent.KEYCODE_BACK);
        assertFalse(Start_page.aboutpage);
        assertFalse(Game_play.isexitpage);
    }
}
