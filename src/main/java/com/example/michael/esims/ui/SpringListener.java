package com.example.michael.esims.ui;

import com.facebook.rebound.Spring;

/**
 * Listener for dynamic spring events.
 *
 */
public interface SpringListener {

  /**
   * Realtime update of the current spring value.
   */
  public void onSpringUpdate(Spring spring);

  /**
   * When a spring begins moving.
   */
  public void onSpringActivate(Spring spring);

  /**
   * When a spring has achieved stability.
   */
  public void onSpringAtRest(Spring spring);

  /**
   * When the end state of the spring changes.
   */
  public void onSpringEndStateChange(Spring spring);
}
