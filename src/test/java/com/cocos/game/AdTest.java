/*
 * Robolectric tests of the three overlay ads: the banner's delayed start and its hiding under
 * other ads, the custom native ad placed where the icon goes, and the icon's placement rules. Each
 * test resets, starts the game with the other-city IP answer, records the full screen size and
 * sends onReady. Messages go in through send, and ads are checked with shown and closed with tap.
 */
package com.cocos.game;

import static com.cocos.game.GameStart.idle;
import static com.cocos.game.GameStart.send;
import static com.cocos.game.GameStart.shown;
import static com.cocos.game.GameStart.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
    private int width;
    private int height;

    @Before
    public void setUp() {
        GameStart.reset();
        GameStart.start(GameStart.OTHER_CITY);
        width = AppActivity.FullWidth;
        height = AppActivity.FullHeight;
        send("onReady", "");
    }

    /** The place of the box that holds the ad's view: left and top margins. */
    private static int[] place(View ad, int up) {
        View box = ad;
        for (int i = 0; i < up; i++) box = (View) box.getParent();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) box.getLayoutParams();
        return new int[]{params.leftMargin, params.topMargin};
    }

    @Test
    public void bannerShowsAtTheBottomAfterItsDelayAndHidesWhileAnotherAdCovers() {
        // The delay is in seconds here, so this stops one second before the banner loads.
        idle(AppActivity.BANNER_TIME_DELAY * 1000 - 1000);
        assertTrue(shown("Banner ad").isEmpty());
        send("ADShowNative", "101");
        // The banner loads during this second while the 101 native ad covers the screen, so it
        // stays hidden.
        idle(1000);
        assertTrue(shown("Banner ad").isEmpty());
        // Once 144 uncovers it, the banner appears at the bottom, since BannerPosition is not
        // "top".
        send("ADShowNative", "144");
        View banner = shown("Banner ad").get(0);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);

        AppActivity.jsbBridgeTest.initOperate("{\"tag\":[{\"type\":[{\"showType\":1,\"odds\":0,\"open\":true}]}]}");
        // An operate answer hides the banner, and it shows again once the video is tapped closed.
        send("onReqOperate", "1");
        assertTrue(shown("Banner ad").isEmpty());
        send("ADShowVideo", "Lucky bag rain");
        tap("Reward video");
        assertEquals(1, shown("Banner ad").size());

        // Tapping the banner removes it.
        tap("Banner ad");
        assertTrue(shown("Banner ad").isEmpty());
    }

    @Test
    public void customAdShowsAtTheIconPlaceHidesUnderOtherAdsAndClosesItself() {
        send("ADShowIcon", "right_bottom_10_20");
        // The interstitial is on screen when the custom ad comes up, so the ad is added hidden and
        // shows only after the interstitial is tapped away.
        send("ADShowInterst", "");
        idle(AppActivity.NATIVE_ICON_DELAY * 1000);
        assertTrue(shown("Native ad").isEmpty());
        tap("Interstitial ad");
        View custom = shown("Native ad").get(0);
        // Right and bottom count from the far edges: the 100 px box plus 10 gives width - 110, and
        // plus 20 gives height - 120.
        assertEquals(width - 110, place(custom, 2)[0]);
        assertEquals(height - 120, place(custom, 2)[1]);

        // AD_102_Time of 1 is one second after delay; zeroing lastClickTime clears the throttle so
        // 102 is let through.
        AppActivity.AD_102_Time = 1;
        AppActivity.lastClickTime = 0;
        send("ADShowNative", "102");
        assertEquals(1, shown("Native ad").size());
        idle(1000);
        tap("Native ad");
        assertTrue(shown("Native ad").isEmpty());
    }

    @Test
    public void iconIsPlacedByItsSidesAndKeptOnTheScreen() {
        send("ADShowIcon", "right_bottom_10_20");
        idle(AppActivity.NATIVE_ICON_DELAY * 1000);
        assertEquals(width - 110, place(shown("Icon ad").get(0), 0)[0]);
        assertEquals(height - 120, place(shown("Icon ad").get(0), 0)[1]);

        send("ADShowIcon", "center_center_0_0");
        idle(AppActivity.NATIVE_ICON_TIME * 1000);
        // After the icon's refresh the new icon is centred: half the width less half of the 100 px
        // box.
        assertEquals(width / 2 - 50, place(shown("Icon ad").get(0), 0)[0]);
        assertEquals(height / 2 - 50, place(shown("Icon ad").get(0), 0)[1]);

        // A bare x_y pair far off the screen is pulled back; the assertions put the box's far
        // edges 2 px inside the screen.
        send("ADShowIcon", "5000_5000");
        idle(AppActivity.NATIVE_ICON_TIME * 1000);
        assertEquals(1, shown("Icon ad").size());
        assertEquals(width - 102, place(shown("Icon ad").get(0), 0)[0]);
        assertEquals(height - 102, place(shown("Icon ad").get(0), 0)[1]);
    }
}
