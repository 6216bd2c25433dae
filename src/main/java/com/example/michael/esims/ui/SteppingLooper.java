/*
 * Drives a rebound spring system with a virtual clock rather than real frames. start resets the
 * clock to zero, and each step advances it by the timestep and runs one loop.
 */
package com.example.michael.esims.ui;

import com.facebook.rebound.SpringLooper;

/**
 * Basic looper that can be used to progress a SpringSystem by single timesteps.
 *
 */
public class SteppingLooper extends SpringLooper {

  private long mLastTime;
  private boolean mStarted;

  @Override
  public void start() {
    mStarted = true;
    mLastTime = 0;
  }

  public boolean step(long timestep) {
    boolean sceneIsIdle = false;
    // The step returns false before start, after stop or while no system is attached.
    if (mSpringSystem != null && mStarted) {
      long currentTime = mLastTime + timestep;
      mSpringSystem.loop(currentTime);
      mLastTime = currentTime;
      sceneIsIdle = mSpringSystem.getIsIdle();
    }
    return sceneIsIdle;
  }

  @Override
  public void stop() {
    mStarted = false;
  }
}
