/*
 * Glide model loader that turns a Contact into an AvatarFetcher. When a ModelCache is given, equal
 * Contact models are routed through it so repeated requests reuse one Contact instance. The
 * Factory owns a single cache of up to 500 entries and hands it to every loader it builds.
 */
package com.melverix.glide;

import android.content.Context;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.melverix.contacts.Contact;

import java.io.InputStream;

public class AvatarModelLoader implements ModelLoader<Contact, InputStream> {
	private final ModelCache<Contact, Contact> mModelCache;

	public AvatarModelLoader() {
		// Without a cache, each request wraps the given model directly.
		this(null);
	}

	public AvatarModelLoader(ModelCache<Contact, Contact> modelCache) {
		this.mModelCache = modelCache;
	}

	@Override
	public DataFetcher<InputStream> getResourceFetcher(Contact model, int width, int height) {
		Contact contact = model;
		if (mModelCache != null) {
			// Width and height are ignored and the cache is keyed with 0, 0, so every requested
			// size maps to the same entry.
			contact = mModelCache.get(model, 0, 0);
			if (contact == null) {
				mModelCache.put(model, 0, 0, model);
				contact = model;
			}
		}
		return new AvatarFetcher(contact);
	}

	/**
	 * The default factory for {@link AvatarModelLoader}.
	 */

	public static class Factory implements ModelLoaderFactory<Contact, InputStream> {
		private final ModelCache<Contact, Contact> mModelCache = new ModelCache<Contact, Contact>(500);

		public Factory() {
		}

		@Override
		public ModelLoader<Contact, InputStream> build(Context context, GenericLoaderFactory factories) {
			return new AvatarModelLoader(mModelCache);
		}

		@Override
		public void teardown() {
		}
	}
}
