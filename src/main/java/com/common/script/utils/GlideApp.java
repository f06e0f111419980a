package com.common.script.utils;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.RequestManagerRetriever;

/**
 * Entry point for GlideRequests, the typed request managers of this package.
 * <p>
 * Glide's own retriever builds plain RequestManagers unless an annotation-generated module is
 * present, so the managers come from a retriever of our own whose factory builds GlideRequests.
 * It ties each manager to the lifecycle of the view's fragment or activity exactly as
 * {@link Glide#with(View)} does, and uses the same Glide instance.
 */
public final class GlideApp {

    private static volatile RequestManagerRetriever retriever;

    private GlideApp() {
    }

    private static RequestManagerRetriever getRetriever() {
        if (retriever == null) {
            synchronized (GlideApp.class) {
                if (retriever == null) {
                    retriever = new RequestManagerRetriever(GlideRequests::new);
                }
            }
        }
        return retriever;
    }

    /**
     * @see Glide#with(View)
     */
    @NonNull
    public static GlideRequests with(@NonNull View view) {
        // Initialises Glide first, because the factory reads the Glide instance.
        Glide.get(view.getContext());
        return (GlideRequests) getRetriever().get(view);
    }
}
