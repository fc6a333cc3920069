package today.bitplay.sdk.image;

import static org.junit.Assert.assertEquals;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapRounderTest {

    @Test
    public void cornersAreClearTheCentreKeepsThePictureAndTheBorderRunsAlongTheEdge() {
        Bitmap source = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        Bitmap output = BitmapRounder.fromBitmap(source).setCornerRadius(12).setBorderWidth(4)
                .setBorderColor(ColorStateList.valueOf(Color.BLUE)).toBitmap();
        assertEquals(0, Color.alpha(output.getPixel(0, 0)));
        assertEquals(0, Color.alpha(output.getPixel(39, 39)));
        assertEquals(Color.RED, output.getPixel(20, 20));
        assertEquals(Color.BLUE, output.getPixel(20, 1));
    }
}
