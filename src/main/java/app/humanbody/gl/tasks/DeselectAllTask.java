/*
 * Runnable that, when run, calls deselectAll on the body model owned by the given view's renderer;
 * it holds only that view.
 */
package app.humanbody.gl.tasks;

import com.cyrivo.blsmy01.mvp.ui.opengl.HumanBodyGLSurfaceView;

public final class DeselectAllTask implements Runnable {
    public final HumanBodyGLSurfaceView view;

    public DeselectAllTask(HumanBodyGLSurfaceView humanBodyGLSurfaceView) {
        this.view = humanBodyGLSurfaceView;
    }

    @Override
    public final void run() {
        this.view.renderer.bodyModel.deselectAll();
    }
}
