// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.a.a;

import android.content.Context;

import java.io.IOException;

public class b {
	private static String basePath = "";

	public static void a(String path) {
		basePath = path;
	}

	public static a a(Object manager, Context context, String name) throws IOException {
		context.getAssets().open(basePath + name).close();
		return new a();
	}
}
