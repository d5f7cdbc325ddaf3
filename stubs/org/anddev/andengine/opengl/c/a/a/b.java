// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.opengl.c.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class b {
	private static String basePath = "";

	public static void a(String path) {
		basePath = path;
	}

	public static org.anddev.andengine.opengl.c.c.b a(a_2 atlas, Context context, String name) {
		int[] size = load(atlas, context, name);
		return new org.anddev.andengine.opengl.c.c.b(size[0], size[1]);
	}

	public static org.anddev.andengine.opengl.c.c.c a(a_2 atlas, Context context, String name, int columns, int rows) {
		int[] size = load(atlas, context, name);
		return new org.anddev.andengine.opengl.c.c.c(size[0] / columns, size[1] / rows, columns, rows);
	}

	private static int[] load(a_2 atlas, Context context, String name) {
		String asset = basePath + name;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = context.getAssets().open(asset)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException("Missing image asset: " + asset, e);
		}
		if (options.outMimeType == null || options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IllegalArgumentException("Not an image asset: " + asset);
		}
		atlas.getLoadedAssets().add(asset);
		return new int[] {options.outWidth, options.outHeight};
	}
}
