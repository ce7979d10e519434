/*
 * Plugs a model loader for Contact into Glide's registry while leaving Glide's global options
 * untouched.
 */
package com.melverix.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.GlideModule;
import com.melverix.contacts.Contact;

import java.io.InputStream;

/**
 * Registers AvatarModelLoader with Glide, so that Glide.with(..).from(Contact.class) loads a
 * contact's photo. Named in the manifest's meta-data.
 */
public class AvatarGlideModule implements GlideModule {
    /**
     * Empty, so Glide keeps its default cache and decode settings.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        // Contact models are fetched as an InputStream, through a loader that the Factory creates.
        glide.register(Contact.class, InputStream.class, new AvatarModelLoader.Factory());
    }
}
