package com.teltetec.jewels.board;

import org.anddev.andengine.d.f.a;
import org.anddev.andengine.opengl.c.c.c;

public final class TimerBar extends a {
  private long[] frameDurations;
  private int stage;

  public TimerBar(c textureRegion) {
    super(64.0f, 64.0f, textureRegion, (byte) 0);

    // Ten entries, all set to 60; this array is passed with every range in retreat.
    frameDurations = new long[10];
    for (int i = 0; i < frameDurations.length; i++) {
      frameDurations[i] = 60;
    }
  }

  // Each stage owns nine frames; stage 4 starts at frame 0, anything below 2 shows frame 27.
  public void setStage(int stage) {
    this.stage = stage;

    // Only 4, 3 and 2 get their own offset (0, 9, 18); every other value, including 0 and
    // negatives, takes 27.
    if (stage == 4) {
      d(0);
    } else if (stage == 3) {
      d(9);
    } else if (stage == 2) {
      d(18);
    } else {
      d(27);
    }
  }

  // Drops one stage and plays that stage's frames.
  public void retreat() {
    // Stage falls by exactly one from 4, 3 or 2; at 1 or any other value it is left unchanged.
    if (stage == 2) {
      stage = 1;
      c(18);
      a(frameDurations, 18, 27);
    } else if (stage == 3) {
      stage = 2;
      c(9);
      a(frameDurations, 9, 18);
    } else if (stage == 4) {
      stage = 3;
      a(frameDurations, 0, 9);
    } else {
      d(27);
    }
  }

  public int getStage() {
    return stage;
  }
}
