/*
 * Runnable that carries a pair of angles and, when run, writes both into the renderer's volatile
 * rotation fields. onDrawFrame passes them to Matrix.rotateM, so they are degrees about X and Y.
 */
package app.humanbody.gl.tasks;

import com.cyrivo.blsmy01.mvp.ui.opengl.HumanBodyGLSurfaceView;

public final class SetRotationTask implements Runnable {
    public final HumanBodyGLSurfaceView view;
    public final float rotationX;
    public final float rotationY;

    public SetRotationTask(HumanBodyGLSurfaceView humanBodyGLSurfaceView, float rotationX, float rotationY) {
        this.view = humanBodyGLSurfaceView;
        this.rotationX = rotationX;
        this.rotationY = rotationY;
    }

    @Override
    public final void run() {
        HumanBodyRenderer renderer = this.view.renderer;
        renderer.rotationX = this.rotationX;
        renderer.rotationY = this.rotationY;
    }
}
