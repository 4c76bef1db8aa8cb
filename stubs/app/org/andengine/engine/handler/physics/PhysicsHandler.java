// Stand-in for AndEngine's PhysicsHandler: while enabled, moves its entity by its velocity.
package org.andengine.engine.handler.physics;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;

public class PhysicsHandler implements IUpdateHandler {
	private final IEntity mEntity;
	private boolean mEnabled = true;
	private float mVelocityX;
	private float mVelocityY;

	public PhysicsHandler(IEntity pEntity) {
		mEntity = pEntity;
	}

	/**
	 * Only velocity is applied here; AndEngine's PhysicsHandler also applies acceleration and
	 * angular velocity.
	 */
	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (mEnabled) {
			mEntity.setPosition(mEntity.getX() + mVelocityX * pSecondsElapsed, mEntity.getY() + mVelocityY * pSecondsElapsed);
		}
	}

	public void setEnabled(boolean pEnabled) {
		mEnabled = pEnabled;
	}

	public float getVelocityX() {
		return mVelocityX;
	}

	public float getVelocityY() {
		return mVelocityY;
	}

	public void setVelocityX(float pVelocityX) {
		mVelocityX = pVelocityX;
	}

	public void setVelocityY(float pVelocityY) {
		mVelocityY = pVelocityY;
	}
}
