/*
 * Sprite drawn with a Y-axis rotation about its rotation center. The a(GL10) override calls b.g
 * and then applies the rotation, while a(GL10, camera) draws through super before calling b.f.
 */
package com.teltetec.jewels;

import javax.microedition.khronos.opengles.GL10;

final class RotatingSprite extends org.anddev.andengine.d.f.d
{
    final GameBoard board;

    RotatingSprite(GameBoard board, org.anddev.andengine.opengl.c.c.b region)
    {
        super(0.0F, 0.0F, region);
        this.board = board;
    }

    protected final void a(GL10 gl)
    {
        org.anddev.andengine.opengl.d.b.g(gl);
        float rotation = n;
        if(rotation != 0.0F)
        {
            // rotate around the Y axis through the rotation center
            float rotationCenterX = o;
            float rotationCenterY = p;
            // Translating, rotating and translating back pivots the turn about (o, p): a vertex at
            // that point maps to itself, so the turn happens around it rather than the origin.
            // With an angle of 0, all three GL calls are skipped.
            gl.glTranslatef(rotationCenterX, rotationCenterY, 0.0F);
            gl.glRotatef(rotation, 0.0F, 1F, 0.0F);
            gl.glTranslatef(-rotationCenterX, -rotationCenterY, 0.0F);
        }
    }

    protected final void a(GL10 gl, org.anddev.andengine.c.a.a_2 camera)
    {
        super.a(gl, camera);
        org.anddev.andengine.opengl.d.b.f(gl);
    }
}
