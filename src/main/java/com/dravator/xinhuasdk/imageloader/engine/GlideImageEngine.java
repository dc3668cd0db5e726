/*
 * Turns each ImageRequest into a Glide request and sends it to the request's target, and also
 * wraps Glide's pause and resume, cache clearing and a stored picture/text mode. load gets a
 * RequestFactory for the request's context, and buildRequest picks the resource type and the
 * model, reading the mode through getMode on each call. load then adds the placeholder, error,
 * fallback, scale option, cross-fade, transformations, thumbnail, size, disk cache, priority and
 * listener. into() comes last and starts the load. setTransform sizes its array with
 * countTransforms, so the two must test the same flags.
 */
package com.dravator.xinhuasdk.imageloader.engine;

import android.content.Context;
import android.graphics.PointF;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.Rotate;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dravator.xinhuasdk.imageloader.config.GlideApp;
import com.dravator.xinhuasdk.imageloader.config.ImageRequest;
import com.dravator.xinhuasdk.imageloader.config.PicTextMode;
import com.dravator.xinhuasdk.imageloader.config.RequestBuilder;
import com.dravator.xinhuasdk.imageloader.config.RequestFactory;
import com.dravator.xinhuasdk.imageloader.utils.CacheTask;
import com.dravator.xinhuasdk.imageloader.utils.StorageUtils;
import com.dravator.xinhuasdk.utils.NetworkUtils;
import com.dravator.xinhuasdk.utils.SPUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import jp.wasabeef.glide.transformations.ColorFilterTransformation;
import jp.wasabeef.glide.transformations.CropSquareTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import jp.wasabeef.glide.transformations.gpu.ContrastFilterTransformation;
import jp.wasabeef.glide.transformations.gpu.PixelationFilterTransformation;
import jp.wasabeef.glide.transformations.gpu.SepiaFilterTransformation;
import jp.wasabeef.glide.transformations.gpu.SketchFilterTransformation;
import jp.wasabeef.glide.transformations.gpu.SwirlFilterTransformation;
import jp.wasabeef.glide.transformations.gpu.ToonFilterTransformation;
import jp.wasabeef.glide.transformations.gpu.VignetteFilterTransformation;

/**
 * Glide image loading engine
 *
 */
@SuppressWarnings("unused")
public class GlideImageEngine implements ImageEngine {

    /**
     * Returns without loading, and without calling the listener, when the factory cannot be
     * obtained or no builder is built. Each later step only adds options, and the final into()
     * starts the load.
     */
    @Override
    public void load(final ImageRequest request) {
        RequestFactory factory;
        try {
            // Any exception from GlideApp.with is swallowed, so a bad context makes the request
            // silently do nothing.
            factory = GlideApp.with(request.getContext());
        } catch (Exception e) {
            return;
        }
        final RequestBuilder requestBuilder = buildRequest(request, factory);
        // Each branch of buildRequest assigns a builder, so this guard only honours its @Nullable
        // return.
        if (requestBuilder == null) return;

        // placeholder
        if (request.getCrossFadeDuration() != 0) {
            // getCrossFadeDuration() returns the request's placeholderRes, so this sets the
            // placeholder drawable resource; 0 means no placeholder.
            requestBuilder.placeholder(request.getCrossFadeDuration());
        }
        // error
        if (request.getErrorRes() != 0) {
            requestBuilder.error(request.getErrorRes());
        }
        // fallback
        if (request.getFallbackRes() != 0) {
            requestBuilder.fallback(request.getFallbackRes());
        }

        // Only 2, 3 and 4 act here; 1 becomes a CenterCrop inside setTransform, and any other
        // value adds nothing.
        switch (request.getTransformSize()) {
            case 2:
                requestBuilder.fitCenter();
                break;
            case 3:
                requestBuilder.circleCrop();
                break;
            case 4:
                requestBuilder.centerInside();
                break;
        }

        // cross-fade, over the duration given to crossFade(int), which the request keeps as its
        // blur radius, or else over Glide's default 300 ms
        if (request.hasCrossFade()) {
            // For example, a blurRadius of 500 gives a 500 ms fade, while 0 or a negative value
            // gives 300 ms.
            int duration = request.getBlurRadius() > 0 ? request.getBlurRadius() : 300;
            // dontAnimate makes buildRequest load with asBitmap, so bitmap transition options are
            // chosen to match that resource type; drawable options are used otherwise.
            requestBuilder.transition(request.isDontAnimate()
                    ? BitmapTransitionOptions.withCrossFade(duration)
                    : DrawableTransitionOptions.withCrossFade(duration));
        }

        // Folds all transformation flags into a single transform() call, or none when no flag is
        // set.
        setTransform(request, requestBuilder);
        // thumbnail
        if (request.getThumbnailMultiplier() != 0) {
            // A multiplier such as 0.1f also loads a copy at a tenth of the size, shown until the
            // full image is ready.
            requestBuilder.thumbnail(request.getThumbnailMultiplier());
        }
        //size
        if (request.getWidth() != 0 && request.getHeight() != 0) {
            // Both sides must be nonzero; Builder.size already converted them from dp to px.
            requestBuilder.override(request.getWidth(), request.getHeight());
        }

        // A disk cache strategy is set only for values 1 to 5, but a priority is always set.
        setDiskCacheStrategy(request, requestBuilder);
        setPriority(request, requestBuilder);

        if (request.getListener() != null) {
            // Adapts Glide's listener to the request's listener. Returning false in both callbacks
            // lets Glide go on to set the resource or the error drawable on the target.
            requestBuilder.listener(new RequestListener() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    request.getListener().onLoadFailed();
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    request.getListener().onResourceReady();
                    return false;
                }
            });
        }

        // into
        if (request.getTarget() instanceof ImageView) {
            // A target that is neither an ImageView nor a Target is ignored, and nothing is loaded.
            requestBuilder.into((ImageView) request.getTarget());
        } else if (request.getTarget() instanceof Target) {
            requestBuilder.into((Target) request.getTarget());
        }
    }

    /**
     * An unset priority of 0 falls to the default branch, so a request that never called
     * priority() runs at IMMEDIATE rather than Glide's NORMAL.
     */
    private void setPriority(ImageRequest request, RequestBuilder requestBuilder) {
        switch (request.getPriority()) {
            case 1:
                requestBuilder.priority(Priority.LOW);
                break;
            case 2:
                requestBuilder.priority(Priority.NORMAL);
                break;
            case 3:
                requestBuilder.priority(Priority.HIGH);
                break;
            case 4:
                requestBuilder.priority(Priority.IMMEDIATE);
                break;
            default:
                requestBuilder.priority(Priority.IMMEDIATE);
                break;
        }
    }

    /**
     * Values other than 1 to 5, including an unset 0, leave Glide's default strategy in place.
     */
    private void setDiskCacheStrategy(ImageRequest request, RequestBuilder requestBuilder) {
        switch (request.getDiskCacheStrategy()) {
            case 1:
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
                break;
            case 2:
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
                break;
            case 3:
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.DATA);
                break;
            case 4:
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                break;
            case 5:
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                break;
        }
    }

    /**
     * In text mode, off wifi and without Builder.localOnly(true), the request's model is replaced
     * by an empty string, and the placeholder, error and fallback set later still apply. getMode
     * defaults to PICTURE_MODE, so the real model is used until TEXT_MODE is stored. Otherwise
     * dontAnimate takes priority over isCircleCrop in choosing asBitmap or asDrawable.
     */
    @Nullable
    private RequestBuilder buildRequest(ImageRequest request, RequestFactory factory) {
        RequestBuilder requestBuilder;
        // in text mode without wifi, an empty model is loaded unless the request opts out
        if (getMode(request.getContext()) == PicTextMode.TEXT_MODE
                && !NetworkUtils.isWifi(request.getContext())
                && !request.isLocalOnly()) {
            requestBuilder = factory.load("");
        } else {
            if (request.isDontAnimate()) {
                requestBuilder = factory.asBitmap().load(request.getModel());
            } else {
                if (request.isCircleCrop()) {
                    requestBuilder = factory.asDrawable().load(request.getModel());
                } else {
                    requestBuilder = factory.load(request.getModel());
                }
            }
        }
        return requestBuilder;
    }

    /**
     * Fills the array in a fixed order: CenterCrop, then the colour and GPU filters, then the
     * shape crop last, so the shape cuts the filtered image. For example, scale type 1, a rotation
     * and cornerRadius give a size of 3 and the order CenterCrop, Rotate, RoundedCorners. A flag
     * tested here but not counted in countTransforms would overrun the array.
     */
    private void setTransform(ImageRequest request, RequestBuilder requestBuilder) {
        int sizeOfRequestTransform = countTransforms(request);
        Transformation[] tranforms = new Transformation[sizeOfRequestTransform];
        int i = 0;
        if (request.getTransformSize() == 1) {
            tranforms[i] = new CenterCrop();
            i++;
        }
        if (request.isRotate()) {
            // Degrees are truncated to an int, so 45.7f rotates by 45.
            tranforms[i] = new Rotate((int) request.getRotateDegrees());
            i++;
        }
        if (request.hasGrayscale()) {
            tranforms[i] = new GrayscaleTransformation();
            i++;
        }
        if (request.hasHue()) {
            // The hue int is passed as the filter colour.
            tranforms[i] = new ColorFilterTransformation(request.getHue());
            i++;
        }
        if (request.hasSwirl()) {
            // Fixed swirl with radius 0.5, angle 1.0 and its centre at the middle of the image.
            tranforms[i] = new SwirlFilterTransformation(0.5f, 1.0f, new PointF(0.5f, 0.5f));
            i++;
        }
        if (request.hasPosterize()) {
            tranforms[i] = new ToonFilterTransformation();
            i++;
        }
        if (request.hasSepia()) {
            tranforms[i] = new SepiaFilterTransformation();
            i++;
        }
        if (request.hasContrastFilter()) {
            tranforms[i] = new ContrastFilterTransformation(request.getContrast());
            i++;
        }
        if (request.hasSketch()) {
            tranforms[i] = new SketchFilterTransformation();
            i++;
        }
        if (request.hasSaturationFilter()) {
            // The saturation value is passed as the pixelation size.
            tranforms[i] = new PixelationFilterTransformation(request.getSaturation());
            i++;
        }
        if (request.hasMonochrome()) {
            // Adds a second SketchFilterTransformation, so with both sketch flags set the sketch
            // is applied twice.
            tranforms[i] = new SketchFilterTransformation();
            i++;
        }
        if (request.hasVignette()) {
            // Centred vignette in black, starting at 0 and ending at 0.75.
            tranforms[i] = new VignetteFilterTransformation(new PointF(0.5F, 0.5F),
                    new float[]{0.0f, 0.0f, 0.0f}, 0.0f, 0.75f);
            i++;
        }
        // Mode values other than 1 to 3 add no shape, matching the check in countTransforms.
        switch (request.getTransformMode()) {
            case 3:
                tranforms[i] = new CropSquareTransformation();
                i++;
                break;
            case 2:
                tranforms[i] = new CircleCrop();
                i++;
                break;
            case 1:
                // The radius is already in px, the margin is 0, and the corner type comes from the
                // builder.
                tranforms[i] = new RoundedCornersTransformation(request.getTransformRadius(), 0, request.getScaleType());
                i++;
                break;
        }
        // With no flags set the array is empty, and skipping transform() keeps the options applied
        // earlier in load.
        if (tranforms.length != 0) {
            requestBuilder.transform(tranforms);
        }
    }

    /**
     * Counts the same conditions setTransform tests, one slot for each, so the array is neither
     * too short nor left with empty entries.
     */
    private int countTransforms(ImageRequest request) {
        int size = 0;
        if (request.getTransformMode() == 2 ||
                request.getTransformMode() == 1 ||
                request.getTransformMode() == 3) {
            size++;
        }
        if (request.hasHue()) {
            size++;
        }
        if (request.isRotate()) {
            size++;
        }
        if (request.hasGrayscale()) {
            size++;
        }
        if (request.hasSwirl()) {
            size++;
        }
        if (request.hasPosterize()) {
            size++;
        }
        if (request.hasSepia()) {
            size++;
        }
        if (request.hasContrastFilter()) {
            size++;
        }
        if (request.hasSketch()) {
            size++;
        }
        if (request.hasSaturationFilter()) {
            size++;
        }
        if (request.hasMonochrome()) {
            size++;
        }
        if (request.hasVignette()) {
            size++;
        }
        if (request.getTransformSize() == 1) {
            size++;
        }
        return size;
    }

    @Override
    public boolean isSupported(String engineName) {
        // Returns false for any engine name.
        return false;
    }

    /**
     * Has an empty body; the stored mode changes only through setTextMode.
     */
    @Override
    public void setMode(Context context, int mode) {

    }

    @Override
    public void pauseRequests(Context context) {
        // Pausing goes through Glide, while resuming goes through GlideApp; both are keyed by the
        // context.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        GlideApp.with(context).resumeRequests();
    }

    @Override
    public void clearDiskCache(final Context context) {
        // Glide rejects disk clearing on the main thread, so the work is delivered on an io
        // scheduler thread; the emitted 0 is not used.
        Observable.just(0)
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(@NonNull Integer integer) throws Exception {
                        clearDiskCacheInBackground(integer);
                    }

                    public void clearDiskCacheInBackground(@NonNull Integer integer) throws Exception {
                        GlideApp.get(context).clearDiskCache();
                    }
                });
    }

    @Override
    public void clear(Context context, View target) {
        GlideApp.with(context).clear(target);
    }

    @Override
    public void clearMemory(Context context) {
        GlideApp.get(context).clearMemory();
    }

    @Override
    public void clearAll(Context context) {
        // Memory is cleared on the caller's thread, which Glide requires to be the main thread,
        // while disk clearing is moved to a background thread and may still be running on return.
        clearMemory(context);
        clearDiskCache(context);
    }

    /**
     * Has an empty body, so trimMemory has no effect with this engine.
     */
    @Override
    public void trimMemory(Context context) {
    }

    @Override
    public void runTask(CacheTask task) {
        // Each task gets its own new, unpooled thread.
        Thread thread = new Thread(task);
        thread.start();
    }

    @Override
    public String getCachePath(Context context) {
        return StorageUtils.getCachePath(context);
    }

    @Override
    public String getDiskPath(Context context) {
        return  StorageUtils.getDiskPath(context);
    }

    @Override
    public void setTextMode(Context context, int imageMode) {
        // Only PICTURE_MODE and TEXT_MODE are accepted; UNSET_MODE, AUTO_MODE and any other value
        // throw.
        if (imageMode != PicTextMode.PICTURE_MODE && imageMode != PicTextMode.TEXT_MODE) {
            throw new IllegalStateException("You must set PicTextMode.PICTURE_MODE or PicTextMode.TEXT_MODE");
        }
        // Stored under the key that getMode reads, so the next load in buildRequest sees the new
        // mode.
        SPUtils.putInt(context, "KEY_PIC_TEXT_MODE", imageMode);
    }

    /**
     * Get current mode
     * @param context Context
     * @return current mode
     */
    @Override
    public int getMode(Context context) {
        // Falls back to PICTURE_MODE when no mode has been stored.
        return SPUtils.getInt(context, "KEY_PIC_TEXT_MODE", PicTextMode.PICTURE_MODE);
    }

}
