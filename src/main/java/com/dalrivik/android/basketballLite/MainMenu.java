package com.dalrivik.android.basketballLite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Launcher. Keeps the home and visitor rosters as the extras HomePlayers takes, opens HomePlayers
 * for either team, takes the edited roster back from its result, and opens ViewStats.
 */
public class MainMenu extends Activity {

	Bundle home;
	Bundle visitor;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainmenu);
		home = readRoster("homeInfo", true, getString(R.string.US));
		visitor = readRoster("visitorInfo", false, getString(R.string.THEM));
	}

	/**
	 * Reads the 15 "number%name%" pairs that HomePlayers.returnInfo writes. A slot that a missing
	 * or short file doesn't fill is "NP" with an empty name, and nobody starts on court.
	 */
	Bundle readRoster(String updateFile, boolean homeUpdate, String teamName) {
		String[] array = new String[0];
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(openFileInput(updateFile)));
			array = reader.readLine().split("%");
			reader.close();
		} catch (Exception e) { }

		ArrayList<String> playerNumbers = new ArrayList<String>();
		ArrayList<String> playerNames = new ArrayList<String>();
		ArrayList<Integer> playerInOut = new ArrayList<Integer>();
		for (int x = 0; x < 15; x++)
		{
			playerNumbers.add(2 * x < array.length ? array[2 * x] : "NP");
			playerNames.add(2 * x + 1 < array.length ? array[2 * x + 1] : "");
			playerInOut.add(0);
		}
		Bundle team = new Bundle();
		team.putStringArrayList("playerNumbers", playerNumbers);
		team.putStringArrayList("playerNames", playerNames);
		team.putIntegerArrayList("playerInOut", playerInOut);
		team.putString("teamName", teamName);
		team.putBoolean("homeUpdate", homeUpdate);
		return team;
	}

	public void homeTeam(View view) {
		editTeam(home);
	}

	public void visitorTeam(View view) {
		editTeam(visitor);
	}

	void editTeam(Bundle team) {
		Intent intent = new Intent(this, HomePlayers.class);
		intent.putExtras(team);
		intent.putExtra("filePath", PreferenceManager.getDefaultSharedPreferences(this).getString("extPath", ""));
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK)
		{
			if (data.getBooleanExtra("homeUpdate", true))
			{
				home = data.getExtras();
			}
			else
			{
				visitor = data.getExtras();
			}
		}
	}

	public void viewStats(View view) {
		startActivity(new Intent(this, ViewStats.class));
	}
}
