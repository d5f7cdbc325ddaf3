// Plain stand-in for the game engine, written from its callers.
package org.anddev.andengine.f;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class a {
	private String basePath = "";
	private final HashMap<String, b> handlers = new HashMap<String, b>();

	public void a(String path) {
		basePath = path;
	}

	public void a(String tag, b handler) {
		handlers.put(tag, handler);
	}

	public void a(Context context, String name) throws IOException {
		try (InputStream in = context.getAssets().open(basePath + name)) {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.newSAXParser().parse(in, new DefaultHandler() {
				@Override
				public void startElement(String uri, String localName, String qName, Attributes attributes) {
					b handler = handlers.get(localName);
					if (handler != null) {
						handler.a(attributes);
					}
				}
			});
		} catch (ParserConfigurationException | SAXException e) {
			throw new IOException(e);
		}
	}
}
