/*
 * Custom view that keeps the source bitmap untouched, builds a rotated copy of it on each turn,
 * draws that copy fitted and centred, and outlines the largest centred frame of the chosen ratio.
 * getCroppedBitmap cuts that frame out of the rotated copy. setImage must come first, because
 * rotate, getCroppedBitmap and the frame all read the bitmaps it sets. The accumulated angle is
 * not reset by setImage, so a new image keeps the current rotation.
 */
package com.iflytek.commonbizhelper.cropimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the bitmap, turned by rotate(), with the centred crop frame of the width:height ratio.
 */
public class ViewCropImage extends View {
    private final Paint framePaint = new Paint();
    private Bitmap source;
    private Bitmap shown;
    private int degrees;
    private int ratioWidth;
    private int ratioHeight;

    public ViewCropImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
    }

    public void setImage(Bitmap bitmap, int ratioWidth, int ratioHeight) {
        source = bitmap;
        this.ratioWidth = ratioWidth;
        this.ratioHeight = ratioHeight;
        rotate(0);
    }

    public void rotate(int degrees) {
        // Turns accumulate modulo 360: at 270, rotate(180) gives 90.
        this.degrees = (this.degrees + degrees) % 360;
        Matrix matrix = new Matrix();
        matrix.setRotate(this.degrees);
        // The copy is always rebuilt from the untouched source, so repeated turns never compound
        // resampling loss; filtering smooths the result.
        shown = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        invalidate();
    }

    private Rect frame() {
        // Width is the smaller of the full width and the width the ratio allows at full height.
        // For an 800 x 600 bitmap at 16:9, w = min(800, 1066) = 800, h = 450, left 0 and top 75.
        int w = Math.min(shown.getWidth(), shown.getHeight() * ratioWidth / ratioHeight);
        int h = w * ratioHeight / ratioWidth;
        int left = (shown.getWidth() - w) / 2;
        int top = (shown.getHeight() - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }

    public Bitmap getCroppedBitmap() {
        // The frame is in the rotated bitmap's coordinates, so the crop matches exactly what
        // onDraw outlines.
        Rect frame = frame();
        return Bitmap.createBitmap(shown, frame.left, frame.top, frame.width(), frame.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shown == null) {
            return;
        }
        // Fit-centre scaling: a 1080 x 1920 view and an 800 x 600 bitmap give scale min(1.35, 3.2)
        // = 1.35 and a vertical offset of (1920 - 810) / 2 = 555.
        float scale = Math.min((float) getWidth() / shown.getWidth(), (float) getHeight() / shown.getHeight());
        canvas.translate((getWidth() - shown.getWidth() * scale) / 2, (getHeight() - shown.getHeight() * scale) / 2);
        canvas.scale(scale, scale);
        canvas.drawBitmap(shown, 0, 0, null);
        canvas.drawRect(frame(), framePaint);
    }
}
