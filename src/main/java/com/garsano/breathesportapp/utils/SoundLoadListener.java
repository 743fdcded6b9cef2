/*
 * Decrements ClickSounds.loadedCount once for each finished SoundPool load, ignoring the load id
 * and status.
 */
package com.garsano.breathesportapp.utils;

import android.media.SoundPool;

class SoundLoadListener implements SoundPool.OnLoadCompleteListener {

    final ClickSounds sounds;

    SoundLoadListener(ClickSounds sounds) {
        this.sounds = sounds;
    }

    @Override
    public void onLoadComplete(SoundPool pool, int id, int status) {
        --sounds.loadedCount;
    }
}
