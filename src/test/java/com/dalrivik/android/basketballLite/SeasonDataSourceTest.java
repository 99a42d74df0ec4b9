/*
 * Round-trips season rows through SeasonDataSource: creating, listing, looking up by number and
 * name, and deleting, against a table that starts empty.
 */
package com.dalrivik.android.basketballLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SeasonDataSourceTest {

  @Test
  public void storesFindsListsAndDeletesSeasonRows() {
    SeasonDataSource source = new SeasonDataSource(RuntimeEnvironment.getApplication());
    source.open();
    // After the number and name, the 17 counts follow the table's column order from points to c3,
    // so 5 lands in defr (getDR) and 9 in c3. "07" is stored as text and keeps its zero.
    Season ann = source.createSeason("07", "Ann", 20, 8, 15, 1, 4, 1, 2, 3, 5, 6, 2, 1, 3, 1, 7, 8, 9);
    assertEquals("07", ann.getNumber());
    assertEquals(Integer.valueOf(5), ann.getDR());
    assertEquals(Integer.valueOf(9), ann.getC3());
    source.createSeason("7", "Cy", 4, 2, 5, 0, 1, 0, 0, 1, 1, 0, 0, 0, 2, 0, 0, 0, 0);
    assertEquals(2, source.getAllSeason().size());

    // The right name with a wrong number finds no row and gives null.
    assertNull(source.getRecord("12", "Ann"));
    Season found = source.getRecord("07", "Ann");
    assertEquals("Ann", found.getName());
    assertEquals(Integer.valueOf(20), found.getPoints());
    assertEquals(Integer.valueOf(2), found.getTO());

    source.deleteSeason(found);
    List<Season> left = source.getAllSeason();
    assertEquals(1, left.size());
    assertEquals("Cy", left.get(0).getName());
    source.close();
  }
}
