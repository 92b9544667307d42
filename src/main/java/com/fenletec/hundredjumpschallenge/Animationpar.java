package com.fenletec.hundredjumpschallenge;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Random;

/**
 * One particle of the burst when the ball falls. It starts at the ball, flies off in its own
 * random direction and speed, and dies after a random 15 to 29 frames.
 */
public class Animationpar {
	public static boolean animation = false;
	private static Random ra = new Random();
	private float x, y, xv, yv;
	private int age, lifetime;
	private Bitmap bitmap;

	public Animationpar(int x, int y, Bitmap bitmap) {
		this.x = x;
		this.y = y;
		this.bitmap = bitmap;
		double angle = ra.nextDouble() * 2 * Math.PI;
		float speed = Facter.w_f(2 + ra.nextInt(8));
		xv = (float) (Math.cos(angle) * speed);
		yv = (float) (Math.sin(angle) * speed);
		lifetime = 15 + ra.nextInt(15);
		animation = true;
	}

	public boolean isAlive() {
		return age < lifetime;
	}

	public void draw(Canvas c) {
		c.drawBitmap(bitmap, x, y, MainActivity.clear);
	}

	public void update() {
		x += xv;
		y += yv;
		age++;
	}
}
