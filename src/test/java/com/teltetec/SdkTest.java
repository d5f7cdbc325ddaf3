/*
 * Robolectric tests that build the SDK sample activity MA, check where its banner sits, and drive
 * the static JNIUtil calls, reading each started intent from the activity's shadow in call order.
 * Both tests show that Back only asks for the close: MA is finishing only after the main looper is
 * idled, so the close runs from a queued message.
 */
package com.teltetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.teltetec.mayanjewels.R;
import com.teltetec.sdk.MA;
import com.teltetec.util.MyGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The SDK's sample activity MA, and JNIUtil as native code calls it. */
@RunWith(RobolectricTestRunner.class)
public class SdkTest {
	@Test
	public void maShowsBannerAndBackClosesThroughPromoteMessage() {
		MA ma = Robolectric.buildActivity(MA.class).setup().get();
		assertNotNull(ma.findViewById(R.id.main_surface));
		ViewGroup content = ma.findViewById(android.R.id.content);
		// The banner is expected as the second child of the content frame, so it has to be added
		// after the main layout; gravity is masked to its vertical bits before the comparison.
		FrameLayout.LayoutParams banner = (FrameLayout.LayoutParams) content.getChildAt(1).getLayoutParams();
		assertEquals(Gravity.BOTTOM, banner.gravity & Gravity.VERTICAL_GRAVITY_MASK);

		ma.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(ma.isFinishing());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ma.isFinishing());
	}

	@Test
	public void jniCallsReachMarketShareMoreAndBack() {
		MA ma = Robolectric.buildActivity(MA.class).setup().get();
		ShadowActivity shadow = shadowOf(ma);
		// The instance is dropped; it is made only for its constructor, which receives ma before
		// the static calls below, whose intents then show up on ma's shadow.
		new JNIUtil(ma);
		JNIUtil.callViewInMarket();
		Intent rate = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=" + ma.getPackageName(), rate.getDataString());
		JNIUtil.callShare();
		assertEquals(Intent.ACTION_CHOOSER, shadow.getNextStartedActivity().getAction());
		JNIUtil.callToMore();
		assertEquals(MyGameActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		// An interstitial request answers -1 here, while Back answers true and, as in the test
		// above, finishes only once the looper idles.
		assertEquals(-1, JNIUtil.callShowInterstitial("x"));
		assertTrue(JNIUtil.callOnBackPressed());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ma.isFinishing());
	}
}
