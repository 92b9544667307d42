/*
 * Draws the level-failed dialog with the best score and the current score, and turns touches on
 * its two buttons into changes to Game_play's static flags. onTouchDown only marks which button is
 * under the finger. onTouchUp saves the high score and clears both pressed flags, then acts on
 * where the finger lifted. The left area returns to the home page. The right area shows an
 * interstitial, resets the level and restarts the background music. Both methods test the same two
 * rectangles: 10–45% and 55–90% of the width, both at 68–76% of the height.
 */
package com.fenletec.hundredjumpschallenge;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.media.MediaPlayer;

public class LevelOut {
	public void onlevelFailed(Canvas canvas) {

		// The same text is drawn twice at one point, first with p1 as a 5 px stroked outline and
		// then with p2 as a fill, which gives outlined numbers.
		Paint p1 = new Paint();
		Paint p2 = new Paint();
	
		p1.setColor(Game_play.ctx.getResources().getColor(R.color.minhaj));

		p1.setTypeface(MainActivity.scoreFont);
		p1.setStyle(Paint.Style.STROKE);
		p1.setStrokeWidth(5);
		p1.setAntiAlias(true);
		p1.setSubpixelText(true);
		p1.setTextSize(Game_play.screenW / 10.0F);
		p2.setTextSize(Game_play.screenW / 10.0F);
		p2.setAntiAlias(true);
		p2.setSubpixelText(true);
		p2.setTypeface(MainActivity.scoreFont);

		int gradColors4[] = {
				Game_play.ctx.getResources().getColor(
						R.color.strokeColor),
				Game_play.ctx.getResources().getColor(
						R.color.strokeColor) }; // Define Colors

		float gradPos4[] = { 0, 1 };// Positions in the range of 0..1
		// Both gradient stops use the same color, so the shader paints one solid color over the
		// 0–50 px vertical span.
		Shader gradient4 = new LinearGradient(0, 0, 0, 50,
				gradColors4, gradPos4, Shader.TileMode.MIRROR);
		p2.setShader(gradient4);



		// Centered using dialogebox's size rather than levelfailed's; ImageDraw scales both to the
		// same Facter size, so the offsets match.
		canvas.drawBitmap(
				ImageDraw.levelfailed,
				(int) (Game_play.screenW * 0.5 - ImageDraw.dialogebox
						.getWidth() / 2),
				(int) (Game_play.screenH * 0.5)
						- ImageDraw.dialogebox.getHeight() / 2,
				MainActivity.clear);
		
		// The two leading spaces push the number right of the x anchor.
		canvas.drawText("  "+MainActivity.highscore, (float) (Game_play.screenW * 0.665),
				(int) (Game_play.screenH * 0.310), p1);
		canvas.drawText("  "+MainActivity.highscore, (float) (Game_play.screenW * 0.665),
				(int) (Game_play.screenH * 0.310), p2);
		
	
		
        canvas.drawText("  "+Game_play.jscoring, (int) (Game_play.screenW * 0.665),
				(int) (Game_play.screenH * 0.423) , p1);
		canvas.drawText("  "+Game_play.jscoring, (int) (Game_play.screenW * 0.665),
				(int) (Game_play.screenH * 0.423), p2);


	
         
	}
	
	public void onTouchDown( int x_dn,  int y_dn) {
		if (x_dn >= (float) (Game_play.screenW * 0.1) && x_dn <= (float) (Game_play.screenW * 0.45)
				&& y_dn >= (float) (Game_play.screenH * 0.680) && y_dn <= (float) (Game_play.screenH * 0.760)) {
			Game_play.isMenuBtnPressed = true;

             System.out.println("jordan"+Game_play.isMenuBtnPressed);
		} else if (x_dn >= (float) (Game_play.screenW * 0.550) && x_dn <= (float) (Game_play.screenW * 0.9)
				&& y_dn >= (float) (Game_play.screenH * 0.680) && y_dn <= (float) (Game_play.screenH * 0.760)) {
			Game_play.isRetryBtnPressed = true;
			
			System.out.println("casey"+Game_play.isRetryBtnPressed);

		} 
	}
    
	
	public void onTouchUp(int x_up, int y_up) {

        ((MainActivity) Game_play.ctx).saveState();
        // Set before any region test and cleared only inside the two button branches, so a release
        // outside both buttons leaves it true.
        Game_play.backmove = true;
        // Only one pressed flag is ever cleared per release, and this happens whatever the release
        // position.
        if (Game_play.isRetryBtnPressed) {
            Game_play.isRetryBtnPressed = false;

        } else if (Game_play.isMenuBtnPressed) {
            Game_play.isMenuBtnPressed = false;
        }
        
        
        // Same rectangle as the menu test in onTouchDown, e.g. x 108–486 and y 1305.6–1459.2 on a
        // 1080x1920 screen.
        if (x_up >= (float) (Game_play.screenW * 0.1) && x_up <= (float) (Game_play.screenW * 0.45)
				&& y_up >= (float) (Game_play.screenH * 0.680) && y_up <= (float) (Game_play.screenH * 0.760)) {
		



            if (!Game_play.soundoff) {
                GameSound.playSound(3);
                GameSound.stopSound(3);
            }

            Game_play.isLevelFailed = false;
            
         
            // Returning home leaves playing mode and re-enables touch while also asking for a
            // level reset.
            Game_play.resetGameLevel = true;
            Game_play.isTouchEnable = true;
            Game_play.isPlayingMode = false;
            Game_play.ishomepage = true;
            Game_play.backmove = false;
            Game_play.isMenuBtnPressed=false;

        } else if (x_up >= (float) (Game_play.screenW * 0.550) && x_up <= (float) (Game_play.screenW * 0.9)
				&& y_up >= (float) (Game_play.screenH * 0.680) && y_up <= (float) (Game_play.screenH * 0.760)) {
        	
            // Retry shows an interstitial first; if none is loaded, displayInterstitial only
            // requests one.
            MainActivity.displayInterstitial();

            if (!Game_play.soundoff) {
                GameSound.playSound(3);
                GameSound.stopSound(3);
            }
            

            Game_play.isLevelFailed = false;

            Game_play.resetGameLevel = true;
            Game_play.backmove = false;
          
            // soundoff2 gates the background track, while soundoff gates the effect played above.
            if (!Game_play.soundoff2) {
                // The old player is stopped and released before a new one is created, so only one
                // looping track exists.
                MainActivity.stopPlaying();
                MainActivity.mPlayer = MediaPlayer.create(
                        Game_play.ctx, R.raw.bg);
                MainActivity.mPlayer.start();
				MainActivity.mPlayer.setLooping(true);
            }
		
		}
	}
}
