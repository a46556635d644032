/*
 * Renders each image file named in the comma-separated photos property through photoImageView at
 * 600 by 600 and saves each frame as a PNG under target. An optional square property, read as
 * left, top and side, first gives the view a selection view with that square size and those
 * top-left margins.
 */
package com.alvilia.dv_lottery_photo;

import android.graphics.*;
import android.widget.*;
import java.io.FileOutputStream;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class PhotoExample {

    @Test
    public void run() throws Exception {
        photoImageView view = new photoImageView(RuntimeEnvironment.getApplication(), null);
        if (System.getProperty("square") != null) {
            // For example square=50,80,300 gives a 300 by 300 square at left 50, top 80.
            int[] s = Arrays.stream(System.getProperty("square").split(",")).mapToInt(Integer::parseInt).toArray();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(s[2], s[2]);
            params.setMargins(s[0], s[1], 0, 0);
            view.mPhotoTemplateSelectionView = new ImageView(view.getContext());
            view.mPhotoTemplateSelectionView.setLayoutParams(params);
        }
        view.layout(0, 0, 600, 600);
        int n = 0;
        for (String photo : System.getProperty("photos").split(",")) {
            view.setNewImageBitmap(BitmapFactory.decodeFile(photo));
            Bitmap shown = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(shown));
            // The pre-increment makes the first output example-1.png.
            try (var out = new FileOutputStream("target/example-" + ++n + ".png")) {
                shown.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
