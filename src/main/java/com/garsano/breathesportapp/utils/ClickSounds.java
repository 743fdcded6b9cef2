package com.garsano.breathesportapp.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.BaseActionBarActivity;

/**
 * The cheer and boo click sounds, in one SoundPool built on the first play. SoundLoadListener
 * counts loadedCount down as each sound finishes loading, and nothing plays before both have.
 */
public class ClickSounds {
    private static ClickSounds instance;

    final SoundPool pool;
    final int[] sounds;
    int loadedCount;

    ClickSounds(Context context) {
        pool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        pool.setOnLoadCompleteListener(new SoundLoadListener(this));
        loadedCount = 2;
        // Index 0 is the boo sound and index 1 the cheer sound.
        sounds = new int[]{pool.load(context, R.raw.boo, 1), pool.load(context, R.raw.cheer, 1)};
    }

    public static void play(int soundId, BaseActionBarActivity activity) {
        if (instance == null) {
            instance = new ClickSounds(activity.getApplicationContext());
        }
        if (instance.loadedCount <= 0) {
            instance.pool.play(instance.sounds[soundId], 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }
}
