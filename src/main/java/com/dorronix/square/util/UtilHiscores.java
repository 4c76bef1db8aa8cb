/*
 * Fetches the high-score list for this device from a web service and keeps up to seven entries for
 * display. The constructor reads the persisted device id, or creates one. Setting a listener
 * triggers a load, and loadHiscores sends the saved hiscore with the id, parses the JSON data
 * array and then notifies the listener. Any failure replaces the list with a single entry holding
 * the local hiscore, so getDataFinal returns null only before the first load. The request runs on
 * the calling thread and blocks for up to the connection and read timeouts.
 */
package com.dorronix.square.util;

import android.util.Log;

import com.dorronix.square.activities.ActivityGameHiscores;
import com.dorronix.square.constants.ConstantsGeneric;
import com.oman.gameutilsanengine.GUtils;
import com.oman.gameutilsanengine.GUtilsSharedVariables;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONObject;

public class UtilHiscores {
	public static interface HiscoreListener {
		public void onHiscoreLoaded();
	}
	
	private UtilHiscoresData[] data_final;	
	private String deviceId;
	private final GUtilsSharedVariables shared;
	
	private HiscoreListener mListener = null;
	
	public UtilHiscores(final ActivityGameHiscores activity) {
		shared = activity.getShared();
		// An empty stored id means none exists yet; the new one is the md5 of the current time
		// plus up to 100000 random ms, saved so that later runs reuse it.
		deviceId = shared.getVariable("deviceId");
		
		if(deviceId.equals("")) {
			double time = System.currentTimeMillis();
			time += Math.random()*100000;
			
			deviceId = GUtils.md5(time + "");
			
			shared.setVariable("deviceId", deviceId);
		} 
	}
	
	/**
	 * Establecemos un listener que nos indique cuando se cargaron todos los puntajes
	 * @param listener HiscoreListener
	 */
	public void setHiscoreListener(HiscoreListener listener) {
		mListener = listener;
		// Loads at once, so the listener fires before this call returns.
		this.loadHiscores();
	}
	
	/**
	 * Descarga desde internet los puntajes
	 */
	public void loadHiscores() {
		int points = shared.getVariableInt("hiscore");
		
		HttpParams httpParameters = new BasicHttpParams();
		// Set the timeout in milliseconds until a connection is established.
		int timeoutConnection = 2000;
		HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
		// Set the default socket timeout (SO_TIMEOUT) 
		// in milliseconds which is the timeout for waiting for data.
		int timeoutSocket = 3000;
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		
		HttpClient httpClient = new DefaultHttpClient(httpParameters);
		HttpResponse response;
		// The local hiscore and the device id are sent so the server can build this user's list.
		String url = "http://www.game-scores.example/android/scores/listScores.php?portal=" + ConstantsGeneric.ID_APP_SCORES + "&i=" + this.deviceId + "&p=" + points + "&type=user";
		HttpGet request = new HttpGet(url);
		
		try {
        	response = httpClient.execute(request);
    		String s_json = "";
    		
    		// A non-200 body is still read and parsed; a body that isn't JSON ends in the fallback
    		// entry.
    		if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK){ 
    			String line = "";
    			BufferedReader rd = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
    			while ((line = rd.readLine()) != null) { 
    				s_json = s_json + line + "\n";
    			}
    			
    			rd.close();
    		} else {
    			ByteArrayOutputStream ostream = new ByteArrayOutputStream();
    			response.getEntity().writeTo(ostream);
    			s_json = ostream.toString();
    		}
    		
    		JSONObject json = new JSONObject(s_json);
    		JSONArray data = json.getJSONArray("data");
    		
    		int total = data.length();
    		// Keeps at most the first seven entries; for example, ten rows from the server give
    		// seven.
    		if(total > 7) total = 7;
    		
    		data_final = new UtilHiscoresData[total];
    		
			for (int i=0; i<total; i++) {
	    		JSONObject e = data.getJSONObject(i);
	    		
	    		data_final[i] = new UtilHiscoresData();
	    		data_final[i].setRanking(e.getInt("sc_ranking"));
	    		// sc_points must arrive as a JSON string; a number fails the cast and leads to the
	    		// fallback entry.
	    		data_final[i].setScore(Integer.parseInt((String)e.get("sc_points")));
	    		data_final[i].setUser((String)e.get("sc_idUsuario"));
    		}
		} catch (Exception ex) {
			// On any error the list becomes one entry: rank 1, the local hiscore, user "You".
			data_final = new UtilHiscoresData[1];
			data_final[0] = new UtilHiscoresData();
			data_final[0].setRanking(1);
			data_final[0].setScore(points);
			data_final[0].setUser("You");
		}    	
		// Runs after either path, so the connection manager is released on success and on failure.
		httpClient.getConnectionManager().shutdown();
		
		if(this.mListener != null) {
			Log.d("HISCORES", "entro en llamar listener");
			this.mListener.onHiscoreLoaded();
		}
	}
	
	/**
	 * Obtiene el vector de puntajes
	 * @return UtilHiscoresData[]
	 */
	public UtilHiscoresData[] getDataFinal() {
		return this.data_final;
	}
}
