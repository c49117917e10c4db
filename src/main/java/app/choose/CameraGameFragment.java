/*
 * Runs a timed, hand-gesture-driven ball game screen and reports its events to the host activity.
 * onCreate registers for camera broadcasts. onViewCreated binds the views, prepares the buttons
 * and a 90-second timer animator, attaches the score listener and starts a delayed ready
 * countdown; when that countdown completes, the detection engine is started on TaskRunner and the
 * game begins. Engine results are mirrored and stored in pendingHands under a lock, and every
 * third timer update copies them to the game view. The static gameState (1 init, 2 running, 3
 * stopped) gates the timer's work. The timer's natural end, a camera broadcast or onStop ends the
 * game.
 */
package app.choose;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Size;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.util.FpsCounter;
import app.util.Logger;
import app.util.TaskRunner;
import app.camera.CameraEventBroadcaster;
import app.dialog.DialogHelper;
import app.fan.bubble.GameStateStore;
import app.gesture.DetectType;
import app.gesture.EvaManager;
import app.gesture.ResultType;
import app.gesture.listener.ConnectionListener;
import app.gesture.listener.ResultListener;

import com.airbnb.lottie.LottieAnimationView;
import com.ralsadex.ai.elimination.activity.BubbleActivity;
import com.ralsadex.ai.elimination.activity.IntCallback;
import com.ralsadex.ai.elimination.view.CircleProgressView;
import com.ralsadex.ai.elimination.view.CountDownCircleProgress;
import com.ralsadex.ball.erase.R;
import com.ralsadex.bean.EvaBean;
import com.ralsadex.bean.EvaHand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class CameraGameFragment extends Fragment {
  /**
   * Written and read only inside runningLock; true from startGame until the timer animator ends on
   * its own.
   */
  private volatile boolean gameRunning = false;

  /**
   * Static, so every instance of this fragment shares it; onStop, abortGame and the timer's end or
   * cancel set it to 3.
   */
  private volatile static int gameState = 1; //1 : init , 2: start, 3: stop

  /**
   * Zero-length array used only as the monitor for gameRunning.
   */
  private byte[] runningLock = new byte[0];
  /**
   * Static; cleared in onCreate and set in onResume and when the ready countdown begins, read
   * through hasResumed.
   */
  private static boolean resumed = false;
  private BroadcastReceiver gameReceiver = null;

  private TextView scoreAnimText, scoreAnimText2;
  private TextView scoreText1, scoreText2;
  private RelativeLayout readyLayout;
  private CountDownCircleProgress readyCountdown;
  private TextView tipText;
  private TextView gameTimeText;
  private ValueAnimator gameAnimator;
  /**
   * Static values set through setGameLevel; mode 1002 shows the second score, the split view and
   * the two-player game-over layout, and any other mode uses the single layout. Levels 102 and 103
   * choose the ordered-ball tip.
   */
  private static int gameLevel = 101, gameMode = 1001;
  private LottieAnimationView bombAnimView;
  private GifImageView sunnyGifView;
  private GifDrawable sunnyGifDrawable;
  private AnimationListener sunnyListener;
  private GameEventListener scoreListener = null;
  private RelativeLayout gameOverDoubleLayout, gameOverSingleLayout, overBottomLayout;
  private LottieAnimationView doubleLottieView1, doubleLottieView2, singleLottieView;
  private TextView overScoreText1, overScoreText2, overScoreTextSingle;
  private ImageView splitView;
  /**
   * Starts at 90 and drops only when the whole second shown changes; the warning thresholds
   * compare against it.
   */
  private int remainingSeconds = 0;
  private boolean timeWarned = false;
  /**
   * Derived from the timer as 90 minus the seconds left, saved to GameStateStore in onStop.
   */
  private int elapsedSeconds = 0;

  /**
   * Steps through a seven-update cycle that shakes the timer bar during the last seconds.
   */
  private int shakeStep = 0;
  private boolean firstWarning = true;
  private int myScore, otherScore;
  private ProgressBar timerBar;

  private CardView restartCard, quitCard;
  private TextView restartText, quitText;
  private ImageView blackBg;
  private EvaManager evaEngine;
  private CircleProgressView gameView;

  /**
   * Recreated on each engine connection and cleared for every result, so it holds only the latest
   * frame's mirrored boxes.
   */
  private List<RectF> handRects;

  /**
   * Fixed size; its width is the axis that detected boxes are mirrored across.
   */
  private Size screenSize = new Size(1920, 1080); //1080p

  /**
   * Positive means the next wrong ball may be reported; -1 during the 800 ms window after a
   * report.
   */
  private int lastWrongBallId = 1;
  private int updateCounter = 0;
  /**
   * Hand boxes go to the game view on every third timer update, not on every frame.
   */
  private static final int UPDATE_INTERVAL_FRAMES = 3;

  /**
   * Reacts only to the camera action name with state "0", and only while hosted by BubbleActivity:
   * it aborts the game and shows the camera error dialog. Any exception while handling is caught
   * and logged, so it never leaves onReceive.
   */
  private void registerReceiver() {
    gameReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        try {
          String action = intent.getAction();
          String state = intent.getStringExtra("state");
          Logger.d("tomo7", "camera fragment Receive broadcast: action=" + action + ",state=" + state);
          if (CameraEventBroadcaster.getCameraActionName().equals(action)) {
            // Other state values are only logged.
            if (state.equals("0")) {
              Activity activity = getActivity();
              if (activity != null && activity instanceof BubbleActivity) {
                abortGame();
                // Both dialog buttons do the same thing: close the dialog and finish the host
                // activity.
                DialogHelper.showCameraError(getContext(), new DialogHelper.ButtonCallback() {
                  @Override
                  public void onDialogAction(Dialog dialog) {
                    dialog.cancel();
                    activity.finish();
                  }
                }, new DialogHelper.ButtonCallback() {
                  @Override
                  public void onDialogAction(Dialog dialog) {
                    dialog.cancel();
                    activity.finish();
                  }
                });
              }
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
          Logger.e("camerafragment", "local broadcast receiver exception:" + e);
        }
      }
    };
    Logger.d("tomo7", "Game play fragment register Broadcast Receiver");
    CameraEventBroadcaster.getInstance().registerGameReceiver(gameReceiver);
  }

  /**
   * Ends a game early. It reports event 608, sets state 3 so timer updates do nothing, clears and
   * detaches the game view and stops it, and resets the countdown to 0 so a pending ready end
   * reads below its target and does not start the game.
   */
  private void abortGame() {
    IntCallback intCallBack = null;
    FragmentActivity activity = getActivity();
    if (activity != null && activity instanceof BubbleActivity) {
      intCallBack = ((BubbleActivity) activity).getEventCallback();
    }
    if (intCallBack != null) {
      intCallBack.onValue(608);
    }
    gameState = 3;
    if (gameView != null) {
      // An empty list is pushed first so the view holds no hands when it stops.
      handList.clear();
      gameView.setHandList(handList);
      gameView.setUiListener(null);//drop data
      gameView.stopGame();
    }
    readyCountdown.setValueNoAnimExt(0f);
    Logger.d("Ava9", "camera exception stop game time");
    // Listeners are removed before cancel because ValueAnimator.cancel also fires onAnimationEnd,
    // which would release the engine and play the game-over animation.
    if (gameAnimator != null) {
      if (gameAnimator.isRunning()) {
        gameAnimator.removeAllListeners();
        gameAnimator.cancel();
      }
    }
  }

  /**
   * Sizes both button labels by length, then wires the focus and click looks of the quit and
   * restart cards.
   */
  private void setupButtons() {
    Logger.d("Ava0", "Camera Fragment game choose init");
    CharSequence quitHint = quitText.getText();
    CharSequence rsHint = restartText.getText();
    int quitLen = quitHint.length();
    int rsLen = rsHint.length();
    // Labels longer than 12 characters get 40 px, others 50 px; a 15-character label gets 40 px,
    // an 8-character one 50 px.
    if (quitLen > 12) {
      quitText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40f);
    } else {
      quitText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 50f);
    }
    if (rsLen > 12) {
      restartText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40f);
    } else {
      restartText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 50f);
    }
    // The shorter label gets the longer one as its hint; when the lengths are equal, quitText gets
    // the restart label.
    if (quitLen > rsLen) {
      restartText.setHint(quitHint);
    } else {
      quitText.setHint(rsHint);
    }
    quitCard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        try {
          // Each focus change first reapplies the idle colours; the focused card grows to 1.1 and
          // is lifted by translationZ 10, and losing focus restores 1 and 0.
          quitCard.setCardBackgroundColor(getContext().getColor(R.color.quit_button_bg_color));
          quitText.setTextColor(getContext().getColor(R.color.button_clicked_bg_color));
          if (hasFocus) {
            quitCard.setScaleX(1.1f);
            quitCard.setScaleY(1.1f);
            quitCard.setTranslationZ(10f);
          } else {
            quitCard.setScaleX(1f);
            quitCard.setScaleY(1f);
            quitCard.setTranslationZ(0f);
          }
        } catch (Exception e) {
          e.printStackTrace();
          Logger.e("Ava9", "quit card view focus change exception:" + e);
        }

      }
    });
    quitCard.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          // A click switches to the pressed look: swapped colours, a pressed start icon and scale
          // 1. It then shows the black overlay before asking the activity to quit.
          quitText.setTextColor(getContext().getColor(R.color.quit_button_bg_color));
          Drawable drawable = getContext().getDrawable(R.drawable.ic_button_quit_left_pressed);
          // Compound drawables set this way need bounds; here they take the drawable's minimum
          // size.
          drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
          quitText.setCompoundDrawablesRelative(drawable, null, null, null);

          quitCard.setCardBackgroundColor(getContext().getColor(R.color.button_clicked_bg_color));
          quitCard.setScaleX(1f);
          quitCard.setScaleY(1f);

          blackBg.setVisibility(View.VISIBLE);
          FragmentActivity activity = getActivity();
          if (activity != null && activity instanceof BubbleActivity) {
            ((BubbleActivity) activity).quitGame();
          }
        } catch (Exception e) {
          e.printStackTrace();
          Logger.e("Ava6", "quit onclick failed:" + e);
        }

      }
    });
    restartCard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        try {
          restartCard.setCardBackgroundColor(getContext().getColor(R.color.restart_button_bg_color));
          restartText.setTextColor(getContext().getColor(R.color.button_clicked_bg_color));
          if (hasFocus) {
            restartCard.setScaleX(1.1f);
            restartCard.setScaleY(1.1f);
            restartCard.setTranslationZ(10f);
          } else {
            restartCard.setScaleX(1f);
            restartCard.setScaleY(1f);
            restartCard.setTranslationZ(0f);
          }
        } catch (Exception e) {
          e.printStackTrace();
          Logger.e("Ava6", "restart on focus change failed:" + e);
        }

      }
    });
    restartCard.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          // Same pressed-look sequence as the quit click, ending in restartGame instead.
          restartText.setTextColor(getContext().getColor(R.color.restart_button_bg_color));
          Drawable drawable = getContext().getDrawable(R.drawable.ic_button_restart_left_pressed);
          drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
          restartText.setCompoundDrawablesRelative(drawable, null, null, null);

          restartCard.setCardBackgroundColor(getContext().getColor(R.color.button_clicked_bg_color));
          restartCard.setScaleX(1f);
          restartCard.setScaleY(1f);

          blackBg.setVisibility(View.VISIBLE);
          FragmentActivity activity = getActivity();
          if (activity != null && activity instanceof BubbleActivity) {
            ((BubbleActivity) activity).restartGame();
          }
        } catch (Exception e) {
          e.printStackTrace();
          Logger.e("Ava6", "restart onclick failed:" + e);
        }

      }
    });
  }

  /**
   * Resets the countdown fields and builds the timer animator without starting it; startGame
   * starts it, and its listeners carry the game to its end.
   */
  private void setupTimer() {
    remainingSeconds = 90;
    timeWarned = false;
    firstWarning = true;
    updateCounter = 0;
    // 90 seconds gives minute 1 and seconds 30, so the text starts as "01:30".
    int minute = 90 / 60;
    int seconds = 90 - minute * 60;
    String time = String.format("%02d:%02d", minute, seconds);
    gameTimeText.setText(time);
    final int maxProgress = timerBar.getMax();
    // Runs linearly from 1 to 0, read as the fraction of time left.
    gameAnimator = ValueAnimator.ofFloat(1f, 0f);
    gameAnimator.setInterpolator(new LinearInterpolator());
    gameAnimator.setDuration(90380);
    gameAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        // Updates that arrive while the state is not 2, for instance after abortGame or onStop,
        // change nothing.
        if (gameState != 2) return;
        updateCounter++;
        // Every third update copies the latest hand boxes to the game view.
        if (updateCounter >= UPDATE_INTERVAL_FRAMES) {
          updateCounter = 0;
          syncHandList();
        }
        float ratio = (float) animation.getAnimatedValue();
        timerBar.setProgress((int) (maxProgress * ratio));
        // The int cast truncates: ratio 0.5 gives timeStamp 45 and elapsedSeconds 45, while
        // ratio*90 = 44.9 gives 44.
        int timeStamp = (int) (ratio * 90);
        elapsedSeconds = 90 - timeStamp;
        // The text is rewritten only when the whole second drops: remaining 45 with timeStamp 44
        // shows "00:44".
        if (timeStamp < remainingSeconds) {
          remainingSeconds = timeStamp;
          int minute = remainingSeconds / 60;
          int seconds = remainingSeconds - minute * 60;
          String time = String.format("%02d:%02d", minute, seconds);
          gameTimeText.setText(time);
          Logger.d("Ava9", "current game time:" + time);
        }
        // Under 15 seconds the game view is told once, through timeWarned, that the game is about
        // to end.
        if (remainingSeconds < 15 && !timeWarned) {
          timeWarned = true;
          gameView.setTobeGameOver(true);
        }
        // At 10 seconds or less, and only once, the bar turns red and event 606 is reported.
        if (remainingSeconds <= 10 && firstWarning) {
          firstWarning = false;
          try {
            timerBar.setProgressDrawable(getContext().getDrawable(R.drawable.time_red_bg));
          } catch (Exception e) {
            e.printStackTrace();
          }
          IntCallback intCallBack = null;
          FragmentActivity activity = getActivity();
          if (activity != null && activity instanceof BubbleActivity) {
            intCallBack = ((BubbleActivity) activity).getEventCallback();
          }
          if (intCallBack != null) {
            intCallBack.onValue(606);
          }
        }
        // Under 10 seconds the bar is offset by (+1,+1) at step 1 and by (-1,-1) at step 4, and
        // step 7 returns to 0. The two offsets therefore alternate over a seven-update cycle.
        if (remainingSeconds < 10) {

          shakeStep++;
          if (shakeStep == 1) {
            timerBar.setTranslationX(1f);
            timerBar.setTranslationY(1f);
          } else if (shakeStep == 4) {
            timerBar.setTranslationX(-1f);
            timerBar.setTranslationY(-1f);
          }
          if (shakeStep == 7) shakeStep = 0;
        }
      }
    });
    gameAnimator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        timeWarned = false;
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        if (gameView != null) {
          handList.clear();
          gameView.setHandList(handList);
        }
        gameState = 3;
        setGameRunning(false);
        gameView.setUiListener(null); // drop data
        gameView.stopGame();
        releaseEva();
        playGameOverAnim();
      }

      @Override
      public void onAnimationCancel(Animator animation) {
        gameState = 3;
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
      }
    });
  }

  public static boolean hasResumed() {
    return resumed;
  }

  /**
   * Queues engine setup on TaskRunner. After the engine connects, it asks for FRAME results of
   * HAND detection, mirrors each result's boxes and passes them to setHandRects. A null bean or a
   * null hand list is ignored, while an empty list clears the hands.
   */
  private void startEva() {
    Logger.d("Ava0", "Camera Fragment post init eva");
    TaskRunner.getInstance().submit(new TaskRunner.Task<String>() {
      @Override
      public String run() {
        Logger.d("Ava0", "Camera Fragment Eva init start");
        frameCounter = 0;
        evaEngine = EvaManager.getInstance();
        evaEngine.init(getContext(), new ConnectionListener() {
          @Override
          public void onDisconnected() {
            Logger.e("Ava_NPU", "on Connect Eva Failure!!!!!!");
          }

          @Override
          public void onConnected() {
            Logger.e("Ava_NPU", "on Connect Eva Success");
            int screenWidth = screenSize.getWidth();
            int screenHeight = screenSize.getHeight();
            handRects = new ArrayList<RectF>();
            Map<DetectType, List<ResultType>> detectResultType = new HashMap<DetectType, List<ResultType>>();
            List<ResultType> resultTypeList = new ArrayList<ResultType>();
            resultTypeList.add(ResultType.FRAME);
            detectResultType.put(DetectType.HAND, resultTypeList);
            evaEngine.startEva(detectResultType, new ResultListener() {
              @Override
              public void onResult(EvaBean hand) {
                int fps = FpsCounter.getFps();
                // Throttles logging: after more than 10 results the FPS logs on each result until
                // a hand count is logged, which resets the counter.
                frameCounter++;
                if (frameCounter > 10) {
                  Logger.d("Ava_NPU", "recv onBeanResult, FPS:" + fps);
                }
                if (hand != null && hand.getHandInfos() != null) {
                  if(frameCounter > 10) {
                    Logger.d("Ava_NPU", "EVA Hand size:" + hand.getHandInfos().size());
                    frameCounter = 0;
                  }
                  handRects.clear();//reuse
                  if (hand.getHandInfos().size() > 0) {
                    // mirror the detected rectangles horizontally
                    for (EvaHand evaHand : hand.getHandInfos()) {
                      // Mirrors horizontally and keeps top and bottom: with width 1920, left 100
                      // and right 300 become left 1620 and right 1820.
                      RectF rect = new RectF(screenWidth - evaHand.rect.right, evaHand.rect.top, screenWidth - evaHand.rect.left, evaHand.rect.bottom);
                      handRects.add(rect);
                    }
                  }
                  // Only stored under the lock; the game view sees the boxes at the next
                  // syncHandList from the timer.
                  setHandRects(handRects);
                }
              }
            });
          }
        });
        return "1";
      }
    }, null);
  }

  /**
   * Reports event 600 and gives the game view the on-screen rectangle of scoreText1 as its score
   * area. It then initialises the view with the static level and mode, starts the timer and marks
   * the game running.
   */
  private void startGame() {
    Logger.d("Ava9", "Game start");
    IntCallback intCallBack = null;
    FragmentActivity activity = getActivity();
    if (activity != null && activity instanceof BubbleActivity) {
      intCallBack = ((BubbleActivity) activity).getEventCallback();
    }
    if (intCallBack != null) {
      intCallBack.onValue(600);
    }
    Rect rect = new Rect();
    scoreText1.getGlobalVisibleRect(rect);
    gameView.setScoreArea(rect, null);
    gameView.initGame(gameLevel, gameMode);
    gameView.setVisibility(View.VISIBLE);
    gameAnimator.start();
    gameState = 2;
    setGameRunning(true);
  }

  /**
   * Enters state 1 and shows the countdown at 0, then after 300 ms animates it to 100 and reports
   * event 501. When the animation ends while the fragment is still added, the tip is shown and the
   * engine and game start only if the countdown really reached its maximum.
   */
  private void playReadyAnim() {
    Logger.d("Ava0", "Camera Fragment play 321 anim");
    gameState = 1;//1 : init , 2: start, 3: stop
    readyLayout.setVisibility(View.VISIBLE);
    readyCountdown.setValueNoAnimExt(0);
    readyLayout.postDelayed(new Runnable() {
      @Override
      public void run() {
        resumed = true;
        readyCountdown.animateToValue(100f, new Animator.AnimatorListener() {
          @Override
          public void onAnimationStart(Animator animation) {
          }

          @Override
          public void onAnimationEnd(Animator animation) {
            Logger.d("Ava9", "ready AnimView on Animation End");
            if (isAdded()) {
              readyLayout.setVisibility(View.GONE);
            } else {
              return;
            }
            String hint = getString(R.string.game_ball_tip);
            if (gameLevel == 102 || gameLevel == 103) {
              hint = getString(R.string.game_ball_order_tip);
            }
            tipText.setText(hint);
            Logger.d("Ava21", "current top tip text:" + hint);
            tipText.setVisibility(View.VISIBLE);
            tipText.postDelayed(new Runnable() {
              @Override
              public void run() {
                // The fade runs 4 s after the tip appears, and only if the fragment is still added
                // and the game is running.
                if (!isAdded() || gameState != 2) return;
                tipText.animate().setDuration(1500).alpha(1f).alpha(0f).start();
              }
            }, 4000L);
            int progress = (int) readyCountdown.getValue();
            // With a maximum of 100 the target is (int)99.999 = 99, so a value of 99 or 100
            // passes. A countdown reset to 0 by onStop or abortGame fails and starts nothing.
            int target = (int) (readyCountdown.getMaxValue() - 0.001);
            if (progress >= target) {
              // Engine start is only queued, so hand boxes may first arrive after the game has
              // begun.
              startEva();
              startGame();
            }
          }

          @Override
          public void onAnimationCancel(Animator animation) {
          }

          @Override
          public void onAnimationRepeat(Animator animation) {
          }
        });
        IntCallback intCallBack = null;
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof BubbleActivity) {
          intCallBack = ((BubbleActivity) activity).getEventCallback();
        }
        if (intCallBack != null) {
          intCallBack.onValue(501);
        }
      }
    }, 300L);

  }

  /**
   * Reports event 607. Mode 1002 shows both scores and the restart and quit row, focuses restart
   * and plays the animation of the higher scorer, with no animation on a tie. Other modes show the
   * single score and play an animation whose end hands the game view's score to GameOverFragment
   * and opens the game-over screen.
   */
  private void playGameOverAnim() {
    Logger.d("Ava3", "Camera Fragment play game over anim");
    IntCallback intCallBack = null;
    FragmentActivity activity = getActivity();
    if (activity != null && activity instanceof BubbleActivity) {
      intCallBack = ((BubbleActivity) activity).getEventCallback();
    }
    if (intCallBack != null) {
      intCallBack.onValue(607);
    }
    if (gameMode == 1002) {
      gameOverDoubleLayout.setVisibility(View.VISIBLE);
      gameOverSingleLayout.setVisibility(View.INVISIBLE);
      overScoreText1.setText(String.valueOf(myScore));
      overScoreText2.setText(String.valueOf(otherScore));
      overScoreText1.setVisibility(View.VISIBLE);
      overScoreText2.setVisibility(View.VISIBLE);
      overBottomLayout.setVisibility(View.VISIBLE);
      restartText.requestFocus();
      if (myScore == otherScore) {
        return;
      } else if (myScore > otherScore) {
        doubleLottieView1.playAnimation();
      } else {
        doubleLottieView2.playAnimation();
      }
    } else {
      gameOverDoubleLayout.setVisibility(View.INVISIBLE);
      gameOverSingleLayout.setVisibility(View.VISIBLE);
      overBottomLayout.setVisibility(View.INVISIBLE);
      overScoreTextSingle.setText(String.valueOf(myScore));
      overScoreTextSingle.setVisibility(View.VISIBLE);
      // A listener is added on every call; onStop removes all of them.
      singleLottieView.addAnimatorListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          super.onAnimationEnd(animation);
          FragmentActivity activity = getActivity();
          if (activity != null && activity instanceof BubbleActivity) {
            GameOverFragment.setGameScore(gameView.getGameScore());
            blackBg.setVisibility(View.VISIBLE);
            ((BubbleActivity) activity).showGameOver();
          }
        }
      });
      singleLottieView.playAnimation();
    }
  }

  /**
   * Releases on TaskRunner and clears the field. Both the timer end and onStop call it, and a call
   * made after an earlier one has run finds the field null and skips release.
   */
  private void releaseEva() {
    Logger.d("Ava0", "Camera Fragment post release eva");
    TaskRunner.getInstance().submit(new TaskRunner.Task<String>() {
      @Override
      public String run() {
        Logger.d("Ava0", "Camera Fragment release eva start");
        if (evaEngine != null) {
          evaEngine.release();
          Logger.d("Ava_NPU", "EVA SDK release");
        }
        evaEngine = null;
        return "1";
      }
    }, null);

  }

  /**
   * Static, so it must be called before onViewCreated for the mode to shape the layout and before
   * startGame for initGame.
   */
  public static void setGameLevel(int level, int mode) {
    CameraGameFragment.gameLevel = level;
    CameraGameFragment.gameMode = mode;
    Logger.d("Ava1", "set GameLevel:" + level + "," + gameLevel);
  }

  private static void setGameState(int state) {
    gameState = state;
  }

  private void setGameRunning(boolean running) {
    synchronized (runningLock) {
      gameRunning = running;
    }
  }

  public boolean isGameRunning() {
    synchronized (runningLock) {
      return gameRunning;
    }
  }

  /**
   * Builds the listener that receives the game view's events (score changes, bombs appearing,
   * wrong balls, pops and bomb hits) and attaches it to the game view.
   */
  private void bindScoreListener() {
    scoreListener= new GameEventListener() {
      @Override
      public void onScoreChanged(int selfScore, int peerScore) {
        Logger.d("Ava3", "update score text:" + selfScore + "," + peerScore);
        // Mode 1002 shows and keeps both scores; other modes ignore peerScore.
        if (gameMode == 1002) {
          scoreText1.setText(String.valueOf(selfScore));
          myScore = selfScore;
          scoreText2.setText(String.valueOf(peerScore));
          otherScore = peerScore;
        } else {
          scoreText1.setText(String.valueOf(selfScore));
          myScore = selfScore;
        }
      }

      @Override
      public void onBombsAppear() {
        try {
          // Alpha is reset to 1 because an earlier tip fade leaves it at 0.
          tipText.setAlpha(1f);
          tipText.setText(R.string.game_bomb_tip);
          tipText.setVisibility(View.VISIBLE);
          tipText.postDelayed(new Runnable() {
            @Override
            public void run() {
              tipText.animate().setDuration(1500).alpha(1f).alpha(0f).start();
            }
          }, 4000L);
        } catch (Exception e) {
          e.printStackTrace();
          Logger.d("Ava0", "show bomb tips:" + e);
        }
      }

      @Override
      public void onWrongBall(int ballId) {
        Logger.d("Ava2", "current ball id:" + ballId + " mLastWrongId:" + lastWrongBallId);
        IntCallback intCallBack = null;
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof BubbleActivity) {
          intCallBack = ((BubbleActivity) activity).getEventCallback();
        }
        if(intCallBack != null) {
          // Debounces: a wrong ball at 0 ms reports 605, one at 500 ms is dropped, and one at 900
          // ms reports again. Nothing happens when the activity gives no callback.
          if(lastWrongBallId > 0) {
            intCallBack.onValue(605);
            lastWrongBallId = -1;
            timerBar.postDelayed(new Runnable() {
              @Override
              public void run() {
                lastWrongBallId = 1;
              }
            }, 800);
          }
        }

      }

      @Override
      public void onBallPopped(int ballId, int nScore, float centerX, float centerY, float radius) {
        Logger.d("Ava3", "add score and play anim:" + nScore);
        String score = "+" + String.valueOf(nScore);

        // The popup rises by 1.5 times its own height while fading over 1 s; AnimationSet(true)
        // makes both parts share one interpolator.
        TranslateAnimation translateAnimation = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, -1.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(translateAnimation);
        set.addAnimation(alphaAnimation);
        set.setDuration(1000);
        set.setAnimationListener(new Animation.AnimationListener() {
          @Override
          public void onAnimationStart(Animation animation) {
            // Placed as the animation starts, with its left edge at the ball's centre X and two
            // radii above the centre.
            scoreAnimText.setX(centerX);
            scoreAnimText.setY(centerY - radius * 2);
            scoreAnimText.setText(score);
            scoreAnimText.setVisibility(View.VISIBLE);
          }

          @Override
          public void onAnimationEnd(Animation animation) {
            scoreAnimText.setVisibility(View.INVISIBLE);
            scoreAnimText2.setVisibility(View.INVISIBLE);
          }

          @Override
          public void onAnimationRepeat(Animation animation) {
          }
        });
        scoreAnimText.startAnimation(set);
        IntCallback intCallBack = null;
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof BubbleActivity) {
          intCallBack = ((BubbleActivity) activity).getEventCallback();
        }
        // A 10-point pop also shows the second text at the ball centre with the same set and
        // reports 602; other scores report 603. The set's end hides both texts.
        if (nScore == 10) {
          scoreAnimText2.setX(centerX);
          scoreAnimText2.setY(centerY);
          scoreAnimText2.setVisibility(View.VISIBLE);
          scoreAnimText2.startAnimation(set);
          if(intCallBack != null) {
            intCallBack.onValue(602);
          }
        } else {
          if(intCallBack != null) {
            intCallBack.onValue(603);
          }
        }
        try {
          float width = sunnyGifView.getWidth();
          float height = sunnyGifView.getHeight();
          // Centres the gif on the ball and replaces its single listener. It then resets the gif
          // so it plays again from the start, once, as set in onViewCreated; the try keeps a
          // missing gif from breaking pop handling.
          sunnyGifView.setX(centerX - width / 2);
          sunnyGifView.setY(centerY - height / 2);
          sunnyGifView.setVisibility(View.VISIBLE);
          sunnyGifDrawable.removeAnimationListener(sunnyListener);
          sunnyListener = new AnimationListener() {
            @Override
            public void onAnimationCompleted(int loopNumber) {
            }
          };
          sunnyGifDrawable.addAnimationListener(sunnyListener);
          sunnyGifDrawable.reset();
        } catch (Exception e) {
          e.printStackTrace();
        }

      }

      @Override
      public void onBombHit(float centerX, float centerY, float radius) {
        Logger.d("Ava3", "Start bomb anim");
        IntCallback intCallBack = null;
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof BubbleActivity) {
          intCallBack = ((BubbleActivity) activity).getEventCallback();
        }
        if (intCallBack != null) {
          intCallBack.onValue(604);
        }
        // The bomb popup text is fixed at "-10".
        String score = "-" + String.valueOf(10);
        TranslateAnimation translateAnimation = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, -1.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(translateAnimation);
        set.addAnimation(alphaAnimation);
        set.setDuration(1000);
        set.setAnimationListener(new Animation.AnimationListener() {
          @Override
          public void onAnimationStart(Animation animation) {
            scoreAnimText.setX(centerX);
            scoreAnimText.setY(centerY - radius * 2);
            scoreAnimText.setText(score);
            scoreAnimText.setVisibility(View.VISIBLE);
          }

          @Override
          public void onAnimationEnd(Animation animation) {
            scoreAnimText.setVisibility(View.INVISIBLE);
            scoreAnimText2.setVisibility(View.INVISIBLE);
          }

          @Override
          public void onAnimationRepeat(Animation animation) {
          }
        });
        scoreAnimText.startAnimation(set);
        if (bombAnimView != null) {
          bombAnimView.setVisibility(View.VISIBLE);
          // Old listeners are dropped so repeated hits keep one. The view is centred on the hit
          // when playback starts, using its measured size, and hidden at the end.
          bombAnimView.removeAllAnimatorListeners();
          bombAnimView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
              float width = bombAnimView.getWidth();
              float height = bombAnimView.getHeight();
              bombAnimView.setX(centerX - width / 2);
              bombAnimView.setY(centerY - height / 2);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
              bombAnimView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
          });
          bombAnimView.playAnimation();
        }
      }
    };
    // abortGame and the timer end detach it again with setUiListener(null).
    gameView.setUiListener(scoreListener);
  }

  @Override
  public void onResume() {
    super.onResume();
    resumed = true;
    Logger.d("Ava0", "Camera Fragment onResume:" + isGameRunning());
  }

  @Override
  public void onStart() {
    super.onStart();
    Logger.d("Ava0", "Camera Fragment onStart");
  }

  /**
   * Stops the game before the fragment leaves view. State 3 silences the timer and the tip fade,
   * and the zeroed countdown keeps a pending ready end from starting the game. The running timer
   * is cancelled with its listeners removed, so no game-over path runs.
   */
  @Override
  public void onStop() {
    super.onStop();
    Logger.d("Ava0", "Camera Fragment onStop");
    setGameState(3);
    if (readyCountdown != null) {
      readyCountdown.setValueNoAnimExt(0f);
    }
    if (gameAnimator != null) {
      Logger.d("Ava9", "on Stop mGame Animator Running:" + gameAnimator.isRunning());
    }
    if (gameAnimator != null) {
      if (gameAnimator.isRunning()) {
        gameAnimator.removeAllListeners();
        gameAnimator.cancel();
        // The game view is stopped here only when the timer was still running.
        gameView.stopGame();
      }
    }
    // Saved whether or not the game started; onViewCreated resets it to 0.
    GameStateStore.saveElapsed(elapsedSeconds);
    // Lottie listeners are removed before cancelling so their end callbacks, such as the
    // single-mode game-over hand-off, do not fire.
    if (doubleLottieView1 != null) {
      doubleLottieView1.removeAllAnimatorListeners();
      doubleLottieView1.cancelAnimation();
      Logger.i("Ava23", "release double lottie anim view 1");
    }
    if (doubleLottieView2 != null) {
      doubleLottieView2.removeAllAnimatorListeners();
      doubleLottieView2.cancelAnimation();
      Logger.i("Ava23", "release double lottie anim view 2");
    }
    if (singleLottieView != null) {
      singleLottieView.removeAllAnimatorListeners();
      singleLottieView.cancelAnimation();
      Logger.i("Ava23", "release single lottie anim view");
    }
    scoreListener = null;
    if (bombAnimView != null) {
      bombAnimView.removeAllAnimatorListeners();
      bombAnimView.cancelAnimation();
      Logger.i("Ava23", "release bomb lottie anim view");
    }
    releaseEva();
  }

  /**
   * handList is what the game view receives; pendingHands is filled by engine callbacks;
   * handListLock guards pendingHands and the copy between them.
   */
  private List<RectF> handList = new ArrayList<RectF>();
  private Object handListLock = new Object();
  private List<RectF> pendingHands = new ArrayList<>();

  /**
   * Copies pendingHands into handList under the lock and then hands the same handList object to
   * the game view outside the lock.
   */
  private List<RectF> syncHandList() {
    synchronized (handListLock) {
      handList.clear();
      handList.addAll(pendingHands);
    }
    if (gameView != null) {
      gameView.setHandList(handList);
    }
    return handList;
  }

  /**
   * Resets the state and records it, binds the views and applies the mode's visibility. gameView
   * is found before setupTimer and bindScoreListener, since bindScoreListener calls it at once;
   * playReadyAnim runs last.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    setGameRunning(false);
    setGameState(1);
    GameStateStore.setState(gameState);
    scoreAnimText = view.findViewById(R.id.score_anim_text_view);
    scoreAnimText2 = view.findViewById(R.id.score_anim_text_view2);
    scoreText1 = view.findViewById(R.id.score_text_view1);
    scoreText2 = view.findViewById(R.id.score_text_view2);
    if (gameMode == 1001) {
      scoreText1.setVisibility(View.VISIBLE);
      scoreText2.setVisibility(View.GONE);
    } else if (gameMode == 1002) {
      scoreText1.setVisibility(View.VISIBLE);
      scoreText2.setVisibility(View.VISIBLE);
    }
    gameTimeText = view.findViewById(R.id.game_time_view);
    readyLayout = view.findViewById(R.id.game_ready_layout);
    readyCountdown = view.findViewById(R.id.ready_countdown_process);
    tipText = view.findViewById(R.id.game_play_tip);
    sunnyGifView = view.findViewById(R.id.game_sunny_anim_view);
    try {
      // The cast throws when the drawable is not a GifDrawable; the catch leaves the field null,
      // and the pop handler's own try then covers its gif steps.
      sunnyGifDrawable = (GifDrawable) sunnyGifView.getDrawable();
      sunnyGifDrawable.setLoopCount(1);
    } catch (Exception e) {
      e.printStackTrace();
    }
    splitView = view.findViewById(R.id.game_split_view);
    gameOverDoubleLayout = view.findViewById(R.id.game_over_double_layout);
    gameOverSingleLayout = view.findViewById(R.id.game_over_single_layout);
    doubleLottieView1 = view.findViewById(R.id.game_double_lottie_view1);
    doubleLottieView2 = view.findViewById(R.id.game_double_lottie_view2);
    singleLottieView = view.findViewById(R.id.game_single_lottie_view);
    overScoreText1 = view.findViewById(R.id.game_over_score_view1);
    overScoreText2 = view.findViewById(R.id.game_over_score_view2);
    overScoreTextSingle = view.findViewById(R.id.game_over_score_view_single);
    overBottomLayout = view.findViewById(R.id.game_over_bottom_layout);
    overBottomLayout.setVisibility(View.INVISIBLE);
    gameOverDoubleLayout.setVisibility(View.INVISIBLE);
    gameOverSingleLayout.setVisibility(View.INVISIBLE);
    bombAnimView = view.findViewById(R.id.bomb_anim_lottie_view);
    timerBar = view.findViewById(R.id.progress_timer);
    restartCard = view.findViewById(R.id.restart_button_cardview);
    quitCard = view.findViewById(R.id.quit_button_cardview);
    restartText = restartCard.findViewById(R.id.game_restart_button);
    quitText = quitCard.findViewById(R.id.game_quit_button);
    blackBg = view.findViewById(R.id.game_black_bg);
    if (gameMode == 1002) {
      splitView.setVisibility(View.VISIBLE);
    } else {
      splitView.setVisibility(View.GONE);
    }
    setupButtons();
    gameView = view.findViewById(R.id.game_main_view);
    elapsedSeconds = 0;
    setupTimer();
    bindScoreListener();
    playReadyAnim();
    Logger.d("Ava0", "Camera Fragment onView Created");
  }

  /**
   * Called on the engine's callback thread. It copies the contents under the lock, so the caller
   * may clear and reuse its list, as startEva does. The counter runs 1 to 16 and back to 0, so one
   * call in every 16 is logged.
   */
  public void setHandRects(List<RectF> handRects) {//AI input
    handLogCounter++;
    if (handLogCounter == 1) {
      Logger.d("Ava9", "set Hand Detect hand list:" + handRects.toString());
    } else if (handLogCounter > 15) {
      handLogCounter = 0;
    }
    synchronized (handListLock) {
      pendingHands.clear();
      pendingHands.addAll(handRects);
    }
  }
  private int handLogCounter = 0;
  private int frameCounter = 0;

  /**
   * Registers the camera receiver; onDestroy unregisters it.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    resumed = false;
    Logger.d("Ava0", "Camera Fragment on Created");
    registerReceiver();
    Logger.d("Ava1", "current edition has camera:" + GameStateStore.hasCamera());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_camera, container, false);
  }

  /**
   * Unregisters the receiver and recycles the gif drawable if it is not already recycled, clearing
   * the field so it is not used again.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    Logger.d("Ava0", "Camera Fragment onDestroy");
    try {
      if (gameReceiver != null) {
        Logger.d("tomo7", "camera fragment unRegister Broadcast Receiver");
        CameraEventBroadcaster.getInstance().unregisterGameReceiver(gameReceiver);
        gameReceiver = null;
      }
    } catch (Exception e) {
      Logger.e("Ava_NPU", "eva release exception:" + e);
    }
    try {
      Logger.e("Ava23", "on destroy start release res");
      if (sunnyGifDrawable != null) {
        if (!sunnyGifDrawable.isRecycled()) {
          sunnyGifDrawable.recycle();
          sunnyGifDrawable = null;
        }
      }
      System.gc();
      Logger.e("Ava23", "on destroy release res end");
    } catch (Exception e) {
      Logger.e("Ava8", "exception at camera fragment destroy:" + e);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    Logger.d("Ava0", "Camera Fragment onPause");
  }
}
