/*
 * Picasso transformation that reads its settings from a RoundedImageBuilder and rounds each source
 * bitmap with BitmapRounder.
 */
package today.bitplay.sdk.util;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

import today.bitplay.sdk.image.BitmapRounder;

class RoundedTransformation implements Transformation {

    final RoundedImageBuilder builder;

    RoundedTransformation(RoundedImageBuilder builder) {
        this.builder = builder;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap output = BitmapRounder.fromBitmap(source).setScaleType(builder.scaleType)
                .setBorderWidth(builder.borderWidth).setCornerRadius(builder.cornerRadius)
                .setBorderColor(builder.borderColor).setOval(builder.oval).toBitmap();
        // The source is recycled only when a new bitmap was produced, because recycling the
        // returned bitmap would leave it unusable.
        if (!source.equals(output)) source.recycle();
        return output;
    }

    // Cache key built from the rounding settings
    @Override
    public String key() {
        // Picasso tells cached results apart by this string, so builders with equal settings share
        // cache entries.
        return "r:" + builder.borderWidth + "b:" + builder.cornerRadius +
                "c:" + builder.borderColor + "o:" + builder.oval;
    }
}
