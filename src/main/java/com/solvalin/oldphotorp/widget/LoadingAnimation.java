/*
 * Moves its view around a circle whose radius is distance and whose centre is the view's own
 * position, as a looping loading motion. applyTransformation turns the animation's progress into
 * an angle, asks computeOffset for the point at that angle, and shifts the result so the circle is
 * centred on the untranslated view.
 */
package com.solvalin.oldphotorp.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class LoadingAnimation extends Animation {

    private int distance;
    private boolean firstFrame = true;

    public LoadingAnimation(int distance) {
        this.distance = distance;
    }


    /**
     * Returns the point at distance from the centre (x, y), with the angle in whole degrees
     * measured clockwise on screen from straight up: 0 is above, 90 right, 180 below, 270 left.
     * Angles of 360 and above give the point above, and negative angles give (0, 0).
     */
    private int[] computeOffset(int angle, int distance, int x, int y) {
        int[] xy = new int[2];
        if (angle == 0) {
            y -= distance;
        } else if (angle == 90) {
            x += distance;
        } else if (angle == 180) {
            y += distance;
        } else if (angle == 270) {
            x -= distance;
        } else if (angle == 360) {
            y -= distance;
        } else if (angle > 360) {
            y -= distance;

        } else if (angle > 0 && angle < 90) {
            double angleAtRed = angle * Math.PI / 180;
            x += distance * Math.sin(angleAtRed);
            y -= distance * Math.cos(angleAtRed);

        } else if (angle > 90 && angle < 180) {
            angle = 180 - angle;
            double angleAtRed = angle * Math.PI / 180;
            x += distance * Math.sin(angleAtRed);
            y += distance * Math.cos(angleAtRed);

        } else if (angle > 180 && angle < 270) {
            angle = 270 - angle;
            double angleAtRed = angle * Math.PI / 180;
            x -= distance * Math.cos(angleAtRed);
            y += distance * Math.sin(angleAtRed);

        } else if (angle > 270) {
            angle = 360 - angle;
            double angleAtRed = angle * Math.PI / 180;
            x -= distance * Math.sin(angleAtRed);
            y -= distance * Math.cos(angleAtRed);

        } else {
            x = 0;
            y = 0;
        }

        xy[0] = x;
        xy[1] = y;
        return xy;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The angle starts at 180, so the first frame puts the view below its position; at time
        // 0.25 the degree is 270 and the view sits at (-distance, 0), and at 0.5 it is 360 and the
        // view sits at (0, -distance).
        float degree = 180f + interpolatedTime * 360;
        if (degree > 360)
            degree -= 360;
        if (firstFrame) {
            t.getMatrix().setTranslate(0, this.distance);
            firstFrame = false;
        }

        // computeOffset gets the centre (0, distance), so subtracting distance from y below moves
        // that centre back to the origin.
        int xy[] = computeOffset((int) degree, this.distance, 0, this.distance);

        t.getMatrix().setTranslate(xy[0], xy[1] - this.distance);
    }
}
