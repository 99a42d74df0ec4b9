/*
 * Shows a full-screen WebView with playerstats.html loaded from a folder chosen at startup: the
 * extPath preference if it is set, otherwise the external storage root when mounted, otherwise the
 * system data directory.
 */
package com.dalrivik.android.basketballLite;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.Toast;

import java.io.File;

public class ViewStats extends Activity {
    @Override
	public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);	 
   
      WebView wv = new WebView(this);
      setContentView(wv);
      String defaults="";
      SharedPreferences mSharedPreferences;
      mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
      defaults = mSharedPreferences.getString("extPath", "");
      // An empty string is both the preference default and the sign that no folder was set.
      if("".equals(defaults))
      {
          File pathfolder;
          if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			    pathfolder = Environment.getExternalStorageDirectory();  
	              defaults = pathfolder.getPath();
				} else {
					pathfolder = Environment.getDataDirectory();
		            defaults = pathfolder.getPath();
				}
      }
      try {
    	  
			// The path is joined into the URL unencoded; loadUrl loads asynchronously, so a
			// missing file shows in the WebView rather than reaching the catch below.
			wv.loadUrl("file:///"+defaults+"/playerstats.html");
      } catch(Exception ex) {
    	  Toast.makeText(this, "failed"+ex.toString(), Toast.LENGTH_LONG).show();
      }
	}	
}
