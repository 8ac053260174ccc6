// Stand-in for ENViews' ENPlayView (moe.codeest.enviews), which no registry here serves. It draws
// a play triangle, or two pause bars while playing; the switch is not animated.
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Unlike ENViews' ENPlayView, which reads its line colours and width from XML attributes, this
 * version only passes attrs on to View and always paints solid white shapes.
 */
public class ENPlayView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean playing;
    private int duration;

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    public void play() {
        playing = true;
        invalidate();
    }

    public void pause() {
        playing = false;
        invalidate();
    }

    /**
     * Kept as the length of the switch animation; the stand-in switches at once.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float half = size / 2f;
        if (playing) {
            float bar = size / 5f;
            canvas.drawRect(cx - half, cy - half, cx - half + bar * 2, cy + half, paint);
            canvas.drawRect(cx + half - bar * 2, cy - half, cx + half, cy + half, paint);
        } else {
            path.reset();
            path.moveTo(cx - half * 0.8f, cy - half);
            path.lineTo(cx + half, cy);
            path.lineTo(cx - half * 0.8f, cy + half);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
