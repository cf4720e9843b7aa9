/*
 * Runnable that holds a view and a body part, both fixed at construction. When run, it passes the
 * part to selectBodyPart on the body model owned by the view's renderer.
 */
package app.humanbody.gl.tasks;

import com.cyrivo.blsmy01.mvp.model.HumanBodyModel;
import com.cyrivo.blsmy01.mvp.ui.opengl.HumanBodyGLSurfaceView;

public final class SelectBodyPartTask implements Runnable {
    public final HumanBodyGLSurfaceView view;
    public final HumanBodyModel.BodyPart bodyPart;

    public SelectBodyPartTask(HumanBodyGLSurfaceView humanBodyGLSurfaceView, HumanBodyModel.BodyPart bodyPart) {
        this.view = humanBodyGLSurfaceView;
        this.bodyPart = bodyPart;
    }

    @Override
    public final void run() {
        this.view.renderer.bodyModel.selectBodyPart(this.bodyPart);
    }
}
