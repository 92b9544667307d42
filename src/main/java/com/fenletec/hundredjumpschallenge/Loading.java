/*
 * Splash activity that records the screen size in statics, animates a dot counter, and starts a
 * background thread that constructs ImageDraw. When that construction leaves imageloadingpos at
 * 100, the thread opens MainActivity and finishes the splash. A 60-second CountDownTimer also
 * finishes the splash if it is still open.
 */
package com.fenletec.hundredjumpschallenge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class Loading extends Activity {
	public boolean isClosed;
	/**
	 * Filled in onCreate before thread() starts, so ImageDraw's scaling reads the real display
	 * size.
	 */
	static int screenH, screenW;
	public static AudioManager audi;
	public static TextView _tv_counter;
	CountDownTimer cdCountDownTimer;
	private int i;
	/**
	 * The timer runs 60000 ms and ticks every 400 ms.
	 */
	int TotalTime = 60000, sec = 400;
	protected static int imageloadingpos = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.splash);
		audi = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		_tv_counter = findViewById(R.id.tv_counter);

		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		screenW = displayMetrics.widthPixels;
		screenH = displayMetrics.heightPixels;

		isClosed = false;

		thread();

		// animates the loading dots while images are prepared
		cdCountDownTimer = new CountDownTimer(TotalTime, sec) {

			public void onTick(long millisUntilFinished) {
				// i cycles 0, 1, 2, showing one, two, then three dots before starting again.
				if (i > 2)
					i = 0;

				if (i == 0)
					_tv_counter.setText(".");
				else if (i == 1)
					_tv_counter.setText("..");
				else if (i == 2)
					_tv_counter.setText("...");

				i++;
			}

			public void onFinish() {
				// Skipped when the activity is already finishing, e.g. after the loading thread
				// has started MainActivity.
				if (!isFinishing()) {
					_tv_counter.setText("...");
					finish();
				}
			}
		}.start();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops further ticks from updating the counter after the activity is gone.
		cdCountDownTimer.cancel();
	}

	public synchronized void thread() {
		try {

			new Thread(new Runnable() {

				@Override
				public void run() {

					new ImageDraw(getApplicationContext(), Loading.this);
					// Checked once, right after the constructor returns on this thread.
					if (imageloadingpos == 100) {

						Intent i = new Intent(Loading.this, MainActivity.class);
						startActivity(i);

						finish();

					}
				}

			}).start();
		} catch (Exception e) {

		}
	}
}
