/*
 * Draws a solid black right triangle inside the padding, with the right angle at the top-left
 * corner and the long edge running from the top-right corner to the bottom-left corner.
 */
package com.cyrivo.blsmy01.mvp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class TriangleView extends View {
    /**
     * One anti-aliased black FILL paint is shared by the edge lines and the filled path.
     */
    public Paint paint;

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Content height inside the padding; the horizontal extent comes straight from getWidth()
        // minus the right padding.
        int height = getHeight() - getPaddingTop() - getPaddingBottom();

        // 画三角形的三条边
        canvas.drawLine(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getPaddingTop(), paint);
        canvas.drawLine(getPaddingLeft(), getPaddingTop(),
                getPaddingLeft(), getPaddingTop() + height, paint);
        canvas.drawLine(getWidth() - getPaddingRight(), getPaddingTop(),
                getPaddingLeft(), getPaddingTop() + height, paint);

        // 填充三角形内部
        Path path = new Path();
        // The same three vertices as the lines; close() joins bottom-left back to top-left so FILL
        // paints the interior.
        path.moveTo(getPaddingLeft(), getPaddingTop());
        path.lineTo(getWidth() - getPaddingRight(), getPaddingTop());
        path.lineTo(getPaddingLeft(), getPaddingTop() + height);
        path.close();

        canvas.drawPath(path, paint);
    }
}
