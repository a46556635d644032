/*
 * Checks how photoImageView draws a red one-pixel photo on a 100 by 100 layout with a selection
 * square: pixels inside the square keep the photo colour, pixels outside are dimmed, and the
 * square picks up a photo set later. The pixel helper draws the whole view into a fresh bitmap and
 * reads one pixel.
 */
package com.alvilia.dv_lottery_photo;

import static org.junit.Assert.assertEquals;

import android.graphics.*;
import android.view.*;
import android.widget.ImageView;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class photoImageViewTest {

    photoImageView view = new photoImageView(RuntimeEnvironment.getApplication(), null);
    ImageView selection = new ImageView(view.getContext());

    // A red photo; its selection is 30 by 10 at left 10, top 20
    @Before
    public void setUp() {
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(30, 10);
        params.setMargins(10, 20, 0, 0);
        selection.setLayoutParams(params);
        view.mPhotoTemplateSelectionView = selection;
        view.setImageBitmap(photo(Color.RED));
        view.layout(0, 0, 100, 100);
    }

    static Bitmap photo(int color) {
        return Bitmap.createBitmap(new int[] {color}, 1, 1, Bitmap.Config.ARGB_8888);
    }

    int pixel(int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    @Test
    public void dimsAllButTheSquare() {
        assertEquals(Color.RED, pixel(15, 25));
        // (5,25) lies left of the square at left 10, so it reads as a darker red.
        assertEquals(0xFF8F0000, pixel(5, 25));
    }

    @Test
    public void squareShowsTheNewPhoto() {
        // Drawing once before the swap covers a photo set after the view was already drawn.
        pixel(0, 0);
        view.setNewImageBitmap(photo(Color.BLUE));
        assertEquals(Color.BLUE, pixel(15, 25));
    }

    @Test
    public void branches() {
        // (35,45) is below the 10-high selection but within top 20 plus side 30.
        assertEquals(Color.RED, pixel(35, 45)); // side is the width
        // In each of the three states below, the corner at (5,5) stays undimmed.
        selection.setVisibility(View.GONE);
        assertEquals(Color.RED, pixel(5, 5));
        view.mPhotoTemplateSelectionView = new ImageView(view.getContext()); // no margin params
        assertEquals(Color.RED, pixel(5, 5));
        view.mPhotoTemplateSelectionView = null;
        assertEquals(Color.RED, pixel(5, 5));
    }
}
