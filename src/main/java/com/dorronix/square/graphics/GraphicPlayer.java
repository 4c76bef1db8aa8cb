/*
 * The player sprite. reset hides it at (−100, −100) with updates ignored. setBase cancels any
 * running modifiers, straightens it, and shows it 10 units inside the chosen base's top-left
 * corner. doShake wobbles it between −8 and 8 degrees. The constructor calls reset, so the player
 * stays hidden until setBase is called.
 */
package com.dorronix.square.graphics;

import com.dorronix.square.activities.ActivityGamePlaying;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;

public class GraphicPlayer extends GUtilsGraphicsSpriteAndEngine {
	private ActivityGamePlaying activity;

	public GraphicPlayer(ActivityGamePlaying activity) {
		super(activity, activity.getTexture("player"));
		this.activity = activity;
		setVisible(false);
		setIgnoreUpdate(true);
		reset();
	}

	public void doAttachs() {
		setZIndex(50);
		activity.getScene().attachChild(this);
	}

	public void setBase(int iBase) {
		clearEntityModifiers();
		setRotation(0);
		setIgnoreUpdate(false);
		setVisible(true);
		// The position is read from the base at call time, so GraphicBases must already exist on
		// the activity.
		setPosition(
				activity.getBases().getBase(iBase).getX() + 10,
				activity.getBases().getBase(iBase).getY() + 10);
	}

	@Override
	public void reset() {
		setVisible(false);
		setIgnoreUpdate(true);
		setPosition(-100,  -100);
	}

	public void doShake() {
		// Each swing lasts 0.06 seconds, and 5 loops of two swings give a 0.6-second shake.
		RotationModifier rm1 = new RotationModifier(0.06f, -8, 8);
		RotationModifier rm2 = new RotationModifier(0.06f, 8, -8);
		LoopEntityModifier lemSec = new LoopEntityModifier(
				new SequenceEntityModifier(rm1, rm2), 5) {

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				// The shake ends at −8 degrees, so the rotation is set back to 0.
				setRotation(0);
			}

		};
		registerEntityModifier(lemSec);
	}

}
