// Stand-in for AndEngine's Entity: a placed, sized thing in the scene tree that runs its
// modifiers, update handlers and children on each update. Nothing is drawn.
package org.andengine.entity;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.EntityModifier;
import org.andengine.input.touch.TouchEvent;

public class Entity implements IEntity {
	private float mX;
	private float mY;
	protected float mWidth;
	protected float mHeight;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private float mRotation;
	private float mAlpha = 1;
	private boolean mVisible = true;
	private boolean mIgnoreUpdate;
	private int mZIndex;
	private Entity mParent;
	// Copy-on-write: entities are changed from inside their own updates and from other threads
	private final List<Entity> mChildren = new CopyOnWriteArrayList<Entity>();
	private final List<EntityModifier> mEntityModifiers = new CopyOnWriteArrayList<EntityModifier>();
	private final List<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();

	public Entity() {
	}

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public void onUpdate(float pSecondsElapsed) {
		if (!mIgnoreUpdate) {
			onManagedUpdate(pSecondsElapsed);
		}
	}

	protected void onManagedUpdate(float pSecondsElapsed) {
		for (EntityModifier modifier : mEntityModifiers) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) {
				mEntityModifiers.remove(modifier);
			}
		}
		for (IUpdateHandler handler : mUpdateHandlers) {
			handler.onUpdate(pSecondsElapsed);
		}
		for (Entity child : mChildren) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	public void registerEntityModifier(EntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	/**
	 * There is no check that the entity already has a parent, unlike AndEngine's attachChild,
	 * which throws IllegalStateException in that case.
	 */
	public void attachChild(Entity pEntity) {
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public Entity getParent() {
		return mParent;
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public Entity getChildByIndex(int pIndex) {
		return mChildren.get(pIndex);
	}

	public void sortChildren() {
		mChildren.sort(Comparator.comparingInt(Entity::getZIndex));
	}

	// Axis-aligned boxes in scene coordinates
	public boolean collidesWith(Entity pOther) {
		// Only unrotated, unscaled boxes are compared, unlike AndEngine's shape collision check,
		// which applies each shape's rotation and scale.
		return getSceneX() < pOther.getSceneX() + pOther.mWidth && pOther.getSceneX() < getSceneX() + mWidth
				&& getSceneY() < pOther.getSceneY() + pOther.mHeight && pOther.getSceneY() < getSceneY() + mHeight;
	}

	public boolean contains(float pSceneX, float pSceneY) {
		return pSceneX >= getSceneX() && pSceneX < getSceneX() + mWidth && pSceneY >= getSceneY() && pSceneY < getSceneY() + mHeight;
	}

	public float getSceneX() {
		return mParent == null ? mX : mParent.getSceneX() + mX;
	}

	public float getSceneY() {
		return mParent == null ? mY : mParent.getSceneY() + mY;
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}

	public void reset() {
		mVisible = true;
		mIgnoreUpdate = false;
		mScaleX = mScaleY = mAlpha = 1;
		mRotation = 0;
	}

	// Nothing is blended, since nothing is drawn
	public void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction) {
	}

	@Override
	public float getX() {
		return mX;
	}

	@Override
	public float getY() {
		return mY;
	}

	@Override
	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	@Override
	public void setScale(float pScale) {
		setScale(pScale, pScale);
	}

	public void setScale(float pScaleX, float pScaleY) {
		mScaleX = pScaleX;
		mScaleY = pScaleY;
	}

	public float getScaleX() {
		return mScaleX;
	}

	public float getRotation() {
		return mRotation;
	}

	@Override
	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	public float getAlpha() {
		return mAlpha;
	}

	@Override
	public void setAlpha(float pAlpha) {
		mAlpha = pAlpha;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	public void setIgnoreUpdate(boolean pIgnoreUpdate) {
		mIgnoreUpdate = pIgnoreUpdate;
	}

	public int getZIndex() {
		return mZIndex;
	}

	public void setZIndex(int pZIndex) {
		mZIndex = pZIndex;
	}
}
