/*
 * Draws the ImageView's drawable inside a rounded rectangle. The constructor reads the corner
 * radius from a styled attribute, falling back to 10, and prepares a reusable matrix and an
 * anti-aliased paint. Each onDraw turns the drawable into a bitmap and scales it evenly so it
 * covers the view. It then paints the bitmap through a BitmapShader into a round rect the size of
 * the view. Because super.onDraw is never called, this replaces the normal ImageView drawing.
 */
package com.bridevia.news.widget.userinfo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bridevia.news.R;

public class RoundImageView extends ImageView {

    private Paint paint;
    private int defaultRadius = 10;
    private int borderRadius;
    private Matrix matrix;
    private BitmapShader shader;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);

        // getDimension returns pixels for a set attribute, and returns the fallback 10 unchanged
        // when the attribute is absent.
        borderRadius = (int) typedArray.getDimension(R.styleable.RoundImageView_roundRadius,defaultRadius);

        typedArray.recycle();

        matrix = new Matrix();

        paint = new Paint();
        paint.setAntiAlias(true);
    }

    private Bitmap drawableToBitmap(Drawable drawable){
        if (drawable instanceof BitmapDrawable){
            return ((BitmapDrawable)drawable).getBitmap();
        }
        // Drawables with no intrinsic size, such as color drawables, are rendered at the view's
        // current width and height instead.
        int width = drawable.getIntrinsicWidth() <= 0?getWidth():drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight() <= 0?getHeight():drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0,0,width,height);
        drawable.draw(canvas);
        return  bitmap;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null){
            return;
        }
        Bitmap bitmap = drawableToBitmap(getDrawable());

        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP,Shader.TileMode.CLAMP);
        float scale = 1;
        // The scale is the larger of the two axis ratios, so the bitmap covers the whole view. For
        // example, a 100x50 bitmap in a 200x200 view gives max(2, 4) = 4. The shader clamps at the
        // edges and anchors the image at the top-left.
        if (bitmap.getWidth()!=getWidth() || bitmap.getHeight() !=getHeight()){
            scale =Math.max(getWidth()*1f/bitmap.getWidth(), getHeight()*1f/bitmap.getHeight());
        }

        matrix.setScale(scale,scale);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);

        RectF rectF = new RectF(0,0,getWidth(),getHeight());
        canvas.drawRoundRect(rectF,borderRadius,borderRadius,paint);
    }
}
