/*
 * Draws the home screen and turns touches on it into game start, music, sound and link actions.
 * homepagedraw and hometouch each rebuild the same five static hit rectangles from
 * Game_play.screenW and screenH, so the areas follow the current screen size whichever of them
 * runs first. hometouch records which areas a press lands in on ACTION_DOWN and acts on ACTION_UP,
 * partly by those saved press flags and partly by where the finger lifts. Results go out through
 * shared static state: Game_play's mode and sound flags, MainActivity's media player, and this
 * class's aboutpage and helppage flags. drawImage is a separate static helper that stretches a
 * whole bitmap into a given box.
 */
package com.fenletec.hundredjumpschallenge;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.MotionEvent;

public class Start_page {
    /**
     * Static hit areas, replaced with new rectangles on every homepagedraw and hometouch call.
     */
    static Rect about;
    static Rect help;
    static Rect moreapp;
    static Rect play;
    static Rect music;
    /**
     * Point of the last ACTION_DOWN, used only to decide which press flags to set.
     */
    private int dne_x;
    private int dne_y;
    /**
     * Set on ACTION_DOWN for every area that contains the point, so overlapping areas can set
     * several at once; the release chain in hometouch clears them.
     */
    boolean isPlayBtnPressed = false;
    boolean isMoreBtnPressed = false;
    boolean isAboutBtnPressed = false;
    boolean isHelpBtnPressed = false;
    boolean isMusicBtnPressed = false;
    boolean issoundoffpressed = false;
    int left1 = (int) (Game_play.screenW * 0.4d);
    int top = (int) (0.66d * Game_play.screenH);
    /**
     * Set true by hometouch to ask for the about or help page; nothing in this class sets them
     * back to false.
     */
    static boolean aboutpage = false;
    /**
     * While false, hometouch ignores every event but still returns true.
     */
    static boolean hometouch = true;
    int ne_x;
    int ne_y;
    static boolean helppage = false;
    public static int counterplay = 0;
    public static Paint p = new Paint();

    /**
     * Draws the background at the origin, then the sound, music and more icons; the sound and
     * music icons pick their on or off bitmap from Game_play.soundoff and soundoff2.
     */
    public void homepagedraw(Canvas canv) {
        canv.drawBitmap(ImageDraw.homebg, 0.0f, 0.0f, MainActivity.clear);
        // Example with a 1000 by 2000 screen: left 370, top 800, right 370 + 280 = 650, bottom
        // (int)(880) + 300 = 1180.
        play = new Rect((int) (Game_play.screenW * 0.37d), (int) (Game_play.screenH * 0.4d), ((int) (Game_play.screenW * 0.37d)) + ((int) (Game_play.screenW * 0.28d)), (int) (((int) (Game_play.screenH * 0.44d)) + (Game_play.screenH * 0.15d)));
        moreapp = new Rect((int) (Game_play.screenW * 0.13d), (int) (Game_play.screenH * 0.74d), (int) ((Game_play.screenW * 0.13d) + (Game_play.screenW * 0.25d)), (int) ((Game_play.screenH * 0.74d) + (Game_play.screenH * 0.12d)));
        music = new Rect((int) (Game_play.screenW * 0.42d), (int) (Game_play.screenH * 0.74d), (int) (Game_play.screenW * 0.6d), (int) (Game_play.screenH * 0.86d));
        about = new Rect((int) (Game_play.screenW * 0.62f), (int) (Game_play.screenH * 0.74d), (int) (Game_play.screenW * 0.8d), (int) (Game_play.screenH * 0.86d));
        help = new Rect((int) (Game_play.screenW * 0.74d), (int) (Game_play.screenH * 0.77d), (int) (Game_play.screenW * 0.96d), (int) (Game_play.screenH * 0.91d));
        if (Game_play.soundoff) {
            // Each icon sits inside the hit area that acts on it: sound at 0.645 W within about
            // (0.62 to 0.8), music at 0.425 W within music, and more at 0.2 W within moreapp.
            canv.drawBitmap(ImageDraw.soundof, (int) (Game_play.screenW * 0.645d), (int) (Game_play.screenH * 0.755d), MainActivity.clear);
        } else {
            canv.drawBitmap(ImageDraw.soundon, (int) (Game_play.screenW * 0.645d), (int) (Game_play.screenH * 0.755d), MainActivity.clear);
        }
        if (Game_play.soundoff2) {
            canv.drawBitmap(ImageDraw.musicof, (int) (Game_play.screenW * 0.425d), (int) (Game_play.screenH * 0.755d), MainActivity.clear);
        } else {
            canv.drawBitmap(ImageDraw.musicon, (int) (Game_play.screenW * 0.425d), (int) (Game_play.screenH * 0.755d), MainActivity.clear);
        }
        canv.drawBitmap(ImageDraw.more, (int) (Game_play.screenW * 0.2d), (int) (Game_play.screenH * 0.755d), MainActivity.clear);
    }

    /**
     * Needs a press and a release in turn: only a DOWN sets the flags read on the following UP,
     * and the UP itself acts on the lift point.
     */
    public boolean hometouch(MotionEvent e) {
        play = new Rect((int) (Game_play.screenW * 0.37d), (int) (Game_play.screenH * 0.4d), ((int) (Game_play.screenW * 0.37d)) + ((int) (Game_play.screenW * 0.28d)), (int) (((int) (Game_play.screenH * 0.44d)) + (Game_play.screenH * 0.15d)));
        moreapp = new Rect((int) (Game_play.screenW * 0.13d), (int) (Game_play.screenH * 0.74d), (int) ((Game_play.screenW * 0.13d) + (Game_play.screenW * 0.25d)), (int) ((Game_play.screenH * 0.74d) + (Game_play.screenH * 0.12d)));
        music = new Rect((int) (Game_play.screenW * 0.42d), (int) (Game_play.screenH * 0.74d), (int) (Game_play.screenW * 0.6d), (int) (Game_play.screenH * 0.86d));
        about = new Rect((int) (Game_play.screenW * 0.62f), (int) (Game_play.screenH * 0.74d), (int) (Game_play.screenW * 0.8d), (int) (Game_play.screenH * 0.86d));
        help = new Rect((int) (Game_play.screenW * 0.74d), (int) (Game_play.screenH * 0.77d), (int) (Game_play.screenW * 0.96d), (int) (Game_play.screenH * 0.91d));
        if (hometouch) {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                this.dne_x = (int) e.getX();
                this.dne_y = (int) e.getY();
                if (moreapp.contains(this.dne_x, this.dne_y)) {
                    this.isMoreBtnPressed = true;
                }
                if (music.contains(this.dne_x, this.dne_y)) {
                    this.isMusicBtnPressed = true;
                }
                if (about.contains(this.dne_x, this.dne_y)) {
                    this.isAboutBtnPressed = true;
                }
                if (help.contains(this.dne_x, this.dne_y)) {
                    this.isHelpBtnPressed = true;
                }
                if (play.contains(this.dne_x, this.dne_y)) {
                    this.isPlayBtnPressed = true;
                }
            }
            // Each block below tests the lift point on its own, so a lift inside two overlapping
            // areas triggers both actions.
            if (e.getAction() == MotionEvent.ACTION_UP) {
                this.ne_x = (int) e.getX();
                this.ne_y = (int) e.getY();
                // Only the first set flag, in this order, acts per release; a press where about and
                // help overlap clears both. The about and help pages open from the press flag, and
                // about only when the lift is off its area, where the lift toggles sound effects.
                if (this.isPlayBtnPressed) {
                    this.isPlayBtnPressed = false;
                } else if (this.isMoreBtnPressed) {
                    this.isMoreBtnPressed = false;
                } else if (this.isMusicBtnPressed) {
                    this.isMusicBtnPressed = false;
                    this.issoundoffpressed = false;
                } else if (this.isAboutBtnPressed) {
                    this.isAboutBtnPressed = false;
                    this.isHelpBtnPressed = false;
                    if (!about.contains(this.ne_x, this.ne_y)) {
                        aboutpage = true;
                    }
                } else if (this.isHelpBtnPressed) {
                    this.isHelpBtnPressed = false;
                    helppage = true;
                }
                // Lifting over play leaves the home page and asks Game_play to reset the level and
                // enter playing mode, whether or not the press began on play.
                if (play.contains(this.ne_x, this.ne_y)) {
                    Game_play.ishomepage = false;
                    Game_play.resetGameLevel = true;
                    Game_play.isPlayingMode = true;
                    if (!Game_play.soundoff) {
                        GameSound.playSound(3);
                        GameSound.stopSound(3);
                    }
                    // Background music starts here only when music is on and Game_play is not
                    // waiting for the tap-to-jump start.
                    if (!Game_play.taptojump && !Game_play.soundoff2) {
                        MainActivity.stopPlaying();
                        MainActivity.mPlayer = MediaPlayer.create(Game_play.ctx, R.raw.bg);
                        MainActivity.mPlayer.start();
                        MainActivity.mPlayer.setLooping(true);
                    }
                }
                if (moreapp.contains(this.ne_x, this.ne_y)) {
                    if (!Game_play.soundoff) {
                        GameSound.playSound(3);
                        GameSound.stopSound(3);
                    }
                    // Opens MainActivity.defaultUrl with a VIEW intent through Game_play.ctx.
                    Intent in = new Intent("android.intent.action.VIEW", Uri.parse(MainActivity.defaultUrl));
                    Game_play.ctx.startActivity(in);
                }
                // the "music" area toggles background music
                if (music.contains(this.ne_x, this.ne_y)) {
                    if (!Game_play.soundoff) {
                        GameSound.playSound(3);
                        GameSound.stopSound(3);
                    }
                    // soundoff2 true means music is off: it is switched on with a new looping
                    // player for R.raw.bg, and stopPlaying runs before the new player is assigned
                    // to mPlayer.
                    if (Game_play.soundoff2) {
                        Game_play.soundoff2 = false;
                        MainActivity.stopPlaying();
                        MainActivity.mPlayer = MediaPlayer.create(Game_play.ctx, R.raw.bg);
                        MainActivity.mPlayer.start();
                        MainActivity.mPlayer.setLooping(true);
                    } else {
                        MainActivity.stopPlaying();
                        Game_play.soundoff2 = true;
                    }
                }
                // the "about" area toggles sound effects
                if (about.contains(this.ne_x, this.ne_y)) {
                    // Turning sound effects off plays the click first, while they are still on;
                    // turning them on plays no click.
                    if (Game_play.soundoff) {
                        Game_play.soundoff = false;
                    } else {
                        if (!Game_play.soundoff) {
                            GameSound.playSound(3);
                            GameSound.stopSound(3);
                        }
                        Game_play.soundoff = true;
                    }
                }
            }
        }
        // Returns true for every event, including ones ignored while hometouch is false.
        return true;
    }

    /**
     * Scales the full bitmap into the box from (x1, y1) to (x2, y2), with coordinates truncated to
     * int.
     */
    public static void drawImage(float x1, float y1, float x2, float y2, Canvas canvas, Bitmap bitmap) {
        // The shared static Paint gets anti-aliasing and bitmap filtering on each call, so every
        // drawImage uses smoothed scaling.
        p.setAntiAlias(true);
        p.setFilterBitmap(true);
        Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Rect dstRect = new Rect((int) x1, (int) y1, (int) x2, (int) y2);
        canvas.drawBitmap(bitmap, src, dstRect, p);
    }
}
