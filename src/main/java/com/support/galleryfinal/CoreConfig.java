/*
 * Immutable settings for the picker, copied from a Builder at build time and read back through
 * GalleryFinal.getCoreConfig; the builder's setters return the builder so calls can be chained.
 */
package com.support.galleryfinal;

import android.content.Context;

/**
 * GalleryFinal's settings, made once by the application and given to GalleryFinal.init.
 */
public class CoreConfig {

    private final ImageLoader imageLoader;
    private final FunctionConfig functionConfig;
    private final PauseOnScrollListener pauseOnScrollListener;
    private final boolean noAnimation;

    private CoreConfig(Builder builder) {
        this.imageLoader = builder.imageLoader;
        this.functionConfig = builder.functionConfig;
        this.pauseOnScrollListener = builder.pauseOnScrollListener;
        this.noAnimation = builder.noAnimation;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public FunctionConfig getFunctionConfig() {
        return functionConfig;
    }

    /**
     * Null when the builder was never given one.
     */
    public PauseOnScrollListener getPauseOnScrollListener() {
        return pauseOnScrollListener;
    }

    /** True: the picker screen opens and closes without a transition. */
    public boolean isNoAnimation() {
        return noAnimation;
    }

    public static class Builder {
        /**
         * The only required setting; functionConfig and pauseOnScrollListener stay null and
         * noAnimation stays false unless set.
         */
        private final ImageLoader imageLoader;
        private FunctionConfig functionConfig;
        private PauseOnScrollListener pauseOnScrollListener;
        private boolean noAnimation;

        /** The pick screens start from the caller's activity, so the context is not kept. */
        public Builder(Context context, ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
        }

        public Builder setFunctionConfig(FunctionConfig functionConfig) {
            this.functionConfig = functionConfig;
            return this;
        }

        public Builder setPauseOnScrollListener(PauseOnScrollListener pauseOnScrollListener) {
            this.pauseOnScrollListener = pauseOnScrollListener;
            return this;
        }

        /**
         * Defaults to false, so transitions play unless this is called with true.
         */
        public Builder setNoAnimcation(boolean noAnimation) {
            this.noAnimation = noAnimation;
            return this;
        }

        /**
         * Each call makes a new CoreConfig from the builder's current values; later setter calls
         * do not change configs already built.
         */
        public CoreConfig build() {
            return new CoreConfig(this);
        }
    }
}
