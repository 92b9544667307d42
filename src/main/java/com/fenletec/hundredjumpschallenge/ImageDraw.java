/*
 * Decodes every bitmap the game draws from drawable resources, scales each one, and publishes the
 * results as static fields for other classes to read. Each size comes either from the screen size
 * stored in Loading or from Facter.w_f and Facter.h_f. The constructor stores the context and runs
 * Load at once, so building an ImageDraw is the whole loading step. Load also initializes
 * GameSound. It sets Loading.imageloadingpos to 100 only as its very last step, and Loading reads
 * that value to decide whether to open the game. Because every field is static, constructing a
 * second ImageDraw replaces all the bitmaps.
 */
package com.fenletec.hundredjumpschallenge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageDraw {
	/**
	 * Static and set by the constructor before Load runs; every resource lookup in Load goes
	 * through it.
	 */
	private static Context ctx;
	public static Bitmap dialogebox, levelfailed, taptojump, ball, gamebanner,
			reset, play, play1;
	public static float matblockheight, matblockwith;
	/**
	 * Four frames, each decoded from its own drawable and scaled to the same square in Load.
	 */
	public static Bitmap[] sprite = new Bitmap[4]; 
	Loading splash;
	public static Bitmap gamebg;
	public static Bitmap gamebg3;
	public static Bitmap exitdialog;
	public static Bitmap homedialog,kp ;
	public static Bitmap homedialog1;
	public static Bitmap    about, about1;
	public static Bitmap  homebg;
	public static Bitmap back_home;
	public static Bitmap help, help1;
	public static Bitmap retry, soundon, soundoff;
	public static Bitmap footer;
	public static Bitmap prev;
	public static Bitmap header;
	public static Bitmap levellock;
	public static Bitmap btn_lock;
	public static Bitmap soundon1;
	public static Bitmap sounon;
	public static Bitmap sounof;
	public static Bitmap homepagen;

	public static Bitmap soundof;
	public static Bitmap musicon;
	public static Bitmap musicof;
	public static Bitmap home;
	public static Bitmap dialogbtn1;
	public static Bitmap more;
	public static Bitmap menubar;

	public static Bitmap dialogbtn;
	public static Bitmap stick1, stick2, stick3, stick4, stick5, stick6,
			stick7, stick8;

	public static Bitmap ball1;

	/**
	 * All decoding happens synchronously inside this call, so it blocks whichever thread
	 * constructs the object; Loading constructs it on a background thread.
	 */
	public ImageDraw(Context context, Loading act1) {
		splash = act1;
		ctx = context;
		Load();
	}

	public void Load() {

		// Cleared first, so the 100 written at the end of Load is the only signal that this run
		// finished.
		Loading.imageloadingpos = 0;
		// Fractions of the screen size, e.g. a 1080x1920 screen gives 1080 * 0.1354167 = 146.25
		// and 1920 * 0.0878 ≈ 168.65.
		ImageDraw.matblockwith = (float) (Loading.screenW * 0.1354167);
		ImageDraw.matblockheight = (float) (Loading.screenH * 0.0878378378378378 );
		// Each image follows the same two steps: decode at native size, then overwrite the field
		// with the scaled copy, so only the scaled bitmap stays referenced.
		ImageDraw.dialogebox = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.exit);

		// Width and height both come from Facter.w_f; levelfailed and back_home get the same size.
		ImageDraw.dialogebox = Bitmap.createScaledBitmap(dialogebox,
				(int) Facter.w_f(480), (int) Facter.w_f(800), true);
			
		
		ImageDraw.levelfailed = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.levelfailed);

		ImageDraw.levelfailed = Bitmap.createScaledBitmap(levelfailed,
				(int) Facter.w_f(480), (int) Facter.w_f(800), true);
		
		ImageDraw.gamebg3 = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.bgg);

		// The backgrounds are scaled to exactly the screen's pixel size.
		ImageDraw.gamebg3 = Bitmap.createScaledBitmap(gamebg3,
				Loading.screenW, Loading.screenH, true);
		

		ImageDraw.homebg = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.homepage);

		ImageDraw.homebg = Bitmap.createScaledBitmap(homebg,
				Loading.screenW, Loading.screenH, true);
		
		
		ImageDraw.taptojump = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.taptojump);

		// Spans the full screen width with a fixed strip height.
		ImageDraw.taptojump = Bitmap.createScaledBitmap(taptojump,
				Loading.screenW, (int) Facter.w_f(60), true);
		
		
		ImageDraw.ball = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.ball1);

		// Truncated fractions of the screen, e.g. 1080x1920 gives (int) 62.64 = 62 wide and (int)
		// 69.12 = 69 high.
		ImageDraw.ball = Bitmap.createScaledBitmap(ball,
				(int) (Loading.screenW * 0.0580), (int) (Loading.screenH * 0.0360), true);
		
		
		ImageDraw.back_home = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.pause);

		ImageDraw.back_home = Bitmap.createScaledBitmap(back_home,
				(int) Facter.w_f(480), (int) Facter.w_f(800), true);
		
		
		
		ImageDraw.soundon = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.soundon);

		// soundon, soundof, musicon, musicof and more share one size, 16% of the width by 10% of
		// the height, e.g. 172x192 on a 1080x1920 screen.
		ImageDraw.soundon = Bitmap.createScaledBitmap(soundon,
				(int) (Loading.screenW * 0.160), (int) (Loading.screenH * 0.100 ), true);

		
		
		ImageDraw.soundof = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.soundof);

		ImageDraw.soundof = Bitmap.createScaledBitmap(soundof,
				(int) (Loading.screenW * 0.160), (int) (Loading.screenH * 0.100 ), true);

		

		ImageDraw.musicon = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.musicon);

		ImageDraw.musicon = Bitmap.createScaledBitmap(musicon,
				(int) (Loading.screenW * 0.160), (int) (Loading.screenH * 0.100 ), true);

		
		
		ImageDraw.musicof = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.musicof);

		ImageDraw.musicof = Bitmap.createScaledBitmap(musicof,
				(int) (Loading.screenW * 0.160), (int) (Loading.screenH * 0.100 ), true);

		
		ImageDraw.more = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.more);

		ImageDraw.more = Bitmap.createScaledBitmap(more,
				(int) (Loading.screenW * 0.160), (int) (Loading.screenH * 0.100 ), true);
		
		// stick1 to stick5 and stick7 all decode the same stick3 drawable at 32 wide with
		// different heights; stick6 and stick8 use their own drawables at 62 wide.
		ImageDraw.stick1 = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.stick3);
		ImageDraw.stick1 = Bitmap.createScaledBitmap(stick1,
				(int) Facter.w_f(32),
				(int) Facter.h_f(495), true);

		ImageDraw.stick2 = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.stick3);
		ImageDraw.stick2 = Bitmap.createScaledBitmap(stick2,
				(int) Facter.w_f(32),
				(int) Facter.h_f(490), true);
		
		ImageDraw.stick3 = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.stick3);
		ImageDraw.stick3 = Bitmap
				.createScaledBitmap(stick3,
						(int) (Facter.w_f(32)),
						(int) (Facter.h_f(475)),
						true);
		
		ImageDraw.stick4 = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.stick3);
		ImageDraw.stick4 = Bitmap
				.createScaledBitmap(stick4,
						(int) (Facter.w_f(32)),
						(int) (Facter.h_f(490)),
						true);
		
		
		ImageDraw.stick5 = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.stick3);
		ImageDraw.stick5 = Bitmap
				.createScaledBitmap(stick5,
						(int) (Facter.w_f(32)),
						(int) (Facter.w_f(500)),
						true);

		
		ImageDraw.stick6 = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.stick6);
		ImageDraw.stick6 = Bitmap
				.createScaledBitmap(stick6,
						(int) (Facter.w_f(62)),
						(int) (Facter.w_f(480)),
						true);
	
		
		ImageDraw.stick7 = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.stick3);
		ImageDraw.stick7 = Bitmap
				.createScaledBitmap(stick7,
						(int) (Facter.w_f(32)),
						(int) (Facter.w_f(495)),
						true);

		
		ImageDraw.stick8 = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.stick8);
		ImageDraw.stick8 = Bitmap
				.createScaledBitmap(stick8,
						(int) (Facter.w_f(62)),
						(int) (Facter.w_f(485)),
						true);
	
		
		
		// Same drawable as ball, but scaled to a fixed 50x50 square through Facter.w_f instead of
		// screen fractions.
		ImageDraw.ball1 = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.ball1);

		ImageDraw.ball1 = Bitmap.createScaledBitmap(ball1,
				(int) Facter.w_f(50), (int) Facter.w_f(50), true);
		
		
		
	

		ImageDraw.sprite[0] = BitmapFactory.decodeResource(
				ctx.getResources(), R.drawable.sprite);

		ImageDraw.sprite[0] = Bitmap.createScaledBitmap(sprite[0],
				(int) Facter.w_f(10), (int) Facter.w_f(10), true);


		ImageDraw.sprite[1] = BitmapFactory.decodeResource(
				ctx.getResources(), R.drawable.sprite2);

		ImageDraw.sprite[1] = Bitmap.createScaledBitmap(sprite[1],
				(int) Facter.w_f(10), (int) Facter.w_f(10), true);

		ImageDraw.sprite[2] = BitmapFactory.decodeResource(
				ctx.getResources(), R.drawable.sprite3);

		ImageDraw.sprite[2] = Bitmap.createScaledBitmap(sprite[2],
				(int) Facter.w_f(10), (int) Facter.w_f(10), true);

		ImageDraw.sprite[3]= BitmapFactory.decodeResource(
				ctx.getResources(), R.drawable.sprite4);

		ImageDraw.sprite[3] = Bitmap.createScaledBitmap(sprite[3],
				(int) Facter.w_f(10), (int) Facter.w_f(10), true);
		
		
		
		// Sounds are loaded in the same pass, so by the time the flag below reads 100, both images
		// and sounds are ready; the instance is obtained before initSounds and loadSounds run.
		GameSound.getInstance();
		GameSound.initSounds(ctx);
		GameSound.loadSounds();

		// Reached only if every decode and the sound setup returned normally; Loading compares
		// against exactly 100.
		Loading.imageloadingpos = 100;

	}
	
}
