/*
 * Holds the shared settings for the game: the font file and text sizes, the camera size, the enemy
 * count and speed range, the frame rate, the storage key for the best score, and the ad unit IDs.
 */
package com.dorronix.square.constants;

public class ConstantsGeneric {
	/**
	 * The camera size below is the coordinate space for every layout and GraphicEnemy's bounce
	 * limits.
	 */
	public static final String FONT_MENSAJES="grf/fonts/college.ttf";
	public static final int SIZE_MENSAJES=50;
	public static final int SIZE_TITLE=180;
	public static final int SIZE_SMALL_SIZE=45;
	public static final int SIZE_GAMEOVER=65;
	public static final int SIZE_TUTORIAL=40;
	public static final int CAMERA_WIDTH=800;
	public static final int CAMERA_HEIGHT=480;
	public static final String APP_NAME = "Square";
	public static final int NUM_ENEMIES = 4;
	/**
	 * GraphicEnemy.startEnemy draws each enemy's X speed evenly from this minimum up to, but not
	 * including, the maximum below. For example, a draw of 0.5 gives 150 + 0.5 × 100 = 200.
	 */
	public static final float MIN_VELOCITY_ENEMY_X = 150;
	public static final float MAX_VELOCITY_ENEMY_X = 250;
	/**
	 * Base speed. GraphicEnemy sets the Y speed to twice this value minus the X speed, so an X
	 * speed of 200 gives a Y speed of 560 − 200 = 360.
	 */
	public static final float VELOCITY_ENEMY = 280;
	public static final int FPS = 60;
	public static final int SIZE_POINTS=90;
	/**
	 * Key under which GraphicPoints stores the best score and from which GraphicGameOver reads it
	 * back for the record line.
	 */
	public static final String SHARED_POINTS_NAME="puntos";
	public static final String CARACTERES = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ!";
	public static final String NUMEROS = "0123456789";
	public static final int HISCORES_NUM_FILAS=20;
	public static final int ID_APP_SCORES=10;
	//advertisement
	public static final String MY_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	public static final String MY_AD_UNIT_ID_INTERS = "ca-app-pub-0000000000000000/1111111111";	
}
