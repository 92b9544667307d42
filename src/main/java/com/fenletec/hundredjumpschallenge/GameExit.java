/*
 * Draws the exit dialog and handles taps on its three buttons: exit the app, return to the home
 * page, or open the rating link. The button rectangles are rebuilt from the current screen size on
 * every touch event and kept in shared static fields. A down event only marks which button was
 * pressed. The up event picks the action from where the finger lifts and plays the click sound
 * when sound is on. For yes and no it also clears Game_play.isexitpage.
 */
package com.fenletec.hundredjumpschallenge;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;

public class GameExit {
    static Rect yes, no, rateit;
    int px, py;
    public static boolean isYesBtnPressed = false;
    /**
     * Unlike the other two pressed flags, this one is per instance.
     */
    public boolean isNoBtnPressed = false;
    public static boolean isRateBtnPressed;

    public void dialog_Canvas(Canvas c) {
        c.drawBitmap(ImageDraw.dialogebox, 0, 0, MainActivity.clear);

    }

    public boolean onTouchEvent(MotionEvent event) {
        // On a 480x800 screen yes is (182,280)-(307,376), rate is (139,392)-(340,488) and no is
        // (153,500)-(297,620), stacked top to bottom without overlap.
        yes = new Rect((int) (Game_play.screenW * .38), (int) (Game_play.screenH * .35), (int) ((Game_play.screenW * .38) + (Game_play.screenW * .26)), (int) ((Game_play.screenH * .32) + (Game_play.screenH * .15)));
        no = new Rect((int) (Game_play.screenW * .32), (int) (Game_play.screenH * .625), (int) ((Game_play.screenW * .32) + (Game_play.screenW * .30)), (int) ((Game_play.screenH * .625) + (Game_play.screenH * .15)));
        rateit = new Rect((int) (Game_play.screenW * .29), (int) (Game_play.screenH * .49), (int) (Game_play.screenW * 0.71), (int) ((Game_play.screenH * .49) + (Game_play.screenH * .12)));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int dx = (int) event.getX();
                int dy = (int) event.getY();
                if (yes.contains(dx, dy)) {
                    isYesBtnPressed = true;
                } else if (no.contains(dx, dy)) {
                    isNoBtnPressed = true;
                } else if (rateit.contains(dx, dy)) {
                    isRateBtnPressed = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                int mx = (int) event.getX();
                int my = (int) event.getY();
                if (yes.contains(mx, my)) {
                    if (isYesBtnPressed) {
                        isYesBtnPressed = false;
                    }
                    if (!Game_play.soundoff) {
                        GameSound.playSound(3);
                        GameSound.stopSound(3);
                    }
                    // The page flag is cleared before exit runs on the context, which must be a
                    // MainActivity or the cast throws ClassCastException.
                    Game_play.isexitpage = false;
                    ((MainActivity) Game_play.ctx).exit();
                } else if (no.contains(mx, my)) {
                    if (isNoBtnPressed) {
                        isNoBtnPressed = false;
                    }
                    if (!Game_play.soundoff) {
                        GameSound.playSound(3);
                        GameSound.stopSound(3);
                    }
                    Game_play.isexitpage = false;
                    Game_play.ishomepage = true;
                } else if (rateit.contains(mx, my)) {
                    if (isRateBtnPressed) {
                        isRateBtnPressed = false;
                    }
                    if (!Game_play.soundoff) {
                        GameSound.playSound(3);
                        GameSound.stopSound(3);
                    }
                   

                    // The rate button leaves Game_play.isexitpage unchanged, unlike yes and no.
                    Intent myWebLink = new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.RateUrl));
                    Game_play.ctx.startActivity(myWebLink);
                    
                    
                    
                }
                break;

            default:
                break;
        }
        return true;
    }
}
