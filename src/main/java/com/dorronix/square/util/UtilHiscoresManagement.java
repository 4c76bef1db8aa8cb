/*
 * Keeps the player's best score in shared variables and uploads it to a web service with a
 * verification key. The constructor reads the same persisted device id as the hiscore list, or
 * creates it. saveHiscore compares the new score with the stored one and uploads when the score is
 * higher or an earlier upload was not confirmed. It then records in hiscoreGrabado whether the
 * server answered ok. The upload runs on the calling thread.
 */
package com.dorronix.square.util;

import android.util.Log;

import com.dorronix.square.activities.ActivityGameBasic;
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
import org.json.JSONArray;
import org.json.JSONObject;

public class UtilHiscoresManagement {
	private String deviceId;
	private final GUtilsSharedVariables shared;
	
	public UtilHiscoresManagement(ActivityGameBasic activity) {
		shared = activity.getShared();
		deviceId = shared.getVariable("deviceId");
		
		if(deviceId.equals("")) {
			double time = System.currentTimeMillis();
			time += Math.random()*100000;
			
			deviceId = GUtils.md5(time + "");
			
			shared.setVariable("deviceId", deviceId);
		} 
	}
	
	public int getHiscore() {
		return shared.getVariableInt("hiscore");
	}
	
	public boolean saveHiscore(int hiscore) {
		boolean correcto = false;
		int db_hiscore = shared.getVariableInt("hiscore");
		boolean grabado = shared.getVariableBoolean("hiscoreGrabado");
		
		try {		
			// Example: stored 500 and new 700 uploads 700; stored 500 unconfirmed and new 300
			// uploads 500 again; stored 500 confirmed and new 300 sends nothing and returns false.
			if(db_hiscore < hiscore) {
				grabado = false;
			} else {
				if(grabado == false) {
					hiscore = db_hiscore;
				}
			}
			
			Log.d("HISCORES", "Entro");
			
			if(! grabado) {			
				shared.setVariableInt("hiscore", hiscore);
				shared.setVariableBoolean("hiscoreGrabado", true);
				
				String cifrado = cifra(this.deviceId, hiscore);
				
				HttpClient httpclient = new DefaultHttpClient();
				HttpResponse response;
				String url = "http://www.score-upload.example/android/scores/score.php?portal=" + ConstantsGeneric.ID_APP_SCORES + "&i=" + this.deviceId + "&p=" + hiscore + "&k=" + cifrado;
				Log.d("HISCORES", "Grabo hiscore "+hiscore);
				HttpGet request = new HttpGet(url);
	    		
	        	response = httpclient.execute(request);
	    		String s_json = "";
	    		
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
	    		httpclient.getConnectionManager().shutdown();
	    		
	    		JSONObject json = new JSONObject(s_json);
	    		JSONArray data = json.getJSONArray("data");
	    		
				// Any "ok" string anywhere in the data array counts as confirmation.
				for (int i=0; i<data.length(); i++) {
		    		String e = data.getString(i);
		    		
		    		if(e.equals("ok")) {
		    			correcto = true;
		    		}
				}
				// Without the server's ok the score is sent again on the next save
				shared.setVariableBoolean("hiscoreGrabado", correcto);
			}
		} catch (Exception ex) {
			// Any failure, including a network or JSON error, leaves the score unconfirmed so a
			// later save retries it.
			shared.setVariableBoolean("hiscoreGrabado", false);
		}
		
		// True only when this call uploaded and the server confirmed it.
		return correcto;
	}
	
	// Clave de verificacion del puntaje: doble md5 del id, la sal y los puntos
	private String cifra(String deviceId, int hiscore) {
		return GUtils.md5(GUtils.md5(deviceId + "SALT_PLACEHOLDER" + hiscore));
	}
}
