/*
 * Runs the game's drawing surface and decides each frame and each touch by a set of static mode
 * flags: the home page, the exit dialog, the back-button overlay or the play screen. During play,
 * sticks move and a new stick is added each frame on the side opposite the last one. Each tap
 * moves the ball to the other edge and counts one jump. When the ball's widened rectangle overlaps
 * no stick, a particle burst plays, and then the level-failed screen is shown. Sticks, particles,
 * flags and scores live in static fields, so gameLevel or resetGameLevel must add a first stick
 * before object() runs.
 */
package com.fenletec.hundredjumpschallenge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Random;

public class Game_play extends SurfaceView implements SurfaceHolder.Callback {
	public static final boolean ball=false;
	/**
	 * soundoff gates the GameSound effects; soundoff2 gates only the looping background
	 * MediaPlayer started on the first tap.
	 */
	static boolean soundoff;
	public static boolean soundoff2;
	/**
	 * Touch coordinates are stored on down and up, and reset() sets them back to 0 after every up
	 * event in play.
	 */
	static int newx=0,newy;
	static int movex=0,downX=0,downY=0,upX=0,upY=0,movey;
	public static boolean isRetryBtnPressed;
	/**
	 * screenW and screenH are full display sizes in pixels, read once in the constructor.
	 */
	public static float screenH, screenW,topgap,advtop;
	public static float advHeight;
	public static boolean settingpage;
	// objects
	public static Paint paint1 = new Paint(); // used to draw on the canvas
	/**
	 * Fill paint for the score text, drawn over paint1's stroke so the text gets an outline.
	 */
	public static Paint paint2 = new Paint();
	public static boolean isTouchEnable = true;
	public static boolean istouchdown = true;
	Thread_class thread = new Thread_class();
	static Context ctx;
	public static int scoring;
	static boolean backmove = false,isResetButton = false, goToNextLevel = false,isexitpage=false,backbuttonpress=false,isReset=false,ishomepage=false,resetGameLevel=false;
    static boolean isPlayingMode = false,isPageLevel=false,islevelCompleted=false,isLevelFailed=false;
    static boolean isNextBtnPressed = false,isMenuBtnPressed = false;
   /**
    * Counts the frames drawn on the failed screen, so its music change happens only on frame 1.
    */
   private int levelFailedFrames;
	public static SurfaceHolder mSurfaceHolder;
	/**
	 * ballX and ballY are the ball bitmap's top-left corner; left and top are scratch values for
	 * the position of the next new stick.
	 */
	int left,top,ballX,ballY,stickSpeed,count,jcount;
	public static boolean ballchal;
	 static ArrayList<Animationpar> particle=new ArrayList<Animationpar>();
	 private int currentindex;
	 /**
	  * True while the failure particles are still alive; it blocks a second burst and holds back
	  * the failed screen.
	  */
	 private boolean bursting;
	 /**
	  * Stays true until the first up-touch in play. It shows the hint image and blocks side
	  * switching.
	  */
	 public static boolean taptojump;
	 private boolean ballOnRight;
	 int counter;
				 private Random ra=new Random();
				 Stick s;
				 public static int jscoring;
				 /**
				  * Oldest stick first; object() always reads the last element to place the next
				  * one.
				  */
				 static ArrayList<Stick> stick = new ArrayList<Stick>();
	Start_page hp=new Start_page();
	GameExit gameExit=new GameExit();
	BackTouch bp=new BackTouch();
	LevelOut lf=new LevelOut();
	// constructor
	public Game_play(Context context, AttributeSet attri) {
		super(context,attri);
		ctx =context;
		getHolder().addCallback(this);
		setFocusable(true);
		DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
		 
		screenW = metrics.widthPixels;
		screenH = metrics.heightPixels;

		// 40 dp in pixels; for example, a density of 2.0 gives 80.
		advHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 40, getResources()
                        .getDisplayMetrics());
		    ishomepage=true;
		topgap=(float) (screenH*0.1);
				          // Starting value only; gameLevel replaces it with h_f(9).
				          stickSpeed =(int) Facter.h_f(8);
						   taptojump=true;
			
			
			
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {


	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) 
	{
		
		  // A new Thread_class is made on each surface creation because a Java Thread cannot be
		  // started twice.
		  thread = new Thread_class(getHolder(), this);
		  thread.setRunning(true);
		  thread.start(); 

	}

	protected void onDraw(Canvas c) {
		super.onDraw(c);
		try{
		
			
			// The home page wins over play mode, and the exit dialog is drawn on top of whichever
			// of them was drawn.
			if(ishomepage){
				        hp.homepagedraw(c);
					}
			   
			     else if (isPlayingMode) {
				// The flag is used up before gamePlay, so this same frame already draws the fresh
				// level.
				if(resetGameLevel)
				    {
				          resetGameLevel=false;
					      resetGameLevel();
				     }
				 gamePlay(c);
		      } 
		
		if (isexitpage) {
			gameExit.dialog_Canvas(c);
		}
		
		}catch(Exception e){
			// An exception skips the rest of this frame only; the next frame tries again.
			Log.e("Game_play", "frame failed", e);
		}

	}
	
	
	/**
	 * Maps stick index 1 to 8 to its bitmap height; any other index gives 0.
	 */
	private int stickHeight(int currentindex) {
		int height=0;
		switch (currentindex) {
		case 1:
			height=ImageDraw.stick1.getHeight();
			break;
		case 2:
			height=ImageDraw.stick2.getHeight();
			break;
		case 3:
			height=ImageDraw.stick3.getHeight();
			break;
		case 4:
			height=ImageDraw.stick4.getHeight();
			break;
		case 5:
			height=ImageDraw.stick5.getHeight();
			break;
		case 6:
			height=ImageDraw.stick6.getHeight();
			break;
		case 7:
			height=ImageDraw.stick7.getHeight();
			break;
		case 8:
			height=ImageDraw.stick8.getHeight();
			break;
		}
	
		return height;
	}
	
	public void gamePlay(Canvas c) {
		c.drawBitmap(ImageDraw.gamebg3, 0, 0, MainActivity.clear);
		if(taptojump)
		c.drawBitmap(ImageDraw.taptojump,0,(float)( screenH*0.5-ImageDraw.taptojump.getHeight()/2), MainActivity.clear);
		bestscore(c, MainActivity.highscore);
		if(stick.size()>0)
		       {
			      for (int i = 0; i < stick.size(); i++) {
			    	  // sticks that have scrolled below the screen are dropped
			    	  if((stick.get(i).stickY-stickHeight(stick.get(i).index))>screenH)
			    	  {
			    		 stick.remove(i);
			    		 i--;
			    		  
			    	  }
			    	  else
			    	  stick.get(i).Drawstick(c);
			        }
		        }
		// object() adds at most one stick per frame, and it must run while the list is not empty.
		object(c);
		c.drawBitmap(ImageDraw.ball1, ballX, ballY, MainActivity.clear);
        // ballX follows ballOnRight every frame; with screenW 1080 that is 897 on the right and 71
        // on the left.
        if(ballOnRight)
        ballX=(int)(screenW*0.831);
        else if(!ballOnRight)
        ballX=(int)(screenW*0.066);
		// This runs once per failure. Both bursting and isLevelFailed block it from running again.
		// It adds 21 particles, for i from 0 to 20 inclusive.
		if(!checkintintersect(c)&&!bursting &&!isLevelFailed)
			  {
			      for(int i=0;i<=20;i++)
		          {
			          // Each particle starts at the ball's top-left with one of sprite frames 0 to
			          // 3, chosen at random.
			          Animationpar p=new Animationpar(ballX, ballY, ImageDraw.sprite[ra.nextInt(4)]);
			          particle.add(p);
		          }
			      bursting=true;
			      isLevelFailed=true;
			      if(!soundoff)
                  {
                    GameSound.playSound(2);
                    GameSound.stopSound(2);
                  }
		
		   }
		if (bursting) 
		  {
			 // Dead particles are removed with sp-- for the same reason as the stick loop.
			 for (int sp= 0; sp < particle.size(); sp++) {
			        if (particle.get(sp).isAlive()) {
			        	particle.get(sp).draw(c);
				        particle.get(sp).update();
			        } 
			        else 
			        {
			        	particle.remove(sp);
			        	sp--;
			        	// Once the last particle dies, bursting turns false. This lets the level
			        	// failed screen below take over.
			        	if(particle.size()==0)
				         {
					        // The static animation flag is cleared only when the list is empty.
					        Animationpar.animation = false;
					        particle.clear();
					        bursting=false;
				         }
			    }
		    }
	      }
	
		// The failed screen is drawn only after the particle burst ends. levelFailedFrames counts
		// frames, so the music stops and the sound plays on the first frame only. resetGameLevel
		// sets the count back to 0.
		if(isLevelFailed && !bursting)
	         {
	        	 lf.onlevelFailed(c);
                 levelFailedFrames++;
                if(levelFailedFrames==1){
                	MainActivity.stopPlaying();
                    if(!soundoff)
                     {
                    	 GameSound.stopSound(0);
                         GameSound.playSound(0);
                     }
                 }
	         }

		
		// The back overlay is drawn last, so it sits over the play and failed screens; paint1 is
		// set to translucent black (alpha 150 of 255) before the button draws.
		if(backbuttonpress)
	        {
				paint1.setColor(Color.BLACK);
				paint1.setAlpha(150);
		        bp.drawbutton(c);
	        }
		}
	
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// Only one handler gets each event, checked in the order exit dialog, home page, back
		// overlay, then play.
		if (isexitpage) {
			gameExit.onTouchEvent(e);
		} else if(ishomepage){
			hp.hometouch(e);
		}
		else if(backbuttonpress){
	   		bp.backtouch(e);
	   		// Every touch on the back overlay also clears isLevelFailed, which hides the failed
	   		// screen and lets the collision check in gamePlay fire again.
	   		isLevelFailed=false;
	   		}
		else if (isPlayingMode) {

			switch (e.getAction()) {

			// The jump happens on touch down; speed and the first-tap handling wait for touch up.
			case MotionEvent.ACTION_DOWN: {
				downX = (int) e.getX();
				downY = (int) e.getY();
				if (!islevelCompleted && !isLevelFailed && !backbuttonpress) {
					if (!taptojump) {
						// Each tap moves the ball to the opposite edge, adds one to jscoring and
						// plays effect 1.
						if (ballOnRight) {
							ballX=(int) (screenW*0.066);
							jscoring++;
							ballOnRight=false;
							if(!soundoff)
		                      {
		                        GameSound.playSound(1);
		                        GameSound.stopSound(1);
		                      }
						} 
						else if (!ballOnRight) {
							ballX=(int) (screenW*0.831);
							jscoring++;
							ballOnRight=true;
						    if(!soundoff)
		                      {
		                        GameSound.playSound(1);
		                        GameSound.stopSound(1);
		                      }
						}
						

					}
				}
				// While failed, both down and up positions go to the failed screen.
				if (isLevelFailed) {
					lf.onTouchDown(downX, downY);
				}
				
			}

				break;
			case MotionEvent.ACTION_UP: {
				upX = (int) e.getX();
				upY = (int) e.getY();
				if (!islevelCompleted && !isLevelFailed && !backbuttonpress) {
					// stick speed grows with the jump count
					if (jscoring >= 10 && jscoring < 20) 
					{
						// Only sticks already in the list get the new speed; sticks that object()
						// adds later are built with the stickSpeed field.
						for (int i = 0; i < stick.size(); i++) 
						{
							stick.get(i).speed = Facter.h_f(10);
						}
					}
					if (jscoring >= 20 && jscoring < 40) 
					{
						for (int i = 0; i < stick.size(); i++) {
							stick.get(i).speed = Facter.h_f(11);
						}
					}

					if (jscoring >= 40 && jscoring < 50) 
					{
						for (int i = 0; i < stick.size(); i++) {
							stick.get(i).speed = Facter.h_f(12);
						}
					}
					if (jscoring >= 50 && jscoring < 60) 
					{
						for (int i = 0; i < stick.size(); i++) {
							stick.get(i).speed = Facter.h_f(13);
						}
					}

					if (jscoring >= 60 && jscoring < 70) 
					{
						for (int i = 0; i < stick.size(); i++) {
							stick.get(i).speed = Facter.h_f(14);
						}
					}
					if (jscoring >= 70 && jscoring < 80) 
					{
						for (int i = 0; i < stick.size(); i++) {
							stick.get(i).speed = Facter.h_f(15);
						}
					}
					if (jscoring >= 80 && jscoring < 90) 
					{
						for (int i = 0; i < stick.size(); i++) {
							stick.get(i).speed = Facter.h_f(16);
						}
					}
					if (jscoring >= 90) {
						for (int i = 0; i < stick.size(); i++) {
							stick.get(i).speed = Facter.h_f(17);
						}
					}
				
		              // Only the first up-touch after a level start gets here; it turns on side
		              // switching and plays effect 3.
		              if(taptojump)
	                     {
		                 taptojump=false;
	                     if(!soundoff)
	                     {
	                    	 GameSound.playSound(3);
	                    	 GameSound.stopSound(3);
	                     }
	                     if(!soundoff2){
	                    		MainActivity.stopPlaying();
	                   			// The old player is stopped first, then the background track is
	                   			// recreated and looped.
	                   			MainActivity.mPlayer = MediaPlayer.create(ctx,R.raw.bg);
	             				MainActivity.mPlayer.start();
	                   			MainActivity.mPlayer.setLooping(true);
	                         }
	                    }
				}
				if (isLevelFailed) {
					lf.onTouchUp(upX, upY);
				}
				reset();
			}
				break;

			}
		
		}
		// Returning true consumes every event, so the view keeps getting the rest of each gesture.
		return true;

	}



	@Override
	public void surfaceDestroyed(SurfaceHolder holder) 
	{
		 // thread.join is retried after InterruptedException until the drawing thread has ended.
		 boolean retry = true;
		 thread.setRunning(false);
		 while (retry) {
			 try {
				 thread.join();
		         retry = false;
		         } catch (InterruptedException e) {
		         }
		         } 

	}

	public void gameLevel() 
	{
		// The ball starts on the left at 78% of screen height, matching ballOnRight false.
		ballY=(int)(screenH*0.78);
		ballX=(int)(screenW*0.066);
		currentindex=1;
		left=0;
    	ballOnRight=false;
		// The first stick sits at the bottom of the screen on the left side, side 0.
		top=(int)screenH-stickHeight(currentindex);
		stickSpeed =(int) Facter.h_f(9);
		Stick s = new Stick(left,top,5,stickSpeed,0);
		stick.add(s);
	}
	private void resetGameLevel()
	{
		// The list is cleared before gameLevel, so the new first stick is the only one and
		// object() builds from it.
		stick.clear();
		 gameLevel();
		 particle.clear();
		 istouchdown =true;
		islevelCompleted=false;
		isLevelFailed=false;
		levelFailedFrames=0;
		ballchal=false;
		bursting=false;
		jscoring=0;
		}
	/**
	 * startup must run first: synchronizing on a null mSurfaceHolder throws NullPointerException.
	 */
	public void cleanUp() 
	{
		synchronized (mSurfaceHolder) 
		{
			isPlayingMode = false;
			ishomepage = true;
		}
	}

	public void shutdown() {
		thread.setRunning(false);
	}

	public void startup() {
		// This thread is not started here; surfaceCreated replaces it with a new one that is
		// started.
		thread = new Thread_class(getHolder(), this);
		mSurfaceHolder = getHolder();
	}

	private void reset() {
		downX = 0;
		downY = 0;
		upX = 0;
		upY = 0;
	}

	/**
	 * Draws the best-jump label and value on the first row and the current jump count on the
	 * second row.
	 */
	public static void bestscore(Canvas c, int bestscore) 
	{

		paint1.setColor(ctx.getResources().getColor(R.color.strokeColor));
		paint1.setTypeface(MainActivity.scoreFont);
		paint1.setStyle(Paint.Style.STROKE);
		paint1.setStrokeWidth(Facter.w_f(3));
		paint1.setAntiAlias(true);
		paint1.setSubpixelText(true);
		paint1.setTextSize(screenW / 15);
		paint2.setTextSize(screenW / 15);
		paint2.setAntiAlias(true);
		paint2.setSubpixelText(true);
		paint2.setTypeface(MainActivity.scoreFont);
		// Both gradient stops use the same colour, so the fill is one plain colour.
		int[] clr = { ctx.getResources().getColor(R.color.minhaj), ctx.getResources().getColor(R.color.minhaj) };
		float[] xr = { 0, 1 };
		Shader.TileMode tx = Shader.TileMode.MIRROR;
		LinearGradient lin_grad = new LinearGradient(0, 0, 0, 50, clr, xr, tx);
		paint2.setShader(lin_grad);

		// Each text is drawn twice, stroke first and fill second. Text size is screenW/15, so 72
		// px on a 1080-wide screen.
		c.drawText(ctx.getString(R.string.BESTJUMPS), (float) (screenW * 0.26 - paint1.measureText(ctx.getString(R.string.BESTJUMPS)) * 0.3), (float) (screenH * 0.072), paint1);
		c.drawText(ctx.getString(R.string.BESTJUMPS), (float) (screenW * 0.26 - paint1.measureText(ctx.getString(R.string.BESTJUMPS)) * 0.3), (float) (screenH * 0.072), paint2);
		c.drawText("  " + bestscore, (float) (screenW * 0.58), (int) (screenH * 0.072), paint1);
		c.drawText("  " + bestscore, (float) (screenW * 0.58), (int) (screenH * 0.072), paint2);
        c.drawText(ctx.getString(R.string.JUMPS), (float) (screenW * 0.31), (float) (screenH * 0.14), paint1);
		c.drawText(ctx.getString(R.string.JUMPS), (float) (screenW * 0.31), (float) (screenH * 0.14), paint2);
		c.drawText(" "+jscoring, (int) (screenW * 0.6), (int) (screenH * 0.14), paint1);
		c.drawText(" "+jscoring, (int) (screenW * 0.6), (int) (screenH * 0.14), paint2);

	}
	private Rect ballrect;
	// true while the ball still touches at least one stick
	boolean checkintintersect(Canvas c){
		// The ball's rectangle is widened by w_f(20) on each side. Rect.intersect shrinks ballrect
		// to the overlap when they meet, which is harmless because the method returns right away
		// and the rectangle is rebuilt on each call.
		ballrect=new Rect(ballX-(int)(Facter.w_f(20)), ballY,ballX+(int)(Facter.w_f(20))+ImageDraw.ball1.getWidth(),ballY+ImageDraw.ball1.getHeight());
		for(int i=0;i<stick.size();i++){
			if(ballrect.intersect(stick.get(i).stickrect)){
				return true;
			}
		}
		return false;	
		  }
	boolean checkintintersect2(Canvas c)
    {
		for(int i=0;i<stick.size();i++)
		{
			 if(!ballOnRight)
	             ballrect=new Rect((int)(screenW*0.04), ballY,(int)(screenW*0.04)+ImageDraw.ball1.getWidth(),ballY+ImageDraw.ball1.getHeight());
			if(ballrect.intersect(stick.get(i).stickrect))
			{
				return true;
			}
		}
		return false;	
    }
		

	// adds the next stick on the side opposite to the last one
	public void object(Canvas c) {

		// A stick is added while the list holds 20 or fewer, so it grows to at most 21. An empty
		// list makes stick.get throw.
		if (stick.size() <= 20)
          {
			// Draws indices 1 to 8 again until the pick is neither 6 right after an 8 nor 8 right
			// after a 6, on either side.
			do{
				currentindex=ra.nextInt(8)+1;
				
			}while(currentindex==6 && ((stick.get(stick.size()-1).side==1 && stick.get(stick.size()-1).index==8) || stick.get(stick.size()-1).side==0 && stick.get(stick.size()-1).index==8) || currentindex==8 && ((stick.get(stick.size()-1).side==1 && stick.get(stick.size()-1).index==6) || stick.get(stick.size()-1).side==0 && stick.get(stick.size()-1).index==6));
			// The new top is the last stick's stickY minus two-thirds of the new stick's height;
			// for example, stickY 1500 and height 300 give 1200.
			top=(int) ((stick.get(stick.size() - 1).stickY - (stickHeight(currentindex)/1.5)));
			// Sides alternate: a last stick at side 0 puts the new one at the right edge with side 1,
			// and the reverse.
			if(stick.get(stick.size()-1).side==0){
				
				// Indices 6 and 8 use stick8's width and reach 3.125% past the right edge; with
				// screenW 1080 and width 200, left is 913.
				if(currentindex==8 || currentindex==6)
	            left = (int) (screenW+screenW*0.03125-ImageDraw.stick8.getWidth());
				else
				left = (int) (screenW- ImageDraw.stick1.getWidth());
				Stick s = new Stick(left, top, currentindex, stickSpeed,1);
				stick.add(s);
			}
			else if(stick.get(stick.size()-1).side==1){
				
				// On the left, indices 6 and 8 start 3.125% off screen, about -33 on a 1080-wide
				// screen; the others start at 0.
				if(currentindex==8 || currentindex==6)
					left = (int) -(screenW*0.03125);
				else
				left = 0;
				Stick s = new Stick(left, top, currentindex, stickSpeed,0);
				stick.add(s);
			}
	    }
}


	
	
	
}
