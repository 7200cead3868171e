/*
 * Holds a context and a URL until into() is called. It then asks Glide for a Bitmap from that URL
 * and routes the outcome to a BitmapCallback through BitmapTarget.
 */
package app.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * One image URL waiting to be loaded by ImageLoader.
 */
public final class ImageRequest {
    public final Context context;
    public final String url;

    public ImageRequest(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public final void into(BitmapCallback callback) {
        // A new target is made on each call, so calling into twice starts two loads, each with its
        // own callback.
        Glide.with(context).asBitmap().load(url).into(new BitmapTarget(callback));
    }

    /** Hands Glide's result to the callback; a failed load is reported as a null bitmap. */
    public static final class BitmapTarget extends CustomTarget<Bitmap> {
        public final BitmapCallback callback;

        public BitmapTarget(BitmapCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            callback.onBitmapLoaded(resource);
        }

        @Override
        public final void onLoadFailed(Drawable errorDrawable) {
            callback.onBitmapLoaded(null);
        }

        /**
         * This target keeps no reference to the bitmap, so a clear has nothing to drop.
         */
        @Override
        public final void onLoadCleared(Drawable placeholder) {
        }
    }
}
