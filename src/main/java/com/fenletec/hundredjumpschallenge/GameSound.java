/*
 * Wraps a SoundPool of short effects keyed by small integer indices, with all state held in static
 * fields. initSounds must run first to create the pool, the map and the audio manager. loadSounds
 * or addSound then fill the index map, and playSound, playLoopedSound and stopSound look up the
 * pool ID by index. cleanup releases the pool, so initSounds is needed again before further use.
 */
package com.fenletec.hundredjumpschallenge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class GameSound {
    private static GameSound _instance;
    private static SoundPool mSoundPool;
    private static HashMap<Integer, Integer> mSoundPoolMap;
    private static AudioManager mAudioManager;
    private static Context mContext;

    public synchronized static GameSound getInstance() {

        if (_instance == null) {
            _instance = new GameSound();
        }
        return _instance;
    }

    @SuppressLint("UseSparseArrays")
    public static void initSounds(Context theContext) {
        mContext = theContext;
        // At most four effects play at once, on the music stream.
        mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        mSoundPoolMap = new HashMap<>();
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
    }

    public static void addSound(int index, int soundId) {
        // Reusing an index replaces the mapping. The earlier sample stays loaded in the pool.
        mSoundPoolMap.put(index, mSoundPool.load(mContext, soundId, 1));
    }

    public static void loadSounds() {
        // Indices 0 to 3 are fixed here; BackTouch and GameExit play index 3 on button presses.
        mSoundPoolMap.put(0, mSoundPool.load(mContext, R.raw.fail, 1));
        mSoundPoolMap.put(1, mSoundPool.load(mContext, R.raw.boxmove, 1));
        mSoundPoolMap.put(2, mSoundPool.load(mContext, R.raw.ball_hitball, 1));
        mSoundPoolMap.put(3, mSoundPool.load(mContext, R.raw.push, 1));


    }

    public static void playSound(int index) {
        int streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        if (!Game_play.soundoff) {
            // An index with no mapping unboxes null and throws NullPointerException.
            mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, 0, 1.0f);
        }
    }

    public static void playLoopedSound(int index) {
        int streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // repeats the sound twice at half playback rate
        if (!Game_play.soundoff) {
            mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, 2, 0.5f);

        }
    }

    public static void stopSound(int index) {
        mSoundPool.stop(mSoundPoolMap.get(index));
    }

    public static void cleanup() {
        // After release the pool is nulled, so any play or stop before the next initSounds throws
        // NullPointerException.
        mSoundPool.release();
        mSoundPool = null;
        mSoundPoolMap.clear();
        mAudioManager.unloadSoundEffects();
        _instance = null;

    }
}
