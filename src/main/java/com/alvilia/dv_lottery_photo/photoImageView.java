/*
 * Dims the drawn image whenever the linked selection view is visible, then redraws the square
 * under that view at full brightness. A shader paint built from an offscreen copy of the image is
 * cached, and setNewImageBitmap clears it so the next draw rebuilds it.
 */
package com.alvilia.dv_lottery_photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class photoImageView extends ImageView {

    private Paint paint;
    /**
     * When null or not visible, onDraw draws only the plain image.
     */
    public ImageView mPhotoTemplateSelectionView ;

    public photoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public void setNewImageBitmap(Bitmap bitmap) {
        paint = null;
        setImageBitmap(bitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPhotoTemplateSelectionView != null && mPhotoTemplateSelectionView.getVisibility() == View.VISIBLE) {
            if (paint == null) {
                // Snapshot the undimmed image once so the selection square can be redrawn from it
                Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                super.onDraw(new Canvas(bitmap));

                // The shader maps snapshot pixels at view coordinates, so the square samples
                // exactly what it covers.
                final BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                paint = new Paint();
                paint.setShader(shader);
            }

            if(mPhotoTemplateSelectionView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                int top = ((ViewGroup.MarginLayoutParams) mPhotoTemplateSelectionView.getLayoutParams()).topMargin;
                int left = ((ViewGroup.MarginLayoutParams) mPhotoTemplateSelectionView.getLayoutParams()).leftMargin;

                // Width sets both sides: left 40, top 60, width 200 gives Rect(40,60,240,260).
                int squareSize = mPhotoTemplateSelectionView.getLayoutParams().width;
                Rect r = new Rect(left,top,left+squareSize,top+squareSize);

                // Dim the whole image, then paint the selected square back undimmed
                canvas.drawColor(Color.parseColor("#70000000"));
                canvas.drawRect(r, paint);
            }
        }
    }
}
