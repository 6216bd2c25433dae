/*
 * Checks SteppingLooper as the driver of a Rebound BaseSpringSystem. step returns false with no
 * system, and false with a spring that has not been started. Once an end value is set, each 16 ms
 * step moves the spring, until a step returns true at rest.
 */
package com.example.michael.esims.ui;

import com.facebook.rebound.BaseSpringSystem;
import com.facebook.rebound.Spring;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SteppingLooperTest {

    @Test
    public void springMovesStepByStepAndComesToRest() {
        SteppingLooper looper = new SteppingLooper();
        assertFalse("no system yet", looper.step(16));
        BaseSpringSystem system = new BaseSpringSystem(looper);
        Spring spring = system.createSpring();
        assertFalse("not started", looper.step(16));
        assertEquals(0, spring.getCurrentValue(), 0);

        spring.setEndValue(1);
        double last = spring.getCurrentValue();
        int steps = 0;
        boolean idle = false;
        // The 1000-step cap ends the loop even if rest never comes. Only the first three steps are
        // checked to rise.
        while (!idle && steps < 1000) {
            idle = looper.step(16);
            steps++;
            if (steps < 4) {
                assertTrue("advances each step", spring.getCurrentValue() > last);
                last = spring.getCurrentValue();
            }
        }
        assertTrue(idle);
        assertTrue(spring.isAtRest());
        assertEquals(1, spring.getCurrentValue(), 0.01);
        assertFalse("stopped once idle", looper.step(16));
    }
}
