/*
 * Shows a continuously rendered OpenGL ES 2.0 body model and turns touch gestures into changes on
 * its renderer. A one-finger press maps the touch point to a body region using fixed screen bands.
 * It then queues a select or deselect task for the GL thread and reports the result to the
 * listener. A one-finger drag rotates the model and a two-finger pinch scales it. Gesture state
 * (last point, drag and zoom flags, last finger spacing, accumulated scale) is kept in fields
 * across onTouchEvent calls, so a pinch only scales after ACTION_POINTER_DOWN has stored a
 * starting spacing and set isZooming.
 */
package com.cyrivo.blsmy01.mvp.ui.opengl;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.cyrivo.blsmy01.mvp.model.HumanBodyModel.BodyPart;

import app.humanbody.gl.tasks.DeselectAllTask;
import app.humanbody.gl.tasks.HumanBodyRenderer;
import app.humanbody.gl.tasks.ResetZoomTask;
import app.humanbody.gl.tasks.SelectBodyPartTask;
import app.humanbody.gl.tasks.SetRotationTask;

/**
 * 自定义的3D人体模型GLSurfaceView
 * 处理触摸交互，实现缩放、旋转等功能
 */
public class HumanBodyGLSurfaceView extends GLSurfaceView {

    /**
     * Created in the constructor; its rotationX, rotationY, zoom and bodyModel fields are read and
     * written here directly from the UI thread as well as through queued tasks.
     */
    public HumanBodyRenderer renderer;
    
    // 触摸控制相关变量
    public float lastX;
    public float lastY;
    /**
     * Accumulated zoom factor: each pinch step multiplies it by the spacing ratio and clamps it to
     * 0.5–2.0 before it is copied into renderer.zoom.
     */
    public float scale = 1.0f;
    
    // 避免过于频繁的触摸事件
    public long lastEventTime = 0;
    
    // 记录是否处于拖动和缩放状态
    public boolean isDragging = false;
    public boolean isZooming = false;
    /**
     * A value of -1 means there is no valid starting spacing, and pinch steps are skipped until a
     * positive spacing has been recorded.
     */
    public float lastSpacing = -1f;
    
    // 监听器
    public OnBodyPartSelectedListener listener;
    
    /**
     * 身体部位选择监听器接口
     */
    public interface OnBodyPartSelectedListener {
        /**
         * Receives null when a press lands outside every body band.
         */
        void onBodyPartSelected(BodyPart part);
    }

    public HumanBodyGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        // 设置OpenGL ES 2.0
        setEGLContextClientVersion(2);
        
        // 创建并设置渲染器
        renderer = new HumanBodyRenderer(getContext());
        // The client version is set first because GLSurfaceView needs it before setRenderer
        // creates the GL thread.
        setRenderer(renderer);
        
        // 设置渲染模式为持续渲染
        setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
    }
    
    /**
     * 设置身体部位选择监听器
     */
    public void setOnBodyPartSelectedListener(OnBodyPartSelectedListener listener) {
        this.listener = listener;
    }
    
    /**
     * 获取当前选中的身体部位
     */
    public BodyPart getSelectedBodyPart() {
        // Reads the model from the caller's thread, so a selection queued moments ago may not yet
        // be visible.
        return renderer.bodyModel.getSelectedPart();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        
        // 避免处理过于频繁的事件（对于拖动事件）
        long currentTime = System.currentTimeMillis();
        // Move events arriving less than 16 ms after the last handled event are consumed without
        // touching lastX/lastY, so the next accepted move measures its delta from the last
        // accepted point; all other actions always pass and restart the timer.
        if (event.getAction() == MotionEvent.ACTION_MOVE && 
                (currentTime - lastEventTime) < 16) { // 限制在约60fps
            return true;
        }
        lastEventTime = currentTime;
        
        // Masking removes the pointer index bits so that POINTER_DOWN and POINTER_UP match for any
        // finger.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Selection is attempted on every first-finger press, so starting a drag also
                // selects or deselects whatever lies under the finger.
                if (event.getPointerCount() == 1) {
                    // 单指触摸，判断点击位置并选择身体部位
                    handleTouch(x, y);
                }
                // 记录最后一次触摸点
                lastX = x;
                lastY = y;
                isDragging = false;
                isZooming = false;
                break;
                
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1) {
                    // 单指拖动逻辑
                    float dx = x - lastX;
                    // Each degree step is 0.3 per pixel: vertical drag tilts around X, clamped to
                    // ±60, and horizontal drag spins around Y without limit; e.g. rotationX 50
                    // with dy -40 gives 62, clamped to 60.
                    float dy = y - lastY;
                    
                    // 只有当移动距离足够大时才处理，避免微小抖动
                    if (Math.abs(dx) > 5 || Math.abs(dy) > 5) {
                        // 将拖动转换为旋转，调整旋转角度范围
                        float newRotationX = Math.max(-60, Math.min(60, renderer.rotationX - dy * 0.3f));
                        float newRotationY = dx * 0.3f + renderer.rotationY;
                        
                        // 更新渲染器的旋转角度
                        if (isDragging) {
                            // 如果已经在拖动过程中，直接更新值而不需要使用队列
                            renderer.rotationX = newRotationX;
                            // After the first step these writes go straight to the renderer from
                            // the UI thread; only the first step of a drag is queued to the GL
                            // thread.
                            renderer.rotationY = newRotationY;
                            requestRender();
                        } else {
                            // 首次拖动时使用队列事件
                            queueEvent(new SetRotationTask(this, newRotationX, newRotationY));
                        }
                        
                        isDragging = true;
                    }
                } else if (event.getPointerCount() == 2 && isZooming) {
                    // 双指缩放处理
                    float newSpacing = calculateSpacing(event);
                    
                    // Example: spacing going from 200 to 300 px gives factor 1.5, so scale 1.0
                    // becomes 1.5; a further 300 to 450 gives 2.25, clamped to 2.0.
                    if (lastSpacing > 0 && newSpacing > 0) {
                        // 防止除零问题
                        float scaleFactor = newSpacing / lastSpacing;
                        scale *= scaleFactor;
                        
                        // 限制缩放范围
                        scale = Math.max(0.5f, Math.min(2.0f, scale));
                        
                        // 更新渲染器的缩放比例
                        if (isZooming) {
                            renderer.zoom = scale;
                            requestRender();
                        } else {
                            queueEvent(new ResetZoomTask(this));
                        }
                    }
                    
                    // Storing the spacing makes each ratio relative to the previous move, so the
                    // scale changes cumulatively over the pinch.
                    lastSpacing = newSpacing;
                }
                // 记录最后一次触摸点
                lastX = x;
                // Updated even when the move was under 5 px, so each accepted move must itself
                // exceed 5 px on one axis to rotate.
                lastY = y;
                break;
                
            case MotionEvent.ACTION_UP:
            // Lifting any finger ends both drag and pinch, and the spacing is reset so a later
            // pinch needs a new POINTER_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                isDragging = false;
                isZooming = false;
                lastSpacing = -1f;
                
                // 确保最终状态被渲染
                requestRender();
                break;
                
            case MotionEvent.ACTION_POINTER_DOWN:
                // Records the spacing of the first two pointers as the pinch baseline; lastX/lastY
                // are not changed here.
                lastSpacing = calculateSpacing(event);
                isZooming = true;
                break;
        }
        
        // Every event is consumed, so the view keeps receiving the rest of each gesture.
        return true;
    }
    
    /**
     * 计算两指之间的距离
     */
    public final float calculateSpacing(MotionEvent event) {
        // With fewer than two pointers it returns -1, which the positive-spacing checks treat as
        // no spacing; e.g. points (100,100) and (400,500) give 500.
        if (event.getPointerCount() < 2) {
            return -1f;
        }
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
    
    /**
     * 处理触摸事件，确定点击的身体部位
     * 这是一个简化实现，当需要更准确的点击检测时可以进一步优化
     */
    private void handleTouch(float x, float y) {
        // 获取视图大小
        int width = getWidth();
        int height = getHeight();
        
        // 将触摸位置转换为标准化设备坐标
        float ndcX = (2.0f * x / width) - 1.0f;
        // Pixels map to -1..1 with y flipped so the top is +1; e.g. width 1000 and x 750 give 0.5,
        // height 2000 and y 200 give 0.8, which is a HEAD press.
        float ndcY = 1.0f - (2.0f * y / height);
        
        // 根据触摸位置判断身体部位
        BodyPart selectedPart = null;
        
        // 简单逻辑，根据x、y坐标判断
        if (ndcY > 0.3f) {
            // 头部
            selectedPart = BodyPart.HEAD;
        } else if (ndcY > 0.1f && ndcY <= 0.3f && Math.abs(ndcX) < 0.2f) {
            // 颈部
            selectedPart = BodyPart.NECK;
        } else if (ndcY > -0.1f && ndcY <= 0.1f && Math.abs(ndcX) > 0.2f) {
            // 肩部
            selectedPart = BodyPart.SHOULDER;
        } else if (ndcY > -0.3f && ndcY <= -0.1f && Math.abs(ndcX) < 0.3f) {
            // 背部
            selectedPart = BodyPart.BACK;
        } else if (ndcY > -0.5f && ndcY <= -0.1f && Math.abs(ndcX) > 0.3f) {
            // 手臂
            selectedPart = BodyPart.ARM;
        } else if (ndcY > -0.8f && ndcY <= -0.3f && Math.abs(ndcX) < 0.2f) {
            // 腿部
            selectedPart = BodyPart.LEG;
        } else if (ndcY <= -0.8f && Math.abs(ndcX) < 0.2f) {
            // 脚部
            selectedPart = BodyPart.FOOT;
        }
        
        // The bands are tested from the top down and the first match wins, so any ndcY above 0.3
        // is HEAD whatever x is; gaps such as ndcY 0.2 with |ndcX| ≥ 0.2, or |ndcX| exactly 0.3 at
        // ndcY -0.2, leave null.
        if (selectedPart != null) {
            // 选择指定的身体部位 - 通过事件队列处理
            queueEvent(new SelectBodyPartTask(this, selectedPart));
            
            // 通知监听器（在UI线程）
            if (listener != null) {
                // The listener runs synchronously on the touch thread, possibly before the queued
                // task has run on the GL thread.
                listener.onBodyPartSelected(selectedPart);
            }
        } else {
            // 没有点击到任何部位时取消选择
            queueEvent(new DeselectAllTask(this));
            // A miss clears the model's selection and notifies the listener with null.
            if (listener != null) {
                listener.onBodyPartSelected(null);
            }
        }
    }
}
