/*
 * Draws the body model with OpenGL ES 2.0 and per-pixel Phong lighting as a GLSurfaceView
 * renderer. onSurfaceCreated compiles and links the two shaders and looks up their attribute and
 * uniform locations. Once per renderer, it also copies each body part's vertices, colors and
 * normals into direct float buffers. onSurfaceChanged sets a perspective projection and a fixed
 * camera. onDrawFrame combines these with the volatile rotation and zoom fields into matrices,
 * uploads the lighting uniforms and draws each part as triangles from client-side arrays. While
 * buffersReady is false, onDrawFrame instead builds fresh buffers on every frame.
 */
package app.humanbody.gl.tasks;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.Log;

import com.cyrivo.blsmy01.mvp.model.HumanBodyModel;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.util.TextHelper;

public class HumanBodyRenderer implements GLSurfaceView.Renderer {
    /**
     * Shades each fragment with Phong lighting: the vertex color times the ambient term, plus the
     * vertex color times the diffuse term weighted by the angle to the light, plus an uncolored
     * specular highlight raised to uShininess. The light position is compared with eye-space
     * positions, so the light stays fixed relative to the camera, and alpha comes from the vertex
     * color alone.
     */
    private static final String FRAGMENT_SHADER = "precision mediump float;\nvarying vec4 vColor;\nvarying vec3 vNormal;\nvarying vec3 vPosition;\nuniform vec4 uLightPos;\nuniform vec4 uAmbient;\nuniform vec4 uDiffuse;\nuniform vec4 uSpecular;\nuniform float uShininess;\nvoid main() {\n  vec3 normal = normalize(vNormal);\n  vec3 lightDir = normalize(uLightPos.xyz - vPosition);\n  vec3 viewDir = normalize(-vPosition);\n  vec3 reflectDir = reflect(-lightDir, normal);\n  \n  float diff = max(dot(normal, lightDir), 0.0);\n  float spec = pow(max(dot(viewDir, reflectDir), 0.0), uShininess);\n  \n  vec4 ambient = uAmbient * vColor;\n  vec4 diffuse = uDiffuse * vColor * diff;\n  vec4 specular = uSpecular * spec;\n  \n  gl_FragColor = ambient + diffuse + specular;\n  gl_FragColor.a = vColor.a;\n}\n";
    private static final String TAG = "HumanBodyRenderer";
    /**
     * Projects each vertex with the MVP matrix and passes the eye-space position and normal on to
     * the fragment shader. Taking mat3 of the model-view matrix works for normals here because the
     * model matrix holds only rotations and a uniform zoom, and the fragment shader renormalizes
     * away the zoom's change of length.
     */
    private static final String VERTEX_SHADER = "uniform mat4 uMVPMatrix;\nuniform mat4 uMVMatrix;\nattribute vec4 aPosition;\nattribute vec4 aColor;\nattribute vec3 aNormal;\nvarying vec4 vColor;\nvarying vec3 vNormal;\nvarying vec3 vPosition;\nvoid main() {\n  gl_Position = uMVPMatrix * aPosition;\n  vColor = aColor;\n  vNormal = mat3(uMVMatrix) * aNormal;\n  vPosition = vec3(uMVMatrix * aPosition);\n}\n";
    public int ambientLocation;
    /**
     * colorBuffers, normalBuffers, vertexBuffers and vertexCounts are parallel arrays indexed like
     * the model's body-part list. A part with no vertices or no colors keeps a null entry and a
     * count of zero, and onDrawFrame skips it.
     */
    public FloatBuffer[] colorBuffers;
    public int colorAttribute;
    public int diffuseLocation;
    public int lightPosLocation;
    public int mvMatrixLocation;
    public int mvpMatrixLocation;
    public HumanBodyModel bodyModel;
    /**
     * Set once the cached buffers are built. They are Java direct buffers, not GL objects, so they
     * survive a lost EGL context and a later onSurfaceCreated reuses them as they are.
     */
    public boolean buffersReady = false;
    public final float[] ambientColor = new float[]{0.4f, 0.4f, 0.4f, 1.0f};
    public final float[] diffuseColor = new float[]{0.8f, 0.8f, 0.8f, 1.0f};
    /**
     * Uploaded unchanged as uLightPos and read in eye space, where the camera looks down -Z. So
     * this point sits right of, above and behind the camera, and it does not turn with the model.
     */
    public final float[] lightPosition = new float[]{2.0f, 3.0f, 4.0f, 1.0f};
    public final float[] mvpMatrix = new float[16];
    public FloatBuffer[] normalBuffers;
    public int normalAttribute;
    public int programId;
    public final float[] projectionMatrix = new float[16];
    public int[] vertexCounts;
    public FloatBuffer[] vertexBuffers;
    public int positionAttribute;
    /**
     * rotationX, rotationY and zoom are written by the task Runnables and read by onDrawFrame on
     * every frame; volatile makes each write visible to whichever thread draws next. The angles
     * are in degrees, as Matrix.rotateM takes them.
     */
    public volatile float rotationX = 0.0f;
    public volatile float rotationY = 0.0f;
    public final float[] specularColor = new float[]{0.6f, 0.6f, 0.6f, 1.0f};
    public int specularLocation;
    public int shininessLocation;
    public volatile float zoom = 1.0f;
    public final float[] viewMatrix = new float[16];

    public HumanBodyRenderer(Context context) {
        this.bodyModel = new HumanBodyModel();
    }

    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig eGLConfig) {
        // Light gray background. Depth testing hides parts that lie behind others. Back-face
        // culling drops triangles wound clockwise on screen, so each part's front faces must be
        // wound counter-clockwise to show.
        GLES20.glClearColor(0.95f, 0.95f, 0.95f, 1.0f);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        GLES20.glEnable(GLES20.GL_CULL_FACE);
        GLES20.glCullFace(GLES20.GL_BACK);
        int vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER);
        this.programId = GLES20.glCreateProgram();
        GLES20.glAttachShader(this.programId, vertexShader);
        GLES20.glAttachShader(this.programId, fragmentShader);
        GLES20.glLinkProgram(this.programId);
        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(this.programId, GLES20.GL_LINK_STATUS, linkStatus, 0);
        if (linkStatus[0] != GLES20.GL_TRUE) {
            Log.e(TAG, TextHelper.startWith("Could not link program: ").append(GLES20.glGetProgramInfoLog(this.programId)).toString());
            GLES20.glDeleteProgram(this.programId);
            this.programId = 0;
        }
        this.positionAttribute = GLES20.glGetAttribLocation(this.programId, "aPosition");
        this.colorAttribute = GLES20.glGetAttribLocation(this.programId, "aColor");
        this.normalAttribute = GLES20.glGetAttribLocation(this.programId, "aNormal");
        this.mvpMatrixLocation = GLES20.glGetUniformLocation(this.programId, "uMVPMatrix");
        this.mvMatrixLocation = GLES20.glGetUniformLocation(this.programId, "uMVMatrix");
        this.lightPosLocation = GLES20.glGetUniformLocation(this.programId, "uLightPos");
        this.ambientLocation = GLES20.glGetUniformLocation(this.programId, "uAmbient");
        this.diffuseLocation = GLES20.glGetUniformLocation(this.programId, "uDiffuse");
        this.specularLocation = GLES20.glGetUniformLocation(this.programId, "uSpecular");
        this.shininessLocation = GLES20.glGetUniformLocation(this.programId, "uShininess");
        // Deleting the shaders once they are linked only flags them; GL frees them when the
        // program holding them is deleted.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        // Builds the cached buffers only on the first surface creation of this renderer; later
        // creations skip this block.
        if (!this.buffersReady) {
            List<HumanBodyModel.BodyPartData> bodyParts = this.bodyModel.getBodyParts();
            int size = bodyParts.size();
            this.vertexBuffers = new FloatBuffer[size];
            this.colorBuffers = new FloatBuffer[size];
            this.normalBuffers = new FloatBuffer[size];
            this.vertexCounts = new int[size];
            for (int i = 0; i < size; i++) {
                HumanBodyModel.BodyPartData bodyPartData = bodyParts.get(i);
                float[] vertices = bodyPartData.getVertices();
                float[] colors = bodyPartData.getColors();
                float[] normals = bodyPartData.getNormals();
                // Parts without vertices or colors are skipped here, which leaves their slots
                // null.
                if (vertices != null && vertices.length != 0 && colors != null && colors.length != 0) {
                    float[] colorData = colors;
                    // Fall back to opaque gray when the colors don't match the vertex count
                    if (colorData.length != (vertices.length / 3) * 4) {
                        // Colors need 4 floats per vertex. For example, 9 vertex floats make 3
                        // vertices, so 12 color floats are expected, and a 9-float color array is
                        // replaced by 12 floats of gray.
                        int length = (vertices.length / 3) * 4;
                        colorData = new float[length];
                        for (int i2 = 0; i2 < length; i2 += 4) {
                            colorData[i2] = 0.5f;
                            colorData[i2 + 1] = 0.5f;
                            colorData[i2 + 2] = 0.5f;
                            colorData[i2 + 3] = 1.0f;
                        }
                    }
                    float[] normalData = normals;
                    // Fall back to normals facing +Z
                    if (normalData == null || normalData.length != vertices.length) {
                        // Normals must match the vertex array float for float, giving one 3-float
                        // normal per vertex.
                        normalData = new float[vertices.length];
                        for (int i3 = 0; i3 < vertices.length; i3 += 3) {
                            normalData[i3] = 0.0f;
                            normalData[i3 + 1] = 0.0f;
                            normalData[i3 + 2] = 1.0f;
                        }
                    }
                    // Each array is copied into a direct buffer of 4 bytes per float in native
                    // byte order, which glVertexAttribPointer can read straight from memory.
                    // Because this is a copy, later changes to the model's arrays never reach this
                    // cache.
                    this.vertexBuffers[i] = ByteBuffer.allocateDirect(vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
                    // put leaves the position at the end of the data, so it is rewound to 0 next;
                    // otherwise GL would start reading past the floats. The cast makes the call
                    // bind to Buffer.position, whose signature exists on every Android runtime.
                    this.vertexBuffers[i].put(vertices);
                    ((Buffer) this.vertexBuffers[i]).position(0);
                    this.colorBuffers[i] = ByteBuffer.allocateDirect(colorData.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
                    this.colorBuffers[i].put(colorData);
                    ((Buffer) this.colorBuffers[i]).position(0);
                    this.normalBuffers[i] = ByteBuffer.allocateDirect(normalData.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
                    this.normalBuffers[i].put(normalData);
                    ((Buffer) this.normalBuffers[i]).position(0);
                    // Vertex count for glDrawArrays at 3 position floats per vertex; for example,
                    // 36 floats give 12 vertices, which make 4 triangles.
                    this.vertexCounts[i] = vertices.length / 3;
                }
            }
            this.buffersReady = true;
        }
    }

    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        // Aspect ratio is width over height; for example, 1080 by 1920 gives 0.5625. The near
        // plane then spans -0.5625 to 0.5625 across and -1 to 1 up, so the model is not stretched.
        float f = ((float) width) / ((float) height);
        Matrix.frustumM(this.projectionMatrix, 0, -f, f, -1.0f, 1.0f, 3.0f, 7.0f);
        // The camera sits at (0,0,5), looks at the origin and has +Y up. With near 3 and far 7,
        // only depths 3 to 7 from the camera survive clipping, which is world z from 2 to -2 along
        // the axis.
        Matrix.setLookAtM(this.viewMatrix, 0, 0.0f, 0.0f, 5.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
    }

    @Override
    public void onDrawFrame(GL10 unused) {
        GLES20.glClear(16640);
        float[] modelMatrix = new float[16];
        // rotateM and scaleM multiply on the right, so M = Rx·Ry·S: a vertex is scaled by zoom
        // first, then turned about Y, then about X.
        Matrix.setIdentityM(modelMatrix, 0);
        Matrix.rotateM(modelMatrix, 0, this.rotationX, 1.0f, 0.0f, 0.0f);
        Matrix.rotateM(modelMatrix, 0, this.rotationY, 0.0f, 1.0f, 0.0f);
        Matrix.scaleM(modelMatrix, 0, this.zoom, this.zoom, this.zoom);
        float[] modelView = new float[16];
        float[] modelViewMatrix = modelView;
        // modelView = view·model and mvp = projection·modelView. The shader gets both: modelView
        // for lighting in eye space and mvp for clip-space positions.
        Matrix.multiplyMM(modelViewMatrix, 0, this.viewMatrix, 0, modelMatrix, 0);
        Matrix.multiplyMM(this.mvpMatrix, 0, this.projectionMatrix, 0, modelViewMatrix, 0);
        // glUseProgram must come before the glUniform calls, because they set values on the
        // program currently in use.
        GLES20.glUseProgram(this.programId);
        GLES20.glUniformMatrix4fv(this.mvpMatrixLocation, 1, false, this.mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(this.mvMatrixLocation, 1, false, modelViewMatrix, 0);
        GLES20.glUniform4fv(this.lightPosLocation, 1, this.lightPosition, 0);
        GLES20.glUniform4fv(this.ambientLocation, 1, this.ambientColor, 0);
        GLES20.glUniform4fv(this.diffuseLocation, 1, this.diffuseColor, 0);
        GLES20.glUniform4fv(this.specularLocation, 1, this.specularColor, 0);
        // 32 is the specular exponent; for example, a reflection at cosine 0.9 gives 0.9^32, about
        // 0.034, which keeps the highlight tight.
        GLES20.glUniform1f(this.shininessLocation, 32.0f);
        // Cached path: draws each non-null part from the buffers built in onSurfaceCreated, then
        // returns before the rebuild loop below.
        if (this.buffersReady) {
            for (int i = 0; i < this.vertexBuffers.length; i++) {
                if (!(this.vertexBuffers[i] == null || this.colorBuffers[i] == null)) {
                    GLES20.glEnableVertexAttribArray(this.positionAttribute);
                    // A stride of 12 bytes is 3 floats per position or normal; 16 bytes is 4
                    // floats per RGBA color.
                    GLES20.glVertexAttribPointer(this.positionAttribute, 3, GLES20.GL_FLOAT, false, 12, this.vertexBuffers[i]);
                    GLES20.glEnableVertexAttribArray(this.colorAttribute);
                    GLES20.glVertexAttribPointer(this.colorAttribute, 4, GLES20.GL_FLOAT, false, 16, this.colorBuffers[i]);
                    if (this.normalBuffers[i] != null) {
                        GLES20.glEnableVertexAttribArray(this.normalAttribute);
                        GLES20.glVertexAttribPointer(this.normalAttribute, 3, GLES20.GL_FLOAT, false, 12, this.normalBuffers[i]);
                    }
                    // glGetError returns and clears a pending error flag. If any earlier call
                    // raised one, this part is not drawn on this frame.
                    if (GLES20.glGetError() == 0) {
                        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, this.vertexCounts[i]);
                        GLES20.glDisableVertexAttribArray(this.positionAttribute);
                        GLES20.glDisableVertexAttribArray(this.colorAttribute);
                        if (this.normalBuffers[i] != null) {
                            GLES20.glDisableVertexAttribArray(this.normalAttribute);
                        }
                    }
                }
            }
            return;
        }
        // Uncached path, taken only while buffersReady is false. For each part it repeats the same
        // checks and the gray and +Z fallbacks, allocates new direct buffers and draws them. Model
        // changes therefore show on the next frame, at the cost of new allocations on every frame.
        for (HumanBodyModel.BodyPartData bodyPartData : this.bodyModel.getBodyParts()) {
            float[] vertices = bodyPartData.getVertices();
            float[] colors = bodyPartData.getColors();
            float[] normals = bodyPartData.getNormals();
            if (vertices != null && vertices.length != 0 && colors != null && colors.length != 0) {
                float[] colorData = colors;
                if (colors.length != (vertices.length / 3) * 4) {
                    int length = (vertices.length / 3) * 4;
                    colorData = new float[length];
                    for (int i2 = 0; i2 < length; i2 += 4) {
                        colorData[i2] = 0.5f;
                        colorData[i2 + 1] = 0.5f;
                        colorData[i2 + 2] = 0.5f;
                        colorData[i2 + 3] = 1.0f;
                    }
                }
                float[] normalData = normals;
                if (normals == null || normals.length != vertices.length) {
                    normalData = new float[vertices.length];
                    for (int i3 = 0; i3 < vertices.length; i3 += 3) {
                        normalData[i3] = 0.0f;
                        normalData[i3 + 1] = 0.0f;
                        normalData[i3 + 2] = 1.0f;
                    }
                }
                // An exception while building or binding one part is printed and only that part is
                // skipped, so the remaining parts still draw.
                try {
                    FloatBuffer vertexBuffer = ByteBuffer.allocateDirect(vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
                    vertexBuffer.put(vertices);
                    ((Buffer) vertexBuffer).position(0);
                    FloatBuffer colorBuffer = ByteBuffer.allocateDirect(colorData.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
                    colorBuffer.put(colorData);
                    ((Buffer) colorBuffer).position(0);
                    FloatBuffer normalBuffer = ByteBuffer.allocateDirect(normalData.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
                    normalBuffer.put(normalData);
                    ((Buffer) normalBuffer).position(0);
                    GLES20.glEnableVertexAttribArray(this.positionAttribute);
                    GLES20.glVertexAttribPointer(this.positionAttribute, 3, GLES20.GL_FLOAT, false, 12, vertexBuffer);
                    GLES20.glEnableVertexAttribArray(this.colorAttribute);
                    GLES20.glVertexAttribPointer(this.colorAttribute, 4, GLES20.GL_FLOAT, false, 16, colorBuffer);
                    GLES20.glEnableVertexAttribArray(this.normalAttribute);
                    GLES20.glVertexAttribPointer(this.normalAttribute, 3, GLES20.GL_FLOAT, false, 12, normalBuffer);
                    if (GLES20.glGetError() == 0) {
                        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, vertices.length / 3);
                        GLES20.glDisableVertexAttribArray(this.positionAttribute);
                        GLES20.glDisableVertexAttribArray(this.colorAttribute);
                        GLES20.glDisableVertexAttribArray(this.normalAttribute);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Compiles one shader of the given GL type and returns its id. If compilation fails, it logs
     * the type and the info log, deletes the shader and returns 0.
     */
    public final int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compileStatus = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0);
        if (compileStatus[0] == 0) {
            Log.e(TAG, TextHelper.joinWithInt("Could not compile shader ", type, ":").append(GLES20.glGetShaderInfoLog(shader)).toString());
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }
}
