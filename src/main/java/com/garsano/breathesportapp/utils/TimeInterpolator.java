package com.garsano.breathesportapp.utils;

/**
 * A single-method interface, so an anonymous class or lambda can implement it.
 */
public interface TimeInterpolator {
    /**
     * Maps the elapsed fraction of an animation to the interpolated fraction.
     *
     * @param input The elapsed fraction of the animation.
     * @return The interpolated fraction.
     */
    float getInterpolation(float input);
}
