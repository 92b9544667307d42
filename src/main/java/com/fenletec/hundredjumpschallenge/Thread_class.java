package com.fenletec.hundredjumpschallenge;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * The game loop. While running, each pass locks the surface's canvas, has the view draw a frame
 * and posts it. A pass with no canvas draws nothing.
 */
public class Thread_class extends Thread {
	private SurfaceHolder surfaceHolder;
	private Game_play gamePanel;
	private volatile boolean running;

	public Thread_class() {
	}

	public Thread_class(SurfaceHolder surfaceHolder, Game_play gamePanel) {
		this.surfaceHolder = surfaceHolder;
		this.gamePanel = gamePanel;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	@Override
	public void run() {
		Canvas c;
		while (running) {
			c = null;
			try {
				c = surfaceHolder.lockCanvas();
				if (c != null) {
					synchronized (surfaceHolder) {
						gamePanel.onDraw(c);
					}
				}
			} finally {
				if (c != null) {
					surfaceHolder.unlockCanvasAndPost(c);
				}
			}
		}
	}
}
