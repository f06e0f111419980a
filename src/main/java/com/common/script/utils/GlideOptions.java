package com.common.script.utils;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The RequestOptions type that GlideRequests stores, so options read back keep this type.
 */
public class GlideOptions extends RequestOptions {

    @NonNull
    @Override
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        // The superclass returns this object or a clone of it, and a clone keeps the runtime
        // class, so the cast holds.
        return (GlideOptions) super.apply(options);
    }
}
