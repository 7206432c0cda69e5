/*
 * Serves two screens. Built with a MainActivity, it is a tile that opens SpinActivity. Built with
 * a LuckySpin, a tap passes these guards in order: a spin already running, no number chosen, the
 * lockout flag set, no spins left. It then spends and saves one spin, turns the wheel, and on
 * stopping compares the number there with the chosen one.
 */
package com.spinandearn.SpinActivity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Toast;

import com.solvarex.ss.LuckySpin;
import com.solvarex.ss.MainActivity;
import com.solvarex.ss.SpinActivity;

/**
 * On the main screen, the tile that opens the spin wheel. On the lucky spin, "spin now": one of
 * the day's spins turns the wheel to a random stop, and the number there is paid when it matches
 * the chosen one.
 */
public class SpinClickListener extends ScratchClickListener {
    /**
     * This field is non-null only for the lucky spin, and it decides which branch onClick takes.
     */
    private LuckySpin spin;

    public SpinClickListener(MainActivity activity) {
        super(activity, SpinActivity.class);
    }

    public SpinClickListener(LuckySpin spin) {
        // The parent's activity and target stay null. onClick never reaches super in this case, so
        // they are never used.
        super(null, null);
        this.spin = spin;
    }

    @Override
    public void onClick(View view) {
        if (spin == null) {
            super.onClick(view);
            return;
        }
        // State 1 marks an animation in progress, so taps are ignored until onAnimationEnd sets it
        // back to 0.
        if (LuckySpin.getSpinState(spin) != 0) {
            return;
        }
        if (spin.choiceGroup.getCheckedId() == View.NO_ID) {
            Toast.makeText(spin, "Choose a number first", Toast.LENGTH_SHORT).show();
            return;
        }
        // The lockout is checked before the count, so with the flag set the timer dialog shows
        // even when spins remain.
        if (SpinPrefs.getBoolean(spin, SpinPrefs.LUCKY_TIMER_KEY, false)) {
            spin.showTimerDialog();
            LuckySpin.getTimerDialog(spin).show();
            LuckySpin.getExitButton(spin).setOnClickListener(new TimerExitListener(spin));
            return;
        }
        // With no lockout and no spins left, a tap does nothing at all.
        if (LuckySpin.spinsLeft <= 0) {
            return;
        }
        LuckySpin.spinsLeft--;
        // The spin is committed and shown before the wheel moves, so leaving during the animation
        // still uses it up.
        PrefsHelper.editor.putInt("left", LuckySpin.spinsLeft);
        PrefsHelper.editor.commit();
        LuckySpin.getSpintext(spin).setText(String.valueOf(LuckySpin.spinsLeft));
        LuckySpin.setSpinState(spin, 1);

        // About ten turns plus a random stop, about the wheel's center.
        final int stop = LuckySpin.random.nextInt(360) + 3600;
        // The rotation always starts at 0, so the end angle alone sets where the wheel rests. If
        // nextInt gives 125, stop is 3725.
        RotateAnimation rotation = new RotateAnimation(0, stop, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setDuration(3500L);
        // fillAfter keeps the wheel drawn at the stop angle after the animation, instead of
        // snapping back to 0.
        rotation.setFillAfter(true);
        // The wheel slows toward the stop over the 3.5 seconds.
        rotation.setInterpolator(new DecelerateInterpolator());
        rotation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The state is reset first, so the wheel can be spun again once the dialog is
                // handled.
                LuckySpin.setSpinState(spin, 0);
                // stop % 360 gives the resting angle (3725 gives 125). lookupCurrency turns that
                // angle into the number's text, and setSpinResult's return value is what gets
                // compared.
                int number = LuckySpin.setSpinResult(spin, Integer.parseInt(LuckySpin.lookupCurrency(spin, stop % 360)));
                // A mismatch still opens the collect dialog, but with 0. For example, landing on 7
                // with 7 chosen offers 7, while 3 chosen offers 0.
                spin.showCollectDialog(spin, number == LuckySpin.getSelectedChoice(spin) ? number : 0, "Lucky Spin");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        LuckySpin.getSpinImg(spin).startAnimation(rotation);
    }
}
