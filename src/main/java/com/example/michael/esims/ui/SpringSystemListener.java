package com.example.michael.esims.ui;

import com.facebook.rebound.BaseSpringSystem;

/**
 * A listener interface for dynamics systems.
 */
public interface SpringSystemListener {

  /**
   * This method will be called before the spring system integrates the motion of the springs for 
   * a single timestep.
   */
  public void onBeforeIntegrate(BaseSpringSystem springSystem);

  /**
   * This method will be called after the spring system integrates the motion of the springs for 
   * a single timestep.
   */
  public void onAfterIntegrate(BaseSpringSystem springSystem);
}
