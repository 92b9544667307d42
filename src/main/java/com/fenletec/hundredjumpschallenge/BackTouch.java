/*
 * Draws the pause popup and turns taps on it into resuming play or going back to the home page.
 * drawbutton centres the popup bitmap and sets the shared home and resume rectangles. backtouch
 * rebuilds the same rectangles on each down and up event, so hit tests work even before a draw. A
 * down event marks the button under the finger. The up event clears that mark and acts on the
 * button under the release point, changing shared Game_play flags and restarting the looping
 * background music.
 */
package com.fenletec.hundredjumpschallenge;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.view.MotionEvent;

public class BackTouch {
	static Rect home, resume;
	public static boolean isHomeBtnPressed = false;
	public static boolean isResumeBtnPressed = false;
	/**
	 * dx/dy hold the last down position and px/py the last up position, in screen pixels.
	 */
	int px = 0, py = 0, dx = 0, dy = 0;

	RectF rectBack;

	public void drawbutton(Canvas can) {
		Game_play.paint1.setTextSize(Game_play.screenH * .045f);

		Game_play.paint1.setAntiAlias(true);
		Game_play.paint1.setSubpixelText(true);
		Game_play.paint1.setTypeface(MainActivity.popupFont);

		// paint popup text
		Game_play.paint1.setStyle(Paint.Style.STROKE);
		Game_play.paint1.setStrokeWidth(2);
		Game_play.paint1.setColor(Color.WHITE);

		Game_play.paint1.setTextSize(Game_play.screenH * .045f);
		Game_play.paint1.setTypeface(MainActivity.popupFont);
		Game_play.paint1.setAntiAlias(true);
		Game_play.paint1.setSubpixelText(true);
		
		can.drawBitmap(ImageDraw.back_home, (int) (Game_play.screenW / 2)
				- ImageDraw.back_home.getWidth() / 2, (int) (Game_play.screenH / 2)
				- ImageDraw.back_home.getHeight() / 2, MainActivity.clear);
		// Both heights use 15% of screen width, not height. On a 480x800 screen home is
		// (129,240)-(321,312) and resume is (105,384)-(335,456), so the two do not overlap.
		home = new Rect((int) (Game_play.screenW * .27), (int) (Game_play.screenH * .30),
				(int) (Game_play.screenW * .27) + (int) (Game_play.screenW * .40),
				(int) (Game_play.screenH * .30) + (int) (Game_play.screenW * .15));
		resume = new Rect((int) (Game_play.screenW * .22), (int) (Game_play.screenH * .48),
				(int) (Game_play.screenW * .22) + (int) (Game_play.screenW * .48),
				(int) (Game_play.screenH * .48) + (int) (Game_play.screenW * .15));
	}

	public boolean backtouch(MotionEvent event) {

		// I would check motion event and see if thumb's touching the screen.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// here one would get and save eventx/y as you would anywhere else.
			dx = (int) event.getX();
			dy = (int) event.getY();
			home = new Rect((int) (Game_play.screenW * .27), (int) (Game_play.screenH * .30),
					(int) (Game_play.screenW * .27) + (int) (Game_play.screenW * .40),
					(int) (Game_play.screenH * .30) + (int) (Game_play.screenW * .15));
			resume = new Rect((int) (Game_play.screenW * .22), (int) (Game_play.screenH * .48),
					(int) (Game_play.screenW * .22) + (int) (Game_play.screenW * .48),
					(int) (Game_play.screenH * .48) + (int) (Game_play.screenW * .15));
			// Resume is tested first, so a point inside both rectangles counts as resume.
			if (resume.contains(dx, dy)) {
				isResumeBtnPressed = true;
				System.out.println("jdoe");
			} else if (home.contains(dx, dy)) {
				isHomeBtnPressed = true;
			}
		}

		if (event.getAction() == MotionEvent.ACTION_UP) {
			// here one gets eventx/y and stores somewhere for use etc.
			px = (int) event.getX();
			py = (int) event.getY();

			home = new Rect((int) (Game_play.screenW * .27), (int) (Game_play.screenH * .30),
					(int) (Game_play.screenW * .27) + (int) (Game_play.screenW * .40),
					(int) (Game_play.screenH * .30) + (int) (Game_play.screenW * .15));
			resume = new Rect((int) (Game_play.screenW * .22), (int) (Game_play.screenH * .48),
					(int) (Game_play.screenW * .22) + (int) (Game_play.screenW * .48),
					(int) (Game_play.screenH * .48) + (int) (Game_play.screenW * .15));

			// A down event sets at most one flag, so clearing the first one found resets the
			// pressed state. The action below depends only on where the finger lifts, not where it
			// went down.
			if (isHomeBtnPressed) {
				isHomeBtnPressed = false;
			} else if (isResumeBtnPressed) {
				isResumeBtnPressed = false;
			}
			if (resume.contains(px, py)) {
				if (!Game_play.soundoff) {
					GameSound.playSound(3);
					GameSound.stopSound(3);
				}
				Game_play.backbuttonpress = false;
				Game_play.ballchal = false;
				if (!Game_play.soundoff2) {
					MainActivity.stopPlaying();
					// stopPlaying is called before MainActivity.mPlayer is replaced by a new
					// looping player for the bg track.
					MainActivity.mPlayer = MediaPlayer.create(Game_play.ctx, R.raw.bg);
					MainActivity.mPlayer.start();
					MainActivity.mPlayer.setLooping(true);
				}

				
			} else if (home.contains(px, py)) {
				
				
				if (!Game_play.soundoff) {
					GameSound.playSound(3);
					GameSound.stopSound(3);
				}
				// Besides closing the popup, going home clears the level-completed flag, asks for
				// a level reset and leaves playing mode.
				Game_play.islevelCompleted = false;
				Game_play.resetGameLevel = true;
				Game_play.backbuttonpress = false;
				Game_play.isPlayingMode = false;
				Game_play.ishomepage = true;
				Game_play.backmove = false;
				Game_play.ballchal = false;
				if (!Game_play.soundoff2) {
					MainActivity.stopPlaying();
					MainActivity.mPlayer = MediaPlayer.create(Game_play.ctx, R.raw.bg);
					MainActivity.mPlayer.start();
					MainActivity.mPlayer.setLooping(true);
				}
			}
		}
		// Returns true for every event, including moves and cancels, so the caller sees each one
		// as handled.
		return true;
	}

}
