package app.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.annotation.TargetApi;

import androidx.annotation.Nullable;

/**
 * Helpers for combining animators.
 */
@TargetApi(14)
public class AnimatorUtils {

    /**
     * Combine two animators, or return null if both animator are null.
     *
     * @param first  first animator to combine.
     * @param second second animator to combine.
     * @return The combined animator, {@code first} if {@code second} is null or {@code second}
     * if {@code first} is null
     */
    @Nullable
    public static Animator combine(@Nullable Animator first,
                                   @Nullable Animator second) {
        if (first == null) {
            return second;
        }

        if (second == null) {
            return first;
        }

        // Only when both are present is a set built. The set finishes when the longer of the two
        // animators finishes.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(first, second);
        return animatorSet;
    }
}
