package com.teltetec.jewels;

import org.xml.sax.Attributes;

final class LevelTagHandler implements org.anddev.andengine.f.b {
	final MayaJewels activity;

	LevelTagHandler(MayaJewels activity){
		this.activity = activity;
	}

	@Override
	public final void a(Attributes pAttributes) {
		// Nothing is read from the level tag itself.
	}
}
