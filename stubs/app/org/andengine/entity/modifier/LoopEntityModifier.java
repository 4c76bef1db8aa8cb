// Stand-in for AndEngine's LoopEntityModifier: repeats its modifier a number of times, or
// endlessly when no count is given.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {
	private static final int LOOP_CONTINUOUS = -1;

	private final EntityModifier mModifier;
	private final int mLoopCount;
	private int mLoop;

	public LoopEntityModifier(EntityModifier pModifier) {
		this(pModifier, LOOP_CONTINUOUS);
	}

	public LoopEntityModifier(EntityModifier pModifier, int pLoopCount) {
		mModifier = pModifier;
		mLoopCount = pLoopCount;
	}

	@Override
	protected float onStep(float pSecondsElapsed, IEntity pItem) {
		float used = 0;
		while (used < pSecondsElapsed && !isDone()) {
			used += mModifier.onUpdate(pSecondsElapsed - used, pItem);
			if (mModifier.isFinished() && ++mLoop != mLoopCount) {
				mModifier.reset();
			}
		}
		return used;
	}

	@Override
	protected boolean isDone() {
		return mLoop == mLoopCount;
	}

	@Override
	protected void onReset() {
		mLoop = 0;
		mModifier.reset();
	}
}
