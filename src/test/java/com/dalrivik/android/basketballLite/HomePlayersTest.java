/*
 * Drives HomePlayers, the roster editor, under Robolectric the way MainMenu launches it, and
 * checks each of its actions. These are Done, the five-player on-court limit, the sort and clear
 * menus, saving, loading and deleting .team files in app storage, and export and import through an
 * external folder. Slot k shows its number in EditText(2k−1), its name in EditText(2k) and its
 * flag in CheckBox k, so slot 15's number is EditText29. Dialog clicks take effect only after the
 * main looper is idled, which press and pick do.
 */
package com.dalrivik.android.basketballLite;

import static com.dalrivik.android.basketballLite.MainMenuTest.text;
import static com.dalrivik.android.basketballLite.MainMenuTest.write;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomePlayersTest {

  /**
   * A team in .team layout: 15 "number%name%" pairs, with " 7" carrying a leading space and empty
   * slots written as "NP" with a one-space name, then the team name, 31 fields when split on "%".
   */
  static final String TEAM = "12%Ann% 7%Cy%NP% %NP% %NP% %NP% %NP% %NP% %NP% %NP% %NP% %NP% %NP% %NP% %NP% %Hawks%";

  /** Opens HomePlayers as MainMenu does, with a roster of numbers, names and in/out flags. */
  HomePlayers start(boolean homeUpdate, String filePath, String[] numbers, String[] names, Integer... inOut) {
    ArrayList<String> playerNumbers = new ArrayList<String>(Arrays.asList(numbers));
    ArrayList<String> playerNames = new ArrayList<String>(Arrays.asList(names));
    ArrayList<Integer> playerInOut = new ArrayList<Integer>(Arrays.asList(inOut));
    // Pads to the 15 slots HomePlayers expects, with the same "NP", empty-name and off-court
    // defaults that MainMenu.readRoster uses.
    while (playerNumbers.size() < 15) {
      playerNumbers.add("NP");
      playerNames.add("");
      playerInOut.add(0);
    }
    Intent intent = new Intent()
        .putStringArrayListExtra("playerNumbers", playerNumbers)
        .putStringArrayListExtra("playerNames", playerNames)
        .putIntegerArrayListExtra("playerInOut", playerInOut)
        .putExtra("homeUpdate", homeUpdate)
        .putExtra("teamName", "Hawks")
        .putExtra("filePath", filePath);
    // setup() takes the activity through create, start and resume, so its views exist before the
    // test clicks them.
    return Robolectric.buildActivity(HomePlayers.class, intent).setup().get();
  }

  HomePlayers start(boolean homeUpdate) {
    return start(homeUpdate, "", new String[0], new String[0]);
  }

  /**
   * Runs the tasks queued on the main looper, so that the work a dialog click schedules is
   * finished before the next assertion.
   */
  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  static AlertDialog dialog() {
    return (AlertDialog) ShadowAlertDialog.getLatestDialog();
  }

  static void press(int button) {
    dialog().getButton(button).performClick();
    idle();
  }

  static void pick(int item) {
    shadowOf(dialog()).clickOnItem(item);
    idle();
  }

  static void type(Activity activity, int id, String value) {
    ((EditText) activity.findViewById(id)).setText(value);
  }

  static boolean checked(Activity activity, int id) {
    return ((CheckBox) activity.findViewById(id)).isChecked();
  }

  static String toast() {
    return ShadowToast.getTextOfLatestToast();
  }

  /** Names the team in the file-name dialog and presses OK. */
  static void saveAs(String name) {
    ((AutoCompleteTextView) shadowOf(dialog()).getView()).setText(name);
    // Only the base name is typed; the saved file comes out as mine.team, so HomePlayers adds the
    // suffix.
    press(AlertDialog.BUTTON_POSITIVE);
  }

  static String read(File file) throws Exception {
    return new String(Files.readAllBytes(file.toPath()));
  }

  /**
   * Done must return RESULT_OK and finish. It pads "7" to " 7" and turns an empty name into " ".
   * The roster goes to visitorInfo because homeUpdate is false, as 15 pairs with no team name, the
   * layout MainMenu.readRoster reads.
   */
  @Test
  public void doneReturnsTheEditedRosterAndWritesIt() throws Exception {
    HomePlayers players = start(false);
    type(players, R.id.EditTeam, "Owls");
    type(players, R.id.EditText01, "7");
    type(players, R.id.EditText02, "Al");
    players.findViewById(R.id.CheckBox01).performClick();
    players.findViewById(R.id.done).performClick();

    Intent result = shadowOf(players).getResultIntent();
    assertEquals(Activity.RESULT_OK, shadowOf(players).getResultCode());
    assertTrue(players.isFinishing());
    assertEquals(" 7", result.getStringArrayListExtra("playerNumbers").get(0));
    assertEquals("Al", result.getStringArrayListExtra("playerNames").get(0));
    assertEquals(" ", result.getStringArrayListExtra("playerNames").get(1));
    assertEquals(Integer.valueOf(1), result.getIntegerArrayListExtra("playerInOut").get(0));
    assertEquals("Owls", result.getStringExtra("teamName"));
    assertFalse(result.getBooleanExtra("homeUpdate", true));
    StringBuilder expected = new StringBuilder(" 7%Al%");
    for (int x = 1; x < 15; x++) {
      expected.append("NP% %");
    }
    assertEquals(expected.toString(), read(new File(players.getFilesDir(), "visitorInfo")));
  }

  @Test
  public void onlyFivePlayersCanBeIn() {
    HomePlayers players = start(true);
    int[] boxes = {R.id.CheckBox01, R.id.CheckBox02, R.id.CheckBox03, R.id.CheckBox04, R.id.CheckBox05};
    for (int box : boxes) {
      players.findViewById(box).performClick();
    }
    players.findViewById(R.id.CheckBox06).performClick();
    assertEquals(players.getString(R.string.tomany), toast());
    assertFalse(checked(players, R.id.CheckBox06));

    players.findViewById(R.id.CheckBox01).performClick();
    players.findViewById(R.id.CheckBox06).performClick();
    assertTrue(checked(players, R.id.CheckBox06));
  }

  /**
   * Sorting by number compares the stored strings: " 7" < " 9" < "12" because a space comes before
   * digits. Ann's on-court flag follows her to CheckBox03. Sorting by name then orders Ann, Bo,
   * Cy, carrying each number and flag along.
   */
  @Test
  public void menuSortsByNumberAndByName() {
    HomePlayers players = start(true, "", new String[] {"12", " 7", " 9"}, new String[] {"Ann", "Cy", "Bo"}, 1, 0, 0);
    shadowOf(players).clickMenuItem(R.id.sort);
    assertEquals(" 7", text(players, R.id.EditText01));
    assertEquals("Cy", text(players, R.id.EditText02));
    assertEquals(" 9", text(players, R.id.EditText03));
    assertEquals("12", text(players, R.id.EditText05));
    assertEquals("Ann", text(players, R.id.EditText06));
    assertTrue(checked(players, R.id.CheckBox03));
    assertFalse(checked(players, R.id.CheckBox01));

    shadowOf(players).clickMenuItem(R.id.sortname);
    assertEquals("Ann", text(players, R.id.EditText02));
    assertEquals("12", text(players, R.id.EditText01));
    assertTrue(checked(players, R.id.CheckBox01));
    assertEquals("Bo", text(players, R.id.EditText04));
    assertEquals(" 9", text(players, R.id.EditText03));
    assertEquals("Cy", text(players, R.id.EditText06));
  }

  /**
   * Cancel leaves the roster as it was. OK resets every number to "NP", every name to empty and
   * every flag to off, and sets the team name to the visitor default because homeUpdate is false.
   */
  @Test
  public void menuClearAsksFirst() {
    HomePlayers players = start(false, "", new String[] {"12"}, new String[] {"Ann"}, 1);
    shadowOf(players).clickMenuItem(R.id.clear);
    press(AlertDialog.BUTTON_NEGATIVE);
    assertEquals("12", text(players, R.id.EditText01));

    shadowOf(players).clickMenuItem(R.id.clear);
    press(AlertDialog.BUTTON_POSITIVE);
    for (int id : new int[] {R.id.EditText01, R.id.EditText29}) {
      assertEquals("NP", text(players, id));
    }
    assertEquals("", text(players, R.id.EditText02));
    assertFalse(checked(players, R.id.CheckBox01));
    assertEquals(players.getString(R.string.THEM), text(players, R.id.EditTeam));
  }

  /**
   * The saved file puts the team name last, so 15 pairs plus "Hawks" give 31 fields. Later save
   * dialogs offer earlier names as completions, and a name containing "/" is refused with the
   * badchar toast.
   */
  @Test
  public void saveWritesATeamFileAndOffersItsName() throws Exception {
    HomePlayers players = start(true, "", new String[] {"12"}, new String[] {"Ann"}, 1);
    players.findViewById(R.id.save).performClick();
    saveAs("mine");
    String saved = read(new File(players.getFilesDir(), "mine.team"));
    assertTrue(saved.startsWith("12%Ann%NP% %"));
    assertTrue(saved.endsWith("NP% %Hawks%"));
    assertEquals(31, saved.split("%").length);

    players.findViewById(R.id.save).performClick();
    AutoCompleteTextView name = (AutoCompleteTextView) shadowOf(dialog()).getView();
    name.setText("m");
    idle();
    assertEquals("mine", name.getAdapter().getItem(0));
    saveAs("a/b");
    assertEquals(players.getString(R.string.badchar), toast());
  }

  /**
   * With no .team files, Load only shows the NoSaved toast. The list is in name order, so A.team
   * is item 0. Loading b.team puts everyone off court. A.team holds a single pair, and loading it
   * leaves slot 1 as "NP" with the home default team name rather than "5"/"Ed".
   */
  @Test
  public void loadPicksASavedTeamInNameOrder() throws Exception {
    HomePlayers players = start(true, "", new String[] {"5"}, new String[] {"Ed"}, 1);
    players.findViewById(R.id.load).performClick();
    assertEquals(players.getString(R.string.NoSaved), toast());

    write(players, "b.team", TEAM);
    write(players, "A.team", "5%Ed%");
    players.findViewById(R.id.load).performClick();
    assertArrayEquals(new CharSequence[] {"A.team", "b.team"}, shadowOf(dialog()).getItems());
    pick(1);
    assertEquals("12", text(players, R.id.EditText01));
    assertEquals("Cy", text(players, R.id.EditText04));
    assertEquals("Hawks", text(players, R.id.EditTeam));
    assertFalse(checked(players, R.id.CheckBox01));

    players.findViewById(R.id.load).performClick();
    pick(0);
    assertEquals("NP", text(players, R.id.EditText01));
    assertEquals("", text(players, R.id.EditText02));
    assertEquals(players.getString(R.string.US), text(players, R.id.EditTeam));
  }

  /**
   * The file is picked first and then confirmed in a second dialog; only OK removes it.
   */
  @Test
  public void deleteRemovesThePickedFileOnlyAfterOk() throws Exception {
    HomePlayers players = start(true);
    File file = new File(players.getFilesDir(), "old.team");
    write(players, "old.team", TEAM);
    players.findViewById(R.id.delete).performClick();
    pick(0);
    press(AlertDialog.BUTTON_NEGATIVE);
    assertTrue(file.exists());

    players.findViewById(R.id.delete).performClick();
    pick(0);
    press(AlertDialog.BUTTON_POSITIVE);
    assertFalse(file.exists());
  }

  /**
   * filePath points export and import at a temp folder. Until the storage state is set to mounted,
   * export shows the ProbSaveFile toast, import shows NoSaved, and nothing is written. Once it is
   * mounted, "5" is exported padded to " 5", and an empty team name comes back empty.
   */
  @Test
  public void exportAndImportNeedTheCard() throws Exception {
    File folder = Files.createTempDirectory("teams").toFile();
    HomePlayers players = start(true, folder.getPath(), new String[] {"5"}, new String[] {"Ed"}, 1);
    shadowOf(players).clickMenuItem(R.id.teamexport);
    assertEquals(players.getString(R.string.ProbSaveFile), toast());
    shadowOf(players).clickMenuItem(R.id.teamimport);
    assertEquals(players.getString(R.string.NoSaved), toast());
    assertEquals(0, folder.list().length);

    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    type(players, R.id.EditTeam, "");
    shadowOf(players).clickMenuItem(R.id.teamexport);
    saveAs("out");
    assertTrue(read(new File(folder, "out.team")).startsWith(" 5%Ed%NP%"));
    shadowOf(players).clickMenuItem(R.id.teamimport);
    pick(0);
    assertEquals(" 5", text(players, R.id.EditText01));
    assertEquals("", text(players, R.id.EditTeam));

    // "in.team" sorts before "out.team", so item 0 is the new file, and importing it loads
    // everyone off court.
    Files.write(new File(folder, "in.team").toPath(), TEAM.getBytes());
    shadowOf(players).clickMenuItem(R.id.teamimport);
    pick(0);
    assertEquals("12", text(players, R.id.EditText01));
    assertEquals("Hawks", text(players, R.id.EditTeam));
    assertFalse(checked(players, R.id.CheckBox01));
  }
}
