/*
 * Setters clamp or default their input and return the same instance for chaining. toBitmap then
 * paints a fresh ARGB_8888 bitmap in two layers: first a border shape filling the full size, then
 * the source through a shader. The shader's matrix comes from placement and fits the source into
 * the rectangle inset by the border. drawShape picks the same oval, rounded or square outline for
 * both layers.
 */
package today.bitplay.sdk.image;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView.ScaleType;

/**
 * Draws a bitmap into a new bitmap of the same size with rounded corners (or as an oval) and an
 * optional border around it. Used by RoundedTransformation for the profile and tray pictures.
 */
public class BitmapRounder {

    private final Bitmap source;
    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private float borderWidth = 0f;
    private float cornerRadius = 0f;
    /**
     * Black is only the starting value; passing null to setBorderColor gives transparent, not
     * black.
     */
    private ColorStateList borderColor = ColorStateList.valueOf(Color.BLACK);
    private boolean oval = false;

    private BitmapRounder(Bitmap source) {
        this.source = source;
    }

    /**
     * Returns null for a null bitmap.
     */
    public static BitmapRounder fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapRounder(bitmap);
    }

    public BitmapRounder setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType == null ? ScaleType.FIT_CENTER : scaleType;
        return this;
    }

    public BitmapRounder setBorderWidth(float borderWidth) {
        // Negative values clamp to zero, and a zero width skips the border layer in toBitmap.
        this.borderWidth = Math.max(0f, borderWidth);
        return this;
    }

    public BitmapRounder setCornerRadius(float cornerRadius) {
        this.cornerRadius = Math.max(0f, cornerRadius);
        return this;
    }

    public BitmapRounder setBorderColor(ColorStateList borderColor) {
        this.borderColor = borderColor == null ? ColorStateList.valueOf(Color.TRANSPARENT) : borderColor;
        return this;
    }

    public BitmapRounder setOval(boolean oval) {
        this.oval = oval;
        return this;
    }

    /**
     * The border fills the outer shape; the picture fills the shape inset by the border width,
     * placed there by the scale type.
     */
    public Bitmap toBitmap() {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        RectF outer = new RectF(0, 0, width, height);
        RectF inner = new RectF(outer);
        // The inset is capped at half of each side so the inner rectangle cannot turn inside out:
        // a 100x40 source with border 30 gives a 40x0 inner rectangle.
        inner.inset(Math.min(borderWidth, width / 2f), Math.min(borderWidth, height / 2f));

        if (borderWidth > 0) {
            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.FILL);
            // Only the list's default color is used; view states play no part.
            borderPaint.setColor(borderColor.getDefaultColor());
            drawShape(canvas, outer, cornerRadius, borderPaint);
        }

        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(placement(new RectF(0, 0, width, height), inner));
        Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setShader(shader);
        // The inner radius shrinks by the border width so the inner curve runs parallel to the
        // outer one: radius 20 with border 5 gives 15.
        drawShape(canvas, inner, Math.max(0f, cornerRadius - borderWidth), bitmapPaint);

        return output;
    }

    private void drawShape(Canvas canvas, RectF rect, float radius, Paint paint) {
        if (oval) {
            canvas.drawOval(rect, paint);
        } else if (radius > 0) {
            canvas.drawRoundRect(rect, radius, radius, paint);
        } else {
            canvas.drawRect(rect, paint);
        }
    }

    private Matrix placement(RectF bitmapRect, RectF target) {
        Matrix matrix = new Matrix();
        switch (scaleType) {
            case FIT_XY:
                matrix.setRectToRect(bitmapRect, target, Matrix.ScaleToFit.FILL);
                break;
            case FIT_START:
                matrix.setRectToRect(bitmapRect, target, Matrix.ScaleToFit.START);
                break;
            case FIT_END:
                matrix.setRectToRect(bitmapRect, target, Matrix.ScaleToFit.END);
                break;
            case CENTER_CROP: {
                // The larger ratio makes the picture cover the target, and the shape cuts off the
                // overflow. A 100x50 source with border 5 has a 90x40 target, so scale is max(0.9,
                // 0.8) = 0.9, giving 90x45 shifted to (5, 2.5), and 2.5 pixels are cut at the top
                // and bottom.
                float scale = Math.max(target.width() / bitmapRect.width(), target.height() / bitmapRect.height());
                matrix.setScale(scale, scale);
                matrix.postTranslate(target.centerX() - bitmapRect.width() * scale / 2f,
                        target.centerY() - bitmapRect.height() * scale / 2f);
                break;
            }
            default:
                // FIT_CENTER and every type not listed, such as CENTER or CENTER_INSIDE, fit the
                // whole picture centred with its aspect kept.
                matrix.setRectToRect(bitmapRect, target, Matrix.ScaleToFit.CENTER);
                break;
        }
        return matrix;
    }
}
