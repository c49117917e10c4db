/*
 * Swaps full-screen pages into one fragment container: the choose page first, then the camera game
 * and the game over page through public methods. One SoundPool plays the sound mapped to an event
 * code through a shared callback. Key events go to the current choose or game over page before any
 * default handling.
 */
package com.ralsadex.ai.elimination.activity;

import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.camera.CameraEventBroadcaster;
import app.choose.CameraGameFragment;
import app.choose.ChooseFragment;
import app.choose.GameOverFragment;
import app.util.Logger;

import com.ralsadex.ball.erase.R;

// Hosts the game pages: mode selection, the game, the result page; plays the sound of each page and game event
public class BubbleActivity extends AppCompatActivity {

    private static boolean needSendTime;

    private SoundPool soundPool;

    /**
     * Maps event codes to SoundPool sound ids. A code with no entry reads back as 0, which
     * soundCallback treats as no sound.
     */
    private final SparseIntArray soundIds = new SparseIntArray();

    private Fragment currentFragment;

    private final IntCallback soundCallback = new IntCallback() {
        @Override
        public void onValue(int value) {
            int soundId = soundIds.get(value);
            Logger.d("BubbleActivity", "play sound of event:" + value);
            // soundPool is null after onDestroy, and an unmapped code gives id 0; in either case
            // nothing plays.
            if (soundPool != null && soundId != 0) {
                soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
            }
        }
    };

    public static void setNeedSendTime(boolean need) {
        needSendTime = need;
    }

    private void loadSounds() {
        // At most four sounds play at the same time.
        soundPool = new SoundPool.Builder().setMaxStreams(4)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build())
                .build();
        // Each pair is {event code, raw resource}; the code becomes the key that soundCallback
        // looks up.
        int[][] sounds = {
                {302, R.raw.sound_select}, {601, R.raw.sound_page}, {501, R.raw.sound_countdown},
                {600, R.raw.sound_game_start}, {602, R.raw.sound_pop_bonus}, {603, R.raw.sound_pop},
                {604, R.raw.sound_bomb}, {605, R.raw.sound_wrong_ball}, {606, R.raw.sound_time_warning},
                {607, R.raw.sound_game_over}, {608, R.raw.sound_game_abort}};
        for (int[] sound : sounds) {
            // load is asynchronous and returns the sound id at once, so a sound played before its
            // load completes may stay silent.
            soundIds.put(sound[0], soundPool.load(this, sound[1], 1));
        }
    }

    private void showPage(Fragment fragment) {
        // Set before the transaction so that dispatchKeyEvent routes keys to the new page right
        // away.
        currentFragment = fragment;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.bubble_fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    public IntCallback getAudioListener() {
        return soundCallback;
    }

    /**
     * Returns the same callback as getAudioListener, so both routes play sounds the same way.
     */
    public IntCallback getEventCallback() {
        return soundCallback;
    }

    public void startGame() {
        Logger.d("BubbleActivity", "start game page");
        showPage(new CameraGameFragment());
    }

    public void restartGame() {
        Logger.d("BubbleActivity", "restart game page");
        showPage(new CameraGameFragment());
    }

    public void showGameOver() {
        Logger.d("BubbleActivity", "show game over page");
        showPage(new GameOverFragment());
    }

    public void goToChoosePage() {
        Logger.d("BubbleActivity", "go to choose page");
        showPage(new ChooseFragment());
    }

    public void quitGame() {
        goToChoosePage();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only these two page types are offered keys; a page that handles the key stops it here.
        if (currentFragment instanceof ChooseFragment && ((ChooseFragment) currentFragment).handleKeyEvent(event)) {
            return true;
        }
        if (currentFragment instanceof GameOverFragment && ((GameOverFragment) currentFragment).handleKeyEvent(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // the pages register their camera receivers as they are created
        CameraEventBroadcaster.getInstance().init(getApplicationContext());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bubble);
        loadSounds();
        showPage(new ChooseFragment());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the field after release makes soundCallback skip any later play.
        soundPool.release();
        soundPool = null;
        CameraEventBroadcaster.getInstance().release();
    }
}
