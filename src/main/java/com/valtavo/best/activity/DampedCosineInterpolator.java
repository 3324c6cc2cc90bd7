/*
 * Maps animation progress v to 1 - e^(-v/damping)·cos(frequency·v), a cosine wave that overshoots
 * and settles toward 1.
 */
package com.valtavo.best.activity;

import android.view.animation.Interpolator;

public class DampedCosineInterpolator implements Interpolator {

    private double damping = 1.0, frequency = 10.0;

    DampedCosineInterpolator(double damping, double frequency) {
        this.damping = damping;
        this.frequency = frequency;
    }


    @Override
    public float getInterpolation(float v) {

        double decay = -1 * Math.pow(Math.E, -v/damping);
        double cosine = Math.cos(frequency *v);
        // At v=0 the result is always 0.
        return (float) (1.0 + decay*cosine);
    }
}
