/*
 * Configures a b_2 subclass at construction by registering a fixed sequence of objects through
 * a(...), with one call to b() between the second and third.
 */
package com.teltetec.jewels.board;

import org.anddev.andengine.d.b.b.g;
import org.anddev.andengine.d.b.b.h;
import org.anddev.andengine.d.b.b_2;

public final class SparkleEmitter extends b_2 {
  public SparkleEmitter(org.anddev.andengine.d.b.a.e pParticleEmitter, org.anddev.andengine.opengl.c.c.b pTextureRegion) {
    super(pParticleEmitter, pTextureRegion);

    // Each call gets a new instance, so no registered object is shared between emitters.
    a(new org.anddev.andengine.d.b.b.e());
    a(new org.anddev.andengine.d.b.b.a());
    b();
    a(new h());
    a(new g());
    a(new org.anddev.andengine.d.b.c.h());
    a(new org.anddev.andengine.d.b.c.e(0, 0.1f, 0, 0, 2));
    a(new org.anddev.andengine.d.b.c.e(0, 0.5f, 0, 3, 4));
    a(new org.anddev.andengine.d.b.c.e(0.5f, 1.0f, 1, 5, 6));
    a(new org.anddev.andengine.d.b.c.a(0, 1, 0, 1));
    a(new org.anddev.andengine.d.b.c.a(1f, 0, 5, 6));
    a(new org.anddev.andengine.d.b.c.f());
  }
}
