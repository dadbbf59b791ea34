/*
 * Encodes text as a QR code with ZXing's QRCodeWriter, paints each module black or white into an
 * ARGB bitmap, and optionally stretches a logo over the middle; an encoding failure returns null.
 */
package com.google.zxing.client.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * QR code of text, at least w x h, the logo centred.
 */
public class QRCodeUtil {
    public static Bitmap createQRCode(String text, int w, int h, Bitmap logo) {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, w, h);
        } catch (WriterException e) {
            return null;
        }
        // The width and height are re-read because the writer may return a matrix larger than the
        // size asked for, and the pixel loop must follow the matrix.
        w = matrix.getWidth();
        h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            // Row-major walk: with w = 200, index 450 is column 50, row 2.
            pixels[i] = matrix.get(i % w, i / w) ? Color.BLACK : Color.WHITE;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        if (logo != null) {
            // s is half the logo side, so the logo square is a fifth of the shorter edge; a 300 x
            // 300 code gets s = 30 and the logo fills 120..180 both ways.
            int s = Math.min(w, h) / 10;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(w / 2 - s, h / 2 - s, w / 2 + s, h / 2 + s), null);
        }
        return bitmap;
    }
}
