/*
 * Robolectric tests that launch the BattleDota activity and check what it does through its
 * lifecycle and its public helpers. Each test gets a fresh activity from start(), acts on it, then
 * checks views, log lines, dialogs or started intents. Calls into the UCGameSdk and TalkingDataGA
 * classes are seen only through what they log under their own tags, which logs() gathers.
 */
package com.ixderix.BattleDota.uc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.stream.Collectors;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class BattleDotaTest {
	/**
	 * Builds the activity from the package's launcher intent, so the test also checks that the
	 * launcher entry names BattleDota; setup() takes it through create, start, resume and visible.
	 */
	private ActivityController<BattleDota> start() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.ixderix.BattleDota.uc");
		assertEquals(BattleDota.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(BattleDota.class, intent).setup();
	}

	/**
	 * Joins every message logged under one tag with ", ", as in "onResume, onPause", or gives an
	 * empty string when nothing was logged.
	 */
	private String logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.joining(", "));
	}

	@Test
	public void launch() {
		BattleDota game = start().get();
		assertSame(game, BattleDota.getInstance());
		assertTrue(((ViewGroup) game.linearLayout.getParent()).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		// The whole UCGameSdk log must equal this one entry, so setup calls setCurrentActivity
		// once and no other SDK method.
		assertEquals("setCurrentActivity " + game, logs("UCGameSdk"));
	}

	@Test
	public void analyticsSession() {
		start().pause();
		// Setup logs onResume, then pause() adds onPause.
		assertEquals("onResume, onPause", logs("TalkingDataGA"));
	}

	@Test
	public void shutdown() {
		start().destroy();
		// Matches only the end, because setCurrentActivity was logged at setup; destroy must call
		// destroyFloatButton before exitSDK.
		assertTrue(logs("UCGameSdk").endsWith(", destroyFloatButton, exitSDK"));
	}

	@Test
	public void noticePage() {
		BattleDota game = start().get();
		game.openWebview(10, 20, 300, 200);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) game.m_webView.getLayoutParams();
		// openWebview(x, y, width, height) gives a 300 by 200 view at margins 10 and 20 from the
		// top-left corner.
		assertArrayEquals(new int[] { 300, 200, 10, 20, Gravity.LEFT | Gravity.TOP }, new int[] { params.width, params.height, params.leftMargin, params.topMargin, params.gravity });
		assertSame(game.m_webLayout, game.linearLayout.getChildAt(0));
		assertSame(game.m_webView, game.m_webLayout.getChildAt(0));
		assertTrue(game.m_webView.getSettings().getJavaScriptEnabled());
		assertEquals("http://127.0.0.1/LoginServer/index.jsp", shadowOf(game.m_webView).getLastLoadedUrl());
		game.removeWebView();
		assertEquals(0, game.linearLayout.getChildCount());
	}

	@Test
	public void macAddress() {
		BattleDota game = start().get();
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setMacAddress("0a:1b:2c:3d:4e:5f");
		shadowOf(game.getSystemService(WifiManager.class)).setConnectionInfo(info);
		assertEquals("0a:1b:2c:3d:4e:5f", game.getAndroidMacAddress());
	}

	@Test
	public void exitDialog() {
		BattleDota game = start().get();
		// Tries Cancel first, which must leave the activity running so the dialog can be opened
		// again for OK.
		for (int button : new int[] { AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE }) {
			game.showExitDialog();
			AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("提示 您确定要退出游戏么？ false " + (button == AlertDialog.BUTTON_POSITIVE ? "确定" : "取消"), shadowOf(dialog).getTitle() + " " + shadowOf(dialog).getMessage() + " " + shadowOf(dialog).isCancelable() + " " + dialog.getButton(button).getText());
			dialog.getButton(button).performClick();
			// Runs work posted by the click before isFinishing is checked.
			ShadowLooper.idleMainLooper();
			assertEquals(button == AlertDialog.BUTTON_POSITIVE, game.isFinishing());
		}
	}

	@Test
	public void openNewPackageURL() {
		BattleDota game = start().get();
		String url = "http://127.0.0.1/BattleDota.apk";
		game.openNewPackageURL(url);
		// filterEquals compares action and data, not extras or flags.
		assertTrue(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).filterEquals(shadowOf(game).getNextStartedActivity()));
	}
}
