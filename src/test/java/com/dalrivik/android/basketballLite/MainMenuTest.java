/*
 * Starts MainMenu from the launcher intent with seeded homeInfo and visitorInfo files and opens
 * HomePlayers from each intent it starts. It then passes HomePlayers' result back, checking that
 * MainMenu keeps the edited home roster in memory. It also holds the file and EditText helpers
 * that the other tests import.
 */
package com.dalrivik.android.basketballLite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

  @Test
  public void launcherOpensEachTeamAndTakesTheEditBack() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // Each file holds one pair, so slot 1 comes from the file and slots 2 to 15 fall back to "NP".
    write(context, "homeInfo", "12%Ann%");
    write(context, "visitorInfo", "33%Zed%");
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    assertEquals(MainMenu.class.getName(), launch.getComponent().getClassName());
    MainMenu menu = Robolectric.buildActivity(MainMenu.class, launch).setup().get();
    ShadowActivity shadowMenu = shadowOf(menu);

    menu.findViewById(R.id.home).performClick();
    HomePlayers home = Robolectric.buildActivity(HomePlayers.class,
        shadowMenu.getNextStartedActivityForResult().intent).setup().get();
    assertEquals("12", text(home, R.id.EditText01));
    assertEquals("Ann", text(home, R.id.EditText02));
    assertEquals("NP", text(home, R.id.EditText03));
    ((EditText) home.findViewById(R.id.EditText02)).setText("Bea");
    ((EditText) home.findViewById(R.id.EditTeam)).setText("Hawks");
    home.findViewById(R.id.done).performClick();
    ShadowActivity shadowHome = shadowOf(home);
    // Hands the result code and intent to MainMenu.onActivityResult, where homeUpdate true in the
    // result replaces the home bundle.
    shadowMenu.receiveResult(shadowMenu.peekNextStartedActivity(), shadowHome.getResultCode(),
        shadowHome.getResultIntent());

    menu.findViewById(R.id.home).performClick();
    Intent again = shadowMenu.getNextStartedActivityForResult().intent;
    // The reopened intent carries the returned bundle rather than the file, so the edited name and
    // the team name "Hawks" appear.
    assertEquals("Bea", again.getStringArrayListExtra("playerNames").get(0));
    assertEquals("Hawks", again.getStringExtra("teamName"));

    menu.findViewById(R.id.visitor).performClick();
    HomePlayers visitor = Robolectric.buildActivity(HomePlayers.class,
        shadowMenu.getNextStartedActivityForResult().intent).setup().get();
    assertEquals("Zed", text(visitor, R.id.EditText02));
    // The visitor team name is the THEM default, because readRoster takes the team name from
    // resources, not from the file.
    assertEquals(menu.getString(R.string.THEM), text(visitor, R.id.EditTeam));

    menu.findViewById(R.id.stats).performClick();
    assertEquals(ViewStats.class.getName(),
        shadowMenu.getNextStartedActivity().getComponent().getClassName());
  }

  /**
   * Writes a private app file of the kind openFileInput reads.
   */
  static void write(Context context, String name, String content) throws Exception {
    FileOutputStream out = context.openFileOutput(name, Activity.MODE_PRIVATE);
    out.write(content.getBytes());
    out.close();
  }

  static String text(Activity activity, int id) {
    return ((EditText) activity.findViewById(id)).getText().toString();
  }
}
