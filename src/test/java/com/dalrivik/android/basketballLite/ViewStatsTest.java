/*
 * Checks the file URL that ViewStats loads into the WebView it sets as its content:
 * playerstats.html under external storage, or under the folder saved as extPath.
 */
package com.dalrivik.android.basketballLite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewStatsTest {

  /**
   * Builds a new ViewStats on each call, so every call rereads the preference.
   */
  static String loadedUrl() {
    ViewStats stats = Robolectric.buildActivity(ViewStats.class).setup().get();
    ViewGroup content = stats.findViewById(android.R.id.content);
    return shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
  }

  @Test
  public void loadsStatsFromTheStorageRootOrTheChosenFolder() {
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    assertEquals("file:///" + Environment.getExternalStorageDirectory() + "/playerstats.html", loadedUrl());

    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        .edit().putString("extPath", "/mnt/stats").commit();
    assertEquals("file:////mnt/stats/playerstats.html", loadedUrl());
  }
}
