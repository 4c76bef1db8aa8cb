/*
 * Holds the tutorial's initial help texts and the point each one refers to, and shows them one at
 * a time on a BackgroundHelp panel. The constructor builds the texts, target points, text object
 * and the player and enemy sprites. initialize creates the panel, attachChilds puts everything in
 * the scene, and showHelpInitials(i) wraps text i and starts the panel's entrance toward
 * positions[i]. The panel calls showHelpInitials again for each following help. initialize must
 * run before attachChilds and showHelpInitials, since both use the panel.
 */
package com.dorronix.square.resources;

import android.graphics.Color;

import com.dorronix.square.R;
import com.dorronix.square.activities.ActivityGameTutorial;
import com.dorronix.square.constants.ConstantsGeneric;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;
import com.oman.gameutilsanengine.GUtilsGraphicsTrueType;

import java.util.ArrayList;

import org.andengine.entity.text.Text;

/**
 * Clase en la que se almacenan y muestran los textos de ayuda del tutorial
 */
public class UtilHelps {
	private final ActivityGameTutorial activity;
	/**
	 * Column width passed to wrap for each help text.
	 */
	private int characters = 18;
	
	private String[] textosTutorialInicial;
	private float[][] positions;
	private BackgroundHelp backgroundInicial;
	private Text helpText;
	private Text helpTextInitial;
	
	private GUtilsGraphicsSpriteAndEngine player;
	private GUtilsGraphicsSpriteAndEngine enemy;
	
	private ArrayList<UtilHelpsBeanData> helpsListInicial;
	
	public UtilHelps(ActivityGameTutorial activity) {
		this.activity = activity;
		
		GUtilsGraphicsSpriteAndEngine base = activity.getBases().getBase(1);
		
		textosTutorialInicial = new String[] {
				activity.getString(R.string.help_0),
				activity.getString(R.string.help_1),
				activity.getString(R.string.help_2),
				activity.getString(R.string.help_3),
				activity.getString(R.string.help_4),
				activity.getString(R.string.help_5)
		};
		
		// One x,y target per help, in the same order as the texts; the first keeps the hand at x
		// -100, left of the visible area.
		positions = new float[][] {
				{-100,	                            0},
				{base.getX()-30,	base.getY()+20},
				{95,	                        205},
				{50,	                base.getY()+20},
				{640,	                        370},
				{50,	                        100}
		};
		
		// Each bean keeps its index next to its text, so list position i matches positions[i].
		helpsListInicial = new ArrayList<UtilHelpsBeanData>(textosTutorialInicial.length);
		
		for(int i = 0; i < textosTutorialInicial.length; i++) {
			helpsListInicial.add(new UtilHelpsBeanData(i, textosTutorialInicial[i]));
		}
		
		GUtilsGraphicsTrueType fuenteSmall = new GUtilsGraphicsTrueType(activity, ConstantsGeneric.FONT_MENSAJES, ConstantsGeneric.SIZE_TUTORIAL,
				Color.rgb(255, 255, 255),1024, 128);
		helpText = new Text(10, 20, fuenteSmall.getFont(), "", 200, 
				activity.getVertexBufferObjectManager());
		helpText.setZIndex(500);
		// Capacity is 350 characters, so a wrapped help text, newlines included, must fit within
		// it.
		helpTextInitial = new Text(10, 60, fuenteSmall.getFont(), "", 350, 
				activity.getVertexBufferObjectManager());
		helpTextInitial.setZIndex(500);
				
		player = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("player"));
		player.setPosition(669, 80);
		
		enemy = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("enemy_0"));
		enemy.setPosition(120, 200);
	}
	
	public void initialize() {
		// The panel sits one ZIndex below the text so the text draws above it; the hand gets the
		// panel's ZIndex plus one.
		backgroundInicial = new BackgroundHelp(activity, helpTextInitial.getZIndex()-1, "inicial");
		activity.getScene().registerTouchArea(backgroundInicial);
	}
	
	public void showHelpInitials(int actual) {
		helpTextInitial.setText(wrap(helpsListInicial.get(actual).getText(), characters));
		backgroundInicial.setActual(actual);
		
		float pause = 0;
		// Only the first help waits 0.2 s before entering; later ones enter as soon as the
		// previous panel has left.
		if(actual == 0) {
			pause = 0.2f;
		}
		
		backgroundInicial.doEntrar(positions[actual][0], positions[actual][1], pause);
	}
	
	public void attachChilds() {
		backgroundInicial.attachChild(helpTextInitial);
		activity.getScene().registerTouchArea(backgroundInicial);
		activity.getScene().attachChild(backgroundInicial);
		activity.getScene().attachChild(backgroundInicial.getMano());
		activity.getScene().attachChild(player);
		activity.getScene().attachChild(enemy);
	}
	
	
	/**
     * Wraps `in` into lines of about `len` characters, breaking at spaces,
     * tabs or hyphens. An existing line break becomes a blank line.
     *
     * @param in  the text that requires wrapping
     * @param len the number of columns before wrap
     */
    public static String wrap(String in, int len)
    {
        String in1 = in.trim();
        
        // Text shorter than len is returned as is; text of exactly len characters still goes
        // through the break search.
        if (in1.length() < len) return in1;
        
        // A newline within the first len characters splits the text there, and the rest is wrapped
        // recursively.
        if(in1.substring(0, len).contains("\n")) {
        	return in1.substring(0, in1.indexOf("\n")).trim() + "\n\n" +  UtilHelps.wrap(in1.substring(in1.indexOf("\n")+1), len);
        }
        
        // last break point within the first `len` characters, so no word is cut in the middle;
        // with none after the first character, the word is cut at `len`
        int place = Math.max(Math.max(in1.lastIndexOf(" ", len), 
        		in1.lastIndexOf("\t", len)), in1.lastIndexOf("-", len));
        if (place <= 0) place = len;
        
        // Example: wrap("hello big world", 10) finds the space at index 9, returns "hello big"
        // plus a newline plus wrap(" world"), and that trims to "world"; a hyphen break moves the
        // hyphen to the start of the next line.
        return in1.substring(0, place).trim() + "\n" +  UtilHelps.wrap(in1.substring(place), len);
    }
    
    public ArrayList<UtilHelpsBeanData> getHelpListInicial() {
    	return(helpsListInicial);
    }
}
