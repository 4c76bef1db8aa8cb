/*
 * The on-screen score as a faint text at (410, 10). Each change goes through setPoints, which
 * redraws the number and writes it to shared storage under SHARED_POINTS_NAME whenever it exceeds
 * the stored best. addPoints adds one, resetPoints shows the text and returns it to 0, and
 * savePoints passes the final score to the activity's hiscores.
 */
package com.dorronix.square.graphics;

import com.dorronix.square.activities.ActivityGameBasic;
import com.dorronix.square.constants.ConstantsGeneric;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.entity.text.Text;

public class GraphicPoints extends Text {
	private ActivityGameBasic activity;
	private boolean showing;
	private int points;

	public GraphicPoints(ActivityGameBasic activity) {
		// Room for 4 characters, enough for scores up to 9999.
		super(0, 0, activity.getFontPoints().getFont(), "", 4,
				activity.getVertexBufferObjectManager());
		setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// At 0.4 alpha the score stays readable without hiding the sprites behind it.
		setAlpha(0.4f);
		setZIndex(200);

		showing = false;
		this.activity = activity;
		points = 0;
		setPoints(points);
	}

	public void doAttachs() {
		activity.getScene().attachChild(this);
	}

	private void setPoints(int points) {
		setText(points + "");
		setPosition(410, 10);
		int pointsMax = activity.getShared().getVariableInt(
				ConstantsGeneric.SHARED_POINTS_NAME);

		// The stored best only ever rises. Resetting to 0 never lowers it.
		if (points > pointsMax) {
			activity.getShared().setVariableInt(
					ConstantsGeneric.SHARED_POINTS_NAME, points);
		}
	}

	public void savePoints() {
		activity.getHiscores().saveHiscore(points);
	}

	public boolean isShowing() {
		return showing;
	}

	public void addPoints() {
		points++;
		setPoints(points);
	}

	public void resetPoints() {
		setVisible(true);
		points = 0;
		setPoints(points);
	}

	public int getPoints() {
		return points;
	}

	public void hidePoints() {
		setVisible(false);
	}

}
