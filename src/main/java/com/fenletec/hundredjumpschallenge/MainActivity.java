/*
 * Hosts the game view, the ads and the background music, and keeps the high score in activity
 * preferences. onCreate loads the saved high score, sets up the fonts, registers a call-state
 * listener and requests the ads. onPause shuts the game view down, stops the music and unregisters
 * the listener. onResume restarts the view and may restart the music, and onDestroy saves the
 * score. mPlayer is static and shared with LevelOut and the listener; each restart calls
 * stopPlaying before creating a new looping player. The back key changes static flags on
 * Start_page and Game_play rather than finishing the activity.
 */
package com.fenletec.hundredjumpschallenge;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
	Thread_class gthread;
	Game_play gameView;
	public static Context ctxContext;
	static int gameLevel;

	/**
	 * Shared paint with anti-aliasing and bitmap filtering, passed by LevelOut when drawing its
	 * dialog bitmap.
	 */
	public static Paint clear = new Paint();
	public static Typeface popupFont, scoreFont;
	public static int cid = 100;
	/**
	 * Read from preferences in getState and only ever raised in saveState.
	 */
	static int highscore;

	public static AudioManager audio;
	protected static boolean inForeground;
	private PhoneStateListener phoneStateListener;
	private TelephonyManager mgr;

	public static String RateUrl;

	public static String pid_game = "A20";

	public static String defaultUrl = "https://play.google.com/store/apps/developer?id=ExampleStudio&hl=en";

	static MediaPlayer mPlayer;



	 static AdRequest adRequest;
	private static InterstitialAd interstitial;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		setContentView(R.layout.activity_main);
		gameView = findViewById(R.id.gameView1);

		RateUrl = "https://play.google.com/store/apps/details?id="
				+ getApplicationContext().getPackageName();

		ctxContext = this;

		getState();

		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		clear.setAntiAlias(true);
		clear.setFilterBitmap(true);
		popupFont = Typeface.createFromAsset(getAssets(),
				"DroidSerif-Regular.ttf");
		scoreFont = Typeface.createFromAsset(getAssets(),
				"Anja Eliane.ttf");

		phoneStateListener = new PhoneStateListener() {

			public void onCallStateChanged(int state, String incomingNumber) {

				// Music stops while the phone rings or a call is active; on idle it restarts only
				// in foreground play mode away from the home page with music enabled.
				if (state == TelephonyManager.CALL_STATE_RINGING) {
					stopPlaying();
				} else if (state == TelephonyManager.CALL_STATE_IDLE) {
					// Not in call: Play music
					if (!Game_play.soundoff2 && inForeground && Game_play.isPlayingMode
							&& !Game_play.ishomepage ) {
						MainActivity.stopPlaying();
						MainActivity.mPlayer = MediaPlayer.create(
								Game_play.ctx, R.raw.bg);
						MainActivity.mPlayer.start();
						MainActivity.mPlayer.setLooping(true);

					}

				} else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
					// A call is dialing, active or on hold
					stopPlaying();

				}
				super.onCallStateChanged(state, incomingNumber);
			}
		};

		mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

		if (mgr != null) {
			mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		}
		
		showBannerAds();
		initFullAds();
	}

	@Override
	protected void onPause() {
		super.onPause();
		gameView.shutdown();
		stopPlaying();
		// The listener is unregistered while paused and registered again in onResume.
		mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		inForeground = false;

	}

	@Override
	protected void onResume() {
		super.onResume();
		gameView.startup();
		
			// inForeground is false only between onPause and onResume, or before the first resume, so
			// this restarts music only when coming back to the foreground.
			if (!Game_play.soundoff2 && !inForeground&& Game_play.isPlayingMode
					&& !Game_play.ishomepage ) {
				stopPlaying();
				mPlayer = MediaPlayer.create(Game_play.ctx, R.raw.bg);
				mPlayer.start();
				mPlayer.setLooping(true);

			}

		
		mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		inForeground = true;

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Saved before the view is cleaned up.
		saveState();
		if (gameView != null)
			gameView.cleanUp();
		gameView = null;
		gthread = null;

		stopPlaying();
	}

	public void exit() {
		stopPlaying();
		saveState();
		try {
			System.exit(0);
			finalize();
		} catch (Throwable e) {

		}
		finish();
	}

	public void getState() {
		SharedPreferences prefs = this.getPreferences(Context.MODE_PRIVATE);
		String saved;
		// The score is stored as a string and parsed back; when the key is absent, highscore keeps
		// its current value.
		if (prefs.contains("gamehighscore")) {
			saved = prefs.getString("gamehighscore", null);
			highscore = Integer.parseInt(saved);
		}
	}

	public void saveState() {
		SharedPreferences prefs = this.getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor editor;
		// Never lowers the stored score, and an equal score is rewritten, e.g. a highscore of 12
		// with jscoring 9 writes nothing, while jscoring 15 stores "15".
		if (Game_play.jscoring >= highscore) {
			highscore = Game_play.jscoring;
			editor = prefs.edit();
			editor.putString("gamehighscore", String.valueOf(highscore));
			// commit writes to storage synchronously before returning.
			editor.commit();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean result = true;
		// Only the first press acts; repeats of a held back key fall through to the default
		// handling at the end.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {

			// Checked in order: about page, help page, home page, then in-game.
			if (Start_page.aboutpage) {
				Start_page.aboutpage = false;
				Start_page.hometouch = true;
			} else if (Start_page.helppage) {
				Start_page.helppage = false;
				Start_page.hometouch = true;

			} else if (Game_play.ishomepage) {
		    Game_play.isexitpage = true;
                  MainActivity.displayInterstitial();

			}
			else {
				// During play, back only acts when neither the tap-to-jump prompt nor the failed
				// dialog is showing; it stops the music and raises a flag for the game loop.
				if (!Game_play.taptojump && !Game_play.isLevelFailed) 

					{
					stopPlaying();
					Game_play.backbuttonpress = true;

				}

			}

		} 
		else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
         
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			
		

		} 
		else {
			result = super.onKeyDown(keyCode, event);

		}
		return result;

	}

	public static void stopPlaying() {
		// Does nothing when no player exists; nulling the field makes repeated calls a no-op.
		if (mPlayer != null) {
			mPlayer.stop();
			mPlayer.release();
			mPlayer = null;
		}
	}
	
	public static void displayInterstitial() {
	    // If no ad is ready, a new load is requested instead, so a later call may show it.
	    if (interstitial.isLoaded()) {
	        interstitial.show();
	    }else
	    {
	        adRequest = new AdRequest.Builder().build();
	        interstitial.loadAd(adRequest);
	    }
	}	
	private void showBannerAds(){

		AdView mAdView = findViewById(R.id.adView);
		adRequest = new AdRequest.Builder()


			 .build();

		
		
		mAdView.loadAd(adRequest);

		
	}
	private void initFullAds(){
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        adRequest = new AdRequest.Builder()
                .build();

        // Loaded once at startup so displayInterstitial has an ad ready on its first call.
        interstitial.loadAd(adRequest);
}

}
