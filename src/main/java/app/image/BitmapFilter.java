/*
 * Turns a source bitmap into a sketch-like image. applyMode picks per-mode strengths, then calls
 * desaturate, invert and blur in that order, each making a new ARGB_8888 bitmap. blendBitmaps then
 * color-dodges the grayscale copy over the blurred inverted one. The intermediate and final
 * bitmaps stay in public fields, so they reflect the last mode applied. blur needs the context
 * given at construction to create its RenderScript context.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import java.nio.IntBuffer;

/**
 * Builds filtered images from a source bitmap by combining desaturation,
 * inversion, blur and a color-dodge blend.
 */
public class BitmapFilter {

    /**
     * Needed by blur to create a RenderScript context for each call.
     */
    public Context context;
    public Bitmap bmp;
    /**
     * Set by applyMode; overwritten by each call with a mode from 0 to 9 and left as is for any
     * other mode.
     */
    public Bitmap blurredBitmap;
    public Bitmap grayBitmap;
    public Bitmap invertedBitmap;
    public Bitmap resultBitmap;

    /**
     * Bundles the context and source bitmap that the constructor copies into the filter's fields.
     */
    public static class Input {
        public Context context;
        public Bitmap bmp;

        public Input(Context context, Bitmap bitmap) {
            this.context = context;
            this.bmp = bitmap;
        }
    }


    /**
     * Copies the context and source bitmap out of input; nothing else is stored.
     */
    public BitmapFilter(Input input, Options options) {
        this.context = input.context;
        this.bmp = input.bmp;
    }

    // Color-dodge of one channel: foreground is brightened by the background channel.
    public final int blendChannel(int foreground, int background, float opacity) {
        // With opacity 100 the shift is (int)(800)/100 = 8, so this computes
        // foreground*256/(255-background), capped at 255. For example, foreground 50 over
        // background 55 gives 12800/200 = 64, while foreground 100 over 155 gives 256, clamped to
        // 255. A background of 255 returns 255 directly, which also avoids dividing by zero.
        float result = background != 255 ? Math.min(255f, (((long) foreground) << ((int) (opacity * 8.0f) / 100)) / (255.0f - background)) : background;
        return (int) result;
    }

    public Bitmap applyMode(int index, int percent) {
        // Each mode sets the desaturation level, inversion alpha and blur amount from fixed
        // values, percent or 101 - percent. The last runs inversely: percent 100 gives 1 and
        // percent 1 gives 100, so the level stays above zero for percents up to 100.
        switch (index){
            case 0:
                grayBitmap = desaturate(bmp, 101 - percent);
                invertedBitmap = invert(grayBitmap, 1.0f);
                blurredBitmap = blur(invertedBitmap, 1.0f);
                break;
            case 1:
                grayBitmap = desaturate(bmp, 101 - percent);
                invertedBitmap = invert(grayBitmap, percent);
                blurredBitmap = blur(invertedBitmap, 100.0f);
                break;
            case 2:
                grayBitmap = desaturate(bmp, 100.0f);
                invertedBitmap = invert(grayBitmap, percent);
                blurredBitmap = blur(invertedBitmap, percent);
                break;
            case 3:
                grayBitmap = desaturate(bmp, 101 - percent);
                invertedBitmap = invert(grayBitmap, percent);
                blurredBitmap = blur(invertedBitmap, 1.0f);
                break;
            case 4:
                grayBitmap = desaturate(bmp, 100.0f);
                invertedBitmap = invert(grayBitmap, percent);
                blurredBitmap = blur(invertedBitmap, 101 - percent);
                break;
            case 5:
                grayBitmap = desaturate(bmp, 1.0f);
                invertedBitmap = invert(grayBitmap, percent);
                blurredBitmap = blur(invertedBitmap, 100.0f);
                break;
            case 6:
                grayBitmap = desaturate(bmp, percent);
                invertedBitmap = invert(grayBitmap, percent);
                blurredBitmap = blur(invertedBitmap, percent);
                break;
            case 7:
                grayBitmap = desaturate(bmp, 100.0f);
                invertedBitmap = invert(grayBitmap, percent);
                blurredBitmap = blur(invertedBitmap, 1.0f);
                break;
            case 8:
                grayBitmap = desaturate(bmp, percent);
                invertedBitmap = invert(grayBitmap, percent);
                blurredBitmap = blur(invertedBitmap, 1.0f);
                break;
            case 9:
                grayBitmap = desaturate(bmp, percent);
                invertedBitmap = invert(grayBitmap, 100.0f);
                blurredBitmap = blur(invertedBitmap, 100.0f);
                break;
            // Unknown modes return the source bitmap itself and leave the intermediate fields from
            // any earlier call untouched.
            default:
                return bmp;
        }
        // The blurred inverted image becomes the copied target and the grayscale one the overlay.
        // In blendChannel the gray value is therefore the foreground and the blurred value the
        // background.
        resultBitmap = blendBitmaps(blurredBitmap, grayBitmap, 100.0f);
        return resultBitmap;
    }

    public final Bitmap blur(Bitmap bitmap, float amount) {
        RenderScript renderScript = null;
        try {
            renderScript = RenderScript.create(context);
            Allocation input = Allocation.createFromBitmap(renderScript, bitmap);
            ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            // ScriptIntrinsicBlur accepts radii above 0 up to 25, so amount 100 maps to the
            // maximum 25 and amount 1 to 0.25. An amount of 0 or above 100 makes setRadius throw,
            // and the catch then returns the input unchanged.
            blurScript.setRadius((amount * 25.0f) / 100.0f);
            blurScript.setInput(input);
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Config.ARGB_8888);
            Allocation outputAllocation = Allocation.createFromBitmap(renderScript, output);
            blurScript.forEach(outputAllocation);
            outputAllocation.copyTo(output);
            // The RenderScript context is destroyed on both the success and the failure path, so
            // each call releases the one it created.
            renderScript.destroy();
            return output;
        } catch (Exception e) {
            if (renderScript != null) {
                renderScript.destroy();
            }
            return bitmap;
        }
    }

    public Bitmap blendBitmaps(Bitmap bitmap, Bitmap bitmap2, float opacity) {
        // The target copy is mutable because the blended pixels are written back into it and it is
        // the bitmap returned.
        Bitmap target = bitmap.copy(Config.ARGB_8888, true);
        Bitmap overlay = bitmap2.copy(Config.ARGB_8888, false);
        IntBuffer targetPixels = IntBuffer.allocate(target.getWidth() * target.getHeight());
        target.copyPixelsToBuffer(targetPixels);
        targetPixels.rewind();
        IntBuffer overlayPixels = IntBuffer.allocate(overlay.getWidth() * overlay.getHeight());
        overlay.copyPixelsToBuffer(overlayPixels);
        overlayPixels.rewind();
        IntBuffer outputPixels = IntBuffer.allocate(target.getWidth() * target.getHeight());
        outputPixels.rewind();
        // The loop runs once per target pixel and reads the overlay in step. The overlay must have
        // at least as many pixels, or get() throws BufferUnderflowException.
        while (outputPixels.position() < outputPixels.limit()) {
            int overlayColor = overlayPixels.get();
            int targetColor = targetPixels.get();
            int red = blendChannel(Color.red(overlayColor), Color.red(targetColor), opacity);
            int green = blendChannel(Color.green(overlayColor), Color.green(targetColor), opacity);
            int blue = blendChannel(Color.blue(overlayColor), Color.blue(targetColor), opacity);
            // Alpha is (int)(255*opacity)/100, so opacity 100 yields a fully opaque 255.
            outputPixels.put(Color.argb((int) (255.0f * opacity) / 100, red, green, blue));
        }
        outputPixels.rewind();
        target.copyPixelsFromBuffer(outputPixels);
        // Only the overlay copy is recycled; the target is handed back to the caller.
        overlay.recycle();
        return target;
    }

    public final Bitmap desaturate(Bitmap src, float level) {
        Bitmap output = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        // A ColorMatrix saturation of 1 keeps the colors and 0 gives grayscale, so level 100
        // leaves the image unchanged and level 1 makes it nearly gray.
        colorMatrix.setSaturation(level / 100.0f);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(src, 0.0f, 0.0f, paint);
        return output;
    }

    public final Bitmap invert(Bitmap src, float alpha) {
        // Each color channel maps c to 255 - c, and the source alpha is multiplied by alpha/100.
        // Alpha 100 keeps the original alpha, and alpha 1 leaves about one percent of it.
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(new ColorMatrix(new float[]{-1.0f, 0.0f, 0.0f, 0.0f, 255.0f, 0.0f, -1.0f, 0.0f, 0.0f, 255.0f, 0.0f, 0.0f, -1.0f, 0.0f, 255.0f, 0.0f, 0.0f, 0.0f, alpha / 100.0f, 0.0f}));
        Bitmap output = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setColorFilter(colorMatrixColorFilter);
        canvas.drawBitmap(src, 0.0f, 0.0f, paint);
        return output;
    }
}
