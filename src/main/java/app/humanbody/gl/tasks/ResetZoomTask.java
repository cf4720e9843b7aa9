/*
 * Runnable that, when run, sets the view's renderer's zoom to the view's scale; onDrawFrame
 * applies that zoom as a uniform model scale on its next frame.
 */
package app.humanbody.gl.tasks;

import com.cyrivo.blsmy01.mvp.ui.opengl.HumanBodyGLSurfaceView;

public final class ResetZoomTask implements Runnable {
    public final HumanBodyGLSurfaceView view;

    public ResetZoomTask(HumanBodyGLSurfaceView humanBodyGLSurfaceView) {
        this.view = humanBodyGLSurfaceView;
    }

    @Override
    public final void run() {
        // Copies the view's current zoom into the renderer
        this.view.renderer.zoom = this.view.scale;
    }
}
