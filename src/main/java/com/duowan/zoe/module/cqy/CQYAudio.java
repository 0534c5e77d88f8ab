/*
 * Loads every match-event sound clip into one shared SoundPool when the singleton is first built,
 * then plays them on request. The refusal sounds have two clips per sex, and one is picked at
 * random each time. destroyInstance releases the pool and clears the singleton, so the next
 * getInstance call builds and loads a new pool.
 */
package com.duowan.zoe.module.cqy;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.duowan.fw.Module;
import com.duowan.fw.util.JLog;
import com.duowan.zoe.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import protocol.SexType;

public class CQYAudio {
    /**
     * Set lazily by getInstance and cleared by destroyInstance.
     */
    private static CQYAudio instance;

    private SoundPool mSoundPool;
    /**
     * These hold the sample IDs returned by SoundPool.load, not raw resource IDs.
     */
    private int matchedSoundId;
    private int seedUserMatchId;
    private int seedUserPushId;
    private int userLongWaitingId;

    private static final int[] mRefusedFemaleSoundIds = {R.raw.refused_female_1, R.raw.refused_female_2};
    private static final int[] mRefusedMaleSoundIds = {R.raw.refused_male_1, R.raw.refused_male_2};
    /**
     * Both arrays hold two clips, so this bound of 2 picks index 0 or 1 from either list.
     */
    private int soundsLength = mRefusedFemaleSoundIds.length;
    private List<Integer> soundIdFemaleList = new ArrayList<>(soundsLength);
    private List<Integer> soundIdMaleList = new ArrayList<>(soundsLength);

    private Random random = new Random();

    public static CQYAudio getInstance() {
        if (instance == null) {
            instance = new CQYAudio();
        }
        return instance;
    }

    private CQYAudio() {
        // On API 21 and up the pool uses music-stream attributes; older devices use the system
        // stream. Both allow six sounds at once.
        if (Build.VERSION.SDK_INT >= 21) {
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(6);
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(attrBuilder.build());
            mSoundPool = builder.build();
        } else {
            mSoundPool = new SoundPool(6, AudioManager.STREAM_SYSTEM, 0);
        }
        // Priority 1 is passed to load, as for every clip here.
        matchedSoundId = mSoundPool.load(Module.gMainContext, R.raw.matched, 1);
        seedUserMatchId = mSoundPool.load(Module.gMainContext, R.raw.seed_user_match, 1);
        seedUserPushId = mSoundPool.load(Module.gMainContext, R.raw.seed_user_push, 1);
        userLongWaitingId = mSoundPool.load(Module.gMainContext, R.raw.user_long_waiting, 1);

        applySoundsToPool(mRefusedFemaleSoundIds, soundIdFemaleList);
        applySoundsToPool(mRefusedMaleSoundIds, soundIdMaleList);
    }

    /**
     * Clips are appended in array order, so list index i holds the sample for the array's resource
     * i.
     */
    private void applySoundsToPool(int[] soundIds, List<Integer> loadedIds) {
        for (int resId: soundIds) {
            loadedIds.add(mSoundPool.load(Module.gMainContext, resId, 1));
        }
    }

    public void playSeedUserMatchedAudio() {
        JLog.debug("---", "playSeedUserMathAudio: " + instance);
        // Left and right volume are both 1.0, priority is 1, loop 0 plays once, and rate 1.0 is
        // normal speed.
        mSoundPool.play(seedUserMatchId, 1.0f, 1.0f, 1, 0, 1.0f);
    }

    public void playSeedUserPushAudio() {
        JLog.debug("---", "playUserLongWaitingAudio: " + instance);
        mSoundPool.play(seedUserPushId, 1.0f, 1.0f, 1, 0, 1.0f);
    }

    public void playUserLongWaitingAudio() {
        JLog.debug("---", "playUserLongWaitingAudio: " + instance);
        mSoundPool.play(userLongWaitingId, 1.0f, 1.0f, 1, 0, 1.0f);
    }

    public void playMatchedAudio() {
        mSoundPool.play(matchedSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
    }

    /**
     * Only the Female value selects the female list; every other type value plays a male clip.
     */
    public void playRefusedAudio(int type) {
        if (type == SexType.Female.getValue()) {
            mSoundPool.play(soundIdFemaleList.get(random.nextInt(soundsLength)), 1.0f, 1.0f, 1, 0, 1.0f);
        } else {
            mSoundPool.play(soundIdMaleList.get(random.nextInt(soundsLength)), 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }

    /**
     * After this call the old object keeps a null pool, so callers must fetch a new instance
     * through getInstance before playing again.
     */
    public void destroyInstance() {
        if (mSoundPool != null) {
            mSoundPool.release();
            mSoundPool = null;
        }
        instance = null;
    }
}
