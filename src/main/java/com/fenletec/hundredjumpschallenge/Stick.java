/*
 * Models one moving obstacle drawn from one of eight images chosen by index. The constructor
 * places it and gives it a provisional hit box, and Drawstick, called once per frame, draws the
 * chosen image at (stickX, stickY), replaces stickrect with a box fitted to that image, then
 * advances stickY by speed unless the level has failed, the back button flag is set, or
 * tap-to-jump is pending.
 */
package com.fenletec.hundredjumpschallenge;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.Random;

public class Stick {
    public int index;
    public int side;
    public Rect stickrect = null;
    public Rect stickrect1 = null;
    public Rect stickrect2 = null;
    public Rect stickrect3 = null;
    public Rect stickrect4 = null;
    public Rect stickrect5 = null;
    public int stickY = 0;
    /**
     * Held as float but added to stickY with an int cast, so fractions are dropped.
     */
    float speed = 0.0f;
    Paint paint = new Paint();
    Random ra = new Random();
    int stickX = 0;
    public static boolean stickrun = false;

    /**
     * The first hit box always uses stick5's size, whatever the index, until Drawstick replaces it
     * with the box of the matching image. Stick only stores side, 0 left or 1 right, for Game_play.
     */
    Stick(int stickx, int sticky, int index, int speed, int side) {
        this.stickX = stickx;
        this.stickY = sticky;
        this.index = index;
        this.speed = speed;
        this.side = side;
        this.stickrect = new Rect(stickx, sticky, ImageDraw.stick5.getWidth() + stickx, ImageDraw.stick5.getHeight() + sticky);
    }

    /**
     * The box is built from stickY before the move at the end, so after the call it matches the
     * frame just drawn while stickY is already one step ahead. An index outside 1 to 8 draws
     * nothing and keeps the previous box.
     */
    public void Drawstick(Canvas c) {
        this.paint.setColor(Color.RED);
        if (this.index == 1) {
            c.drawBitmap(ImageDraw.stick1, this.stickX, this.stickY, MainActivity.clear);
            this.stickrect = new Rect(this.stickX, this.stickY, this.stickX + ImageDraw.stick1.getWidth(), this.stickY + ImageDraw.stick1.getHeight());
        } else if (this.index == 2) {
            c.drawBitmap(ImageDraw.stick2, this.stickX, this.stickY, MainActivity.clear);
            this.stickrect = new Rect(this.stickX, this.stickY, this.stickX + ImageDraw.stick2.getWidth(), this.stickY + ImageDraw.stick2.getHeight());
        }
        // Not chained to the test above, but none of its branches match index 1 or 2, so only one
        // image is drawn.
        if (this.index == 3) {
            c.drawBitmap(ImageDraw.stick3, this.stickX, this.stickY, MainActivity.clear);
            this.stickrect = new Rect(this.stickX, this.stickY, this.stickX + ImageDraw.stick3.getWidth(), this.stickY + ImageDraw.stick3.getHeight());
        } else if (this.index == 4) {
            this.stickrect = new Rect(this.stickX, this.stickY, this.stickX + ImageDraw.stick4.getWidth(), this.stickY + ImageDraw.stick4.getHeight());
            c.drawBitmap(ImageDraw.stick4, this.stickX, this.stickY, MainActivity.clear);
        } else if (this.index == 5) {
            this.stickrect = new Rect(this.stickX, this.stickY, this.stickX + ImageDraw.stick5.getWidth(), this.stickY + ImageDraw.stick5.getHeight());
            c.drawBitmap(ImageDraw.stick5, this.stickX, this.stickY, MainActivity.clear);
        } else if (this.index == 6) {
            // hit box skips the top part of the image
            this.stickrect = new Rect(this.stickX, (int) (this.stickY + (ImageDraw.stick6.getHeight() * 0.17d)), this.stickX + ImageDraw.stick6.getWidth(), this.stickY + ImageDraw.stick6.getHeight());
            c.drawBitmap(ImageDraw.stick6, this.stickX, this.stickY, MainActivity.clear);
        } else if (this.index == 7) {
            c.drawBitmap(ImageDraw.stick7, this.stickX, this.stickY, MainActivity.clear);
            this.stickrect = new Rect(this.stickX, this.stickY, this.stickX + ImageDraw.stick7.getWidth(), this.stickY + ImageDraw.stick7.getHeight());
        } else if (this.index == 8) {
            // hit box skips the bottom part of the image
            this.stickrect = new Rect(this.stickX, this.stickY, this.stickX + ImageDraw.stick8.getWidth(), (int) (this.stickY + (ImageDraw.stick8.getHeight() * 0.8d)));
            c.drawBitmap(ImageDraw.stick8, this.stickX, this.stickY, MainActivity.clear);
        }
        // Example: stickY 100 with speed 7 becomes 107; while any of the three flags is set the
        // stick is drawn in place.
        if (!Game_play.isLevelFailed && !Game_play.backbuttonpress && !Game_play.taptojump) {
            this.stickY = (int) (this.stickY + this.speed);
        }
    }
}
