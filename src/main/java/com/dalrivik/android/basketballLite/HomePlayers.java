/*
 * Edits a roster of fifteen slots, each with a player number, a player name and an in/out flag,
 * plus a team name, and returns the result to the activity that started it. onCreate takes three
 * parallel lists, the team name, a side flag and a storage path from the Intent extras.
 * setScreenValues copies the lists into fixed on-screen fields, and saveScreen copies the fields
 * back, so the lists are the shared state between screen redraws, sorts, loads and saves. Index i
 * of every list always describes the same slot, and every sort swaps all three lists together.
 * Team files ending in ".team" hold the fields joined by '%' with the team name last; they are
 * saved, loaded and deleted in app-private storage, and exported and imported under extPath.
 */
package com.dalrivik.android.basketballLite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;

public class HomePlayers extends Activity {

	/**
	 * Count of checked in/out boxes, capped at 5 by adjustPlayer; setScreenValues recounts it from
	 * playerInOut, and the loaders reset it to 0 because they mark every slot out.
	 */
	private Integer numberOfPlayerIn = 0;
	ArrayList<String> sortNumbers = new ArrayList<String>(); // temp sort string array
	
	ArrayList<String> playerNames = new ArrayList<String>(); // make blank a dash
	ArrayList<String> playerNumbers = new ArrayList<String>(); // make blank for not play
	/**
	 * Holds 1 for a slot whose box is checked and 0 otherwise, at the same index as its number and
	 * name.
	 */
	ArrayList<Integer> playerInOut = new ArrayList<Integer>();
	String teamName;
	/**
	 * True selects the "homeInfo" file and the US default team name; false selects "visitorInfo"
	 * and THEM. onCreate replaces this initial object with the autoboxed extra.
	 */
	Boolean homeUpdate = new Boolean(true);
	/**
	 * Set only in returnInfo, just before the private roster file is written.
	 */
	String updateFile;
	
	/**
	 * Directory used by exportFile, importTeamFile and loadPlayerExt; only an empty string from
	 * the Intent triggers the default chosen in onCreate, and any other value is kept as given.
	 */
	String extPath = "";
	static final int DIALOG_SAVE = 0;
	static final int DIALOG_LOAD = 1;

	/**
	 * The Intent must carry extras, and each list must hold at least 15 entries, because
	 * setScreenValues reads indices 0 to 14 right away.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The theme is set before setScreenValues calls setContentView, so the inflated layout
		// picks it up.
		super.setTheme(R.style.MyTheme);
		
	   	Bundle extras = getIntent().getExtras(); 
	   	playerNumbers = extras.getStringArrayList("playerNumbers");
		playerNames = extras.getStringArrayList("playerNames");
		playerInOut = extras.getIntegerArrayList("playerInOut");
		// A missing "homeUpdate" key reads as false, which selects the visitor side.
		homeUpdate = extras.getBoolean("homeUpdate");
		teamName = extras.getString("teamName");
		extPath = extras.getString("filePath");
		
		setScreenValues();
        
        // now set the default path for external storage
        if ("".equals(extPath))
        {
	        // With mounted external storage its root is the default; otherwise the data directory
	        // is used.
	        String state = Environment.getExternalStorageState();
	        File dir;
	        if (Environment.MEDIA_MOUNTED.equals(state)) {
	            dir = Environment.getExternalStorageDirectory();
	        } else {
	            dir = Environment.getDataDirectory();
	        }
	        extPath = dir.getPath();
        }
	}		
	
	/**
	 * Rebuilds the whole screen from the lists and recounts numberOfPlayerIn, so it must run after
	 * any change to the lists and after saveScreen if typed text is to survive.
	 */
	public void setScreenValues()
	{
		// Inflating the layout again replaces every view, so text typed since the last saveScreen
		// is lost at this point.
		setContentView(R.layout.hometeam);
		int x = 0;
		// recount the checked players from the current lists
		numberOfPlayerIn = 0;
		
		// Slot k uses EditText(2k-1) for the number, EditText(2k) for the name and CheckBox k;
		// slot 3, for example, uses EditText05, EditText06 and CheckBox03.
		final EditText editTeamName = (EditText) findViewById(R.id.EditTeam);
		final EditText editPlayerNumber01 = (EditText) findViewById(R.id.EditText01);
		final EditText editPlayerName01 = (EditText) findViewById(R.id.EditText02);
		final CheckBox cb01 = (CheckBox) findViewById(R.id.CheckBox01);
		final EditText editPlayerNumber02 = (EditText) findViewById(R.id.EditText03);
		final EditText editPlayerName02 = (EditText) findViewById(R.id.EditText04);
		final CheckBox cb02 = (CheckBox) findViewById(R.id.CheckBox02);
		final EditText editPlayerNumber03 = (EditText) findViewById(R.id.EditText05);
		final EditText editPlayerName03 = (EditText) findViewById(R.id.EditText06);
		final CheckBox cb03 = (CheckBox) findViewById(R.id.CheckBox03);
		final EditText editPlayerNumber04 = (EditText) findViewById(R.id.EditText07);
		final EditText editPlayerName04 = (EditText) findViewById(R.id.EditText08);
		final CheckBox cb04 = (CheckBox) findViewById(R.id.CheckBox04);
		final EditText editPlayerNumber05 = (EditText) findViewById(R.id.EditText09);
		final EditText editPlayerName05 = (EditText) findViewById(R.id.EditText10);
		final CheckBox cb05 = (CheckBox) findViewById(R.id.CheckBox05);
		final EditText editPlayerNumber06 = (EditText) findViewById(R.id.EditText11);
		final EditText editPlayerName06 = (EditText) findViewById(R.id.EditText12);
		final CheckBox cb06 = (CheckBox) findViewById(R.id.CheckBox06);
		final EditText editPlayerNumber07 = (EditText) findViewById(R.id.EditText13);
		final EditText editPlayerName07 = (EditText) findViewById(R.id.EditText14);
		final CheckBox cb07 = (CheckBox) findViewById(R.id.CheckBox07);
		final EditText editPlayerNumber08 = (EditText) findViewById(R.id.EditText15);
		final EditText editPlayerName08 = (EditText) findViewById(R.id.EditText16);
		final CheckBox cb08 = (CheckBox) findViewById(R.id.CheckBox08);
		final EditText editPlayerNumber09 = (EditText) findViewById(R.id.EditText17);
		final EditText editPlayerName09 = (EditText) findViewById(R.id.EditText18);
		final CheckBox cb09 = (CheckBox) findViewById(R.id.CheckBox09);
		final EditText editPlayerNumber10 = (EditText) findViewById(R.id.EditText19);
		final EditText editPlayerName10 = (EditText) findViewById(R.id.EditText20);
		final CheckBox cb10 = (CheckBox) findViewById(R.id.CheckBox10);
		final EditText editPlayerNumber11 = (EditText) findViewById(R.id.EditText21);
		final EditText editPlayerName11 = (EditText) findViewById(R.id.EditText22);
		final CheckBox cb11 = (CheckBox) findViewById(R.id.CheckBox11);
		final EditText editPlayerNumber12 = (EditText) findViewById(R.id.EditText23);
		final EditText editPlayerName12 = (EditText) findViewById(R.id.EditText24);
		final CheckBox cb12 = (CheckBox) findViewById(R.id.CheckBox12);
		final EditText editPlayerNumber13 = (EditText) findViewById(R.id.EditText25);
		final EditText editPlayerName13 = (EditText) findViewById(R.id.EditText26);
		final CheckBox cb13 = (CheckBox) findViewById(R.id.CheckBox13);
		final EditText editPlayerNumber14 = (EditText) findViewById(R.id.EditText27);
		final EditText editPlayerName14 = (EditText) findViewById(R.id.EditText28);
		final CheckBox cb14 = (CheckBox) findViewById(R.id.CheckBox14);
		final EditText editPlayerNumber15 = (EditText) findViewById(R.id.EditText29);
		final EditText editPlayerName15 = (EditText) findViewById(R.id.EditText30);
		final CheckBox cb15 = (CheckBox) findViewById(R.id.CheckBox15);

		
		editTeamName.setText(teamName);
		
		// x is the list index, so slot 1 reads index 0 and slot 15 reads index 14.
		editPlayerNumber01.setText(playerNumbers.get(x).toString());
		editPlayerName01.setText(playerNames.get(x).toString());
        // The Integer is unboxed for the comparison, so only the value 1 checks the box and adds
        // to the count; any other value leaves it unchecked.
        if (playerInOut.get(x) == 1)
        {
			cb01.setChecked(true);
			numberOfPlayerIn++;
        }
        else
        {
            cb01.setChecked(false);
        }
		// x advances after each slot, keeping the list index one below the slot number.
		x++;
		
		editPlayerNumber02.setText(playerNumbers.get(x).toString());
		editPlayerName02.setText(playerNames.get(x).toString());
        if (playerInOut.get(x) == 1)
        {
			cb02.setChecked(true);
			numberOfPlayerIn++;
        }
        else
        {
             cb02.setChecked(false);
        }
		x++;
		
		editPlayerNumber03.setText(playerNumbers.get(x).toString());
		editPlayerName03.setText(playerNames.get(x).toString());
        if (playerInOut.get(x) == 1)
        {
			cb03.setChecked(true);
			numberOfPlayerIn++;
        }
        else
        {
             cb03.setChecked(false);
        }
		x++;
		
		editPlayerNumber04.setText(playerNumbers.get(x).toString());
		editPlayerName04.setText(playerNames.get(x).toString());
        if (playerInOut.get(x) == 1)
        {
			cb04.setChecked(true);
			numberOfPlayerIn++;
        }
        else
        {
             cb04.setChecked(false);
        }
		x++;
		
		editPlayerNumber05.setText(playerNumbers.get(x).toString());
		editPlayerName05.setText(playerNames.get(x).toString());
        if (playerInOut.get(x) == 1)
        {
			cb05.setChecked(true);
			numberOfPlayerIn++;
        }
        else
        {
             cb05.setChecked(false);
        }
		x++;
		
		editPlayerNumber06.setText(playerNumbers.get(x).toString());
		editPlayerName06.setText(playerNames.get(x).toString());
        if (playerInOut.get(x) == 1)
        {
			cb06.setChecked(true);
			numberOfPlayerIn++;
        }
        else
        {
             cb06.setChecked(false);
        }
		x++;
		
		editPlayerNumber07.setText(playerNumbers.get(x).toString());
		editPlayerName07.setText(playerNames.get(x).toString());
        if (playerInOut.get(x) == 1)
        {
			cb07.setChecked(true);
			numberOfPlayerIn++;
        }
        else
        {
             cb07.setChecked(false);
        }
		x++;
		
		editPlayerNumber08.setText(playerNumbers.get(x).toString());
		editPlayerName08.setText(playerNames.get(x).toString());
        if (playerInOut.get(x) == 1)
        {
			cb08.setChecked(true);
			numberOfPlayerIn++;
        }
        else
        {
             cb08.setChecked(false);
        }
		x++;

		editPlayerNumber09.setText(playerNumbers.get(x).toString());
		editPlayerName09.setText(playerNames.get(x).toString());
        if (playerInOut.get(x) == 1)
        {
			cb09.setChecked(true);
			numberOfPlayerIn++;
        }
        else
        {
             cb09.setChecked(false);
        }
		x++;
		
		editPlayerNumber10.setText(playerNumbers.get(x).toString());
		editPlayerName10.setText(playerNames.get(x).toString());
        if (playerInOut.get(x) == 1)
        {
			cb10.setChecked(true);
			numberOfPlayerIn++;
        }
        else
        {
             cb10.setChecked(false);
        }
		x++;

		editPlayerNumber11.setText(playerNumbers.get(x).toString());
		editPlayerName11.setText(playerNames.get(x).toString());
        if (playerInOut.get(x) == 1)
        {
			cb11.setChecked(true);
			numberOfPlayerIn++;
        }
        else
        {
             cb11.setChecked(false);
        }
		x++;

		editPlayerNumber12.setText(playerNumbers.get(x).toString());
		editPlayerName12.setText(playerNames.get(x).toString());
        if (playerInOut.get(x) == 1)
        {
			cb12.setChecked(true);
			numberOfPlayerIn++;
        }
        else
        {
             cb12.setChecked(false);
        }
		x++;

		editPlayerNumber13.setText(playerNumbers.get(x).toString());
		editPlayerName13.setText(playerNames.get(x).toString());
        if (playerInOut.get(x) == 1)
        {
			cb13.setChecked(true);
			numberOfPlayerIn++;
        }
        else
        {
             cb13.setChecked(false);
        }
		x++;

		editPlayerNumber14.setText(playerNumbers.get(x).toString());
		editPlayerName14.setText(playerNames.get(x).toString());
        if (playerInOut.get(x) == 1)
        {
			cb14.setChecked(true);
			numberOfPlayerIn++;
        }
        else
        {
             cb14.setChecked(false);
        }
		x++;

		// The last slot reads index 14, so x is not advanced again.
		editPlayerNumber15.setText(playerNumbers.get(x).toString());
		editPlayerName15.setText(playerNames.get(x).toString());
        if (playerInOut.get(x) == 1)
        {
			cb15.setChecked(true);
			numberOfPlayerIn++;
        }
        else
        {
             cb15.setChecked(false);
        }

	}
	
    /**
     * Each of these fifteen handlers takes a View so it can serve as a click handler, looks up its
     * own box by id, and hands it to adjustPlayer for the shared counting rule.
     */
    public void adjustPlayer01(View view) 
    {
		final CheckBox cb01 = (CheckBox) findViewById(R.id.CheckBox01);
		adjustPlayer(cb01);
    }
    public void adjustPlayer02(View view) 
    {
		final CheckBox cb02 = (CheckBox) findViewById(R.id.CheckBox02);
		adjustPlayer(cb02);
    }
    public void adjustPlayer03(View view) 
    {
		final CheckBox cb03 = (CheckBox) findViewById(R.id.CheckBox03);
		adjustPlayer(cb03);
    }
    public void adjustPlayer04(View view) 
    {
		final CheckBox cb04 = (CheckBox) findViewById(R.id.CheckBox04);
		adjustPlayer(cb04);
    }
    public void adjustPlayer05(View view) 
    {
		final CheckBox cb05 = (CheckBox) findViewById(R.id.CheckBox05);
		adjustPlayer(cb05);
    }
    public void adjustPlayer06(View view) 
    {
		final CheckBox cb06 = (CheckBox) findViewById(R.id.CheckBox06);
		adjustPlayer(cb06);
    }
    public void adjustPlayer07(View view) 
    {
		final CheckBox cb07 = (CheckBox) findViewById(R.id.CheckBox07);
		adjustPlayer(cb07);
    }
    public void adjustPlayer08(View view) 
    {
		final CheckBox cb08 = (CheckBox) findViewById(R.id.CheckBox08);
		adjustPlayer(cb08);
    }
    public void adjustPlayer09(View view) 
    {
		final CheckBox cb09 = (CheckBox) findViewById(R.id.CheckBox09);
		adjustPlayer(cb09);
    }
    public void adjustPlayer10(View view) 
    {
		final CheckBox cb10 = (CheckBox) findViewById(R.id.CheckBox10);
		adjustPlayer(cb10);
    }
    public void adjustPlayer11(View view) 
    {
		final CheckBox cb11 = (CheckBox) findViewById(R.id.CheckBox11);
		adjustPlayer(cb11);
    }
    public void adjustPlayer12(View view) 
    {
		final CheckBox cb12 = (CheckBox) findViewById(R.id.CheckBox12);
		adjustPlayer(cb12);
    }
    public void adjustPlayer13(View view) 
    {
		final CheckBox cb13 = (CheckBox) findViewById(R.id.CheckBox13);
		adjustPlayer(cb13);
    }
    public void adjustPlayer14(View view) 
    {
		final CheckBox cb14 = (CheckBox) findViewById(R.id.CheckBox14);
		adjustPlayer(cb14);
    }
    public void adjustPlayer15(View view) 
    {
		final CheckBox cb15 = (CheckBox) findViewById(R.id.CheckBox15);
		adjustPlayer(cb15);
    }
    
    
    /**
     * Runs after the click has already toggled the box, so isChecked reports the new state. A
     * newly checked box raises the count; if that makes it 6, the box is unchecked again and the
     * count goes back to 5. With five players in, checking a sixth therefore changes nothing but
     * the toast. Unchecking lowers the count by one.
     */
    public void adjustPlayer(CheckBox cb) 
    {
    	if (cb.isChecked())
    	{
    		numberOfPlayerIn++;
    		if (numberOfPlayerIn > 5)
    		{
    			Toast.makeText(HomePlayers.this, getText(R.string.tomany),5).show();
    			// setChecked on its own does not fire the click handler, so this reversal does not
    			// reach adjustPlayer a second time.
    			cb.setChecked(false);
    			numberOfPlayerIn--;
    		}
    	}
    	else
    		{
    			numberOfPlayerIn--;
    		}
    }
 
    /**
     * saveScreen must run first so the lists hold what is on screen. The roster is then written to
     * a private file for the current side and returned to the caller, and the activity closes. An
     * IOException during the write is swallowed, so the result is still delivered.
     */
    public void returnInfo(View view) 
    {
    	saveScreen(view);
    	
    	// The side flag picks which of the two private files receives the roster.
    	if (homeUpdate)
        {
            updateFile = "homeInfo";
        }
        else
        {
            updateFile = "visitorInfo";
        }

    	try {
			  FileOutputStream toWrite =
				  openFileOutput(updateFile, MODE_PRIVATE);
			  // Exactly 15 slots are written, matching the fixed screen.
			  for (int x = 0; x < 15; x++)
			  {
				  if (playerNumbers.get(x).equals(null))
				  {
					  playerNumbers.set(x, "NP");
				  }
				  if (playerNames.get(x).equals(null))
				  {
					  playerNames.set(x, "-");
				  }
				  // Each slot becomes "number%name%" with no line break, so " 7" and "Ann" give "
				  // 7%Ann%". This file gets no team name field, unlike the .team files.
				  String writeLine = playerNumbers.get(x).toString() + "%" + playerNames.get(x).toString() + "%";
				  toWrite.write(writeLine.getBytes());
			  }
			  toWrite.close();
		  } catch (IOException ioe) { }
    	
    	// The keys match those onCreate reads, so the caller gets the lists back in the same form
    	// it sent them.
    	Intent mIntent = new Intent();
    	Bundle mBundle = new Bundle();

		mBundle.putStringArrayList("playerNumbers", playerNumbers);
		mBundle.putStringArrayList("playerNames", playerNames);
		mBundle.putIntegerArrayList("playerInOut", playerInOut);
		mBundle.putString("teamName", teamName);
		mBundle.putBoolean("homeUpdate", homeUpdate);
		mIntent.putExtras(mBundle);

    	// setResult has to come before finish for the caller to receive the data.
    	setResult(RESULT_OK, mIntent);
    	finish();
    }
    
    /**
     * Copies the screen back into the lists at fixed indices 0 to 14 and sets each in/out flag
     * from its box. Any number or name shorter than 2 characters gets a leading space on screen
     * and in the list, so "7" becomes " 7" and an empty field becomes " ". Because a space sorts
     * before digits, " 7" then comes before "12" in sortPlayers.
     */
    public void saveScreen(View view) 
    {
		final EditText editTeamName = (EditText) findViewById(R.id.EditTeam);
		final EditText editPlayerNumber01 = (EditText) findViewById(R.id.EditText01);
		final EditText editPlayerName01 = (EditText) findViewById(R.id.EditText02);
		final CheckBox cb01 = (CheckBox) findViewById(R.id.CheckBox01);
		final EditText editPlayerNumber02 = (EditText) findViewById(R.id.EditText03);
		final EditText editPlayerName02 = (EditText) findViewById(R.id.EditText04);
		final CheckBox cb02 = (CheckBox) findViewById(R.id.CheckBox02);
		final EditText editPlayerNumber03 = (EditText) findViewById(R.id.EditText05);
		final EditText editPlayerName03 = (EditText) findViewById(R.id.EditText06);
		final CheckBox cb03 = (CheckBox) findViewById(R.id.CheckBox03);
		final EditText editPlayerNumber04 = (EditText) findViewById(R.id.EditText07);
		final EditText editPlayerName04 = (EditText) findViewById(R.id.EditText08);
		final CheckBox cb04 = (CheckBox) findViewById(R.id.CheckBox04);
		final EditText editPlayerNumber05 = (EditText) findViewById(R.id.EditText09);
		final EditText editPlayerName05 = (EditText) findViewById(R.id.EditText10);
		final CheckBox cb05 = (CheckBox) findViewById(R.id.CheckBox05);
		final EditText editPlayerNumber06 = (EditText) findViewById(R.id.EditText11);
		final EditText editPlayerName06 = (EditText) findViewById(R.id.EditText12);
		final CheckBox cb06 = (CheckBox) findViewById(R.id.CheckBox06);
		final EditText editPlayerNumber07 = (EditText) findViewById(R.id.EditText13);
		final EditText editPlayerName07 = (EditText) findViewById(R.id.EditText14);
		final CheckBox cb07 = (CheckBox) findViewById(R.id.CheckBox07);
		final EditText editPlayerNumber08 = (EditText) findViewById(R.id.EditText15);
		final EditText editPlayerName08 = (EditText) findViewById(R.id.EditText16);
		final CheckBox cb08 = (CheckBox) findViewById(R.id.CheckBox08);
		final EditText editPlayerNumber09 = (EditText) findViewById(R.id.EditText17);
		final EditText editPlayerName09 = (EditText) findViewById(R.id.EditText18);
		final CheckBox cb09 = (CheckBox) findViewById(R.id.CheckBox09);
		final EditText editPlayerNumber10 = (EditText) findViewById(R.id.EditText19);
		final EditText editPlayerName10 = (EditText) findViewById(R.id.EditText20);
		final CheckBox cb10 = (CheckBox) findViewById(R.id.CheckBox10);
		final EditText editPlayerNumber11 = (EditText) findViewById(R.id.EditText21);
		final EditText editPlayerName11 = (EditText) findViewById(R.id.EditText22);
		final CheckBox cb11 = (CheckBox) findViewById(R.id.CheckBox11);
		final EditText editPlayerNumber12 = (EditText) findViewById(R.id.EditText23);
		final EditText editPlayerName12 = (EditText) findViewById(R.id.EditText24);
		final CheckBox cb12 = (CheckBox) findViewById(R.id.CheckBox12);
		final EditText editPlayerNumber13 = (EditText) findViewById(R.id.EditText25);
		final EditText editPlayerName13 = (EditText) findViewById(R.id.EditText26);
		final CheckBox cb13 = (CheckBox) findViewById(R.id.CheckBox13);
		final EditText editPlayerNumber14 = (EditText) findViewById(R.id.EditText27);
		final EditText editPlayerName14 = (EditText) findViewById(R.id.EditText28);
		final CheckBox cb14 = (CheckBox) findViewById(R.id.CheckBox14);
		final EditText editPlayerNumber15 = (EditText) findViewById(R.id.EditText29);
		final EditText editPlayerName15 = (EditText) findViewById(R.id.EditText30);
		final CheckBox cb15 = (CheckBox) findViewById(R.id.CheckBox15);
		
		
		// The team name is stored as typed, without padding.
		teamName = editTeamName.getText().toString();
		
		
		// The padding is written into the field before the field is read, so the list receives the
		// padded text.
		if (editPlayerNumber01.getText().length() < 2)
		{
			editPlayerNumber01.setText(" " + editPlayerNumber01.getText());
		}
		if (editPlayerName01.getText().length() < 2)
		{
			editPlayerName01.setText(" " + editPlayerName01.getText());
		}
		playerNumbers.set(0, editPlayerNumber01.getText().toString());
		playerNames.set(0, editPlayerName01.getText().toString());
		
		// The flags are rebuilt from the boxes, not from numberOfPlayerIn.
		if (cb01.isChecked())
		{
		    playerInOut.set(0, 1);
		}
		else
		{
		    playerInOut.set(0, 0);
		}
		
		if (editPlayerNumber02.getText().length() < 2)
		{
			editPlayerNumber02.setText(" " + editPlayerNumber02.getText());
		}
		if (editPlayerName02.getText().length() < 2)
		{
			editPlayerName02.setText(" " + editPlayerName02.getText());
		}
		playerNumbers.set(1, editPlayerNumber02.getText().toString());
		playerNames.set(1, editPlayerName02.getText().toString());
		
		if (cb02.isChecked())
		{
		    playerInOut.set(1, 1);
		}
		else
		{
		    playerInOut.set(1, 0);
		}
		
		if (editPlayerNumber03.getText().length() < 2)
		{
			editPlayerNumber03.setText(" " + editPlayerNumber03.getText());
		}
		if (editPlayerName03.getText().length() < 2)
		{
			editPlayerName03.setText(" " + editPlayerName03.getText());
		}
		playerNumbers.set(2, editPlayerNumber03.getText().toString());
		playerNames.set(2, editPlayerName03.getText().toString());
		if (editPlayerName03.getText().length() < 2)
		{
			editPlayerName03.setText(" " + editPlayerName03.getText());
		}
		
		if (cb03.isChecked())
		{
		    playerInOut.set(2, 1);
		}
		else
		{
		    playerInOut.set(2, 0);
		}
		
		if (editPlayerNumber04.getText().length() < 2)
		{
			editPlayerNumber04.setText(" " + editPlayerNumber04.getText());
		}
		if (editPlayerName04.getText().length() < 2)
		{
			editPlayerName04.setText(" " + editPlayerName04.getText());
		}
		playerNumbers.set(3, editPlayerNumber04.getText().toString());
		playerNames.set(3, editPlayerName04.getText().toString());
		
		if (cb04.isChecked())
		{
		    playerInOut.set(3, 1);
		}
		else
		{
		    playerInOut.set(3, 0);
		}
		
		if (editPlayerNumber05.getText().length() < 2)
		{
			editPlayerNumber05.setText(" " + editPlayerNumber05.getText());
		}
		if (editPlayerName05.getText().length() < 2)
		{
			editPlayerName05.setText(" " + editPlayerName05.getText());
		}
		playerNumbers.set(4, editPlayerNumber05.getText().toString());
		playerNames.set(4, editPlayerName05.getText().toString());
		
		if (cb05.isChecked())
		{
		    playerInOut.set(4, 1);
		}
		else
		{
		    playerInOut.set(4, 0);
		}
		
		if (editPlayerNumber06.getText().length() < 2)
		{
			editPlayerNumber06.setText(" " + editPlayerNumber06.getText());
		}
		if (editPlayerName06.getText().length() < 2)
		{
			editPlayerName06.setText(" " + editPlayerName06.getText());
		}
		playerNumbers.set(5, editPlayerNumber06.getText().toString());
		playerNames.set(5, editPlayerName06.getText().toString());
		
		if (cb06.isChecked())
		{
		    playerInOut.set(5, 1);
		}
		else
		{
		    playerInOut.set(5, 0);
		}
		
		if (editPlayerNumber07.getText().length() < 2)
		{
			editPlayerNumber07.setText(" " + editPlayerNumber07.getText());
		}
		if (editPlayerName07.getText().length() < 2)
		{
			editPlayerName07.setText(" " + editPlayerName07.getText());
		}
		playerNumbers.set(6, editPlayerNumber07.getText().toString());
		playerNames.set(6, editPlayerName07.getText().toString());
		
		if (cb07.isChecked())
		{
		    playerInOut.set(6, 1);
		}
		else
		{
		    playerInOut.set(6, 0);
		}
		
		if (editPlayerNumber08.getText().length() < 2)
		{
			editPlayerNumber08.setText(" " + editPlayerNumber08.getText());
		}
		if (editPlayerName08.getText().length() < 2)
		{
			editPlayerName08.setText(" " + editPlayerName08.getText());
		}
		playerNumbers.set(7, editPlayerNumber08.getText().toString());
		playerNames.set(7, editPlayerName08.getText().toString());
		
		if (cb08.isChecked())
		{
		    playerInOut.set(7, 1);
		}
		else
		{
		    playerInOut.set(7, 0);
		}
		
		if (editPlayerNumber09.getText().length() < 2)
		{
			editPlayerNumber09.setText(" " + editPlayerNumber09.getText());
		}
		if (editPlayerName09.getText().length() < 2)
		{
			editPlayerName09.setText(" " + editPlayerName09.getText());
		}
		playerNumbers.set(8, editPlayerNumber09.getText().toString());
		playerNames.set(8, editPlayerName09.getText().toString());
		
		if (cb09.isChecked())
		{
		    playerInOut.set(8, 1);
		}
		else
		{
		    playerInOut.set(8, 0);
		}
		
		if (editPlayerNumber10.getText().length() < 2)
		{
			editPlayerNumber10.setText(" " + editPlayerNumber10.getText());
		}
		if (editPlayerName10.getText().length() < 2)
		{
			editPlayerName10.setText(" " + editPlayerName10.getText());
		}
		playerNumbers.set(9, editPlayerNumber10.getText().toString());
		playerNames.set(9, editPlayerName10.getText().toString());
		
		if (cb10.isChecked())
		{
		    playerInOut.set(9, 1);
		}
		else
		{
		    playerInOut.set(9, 0);
		}
		
		if (editPlayerNumber11.getText().length() < 2)
		{
			editPlayerNumber11.setText(" " + editPlayerNumber11.getText());
		}
		if (editPlayerName11.getText().length() < 2)
		{
			editPlayerName11.setText(" " + editPlayerName11.getText());
		}
		playerNumbers.set(10, editPlayerNumber11.getText().toString());
		playerNames.set(10, editPlayerName11.getText().toString());
		
		if (cb11.isChecked())
		{
		    playerInOut.set(10, 1);
		}
		else
		{
		    playerInOut.set(10, 0);
		}
		
		if (editPlayerNumber12.getText().length() < 2)
		{
			editPlayerNumber12.setText(" " + editPlayerNumber12.getText());
		}
		if (editPlayerName12.getText().length() < 2)
		{
			editPlayerName12.setText(" " + editPlayerName12.getText());
		}
		playerNumbers.set(11, editPlayerNumber12.getText().toString());
		playerNames.set(11, editPlayerName12.getText().toString());
		
		if (cb12.isChecked())
		{
		    playerInOut.set(11, 1);
		}
		else
		{
		    playerInOut.set(11, 0);
		}
		
		if (editPlayerNumber13.getText().length() < 2)
		{
			editPlayerNumber13.setText(" " + editPlayerNumber13.getText());
		}
		if (editPlayerName13.getText().length() < 2)
		{
			editPlayerName13.setText(" " + editPlayerName13.getText());
		}
		playerNumbers.set(12, editPlayerNumber13.getText().toString());
		playerNames.set(12, editPlayerName13.getText().toString());
		
		if (cb13.isChecked())
		{
		    playerInOut.set(12, 1);
		}
		else
		{
		    playerInOut.set(12, 0);
		}
		
		if (editPlayerNumber14.getText().length() < 2)
		{
			editPlayerNumber14.setText(" " + editPlayerNumber14.getText());
		}
		if (editPlayerName14.getText().length() < 2)
		{
			editPlayerName14.setText(" " + editPlayerName14.getText());
		}
		playerNumbers.set(13, editPlayerNumber14.getText().toString());
		playerNames.set(13, editPlayerName14.getText().toString());
		
		if (cb14.isChecked())
		{
		    playerInOut.set(13, 1);
		}
		else
		{
		    playerInOut.set(13, 0);
		}
		
		if (editPlayerNumber15.getText().length() < 2)
		{
			editPlayerNumber15.setText(" " + editPlayerNumber15.getText());
		}
		if (editPlayerName15.getText().length() < 2)
		{
			editPlayerName15.setText(" " + editPlayerName15.getText());
		}
		// Slot 15 maps to index 14, the last index the other methods use.
		playerNumbers.set(14, editPlayerNumber15.getText().toString());
		playerNames.set(14, editPlayerName15.getText().toString());
		
		if (cb15.isChecked())
		{
		    playerInOut.set(14, 1);
		}
		else
		{
		    playerInOut.set(14, 0);
		}
		
    }


    /**
     * Returning true makes the inflated menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
       MenuInflater inflater = getMenuInflater();
       inflater.inflate(R.menu.playermenu, menu);
       return true;
   }

    
    /**
     * Every handled item first saves or redraws as its method requires; true is returned for any
     * id, including ones not listed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
        switch (item.getItemId()) 
        {
	        case R.id.sort:
	        	sortTeam();
	            break;
	        case R.id.sortname:
	        	sortTeamByName();
	            break;
            case R.id.clear:
            	clearRoster();
                break;
            case R.id.teamexport:
            	exportFile();
    	        break;
            case R.id.teamimport:
            	importTeamFile();
                break;
        }
        return true;
    }           
    
    /**
     * Asks for confirmation first. On OK, all 15 slots become number "NP", an empty name and out,
     * and the team name becomes the side's default. Cancel closes the dialog without changes.
     * Nothing is written to a file here; the cleared lists are only saved if returnInfo or a save
     * runs later.
     */
    public void clearRoster() 
    {
    	
          AlertDialog.Builder alert = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_DARK);
    	  
          alert.setTitle(getString(R.string.confirmClear));

          alert.setPositiveButton(getString(R.string.OK), new DialogInterface.OnClickListener() 
          {
          public void onClick(DialogInterface dialog, int whichButton) 
          {
	          for (int x = 0; x < 15; x++)
	          {
	       	    playerNumbers.set(x, "NP");
	       	    playerNames.set(x, "");
	       	    playerInOut.set(x, 0);
	          }
	       	   
		       	if (homeUpdate)
		       	{
		       		teamName = getString(R.string.US);
		       	}
		       	else
		       	{
		       		teamName = getString(R.string.THEM);
		       	}
		       	
		       	// Redrawing shows the cleared values and recounts numberOfPlayerIn, which is 0
		       	// because every flag was just set to 0.
		       	setScreenValues();
	          }
          }
         );

       alert.setNegativeButton(getString(R.string.Cancel),
           new DialogInterface.OnClickListener() {
           public void onClick(DialogInterface dialog, int whichButton) 
           {
               dialog.cancel();
           }
       });

     alert.show();
	  
    
    }
    
    /**
     * The order matters: saving first keeps typed edits, sorting reorders the lists, and redrawing
     * shows them. Without saveScreen, setScreenValues would rebuild the screen from the old lists
     * and drop unsaved text.
     */
    public void sortTeam() 
    {
    	saveScreen(getCurrentFocus());
    	sortPlayers();
    	setScreenValues();
    }
    
    
    /**
     * Same save, sort, redraw order as sortTeam, with the name sort.
     */
    public void sortTeamByName() 
    {
    	saveScreen(getCurrentFocus());
    	sortByName();
    	setScreenValues();
    }

       
    /**
     * Bubble sort of the slots by number string, ignoring case, with the matching name and in/out
     * entries swapped along so each row stays together. Equal strings are never swapped, so their
     * order is kept. Example: [ "12", " 7", "NP" ]: "12" against " 7" swaps, because '1' is above
     * ' ', giving [ " 7", "12", "NP" ]; "12" against "NP" does not swap, because '1' is below 'N'.
     * The next pass swaps nothing, so the sort stops.
     */
    public void sortPlayers() 
    {
    	
 		int z = playerNumbers.size();  // Number of elements in playerNumbers
 		boolean swapped = true;  // Keep sorting while a pass swaps something
 		String nSwap;
 		int iSwap;
 		
 		while (swapped) 
 		{
 			swapped = false;  // No swaps yet in this pass
 			// After each pass the largest remaining value sits at the end, so each pass compares
 			// one pair fewer. The first pass ends at index size-2, and once z reaches 0 the pass
 			// is empty and the loop stops.
 			z = z - 1;
 			for (int x = 0; x < z; x++) 
 			{
 				
 				// The comparison is on text, not on numeric value, which is why saveScreen pads
 				// one-character numbers with a space.
 				if (playerNumbers.get(x).compareToIgnoreCase(playerNumbers.get(x+1)) > 0) 
 				{
 					nSwap = playerNumbers.get(x);
 					playerNumbers.set(x, playerNumbers.get(x+1));
 					playerNumbers.set(x+1, nSwap);

 					nSwap = playerNames.get(x);
 					playerNames.set(x, playerNames.get(x+1));
 					playerNames.set(x+1, nSwap);

 					iSwap = playerInOut.get(x);
 					playerInOut.set(x, playerInOut.get(x+1));
 					playerInOut.set(x+1, iSwap);
 					
 					swapped = true;
 				}
 			}
 		}
 	}


    /**
     * Same bubble sort as sortPlayers, ordered by name and ignoring case, with all three lists
     * swapped together.
     */
    public void sortByName() 
    {
    	
 		int z = playerNames.size();  // Number of elements in playerNames
 		boolean swapped = true;  // Keep sorting while a pass swaps something
 		String nSwap;
 		int iSwap;
 	
 		while (swapped) 
 		{
 			swapped = false;  // No swaps yet in this pass
 			z = z - 1;
 			for (int x = 0; x < z; x++) 
 			{
 				// A pair is compared only when the right-hand name is not exactly two spaces.
 				// Example: names [ "Bo", "  ", "Al" ]: the first pair is skipped, and "  " against
 				// "Al" does not swap because a space is below 'A'.
 				if (!playerNames.get(x+1).equals("  "))
 				{
	 				if (playerNames.get(x).compareToIgnoreCase(playerNames.get(x+1)) > 0) 
	 				{
	 					nSwap = playerNumbers.get(x);
	 					playerNumbers.set(x, playerNumbers.get(x+1));
	 					playerNumbers.set(x+1, nSwap);

	 					nSwap = playerNames.get(x);
	 					playerNames.set(x, playerNames.get(x+1));
	 					playerNames.set(x+1, nSwap);

	 					iSwap = playerInOut.get(x);
	 					playerInOut.set(x, playerInOut.get(x+1));
	 					playerInOut.set(x+1, iSwap);
	 					
	 					swapped = true;
	 				}
 				}
 			}
 		}
 	}

    /**
     * Saves the screen, then asks for a file name, offering the existing private .team names
     * without their extension as suggestions and starting with the team name. OK writes the
     * fifteen pairs and the team name to name.team in private storage, replacing any file of that
     * name. The write runs in the button listener after this method has returned.
     */
    public void saveFileAs(View view) 
    {
    	saveScreen(view);
    	
		try 
		{ 
			File f = getFilesDir();
			File[] files = f.listFiles(new FilenameFilter() 
			{
				public boolean accept(File dir, String name) 
				{
					return name.endsWith(".team");
				}
			});
			ArrayAdapter<String> adapter;
			// The adapter starts empty so the text view still works when no team files exist.
			String[] hintArray = new String[0];
			adapter = new ArrayAdapter<String> (this,R.layout.list_item,hintArray);
			// If listFiles returns null, reading its length throws, and the outer catch shows the
			// ProbSaveFile toast.
			if (files.length >= 1)
			{
				String[] mArray = new String[files.length];
			
				for (int x = 0; x < files.length; x++)
				{
					// The extension is stripped so a suggestion, once picked, gains exactly one
					// ".team" on save.
					mArray[x] = files[x].getName().replace(".team","");
				}
				adapter = new ArrayAdapter<String> (this,R.layout.list_item,mArray);
			} 
		    
			final	AutoCompleteTextView textView = new AutoCompleteTextView(this);
	    	// Suggestions appear after the first typed character.
	    	textView.setThreshold(1);
		    textView.setAdapter(adapter);
		    
		  AlertDialog.Builder alert = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_DARK);
	    	  
		  
		  textView.setText(teamName);
		  
		  alert.setTitle(getString(R.string.Filename));
	      alert.setView(textView);

	      alert.setPositiveButton(getString(R.string.OK), new DialogInterface.OnClickListener() 
	      {
	      public void onClick(DialogInterface dialog, int whichButton) 
	      {
	          	// The name is trimmed; an empty entry gives a file named just ".team".
	          	String filename1 = textView.getText().toString().trim();
		          
		          		
		          try {
					  // openFileOutput throws IllegalArgumentException for a name containing a
					  // path separator, which the second catch reports with the badchar toast.
					  FileOutputStream toWrite =
						  openFileOutput(filename1 + ".team", MODE_PRIVATE);
					  for (int x = 0; x < 15; x++)
					  {
						  if (playerNumbers.get(x).equals(null))
						  {
							  playerNumbers.set(x, "NP");
						  }
						  if (playerNames.get(x).equals(null))
						  {
							  playerNames.set(x, " ");
						  }
						  String writeLine = playerNumbers.get(x).toString() + "%" + playerNames.get(x).toString() + "%";
						  toWrite.write(writeLine.getBytes());
					  }
					  // The team name becomes field 31, at index 30, which is where both loaders
					  // look for it.
					  String writeLine = teamName + "%";
					  toWrite.write(writeLine.getBytes());
					  toWrite.close();
				  } catch (IOException ioe) 
				  {
					  Toast.makeText(getApplicationContext(), getString(R.string.ProbSaveFile), Toast.LENGTH_SHORT).show();	 
				  } catch (IllegalArgumentException ie)
				  {
					  Toast.makeText(getApplicationContext(), getString(R.string.badchar), Toast.LENGTH_LONG).show();	 
				  }
	      }
	      }
	     );

	      alert.setNegativeButton(getString(R.string.Cancel),
	          new DialogInterface.OnClickListener() {
	          public void onClick(DialogInterface dialog, int whichButton) 
	          {
	              dialog.cancel();
	          }
	      });

        // show returns at once; the file is written only when OK is pressed.
        alert.show();

		} catch (Exception e) 
		{
	  	  	Toast.makeText(getApplicationContext(), getString(R.string.ProbSaveFile), Toast.LENGTH_SHORT).show();
		}        
    }
    
    
   
    
    /**
     * Lists the private .team files, sorts their names ignoring case, and shows them as a pick
     * list. Picking one loads it with loadPlayer and redraws the screen. With no files, only the
     * NoSaved toast appears. Screen edits not yet saved are replaced by the loaded roster.
     */
    public void loadTeamFile(View view) 
    {
		try 
		{ 
			File f = getFilesDir();
			
			File[] files = f.listFiles(new FilenameFilter() 
			{
				public boolean accept(File dir, String name) 
				{
					return name.endsWith(".team");
				}
			});
	    
		  AlertDialog.Builder alert = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_DARK);
		  CharSequence[] mArray;
		  // Starting at 1 makes the sort loop run at least once. Each pass counts its swaps, and
		  // the loop ends after a pass with none.
		  int tmpCnt = 1;
	      if (files.length < 1)
	      { 
	    	Toast.makeText(getApplicationContext(), getString(R.string.NoSaved), Toast.LENGTH_SHORT).show();  
	      }
	      else
	      {
			mArray = new CharSequence[files.length];
			
			for (int x = 0; x < files.length; x++)
			{
				mArray[x] = files[x].getName();
			}

		    while (tmpCnt != 0)
		    {
		    	tmpCnt = 0;
	    		for (int x = 0; x < mArray.length - 1; x++)
	    		{
	    			// Example: "b.team" against "A.team" compares 'b' with 'a' ignoring case,
	    			// which is greater than 0, so they swap.
	    			if (mArray[x].toString().compareToIgnoreCase(mArray[x+1].toString()) > 0)
	    			{
	    				CharSequence tmpStr;
	    				tmpStr = mArray[x].toString();
	    				mArray[x] = mArray[x+1];
	    				mArray[x+1] = tmpStr.toString();
	    				tmpCnt++;
	    			}
	    		}
		    }
			alert.setTitle(getString(R.string.Pick));
			alert.setItems(mArray, new DialogInterface.OnClickListener() 
			{
			    public void onClick(DialogInterface dialog, int item) 
			    {
			    	Toast.makeText(getApplicationContext(), mArray[item], Toast.LENGTH_SHORT).show();	
			       	// loadPlayer changes only the lists, so the screen must be redrawn afterwards
			       	// to show the new roster.
			       	loadPlayer(mArray[item].toString());
			       	setScreenValues();
		        }
		    });
			AlertDialog alert2 = alert.create();
			alert2.show();
			}
		} catch (Exception e) 
		{
	  	  	Toast.makeText(getApplicationContext(), getString(R.string.NoSaved), Toast.LENGTH_SHORT).show();
		}        
    }
          
    /**
     * Saves the screen, then works like saveFileAs but writes to extPath through a FileWriter, and
     * only when external storage is mounted. The name box starts empty, and suggestions come from
     * the .team files already in extPath.
     */
    public void exportFile() 
    {
    	
    	saveScreen(getCurrentFocus());
    	
    	
		try 
		{ 
			 String state = Environment.getExternalStorageState();

		        // If external storage is not mounted, the toast shows and no dialog opens.
		        if (!Environment.MEDIA_MOUNTED.equals(state)) {
		        		Toast.makeText(getApplicationContext(), getString(R.string.ProbSaveFile), Toast.LENGTH_SHORT).show();	 
		        		
		        		return;
		        }


			// A null listing of extPath throws at files.length, and the outer catch shows the
			// ProbSaveFile toast.
			File f = new File(extPath);
			File[] files = f.listFiles(new FilenameFilter() 
			{
				public boolean accept(File dir, String name) 
				{
					return name.endsWith(".team");
				}
			});
			ArrayAdapter<String> adapter;
			String[] hintArray = new String[0];
			adapter = new ArrayAdapter<String> (this,R.layout.list_item,hintArray);
			if (files.length >= 1)
			{
				String[] mArray = new String[files.length];
			
				for (int x = 0; x < files.length; x++)
				{
					mArray[x] = files[x].getName().replace(".team","");
				}
				adapter = new ArrayAdapter<String> (this,R.layout.list_item,mArray);
			} 
		    
			final	AutoCompleteTextView textView = new AutoCompleteTextView(this);
	    	textView.setThreshold(1);
		    textView.setAdapter(adapter);
		    
		  AlertDialog.Builder alert = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_DARK);
	    	  
		  
		 
		  alert.setTitle(getString(R.string.Filename));
	      alert.setView(textView);

	      alert.setPositiveButton(getString(R.string.OK), new DialogInterface.OnClickListener() 
	      {
	      public void onClick(DialogInterface dialog, int whichButton) 
	      {
	          	String filename1 = textView.getText().toString().trim();
		          
		          		
		          try {
		        	  
						// The name is resolved inside extPath; an existing file of that name is
						// overwritten, because FileWriter truncates it.
						File newFile = new File(extPath,filename1 + ".team");
						BufferedWriter writer = new BufferedWriter(new FileWriter(newFile));
					  for (int x = 0; x < 15; x++)
					  {
						  if (playerNumbers.get(x).equals(null))
						  {
							  playerNumbers.set(x, "NP");
						  }
						  if (playerNames.get(x).equals(null))
						  {
							  playerNames.set(x, " ");
						  }
						  String writeLine = playerNumbers.get(x).toString() + "%" + playerNames.get(x).toString() + "%";
						  writer.write(writeLine);
					  }
					  // The team name is field 31, matching what loadPlayerExt reads at index 30.
					  String writeLine = teamName + "%";
					  writer.write(writeLine);
					  // Closing flushes the buffered text to the file.
					  writer.close();
				  } catch (IOException ioe) 
				  {
					  Toast.makeText(getApplicationContext(), getString(R.string.ProbSaveFile), Toast.LENGTH_SHORT).show();	 
				  } catch (IllegalArgumentException ie)
				  {
					  Toast.makeText(getApplicationContext(), getString(R.string.badchar), Toast.LENGTH_SHORT).show();	 
				  }
	      }
	      }
	     );

	      alert.setNegativeButton(getString(R.string.Cancel),
	          new DialogInterface.OnClickListener() {
	          public void onClick(DialogInterface dialog, int whichButton) 
	          {
	              dialog.cancel();
	          }
	      });

        alert.show();

		} catch (Exception e) 
		{
	  	  	Toast.makeText(getApplicationContext(), getString(R.string.ProbSaveFile), Toast.LENGTH_SHORT).show();
		}        
    }
  //      end exportFile  
    
    
    public void importTeamFile() 
    {
		try 
		{ 
			String state = Environment.getExternalStorageState();

	        if (!Environment.MEDIA_MOUNTED.equals(state)) 
	        {
	  	  		Toast.makeText(getApplicationContext(), getString(R.string.NoSaved), Toast.LENGTH_SHORT).show();
	    		return;
	        }


			File f = new File(extPath);
			File[] files = f.listFiles(new FilenameFilter() 
			{
				public boolean accept(File dir, String name) 
				{
					return name.endsWith(".team");
				}
			});
	    
		  AlertDialog.Builder alert = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_DARK);
		  
		  CharSequence[] mArray;
		  int tmpCnt = 1;
	      if (files.length < 1)
	      { 
	    	Toast.makeText(getApplicationContext(), getString(R.string.NoSaved), Toast.LENGTH_SHORT).show();  
	      }
	      else
	      {
			mArray = new CharSequence[files.length];
			
			for (int x = 0; x < files.length; x++)
			{
				mArray[x] = files[x].getName();
			}

		    // Same swap-counting bubble sort of file names as in loadTeamFile.
		    while (tmpCnt != 0)
		    {
		    	tmpCnt = 0;
	    		for (int x = 0; x < mArray.length - 1; x++)
	    		{
	    			if (mArray[x].toString().compareToIgnoreCase(mArray[x+1].toString()) > 0)
	    			{
	    				CharSequence tmpStr;
	    				tmpStr = mArray[x].toString();
	    				mArray[x] = mArray[x+1];
	    				mArray[x+1] = tmpStr.toString();
	    				tmpCnt++;
	    			}
	    		}
		    }
			alert.setTitle(getString(R.string.Pick));
			alert.setItems(mArray, new DialogInterface.OnClickListener() 
			{
			    public void onClick(DialogInterface dialog, int item) 
			    {
			    	Toast.makeText(getApplicationContext(), mArray[item], Toast.LENGTH_SHORT).show();	
			       	// loadPlayerExt changes only the lists, so the screen is redrawn afterwards.
			       	loadPlayerExt(mArray[item].toString());
			       	setScreenValues();
		        }
		    });
			AlertDialog alert2 = alert.create();
			alert2.show();
			}
		} catch (Exception e) 
		{
	  	  	Toast.makeText(getApplicationContext(), getString(R.string.NoSaved), Toast.LENGTH_SHORT).show();
		}        
    }
    
    /**
     * Reads the file line by line, and each line is parsed in full as a roster, so when the file
     * holds several lines the last one wins. Fields 0 to 29 are number and name pairs, and field
     * 30 is the team name. Any exception, such as a missing file or a line with fewer than 31
     * fields, lands in the catch, which resets the roster.
     */
    public void loadPlayerExt(String filename)
    {
    	try {
            File newFile = new File(extPath,filename);
    	    BufferedReader reader = new BufferedReader(new FileReader(newFile));
    	    String line;
    	    int x = 0;
   
    	    // read file until null
    	    while ((line = reader.readLine()) != null) 
    	    {
                // Point at the pairs of player 
    	    	// The limit -1 keeps a trailing empty field, such as an empty team name.
    	    	String[] array = line.split("%", -1);

    	    	// x restarts at 0 for each line so the line is parsed from its first field.
    	    	x = 0;
    	    	
                // Example: an exported line " 7%Ann%…%Lions%" splits with the -1 limit into 32
                // pieces, the last one empty; pieces 0 and 1 become slot 1, and so on.
                for (int y = 0; y < 15; y++)
                { 
                	
                	if (array[x].equals(null))
                	{
                		playerNumbers.set(y, "NP");
                	}
                	else
                	{
                		playerNumbers.set(y, array[x]);
                	}
                	x++;
                	if (array[x].equals(null))
                	{
                		playerNames.set(y, "-");
                	}
                	else
                	{
                		playerNames.set(y, array[x]);
                	}
                	x++;
                	// Every loaded slot is marked out, which is why numberOfPlayerIn is reset to 0
                	// below.
                	playerInOut.set(y, 0);
                }
                if (array[30].equals(null))
                {
					if (homeUpdate)
					{
					 	teamName = getString(R.string.US);
					}
					else
					{
					 	teamName = getString(R.string.THEM);
					}
                 }
                 else
                 {
                	 // For a line holding 30 fields and a trailing '%', index 30 is the empty
                	 // string, so the team name becomes empty.
                	 teamName = array[30];
                 }
                 numberOfPlayerIn = 0;
            }
    	    reader.close();

        } catch (Exception e) 
        {
		  	  
		  	  // All 15 slots are reset here, so any slots filled before the failure are
		  	  // overwritten and the result is always a blank roster with the side's default name.
		  	  for (int x=0; x<15; x++)
	    	   {
	    		   playerNumbers.set(x,"NP");
	    		   playerNames.set(x,"");
	    		   playerInOut.set(x, 0);
	    	   }
	     	  if (homeUpdate)
	    	   {
		    		teamName = getString(R.string.US);	 
		    		
		    	}
		    	else
		    	{
		    		teamName = getString(R.string.THEM);
		    	}
	    	  numberOfPlayerIn = 0;
		  	
        }     	
    }

    
    /**
     * Reads the whole private file into one string, adding "\n" after each line, then splits it on
     * '%' and takes fields 0 to 29 as pairs and field 30 as the team name. Any exception,
     * including too few fields, leads to the same blank-roster reset as loadPlayerExt.
     */
    public void loadPlayer(String filename)
    {
    	try {
    	    String fileStr = "";
    	    
    	    File newFile = new File(getFilesDir(),filename);

    	    BufferedReader reader = new BufferedReader(new FileReader(newFile));
    	    String line;
   
    	     // read the file
    	    while ((line = reader.readLine()) != null) 
    	    {
                fileStr += line;
                // Because of the added newline, the piece after the final '%' is "\n" and not
                // empty. An empty team name therefore stays at index 30 rather than being dropped
                // as a trailing empty string by split. For example, "…%Ann%Lions%\n" gives index
                // 30 = "Lions" and index 31 = "\n".
                fileStr += "\n";
                
    	    }
    	    reader.close();

	    	// Without a limit, split drops trailing empty strings; with the trailing "\n" present,
	    	// no empty pieces end the array.
	    	String[] array = fileStr.split("%");
	    	
	    	int x = 0;
            
            for (int y = 0; y < 15; y++)
            { 

            	
            	if (array[x].equals(null))
            	{
            		playerNumbers.set(y, "NP");
            	}
            	else
            	{
            		playerNumbers.set(y, array[x]);
            	}
            	x++;
            	if (array[x].equals(null))
            	{
            		playerNames.set(y, "-");
            	}
            	else
            	{
            		playerNames.set(y, array[x]);
            	}
            	x++;
            	// All slots load as out, consistent with resetting numberOfPlayerIn below.
            	playerInOut.set(y, 0);
            }
            if (array[30].equals(null))
            {
				if (homeUpdate)
				{
				 	teamName = getString(R.string.US);
				}
				else
				{
				 	teamName = getString(R.string.THEM);
				}
             }
             else
             {
            	 teamName = array[30];
             }
             numberOfPlayerIn = 0;

        } catch (Exception e) 
        {
		  	  
		  	  // Any fields set before a failure are overwritten here, leaving all 15 slots blank
		  	  // and out.
		  	  for (int x=0; x<15; x++)
	    	   {
	    		   playerNumbers.set(x,"NP");
	    		   playerNames.set(x,"");
	    		   playerInOut.set(x, 0);
	    	   }
	     	  if (homeUpdate)
	    	   {
		    		teamName = getString(R.string.US);	 
		    		
		    	}
		    	else
		    	{
		    		teamName = getString(R.string.THEM);
		    	}
	    	  numberOfPlayerIn = 0;
		  	
        }     	
    }

    
    /**
     * Lists the private .team files sorted by name ignoring case. Picking one opens a second
     * dialog, and only its OK deletes that file. The roster on screen and in the lists is not
     * touched. With no files, or if the listing throws, the NoSaved toast appears.
     */
    public void deleteTeamFile(View view) 
    {
		try 
		{ 
			File f = getFilesDir();
			
			File[] files = f.listFiles(new FilenameFilter() 
			{
				public boolean accept(File dir, String name) 
				{
					return name.endsWith(".team");
				}
			});
	    
		  AlertDialog.Builder alert = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_DARK);
		  CharSequence[] mArray;
		  int tmpCnt = 1;
	      if (files.length < 1)
	      { 
        	Toast.makeText(getApplicationContext(), getString(R.string.NoSaved), Toast.LENGTH_SHORT).show();  
	      }
	      else
	      {
			mArray = new CharSequence[files.length];
			
			for (int x = 0; x < files.length; x++)
			{
				mArray[x] = files[x].getName();
			}

		    // Same swap-counting bubble sort as the other pick lists.
		    while (tmpCnt != 0)
		    {
		    	tmpCnt = 0;
	    		for (int x = 0; x < mArray.length - 1; x++)
	    		{
	    			if (mArray[x].toString().compareToIgnoreCase(mArray[x+1].toString()) > 0)
	    			{
	    				CharSequence tmpStr;
	    				tmpStr = mArray[x].toString();
	    				mArray[x] = mArray[x+1];
	    				mArray[x+1] = tmpStr.toString();
	    				tmpCnt++;
	    			}
	    		}
		    }
			alert.setTitle(getString(R.string.Delete));
			alert.setItems(mArray, new DialogInterface.OnClickListener() 
			{
			    public void onClick(DialogInterface dialog, int item) 
			    {
		
			    	// The picked name is copied into a final local so the nested confirm listener
			    	// can use it.
			    	final String fileName = mArray[item].toString();
					
					// HomePlayers.this is needed because inside the listener this refers to the
					// listener, not the activity.
					AlertDialog.Builder builder = new AlertDialog.Builder(HomePlayers.this, AlertDialog.THEME_HOLO_DARK);
					// Not cancelable, so the back key cannot dismiss it; one of the two buttons
					// must be chosen.
					builder.setMessage(getString(R.string.Confirm))
					       .setCancelable(false)
					       .setPositiveButton(getString(R.string.OK), new DialogInterface.OnClickListener() {
					           public void onClick(DialogInterface dialog, int id) {
					        	   File path  =  getFilesDir();
							       // The listed names include the ".team" extension, so the name
							       // resolves directly against the private files directory.
							       File file = new File(path, fileName);
							       file.delete();
								  	Toast.makeText(getApplicationContext(), fileName + " " + getText(R.string.Deleted), Toast.LENGTH_SHORT).show();		
								
					           }
					       })
					       .setNegativeButton(getString(R.string.No), new DialogInterface.OnClickListener() {
					           public void onClick(DialogInterface dialog, int id) {
					                dialog.cancel();
					           }
					       });
					AlertDialog alert = builder.create();
					alert.show();
			        }
			    });
			    
			    AlertDialog alert2 = alert.create();
				alert2.show();
			}
		} catch (Exception e) 
		{
          	Toast.makeText(getApplicationContext(), getString(R.string.NoSaved), Toast.LENGTH_SHORT).show();
		}        
    }

}
