/*
 * Fluent builder for a Picasso Transformation that rounds bitmaps. Setters record border width,
 * corner radius, border color and oval shape, converting sizes from dp to pixels with the system
 * display metrics, and build hands the builder to a RoundedTransformation. The defaults are no
 * border, square corners, black border color and FIT_CENTER scaling.
 */
package today.bitplay.sdk.util;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView.ScaleType;

import com.squareup.picasso.Transformation;

public final class RoundedImageBuilder {

    float borderWidth;
    boolean oval;
    float cornerRadius;
    ColorStateList borderColor;
    ScaleType scaleType;
    private final DisplayMetrics metrics;

    public RoundedImageBuilder() {
        super();
        borderWidth = 0f;
        oval = false;
        cornerRadius = 0f;
        borderColor = ColorStateList.valueOf(Color.BLACK);
        scaleType = ScaleType.FIT_CENTER;
        metrics = Resources.getSystem().getDisplayMetrics();
    }

    public RoundedImageBuilder setBorderWidth(float borderWidth) {
        // Values are stored in pixels, so on a screen with density 2.0, setBorderWidth(3) stores
        // 6.
        this.borderWidth = TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, borderWidth, metrics);
        return this;
    }

    public RoundedImageBuilder setCornerRadius(float cornerRadius) {
        this.cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadius,
                metrics);
        return this;
    }

    public RoundedImageBuilder setBorderColor(int color) {
        this.borderColor = ColorStateList.valueOf(color);
        return this;
    }

    public RoundedImageBuilder setOval(boolean oval) {
        this.oval = oval;
        return this;
    }

    public Transformation build() {
        // The transformation keeps this builder rather than a snapshot, so setters called after
        // build still change its output.
        return new RoundedTransformation(this);
    }
}
